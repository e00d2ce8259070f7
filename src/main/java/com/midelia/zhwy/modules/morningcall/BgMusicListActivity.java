/*
 * Offers a fixed list of five background-music entries, with the first having an empty URL.
 * Tapping a row's clickable child selects it, and pressing back returns the selected name and URL
 * as the activity result. A name passed in through the "MusicNameKey" extra is matched by
 * substring to preselect a row. seletorPosition is the only selection state: the click listener
 * and setSelection write it, convert reads it to check exactly one row, and each write is followed
 * by a full refresh.
 */
package com.midelia.zhwy.modules.morningcall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.ToolbarActivity;
import com.midelia.zhwy.vo.MusicBean;

import java.util.ArrayList;
import java.util.List;

public class BgMusicListActivity extends ToolbarActivity {
    private static final String TAG = "BgMusicListActivity";
    /**
     * Index into mMusicBeanList of the checked row; it starts at 0, so the first entry is chosen
     * when nothing matches.
     */
    private int seletorPosition = 0;
    private List<MusicBean> mMusicBeanList = new ArrayList<>();
    private MusicListAdapter mAdapter;
    String selectorName = "";
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an intent the list is never filled and the adapter is never created.
        if (null == intent) {
            return;
        }
        selectorName = intent.getStringExtra("MusicNameKey");
        initView();
        loadData();
        // Must run after initView, because setSelection calls notifyDataSetChanged on mAdapter.
        setSelection(selectorName);
    }

    private void initView() {

        setTitle("背景音乐");

        mRv.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new MusicListAdapter(R.layout.item_sceneslist, mMusicBeanList);

        mRv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected is ignored; any other tap refreshes
                // every row, so the old check clears and the new one appears.
                if (seletorPosition == position) return;
                seletorPosition = position;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadData() {
        // The order here must match the indexes hard-coded in setSelection.
        mMusicBeanList.add(new MusicBean("静音", ""));

        mMusicBeanList.add(new MusicBean("轻音乐&欧美经典英文歌曲-雪花的快乐", "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90%26%E6%AC%A7%E7%BE%8E%E7%BB%8F%E5%85%B8%E8%8B%B1%E6%96%87%E6%AD%8C%E6%9B%B2-%E9%9B%AA%E8%8A%B1%E7%9A%84%E5%BF%AB%E4%B9%90.mp3"));

        mMusicBeanList.add(new MusicBean("轻音乐-大自然音乐 宁静", "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90-%E5%A4%A7%E8%87%AA%E7%84%B6%E9%9F%B3%E4%B9%90%20%E5%AE%81%E9%9D%99.mp3"));

        mMusicBeanList.add(new MusicBean("轻音乐-恋人小夜曲", "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90-%E6%81%8B%E4%BA%BA%E5%B0%8F%E5%A4%9C%E6%9B%B2.mp3"));

        mMusicBeanList.add(new MusicBean("轻音乐-月光曲", "http://media.example/music/morningcall/%E8%BD%BB%E9%9F%B3%E4%B9%90-%E6%9C%88%E5%85%89%E6%9B%B2.mp3"));
    }

    // Maps the previously chosen music name to its position in the list
    private void setSelection(String name) {
        // A null or empty name keeps the default position 0.
        if (TextUtils.isEmpty(name)) return;
        LogUtils.d(TAG, "setSelection: " + name);
        // The tests run in order and the first match wins; a name matching none of them leaves the
        // position unchanged. For example, "轻音乐-月光曲" fails the first four tests and gives 4.
        if (name.contains("静音")) {
            seletorPosition = 0;
        } else if (name.contains("雪花的快乐")) {
            seletorPosition = 1;
        } else if (name.contains("大自然音乐")) {
            seletorPosition = 2;
        } else if (name.contains("恋人小夜曲")) {
            seletorPosition = 3;
        } else if (name.contains("月光曲")) {
            seletorPosition = 4;
        }
        LogUtils.d(TAG, "setSelection: " + seletorPosition);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sceneslist;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    private class MusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

        public MusicListAdapter(@LayoutRes int layoutResId, @Nullable List<MusicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MusicBean item) {
            // Registers the child view whose clicks reach the OnItemChildClickListener set in
            // initView.
            helper.addOnClickListener(R.id.onClick);
            // Only the row whose position equals seletorPosition is checked and drawn in text1;
            // all others use text.
            if (helper.getPosition() == seletorPosition) {
                helper.setChecked(R.id.cb_item, true);
                helper.setTextColor(R.id.tv_scenesNeme, getResources().getColor(R.color.text1));
            } else {
                helper.setChecked(R.id.cb_item, false);
                helper.setTextColor(R.id.tv_scenesNeme, getResources().getColor(R.color.text));
            }
            helper.setText(R.id.tv_scenesNeme, item.getMusicName());
        }
    }

    @Override
    public void onBackPressed() {
        // With an empty list nothing is indexed, and the method returns without setting a result.
        if (null == mMusicBeanList || 0 == mMusicBeanList.size()) return;
        Intent intent = new Intent();
        // The result keys "MusicName" and "MusicUrl" differ from the "MusicNameKey" extra read in
        // onCreate.
        intent.putExtra("MusicName", mMusicBeanList.get(seletorPosition).getMusicName());
        intent.putExtra("MusicUrl", mMusicBeanList.get(seletorPosition).getMusicUrl());
        // The result is set before super.onBackPressed, so it is in place when the activity
        // finishes.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
