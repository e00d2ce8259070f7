/*
 * Wires a toolbar that already exists inside a parent view: a title TextSwitcher, optional left
 * and right buttons, and a status-bar padding view. initTitle(View) must run first, because
 * setTitle and titleAdapted work on the switcher it stores. It gives the switcher a factory for
 * styled, centered, single-line TextViews, fade animations, and a width of half the screen. Button
 * setup stores the listener in a field, and each click lambda reads that field when the click
 * happens.
 */
package com.midelia.zhwy.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;

public class MainToolbarView {


    private Context mContext;
    private OnRightBtnClick onRightBtnClick;
    private OnLeftBtnClick onLeftBtnClick;
    private TextSwitcher mTextSwitcher;

    /**
     * The context is used to build title views, load styles and animations, and reach the window
     * service.
     */
    public MainToolbarView(Context context) {
        mContext = context;
    }


    /**
     * 初始化标题字体
     */
    public void initTitle(View parentView) {
        // The padding view is shown only on API 19 and later and removed from layout below that; a
        // layout without it is skipped.
        View vPadding = parentView.findViewById(R.id.v_barpadding);
        if (vPadding != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                vPadding.setVisibility(View.VISIBLE);
            } else {
                vPadding.setVisibility(View.GONE);
            }
        }
        mTextSwitcher = (TextSwitcher) parentView.findViewById(R.id.tv_title);
        // Without a tv_title view, nothing is configured and setTitle only logs.
        if (mTextSwitcher == null) {
            LogUtils.e("", "mTextSwitcher is null");
            return;
        }
        initTitle();
    }

    public void setTitle(CharSequence title) {
        // Titles set before initTitle(View) has found a switcher are logged and dropped.
        if (mTextSwitcher == null) {
            LogUtils.e("", "mTextSwitcher is null");
            return;
        }
        mTextSwitcher.setText(title);
    }

    private void initTitle() {
        // ViewSwitcher calls this factory for both of its children, so the outgoing and incoming
        // titles share the same style and layout.
        mTextSwitcher.setFactory(() -> {
            TextView textView = new TextView(mContext);
            textView.setTextAppearance(mContext, R.style.WebTitle);
            textView.setSingleLine(true);
            // The text view is marked selected 1738 ms after it is created.
            textView.postDelayed(() -> textView.setSelected(true), 1738);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            textView.setLayoutParams(lp);
            return textView;
        });
        // These fades play whenever setText swaps the two child views.
        mTextSwitcher.setInAnimation(mContext, android.R.anim.fade_in);
        mTextSwitcher.setOutAnimation(mContext, android.R.anim.fade_out);

        // Requires that mTextSwitcher already has layout params, which it gets from the inflated
        // parent layout.
        titleAdapted();
    }

    /**
     * 标题宽度设为屏幕宽度的一半
     */
    public void titleAdapted() {
        int screenWidth = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getWidth(); // 获取屏幕宽度
        ViewGroup.LayoutParams layoutParams = mTextSwitcher.getLayoutParams(); // 取控件当前的布局参数
        // Integer division, e.g. a 1080 px wide display gives a 540 px title.
        layoutParams.width = screenWidth / 2; // 控件的宽设成屏幕宽度的一半
        mTextSwitcher.setLayoutParams(layoutParams); // 使设置好的布局参数应用到控件
    }


    /**
     * 初始化左按钮
     */
    public void initLeftButton(View parentView, OnLeftBtnClick onLeftBtnClick) {
        // The listener is stored even if the button is missing. A later call replaces the handler
        // that an existing click listener invokes.
        this.onLeftBtnClick = onLeftBtnClick;
        View leftSubmit = parentView.findViewById(R.id.tv_title_left);
        if (leftSubmit == null) {
            return;
        }
        leftSubmit.setClickable(true);
        leftSubmit.setOnClickListener(v -> MainToolbarView.this.onLeftBtnClick.leftClick());
    }

    /**
     * 初始化右按钮
     */
    public void initRightButton(View parentView, OnRightBtnClick onRightBtnClick) {
        this.onRightBtnClick = onRightBtnClick;
        View rightSubmit = parentView.findViewById(R.id.tv_title_right);
        if (rightSubmit == null) {
            return;
        }
        rightSubmit.setClickable(true);
        // Hidden when the app config service's isSuiyueFlavor() returns true, visible otherwise.
        rightSubmit.setVisibility(ServiceFactory.getInstance().getAppConfigService().isSuiyueFlavor() ? View.GONE : View.VISIBLE);
        rightSubmit.setOnClickListener(v -> MainToolbarView.this.onRightBtnClick.rightClick());
    }


    /**
     * Handlers for clicks on the right and left title buttons.
     */
    public interface OnRightBtnClick {
        void rightClick();
    }

    public interface OnLeftBtnClick {
        void leftClick();
    }
}
