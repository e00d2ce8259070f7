/*
 * The settings screen for the gs flow. The constructor injects a presenter through a Dagger
 * component built around this activity. onCreate binds views and passes the saved state to that
 * presenter. Row clicks either start other screens directly or delegate to the presenter. The
 * presenter reports back through the GsSettingContract.BaseView callbacks, which set the
 * cache-size text, toggle the update marker, or open the update and cache-clearing dialogs. Cache
 * clearing itself runs in the dialog's confirm callback, which then reports through the same
 * cleanCacheSuc path.
 */
package com.midelia.zhwy.modules.setting.gs;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.gs.GsChangePasswordActivity;
import com.midelia.zhwy.modules.setting.gs.contract.GsSettingContract;
import com.midelia.zhwy.modules.setting.gs.dagger.DaggerGsSettingComponent;
import com.midelia.zhwy.modules.setting.gs.dagger.GsSettingModule;
import com.midelia.zhwy.ui.interfaceui.CallBackByConfirm;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.util.DataCleanManager;
import com.midelia.zhwy.widget.CleanPassWordsDialog;

import javax.inject.Inject;

public class GsSettingActivity extends ToolbarActivity implements GsSettingContract.BaseView {

    @Inject
    GsSettingContract.BasePresenter presenter;
    @Bind(R.id.tv_cache_size)
    TextView tvCacheSize;
    @Bind(R.id.updata_tip)
    ImageView updateTip;
    @Bind(R.id.tv_versionCode)
    TextView tvVersionCode;

    /**
     * Injection runs in the constructor, before any lifecycle method, so presenter is already set
     * when the base class calls providePresenter(). The module receives this instance as its view.
     */
    public GsSettingActivity() {
        DaggerGsSettingComponent.builder().gsSettingModule(new GsSettingModule(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the setText below and before the presenter starts, because
        // presenter callbacks write to tvCacheSize and updateTip.
        ButterKnife.bind(this);
        setTitle("设置");
        tvVersionCode.setText("2.0.4");
        presenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to an existing instance closes the screen instead of refreshing
        // it.
        finish();
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @OnClick(R.id.rl_reset_psd)
    public void resetPassword() {
        GsChangePasswordActivity.enter(this);
    }

    @OnClick(R.id.rl_update)
    public void update() {
        presenter.ppdateVersionClick();
    }

    @OnClick(R.id.rl_praise)
    public void praise() {
        // The package name comes from a string resource, and the market app is a fixed package.
        String packageName = getResources().getString(R.string.app_package_name);
        String marketPackage = "com.tencent.android.qqdownloader";
        launchAppDetail(packageName, marketPackage);
    }

    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @OnClick(R.id.rl_terms)
    public void terms() {
        GsTermsActivitiy.enter(this);
    }

    @OnClick(R.id.rl_cache)
    public void clearCache() {
        presenter.cleanCache();
    }

    @OnClick(R.id.rl_notice)
    public void closeNotice() {
        // Lollipop and later open the app notification settings, passing the package name and uid
        // as extras. Exactly KitKat opens the app details page instead. Below KitKat neither
        // branch runs, and the tap does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }

    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        presenter.exit();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gs_setting;
    }


    @Override
    public void cleanCacheSuc(String size) {
        tvCacheSize.setText(size);
    }

    @Override
    public void isUpToDate(boolean upToDate) {
        // true makes updateTip visible. false uses GONE, so the marker also takes no layout space.
        if (upToDate) {
            updateTip.setVisibility(View.VISIBLE);
        } else {
            updateTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCacheSize(String cacheSize) {
        tvCacheSize.setText(cacheSize);
    }

    @Override
    public void checkUpdateDialog() {
        Androids.checkForDialog(this, true);
    }

    @Override
    public void cleanCacheDialog() {
        // Nothing is deleted until the user confirms in the dialog.
        CleanPassWordsDialog cleanDialog = new CleanPassWordsDialog(this, "确定清空缓存吗?");
        cleanDialog.callBack = new CallBackByConfirm() {
            @Override
            public void confirm() {
                // The cache directory path is passed to deleteFolderFile with true, and two
                // WebView database files are then deleted by name.
                DataCleanManager.deleteFolderFile(getCacheDir().getPath(), true);
                deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");
                ToastUtil.showLong("缓存清空成功");
                // The text is set directly to "0K" rather than measured again after deletion.
                cleanCacheSuc("0K");
            }
        };
        cleanDialog.show();

    }
}
