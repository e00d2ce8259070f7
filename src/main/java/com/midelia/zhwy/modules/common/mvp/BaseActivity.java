/*
 * Base screen that ties each activity to a presenter supplied by the subclass and forwards the
 * start, resume, pause, stop and destroy callbacks to it. It registers the screen with the LoveBus
 * event bus on create and unregisters it on destroy. It owns a loading dialog that is hidden when
 * the screen stops. It gathers Rx subscriptions into one composite that is unsubscribed on
 * destroy. Subclasses must return a non-null presenter from providePresenter, because every
 * lifecycle forward calls it without a check.
 */
package com.midelia.zhwy.modules.common.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selrorel.lib.core.LoveBus;
import com.midelia.base.utils.StatusBarUtils;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.widget.AVLoadingIndicatorDialog;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AbstractBaseActivity implements IBaseContract {
    protected IBaseActivityPresenter basePresenter;
    protected AVLoadingIndicatorDialog dialog;

    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadStatusBarTheme();
        // Runs after the status bar theme is applied and before bus registration; basePresenter
        // stays null until this returns, and the lifecycle forwards below depend on it.
        basePresenter = providePresenter();
        LoveBus.getLovelySeat().register(this);
        dialog = new AVLoadingIndicatorDialog(this);
    }

    @Override
    public void loadStatusBarTheme() {
        // Reads the OEM code from string resources; only "gswl" switches the status bar to dark
        // mode, and any other code leaves the status bar unchanged.
        final String oemCode = ApplicationUtils.getString(R.string.app_oemcode);
        switch (oemCode) {
            case "gswl":
                StatusBarUtils.setStatusBarDarkMode(this, true);
                break;
            default:
        }
    }

    protected abstract IBaseActivityPresenter providePresenter();

    @Override
    public void activityStart(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d("onStart", "onStart");
        basePresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        basePresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        basePresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        basePresenter.onStop();
        // Hides the loading dialog when the screen leaves view, so it is not left showing over the
        // next screen.
        if (isLoading()) {
            cancelLoading();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        basePresenter.onDestroy();
        LoveBus.getLovelySeat().unregister(this);

        LogUtils.d("onDestroy", "onDestroy");

        // The composite is created lazily, so it is still null here if no subscription was ever
        // added or requested.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lazily creates the shared composite; addSubscription fills the same field, so both feed the
     * one set that onDestroy unsubscribes.
     */
    public CompositeSubscription getCompositeSubscription() {
        if (mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }

        return this.mCompositeSubscription;
    }

    public void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }

        this.mCompositeSubscription.add(s);
    }

    public boolean isLoading() {
        return dialog != null && dialog.isShowing();
    }


    @Override
    public Context getActivityContext() {
        return this.getBaseContext();
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    @Override
    public void finishActivityWithResult(int resultCode, Intent data) {
        // A null data intent sets only the result code. This records the result and then
        // finishes the screen.
        if (data == null) {
            setResult(resultCode);
        } else {
            setResult(resultCode, data);
        }
        this.finish();
    }

    @Override
    public void showLoading() {
        // Checks isShowing first so repeated calls do not show the dialog twice; cancelLoading
        // mirrors this check before cancelling.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void cancelLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
