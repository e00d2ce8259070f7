/*
 * Shows the signed-in user's houses as a vertical list and lets the user switch the current one.
 * The presenter from createPresenter also serves as the adapter's data source, so the adapter
 * takes counts, rows and holders from it. onCreate wires the list and then calls request. The
 * presenter calls back notifyDataSetChanged whenever its list or the current selection changes.
 */
package com.midelia.zhwy.modules.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.midelia.base.widget.BackTitleBar;
import com.midelia.base.widget.list.LoadMoreListAdapter;
import com.midelia.lib.base.mvp.AbstractMvpActivity;
import com.midelia.zhwy.R;

/**
 * @className HousingEstateChangeActivity
 * @packageName com.midelia.zhwy.modules.other
 * @description 切换小区Activity
 */

public class HousingEstateChangeActivity extends AbstractMvpActivity<HousingEstateChangeActivityContract.Presenter> implements HousingEstateChangeActivityContract.View {


    private RecyclerView mRvList;
    private BackTitleBar mBackTitleBar;
    private LoadMoreListAdapter mLoadMoreListAdapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, HousingEstateChangeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_common_activity_housing_estate_change);
        mRvList = (RecyclerView) findViewById(R.id.recycler_view);
        mBackTitleBar = (BackTitleBar) findViewById(R.id.back_title_bar);
        // mPresenter is passed in as the data source, so every row comes from the presenter's
        // list.
        mLoadMoreListAdapter = new LoadMoreListAdapter(mPresenter);
        mRvList.setHasFixedSize(true);
        ((SimpleItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(mLoadMoreListAdapter);
        mBackTitleBar.setTitle("切换小区");
        // Called last, so the adapter is already attached before any result triggers
        // notifyDataSetChanged.
        mPresenter.request();
    }

    @Override
    protected HousingEstateChangeActivityContract.Presenter createPresenter() {
        return new HousingEstateChangeActivityPresenter(this);
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebinds every row, which is how the radio check moves to the newly selected house.
        mLoadMoreListAdapter.notifyDataSetChanged();
    }
}
