/*
 * Checks with the basic-common API whether a phone number already has an account and publishes the
 * answer as a LoginEvent on the view's BehaviorSubject: "type_login" when the account exists,
 * "type_register" otherwise, with the phone attached. The request runs on the IO scheduler, its
 * result is handled on the main thread, and bindToLifecycle() ties the subscription to the
 * fragment. onNextClick and onChangePhoneClick run the same lookup.
 */
package com.midelia.zhwy.modules.login.presenter;

import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.login.event.LoginEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginFragmentPresenter extends LoginFragmentContract.AbstractPresenter {

    public LoginFragmentPresenter(LoginFragmentContract.View view) {
        super(view);
    }

    @Override
    public void onNextClick(String phone) {
        // The app's OEM code resource is sent as the third argument along with the account type
        // "MOBILE". For example, a number that already exists yields LoginEvent("type_login",
        // phone).
        String userName = ApplicationUtils.getString(R.string.app_oemcode);
        SelrorelFactory.getBasicCommonApiSingleton().isExistUserByAccountFromUserLoginBase(phone, "MOBILE", userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(it -> {
                    if (it.isSuccess()) {
                        boolean isExistUser = it.getData();
                        mView.getBehaviorSubject().onNext(new LoginEvent(isExistUser ? "type_login" : "type_register", phone));
                    } else {
                        // A server-side failure shows the response description, and a transport
                        // error shows the exception message. Neither case emits an event.
                        mView.showToast(it.getDesc());
                    }
                }, e -> mView.showToast(e.getMessage()));
    }

    @Override
    public void onChangePhoneClick(String phone) {
        String userName = ApplicationUtils.getString(R.string.app_oemcode);
        SelrorelFactory.getBasicCommonApiSingleton().isExistUserByAccountFromUserLoginBase(phone, "MOBILE", userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(it -> {
                    if (it.isSuccess()) {
                        boolean isExistUser = it.getData();
                        mView.getBehaviorSubject().onNext(new LoginEvent(isExistUser ? "type_login" : "type_register", phone));
                    } else {
                        mView.showToast(it.getDesc());
                    }
                }, e -> mView.showToast(e.getMessage()));
    }

    @Override
    public void onWeChatClick() {

    }


}
