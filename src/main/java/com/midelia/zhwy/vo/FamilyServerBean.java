/*
 * Name, icon resource and action are fixed at construction, and a mutable title flag defaults to
 * false; the two-argument constructor leaves the action null.
 */
package com.midelia.zhwy.vo;

/**
 * 家庭服务的一项: 名称、图标、要打开的网页(没有时点击提示 tip)、网页是否带标题栏
 */
public class FamilyServerBean {
    private final String mName;
    private final int mRes;
    private final String mAction;
    private boolean mHasTitle;

    public FamilyServerBean(String name, int res) {
        this(name, res, null);
    }

    public FamilyServerBean(String name, int res, String action) {
        mName = name;
        mRes = res;
        mAction = action;
    }

    public String getName() {
        return mName;
    }

    public int getRes() {
        return mRes;
    }

    public String getAction() {
        return mAction;
    }

    public boolean getHasTitle() {
        return mHasTitle;
    }

    public void setHasTitle(boolean hasTitle) {
        mHasTitle = hasTitle;
    }

    /**
     * Appends the coming-soon text to the name, so a name of 缴费 gives 缴费即将开放，敬请期待.
     */
    public String getTip() {
        return mName + "即将开放，敬请期待";
    }
}
