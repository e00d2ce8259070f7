/*
 * Runs a point-to-point video call screen. onCreate binds the views and reads the "content" JSON
 * and the "RemoteResponse" object from the intent. From these it derives the title, FamilyId,
 * CustGlobalId and the stream Address, then builds the chat and health data tabs. It starts
 * pushing video to Address two seconds after initialising the push helper. Bus events carrying a
 * status code either report back through the presenter or close the screen. onDestroy cancels any
 * pending start and reports the call's end from whichever source object is present.
 */
package com.midelia.zhwy.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoResponseVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.adapter.FragmentAdapter;
import com.midelia.zhwy.event.VideoLiveEvent;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.contract.ITvRemoteVideoContact;
import com.midelia.zhwy.mvp.dagger.DaggerTvRemoteVideoComponent;
import com.midelia.zhwy.mvp.dagger.TvRemoteVideoModule;
import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;
import com.midelia.zhwy.mvp.presenter.impl.AlivcVideoPushUpdateImpl;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.vo.TvRemoteVideoBean;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * TvBox对TvBox的视频。
 * 点对点视频通话
 */

public class TvToTvRemoteVideoActivity extends BaseActivity implements ITvRemoteVideoContact {


    private static final String TAG = "TvToTvRemoteVideoActivi";

    @Bind(R.id.camera_surface)
    SurfaceView mCameraSurface;
    @Bind(R.id.rm)
    RelativeLayout mRm;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.iv_remotevideo_back)
    ImageView mIvRemotevideoBack;
    @Bind(R.id.tv_remotevedio_title)
    TextView mTvRemotevedioTitle;
    @Bind(R.id.rl_videoTitle)
    RelativeLayout mRlVideoTitle;

    private TvRemoteVideoBean mBean;
    private RemoteVideoResponseVo mResponseVo;
    /**
     * TextUtils.isEmpty treats null and "" alike, so Content may become null from getStringExtra
     * without breaking the later checks.
     */
    private String Content = "";
    private String Address = "";
    private String FamilyId = "";
    private String CustGlobalId = "";
    private AlivcVideoPushUpdateImpl mAlivcVideoPushUpdate;
    /**
     * Holds the delayed push start so that onDestroy can cancel it.
     */
    private final Handler mHandler = new Handler();

    @Inject
    ITvRemoteVideoPresenter mPresenter;

    {
        // Runs during construction, before onCreate, so mPresenter is already injected when
        // providePresenter or any lifecycle method reads it.
        DaggerTvRemoteVideoComponent.builder().tvRemoteVideoModule(TvRemoteVideoModule.getInstant(this))
                .build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_remotevideo);
        ButterKnife.bind(this);
        mAlivcVideoPushUpdate = new AlivcVideoPushUpdateImpl(getActivityContext(), this);
        initView();
        Intent intent = getIntent();
        // Without an intent, nothing is read and neither the tabs nor the push are set up, though
        // the views are already bound.
        if (null == intent) {
            return;
        }
        Content = intent.getStringExtra("content");
        mResponseVo = (RemoteVideoResponseVo) intent.getSerializableExtra("RemoteResponse");
        initData();
        initViewPager();

        // The push is initialised now but started only after 2000 ms. Address is already final
        // because initData ran synchronously above. If the activity is destroyed first, onDestroy
        // removes this callback.
        mAlivcVideoPushUpdate.initPush();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "run: " + Address);
                mAlivcVideoPushUpdate.startPush(Address);

            }
        }, 2000);

    }

    /**
     * 数据相关
     */
    private void initData() {
        // When Content is empty or null, mBean stays null, the title is not set, and FamilyId and
        // CustGlobalId stay empty.
        if (!TextUtils.isEmpty(Content)) {
            LogUtils.d(TAG, "initData: " + Content);
            mBean = Beans.str2Bean(Content, TvRemoteVideoBean.class);
            mTvRemotevedioTitle.setText("与" + mBean.getName() + "视频通话中");
            if (TextUtils.isEmpty(FamilyId)) {
                FamilyId = mBean.getFamilyId();
            }
            if (TextUtils.isEmpty(CustGlobalId)) {
                CustGlobalId = mBean.getCustGlobalId();
            }
        }
        // Address prefers the response object's address and falls back to the bean's only when
        // that is null or empty. For example, a response address of "" with a bean address set
        // yields the bean's address.
        if (null != mResponseVo) {
            if (TextUtils.isEmpty(Address)) {
                Address = mResponseVo.getAddress();
            }
        }
        if (null != mBean) {
            if (TextUtils.isEmpty(Address)) {
                Address = mBean.getAddress();
            }
        }

    }

    private void initView() {
        // Places the camera preview surface above the activity's window so the other views do not
        // cover it.
        mCameraSurface.setZOrderOnTop(true);
        mCameraSurface.setZOrderMediaOverlay(true);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return mCameraSurface;
    }

    @Override
    public void initViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("聊天");
        titles.add("健康数据");
        for (int j = 0; j < titles.size(); j++) {
            mTabs.addTab(mTabs.newTab().setText(titles.get(j)));
        }
        // Fragments are added in the same order as titles, so tab 0 is chat and tab 1 is health
        // data. FamilyId and CustGlobalId must already be filled by initData because they are
        // passed to the fragment constructors here.
        List<Fragment> Fragments = new ArrayList<>();

        LogUtils.d(TAG, "initViewPager: " + FamilyId);
        LogUtils.d(TAG, "initViewPager: " + CustGlobalId);
        Fragments.add(new RemoteVideoChatFragment(FamilyId, CustGlobalId));
        Fragments.add(new RemoteVideoHeathFragment(CustGlobalId));
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), Fragments, titles);
        mViewpager.setAdapter(mAdapter);
        mTabs.setupWithViewPager(mViewpager);
        mTabs.setTabsFromPagerAdapter(mAdapter);
    }

    @Subscribe
    public void onRemoteVideoEevent(VideoLiveEvent event) {
        // Each status is checked on its own. Status "1" sends the literal "4" with the event's
        // record id and business type through the presenter. "2" shows that the other side ended
        // the video and closes the screen. "4" shows a connection timeout and closes the screen.
        // "3" or any other value does nothing.
        TvRemoteVideoBean bean = new Gson().fromJson(event.getData(), TvRemoteVideoBean.class);
        if ("1".equals(bean.getStatus())) {
            mPresenter.rptTvVideoResponse("4", bean.getVideoRecordId(), bean.getBusiType());
        }
        if ("2".equals(bean.getStatus())) {
            ToastUtil.show("对方结束视频...");
            finishActivity();
        }
        if ("3".equals(bean.getStatus())) {

        }
        if ("4".equals(bean.getStatus())) {
            ToastUtil.show("连接超时");
            finishActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mAlivcVideoPushUpdate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAlivcVideoPushUpdate.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending callback first keeps startPush from running after the push helper
        // has been destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mAlivcVideoPushUpdate.onDestroy();

        // The end report uses the parsed bean when Content was present and otherwise the response
        // object. With neither, nothing is reported.
        if (null != mBean) {
            mPresenter.updateEndTvVideo(mBean.getVideoRecordId(), mBean.getBusiType());
        } else if (null != mResponseVo) {
            mPresenter.updateEndTvVideo(mResponseVo.getVideoRecordId(), mResponseVo.getBusiType());
        }
    }

    @OnClick(R.id.iv_remotevideo_back)
    public void onClick() {
        finishActivity();
    }
}
