/*
 * Defers a subclass's data loading until the fragment is both attached to a created activity and
 * reported visible, then runs initData at most once per instance. onActivityCreated and
 * setUserVisibleHint both call lazyLoad, so whichever of the two arrives last triggers the load.
 * The root view from initView is kept and handed back whenever the view is created again.
 */
package com.midelia.lib.bell.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midelia.lib.base.utils.LogUtils;

public abstract class BaseFragment extends Fragment {
    public Context mContext;
    protected View mRootView;
    /**
     * Set by every visibility hint and false until a true hint arrives, so a fragment that is
     * never hinted visible never loads.
     */
    protected boolean isVisible;
    private boolean isPrepared;
    /**
     * Cleared after the first initData call so later hints and activity re-creations return early.
     */
    private boolean isFirst = true;

    /**
     * 屏幕可见或不可见
     *
     * @param isVisibleHint true可见 false不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleHint) {
        super.setUserVisibleHint(isVisibleHint);
        if (getUserVisibleHint()) {
            isVisible = true;
            // If the hint comes before onActivityCreated, isPrepared is still false and this call
            // does nothing.
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }
    /**
     * 不可见
     */
    protected void onInvisible() {
    }

    public abstract View initView();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        //开启fragment的选项菜单
        setHasOptionsMenu(true);
    }


    /**
     * 加载根布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs only for the first view creation; later calls return the same cached view.
        if (mRootView == null) {
            mRootView = initView();
        }
        return mRootView;
    }

    /**
     * 加载数据源  加载页面之后，才加载页面上的数据
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 懒加载
     * 只执行一次
     */

    protected void lazyLoad() {
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        } else {
            /**
             * 加载数据源 ,第一次可见的时候, 执行操作
             */
            LogUtils.d("TAG", getClass().getName() + "->initData()");
            initData();

            isFirst = false;
        }

    }
}
