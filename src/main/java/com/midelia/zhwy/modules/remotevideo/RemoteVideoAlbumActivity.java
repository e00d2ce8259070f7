/*
 * Shows locally stored photos or videos as a two-column grid, with the type chosen by the
 * "ShowType" intent extra. onCreate binds the views, reads the type and asks the presenter to load
 * data, and initList later takes the presenter's list and builds the grid, title and empty-state
 * hint from it. The title bar's action text toggles an edit mode that is forwarded to the adapter,
 * so the adapter must exist before that toggle is used. Only the OEM code "gswl" gets a
 * translucent status bar.
 */
package com.midelia.zhwy.modules.remotevideo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.base.utils.StatusBarUtils;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.im.adapter.RecyclerviewItemDividerDeoration;
import com.midelia.zhwy.modules.remotevideo.adapter.ShowFileAdapter;
import com.midelia.zhwy.modules.remotevideo.contract.IRemoteVideoAlbumContract;
import com.midelia.zhwy.modules.remotevideo.presenter.RemoteVideoAlbumImpl;
import com.midelia.zhwy.vo.MediaFileItem;

import java.util.ArrayList;
import java.util.List;

public class RemoteVideoAlbumActivity extends BaseActivity implements IRemoteVideoAlbumContract {

    /**
     * Number of grid columns, used for both the photo and the video layouts.
     */
    public static final int SPAN_COUNT = 2;
    @Bind(R.id.showfile_recyclerview1)
    RecyclerView mShowfileRecyclerview1;

    @Bind(R.id.iv_nodata)
    ImageView mIvNodata;

    @Bind(R.id.tv_nodataTip)
    TextView mTvNodataTip;

    @Bind(R.id.backTitleBar)
    BackTitleBar backTitleBar;

    /**
     * 1 means photos and 2 means videos, as the titles and empty-state tips in initList show; any
     * other value matches no branch there.
     */
    private int mShowType;
    private RemoteVideoAlbumImpl mRemoteVideoAlbum;
    /**
     * Edit-mode flag flipped by the title bar's action text and passed to the adapter on every
     * flip.
     */
    private boolean isShowDelete = false;
    /**
     * Replaced by the presenter's list in initList, and that same list object is handed to the
     * adapter.
     */
    private List<MediaFileItem> mFileItemList = new ArrayList<>();
    private ShowFileAdapter mShowFileAdapter;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new RemoteVideoAlbumImpl(this);
    }

    @Override
    public void loadStatusBarTheme() {
        // Only the "gswl" OEM code changes the status bar; any other code leaves it as the base
        // class sets it.
        switch (ApplicationUtils.getString(R.string.app_oemcode)){
            case "gswl":
                StatusBarUtils.setAppTranslucentStatusBar(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showfile_recyclerview);
        ButterKnife.bind(this);
        switch (ApplicationUtils.getString(R.string.app_oemcode)){
            case "gswl":
                StatusBarUtils.setAppTranslucentStatusBar(this);
        }
        // This is a separate instance from the one providePresenter returns; loadData here and
        // getList in initList both go through this field.
        mRemoteVideoAlbum = new RemoteVideoAlbumImpl(this);
        final Intent intent = getIntent();
        // With no intent, nothing is loaded and the title bar listener is never attached.
        if (intent == null) {
            return;
        }
        // A missing extra falls back to 1, the photo view.
        mShowType = intent.getIntExtra("ShowType", 1);
        mRemoteVideoAlbum.loadData(mShowType);

        backTitleBar.setOnBackTitleListener(new BackTitleBar.OnBackTitleListener() {
            @Override
            public void onBack(BackTitleBar backTitleBar, TextView backBtn) {
                super.onBack(backTitleBar, backBtn);
                finish();
            }

            @Override
            public void onActionTextClick(BackTitleBar backTitleBar, TextView backBtn) {
                super.onActionTextClick(backTitleBar, backBtn);
                // Flips the flag and the label between "编辑" (edit) and "完成" (done), then pushes
                // the new state to the adapter; this relies on initList having already created
                // mShowFileAdapter.
                if (isShowDelete) {
                    isShowDelete = false;
                    backBtn.setText("编辑");
                    mShowFileAdapter.setIsShowDelete(isShowDelete);
                } else {
                    isShowDelete = true;
                    backBtn.setText("完成");
                    mShowFileAdapter.setIsShowDelete(isShowDelete);
                }
            }
        });

    }

    @Override
    public void initList() {
        mFileItemList = mRemoteVideoAlbum.getList();
        // An empty list hides the edit action and shows the placeholder image with a tip that
        // depends on the type, "暂无图片" for 1 and "暂无视频" for 2; the grid below is still set up, just
        // empty.
        if (mFileItemList.size() == 0) {
            backTitleBar.showActionText(false);
            switch (mShowType) {
                case 1:
                    mIvNodata.setVisibility(View.VISIBLE);
                    mTvNodataTip.setVisibility(View.VISIBLE);
                    mTvNodataTip.setText("暂无图片");
                    break;
                case 2:
                    mIvNodata.setVisibility(View.VISIBLE);
                    mTvNodataTip.setVisibility(View.VISIBLE);
                    mTvNodataTip.setText("暂无视频");
                    break;
            }
        }
        GridLayoutManager gridLayoutManager = null;
        RecyclerviewItemDividerDeoration itemDeoration = null;
        // Types 1 and 2 build the same grid and the same divider, 10 on both axes in white, and
        // differ only in the title text.
        switch (mShowType) {
            case 1:
                backTitleBar.setTitle("照片文件");
                gridLayoutManager = new GridLayoutManager(getApplicationContext(), SPAN_COUNT);
                itemDeoration = new RecyclerviewItemDividerDeoration(RecyclerviewItemDividerDeoration.BOTH,10, Color.WHITE);
                break;
            case 2:
                backTitleBar.setTitle("视频文件");
                gridLayoutManager = new GridLayoutManager(getApplicationContext(), SPAN_COUNT);
                itemDeoration = new RecyclerviewItemDividerDeoration(RecyclerviewItemDividerDeoration.BOTH,10, Color.WHITE);
                break;
        }

        mShowfileRecyclerview1.addItemDecoration(itemDeoration);
        mShowfileRecyclerview1.setLayoutManager(gridLayoutManager);
        mShowFileAdapter = new ShowFileAdapter(RemoteVideoAlbumActivity.this, mShowType, mFileItemList);
        mShowfileRecyclerview1.setAdapter(mShowFileAdapter);
    }
}
