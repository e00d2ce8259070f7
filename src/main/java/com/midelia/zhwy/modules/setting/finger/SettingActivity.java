/*
 * Settings screen that shows the version label, cache size, an area-switch row and an update
 * indicator. Tapping a row either opens another activity directly or hands the action to the
 * injected presenter. The presenter then updates the screen through the ISettingContract
 * callbacks, such as isShowArea, isUpToDate, getCacheSize and cleanCacheSuc. Injection runs in the
 * constructor, so the presenter exists before onCreate. ButterKnife.bind must finish before the
 * presenter's onCreate so that those callbacks find their views.
 */
package com.midelia.zhwy.modules.setting.finger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.event.UpdateOffLineStorageEvent;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.feedback.FeedbackActivity;
import com.midelia.zhwy.modules.login.finger.ChangePasswordActivity;
import com.midelia.zhwy.modules.login.finger.presenter.ISettingPresenter;
import com.midelia.zhwy.modules.other.HousingEstateChangeActivity;
import com.midelia.zhwy.modules.setting.finger.contract.ISettingContract;
import com.midelia.zhwy.modules.setting.finger.dagger.DaggerSettingComponent;
import com.midelia.zhwy.modules.setting.finger.dagger.SettingModule;
import com.midelia.zhwy.ui.interfaceui.CallBackByConfirm;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.util.DataCleanManager;
import com.midelia.zhwy.widget.CleanPassWordsDialog;

import javax.inject.Inject;

public class SettingActivity extends ToolbarActivity implements ISettingContract {

    @Inject
    ISettingPresenter settingPresenter;

    @Bind(R.id.tv_versionCode)
    TextView tvVersionCode;
    @Bind(R.id.updata_tip)
    ImageView updataTip;
    @Bind(R.id.newVersionTextView)
    TextView newVersionTextView;
    @Bind(R.id.sizeTextView)
    TextView sizeTextView;
    @Bind(R.id.change_area)
    View changeArea;
    @Bind(R.id.rl_change_area)
    RelativeLayout rlChangeArea;
    @Bind(R.id.feedback_area)
    View feedbackArea;

    /**
     * Injecting at construction means settingPresenter is already set when the base class asks
     * providePresenter, which can happen before this class's onCreate body runs.
     */
    public SettingActivity() {
        DaggerSettingComponent.builder().settingModule(new SettingModule(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return settingPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @Bind stay null until this call; it runs after super.onCreate so the
        // layout's views can be found.
        ButterKnife.bind(this);
        // The displayed version is a fixed string, not read from the installed package.
        tvVersionCode.setText("2.0.4");
        setTitle("设置");
        settingPresenter.onCreate(savedInstanceState);
    }

    /**
     * Any intent delivered to an already running instance closes the screen instead of refreshing
     * it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    @Override
    public void isShowArea(boolean flag) {
        if (flag) {
            changeArea.setVisibility(View.VISIBLE);
            rlChangeArea.setVisibility(View.VISIBLE);
        } else {
            changeArea.setVisibility(View.GONE);
            rlChangeArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void isUpToDate(boolean flag) {
        if (flag) {
            updataTip.setVisibility(View.VISIBLE);
            newVersionTextView.setText("点击检测更新");
        } else {
            updataTip.setVisibility(View.GONE);
            newVersionTextView.setText("已经是最新版本");
        }
    }

    @Override
    public void getCacheSize(String size) {
        sizeTextView.setText(size);
    }

    @Override
    public void checkUpdateDialog() {
        Androids.checkForDialog(this, true);
    }

    @Override
    public void cleanCacheDialog() {
        // Creating the dialog deletes nothing; files are removed only inside confirm, after the
        // user accepts.
        CleanPassWordsDialog cleanPassWordsDialog = new CleanPassWordsDialog(this, "确定清空缓存吗?");
        cleanPassWordsDialog.callBack = new CallBackByConfirm() {
            @Override
            public void confirm() {
                // The off-line storage event goes out before any deletion runs.
                sendOffLineSpeechEvent();
                Context context = SettingActivity.this;
                DataCleanManager.deleteFolderFile(context.getCacheDir().getPath(), true);
                // deleteDatabase returns false rather than throwing when the file does not exist,
                // so a missing WebView database is harmless.
                context.deleteDatabase("webview.db");
                context.deleteDatabase("webviewCache.db");
                ToastUtil.showLong("缓存清空成功");
                // The size label is set directly to "0K" rather than measured again after
                // deletion.
                cleanCacheSuc("0K");
            }
        };
        cleanPassWordsDialog.show();
    }

    /**
     * Posts an UpdateOffLineStorageEvent carrying "doorStation" on the LoveBus instance returned
     * by getLovelySeat.
     */
    private void sendOffLineSpeechEvent() {
        UpdateOffLineStorageEvent updateOffLineStorageEvent = new UpdateOffLineStorageEvent();
        updateOffLineStorageEvent.setData("doorStation");
        LoveBus.getLovelySeat().post(updateOffLineStorageEvent);
    }

    @Override
    public void cleanCacheSuc(String currentCacheSize) {
        sizeTextView.setText(currentCacheSize);
    }

    @OnClick(R.id.rl_change_area)
    public void changeArea() {
        HousingEstateChangeActivity.open(this);
    }

    @OnClick(R.id.rl_newMessage)
    public void newMessage() {
        startActivity(new Intent(this, NewMessageRemindActivity.class));
    }

    @OnClick(R.id.rl_about_us)
    public void aboutUs() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    @OnClick(R.id.rl_change_password)
    public void changePassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @OnClick(R.id.rl_feedback)
    public void feedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    /**
     * Exit, the version check and cache clearing go through the presenter; the other rows start
     * their activities here.
     */
    @OnClick(R.id.ll_exit)
    public void exit() {
        settingPresenter.exit();
    }

    @OnClick(R.id.rl_versionCode)
    public void ppdateVersionClick() {
        settingPresenter.ppdateVersionClick();
    }

    @OnClick(R.id.rl_clean_cach)
    public void cleanCach() {
        settingPresenter.cleanCache();
    }

    private void initData() {
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }
}
