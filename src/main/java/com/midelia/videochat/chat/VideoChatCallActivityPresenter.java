/*
 * Drives an outgoing video call from a door device. The constructor initialises the SDK. On
 * success it logs in with an account read from shared preferences or fetched by MAC address, and
 * after login it asks the view for permissions. initCallEvent then dials the account's mobiles one
 * at a time through VoIPCallHelper. Hanging up releases the call and logs out of IM, and finishes
 * the view unless checkUpdate has set up a download. checkUpdate fetches release info, downloads a
 * newer APK with a progress dialog and installs it only if its signatures match the installed app.
 */
package com.midelia.videochat.chat;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.midelia.base.http.DownloadRequest;
import com.midelia.base.http.DownloadResult;
import com.midelia.base.http.Request;
import com.midelia.base.update.AutoUpdateDialogFragment;
import com.midelia.base.update.StorageUtils;
import com.midelia.base.update.UpdateDataVo;
import com.midelia.base.utils.AESUtils;
import com.midelia.base.utils.NetworkUtil;
import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.videochat.R;
import com.midelia.videochat.domain.Account;
import com.midelia.videochat.domain.User;
import com.midelia.videochat.util.chat.SDKHelper;
import com.midelia.videochat.util.chat.VoIPCallHelper;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.VideoRatio;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoChatCallActivityPresenter extends VideoChatActivityContract.AbstractPresenter {

    /**
     * Number dialed by the current outgoing call, taken from the account's mobiles or, in meeting,
     * from the helper.
     */
    private String mCallNumber;
    /**
     * Id of the current call. Callbacks compare against it so that events from other calls are
     * ignored.
     */
    private String mCallId;
    /**
     * Holds the mobiles to call and the device number. It stays null until a cached or fetched
     * account arrives, and initCallEvent needs it set.
     */
    private Account mAccount;
    /**
     * Index into the account's mobiles of the next number to dial. It grows only after a call id
     * is obtained, and once it reaches the list size initCallEvent hangs up instead of dialing.
     */
    private int mCallMobileIndex;
    /**
     * SDK user built from the encrypted device number in login(Account). initCallEvent names it
     * after mSn and saves it.
     */
    private User mClientUser;
    /**
     * Serial passed in by the caller. When it is non-empty, it overrides the device number of a
     * fetched account.
     */
    private String mSn;

    /**
     * Set only once a newer APK download is chosen. While it is non-null, the hang-up and release
     * paths keep the view open so the install can finish, and checkUpdate does not start again.
     */
    Observable<Map<String, DownloadResult>> mObservableCheckUpdate;

    public VideoChatCallActivityPresenter(VideoChatActivityContract.View view, String sn) {
        super(view);
        mSn = sn;

        // SDK init starts as soon as the presenter exists. Init or login failure hangs up through
        // onRejectClick, and only login success moves on to permissions.
        SDKHelper.getInstance().init(new SDKHelper.SDKHelperListener() {
            @Override
            public void initSdkSuccess() {
                login();
            }

            @Override
            public void initSdkFailed() {
                mView.showToast("初始化sdk失败");
                onRejectClick();
            }

            @Override
            public void loginFailed() {
                onRejectClick();
            }

            @Override
            public void loginSuccess() {
                mView.initPermissions();
            }
        });
    }

    /**
     * Releases the current call, passing the view's connection state, and logs out of IM. The view
     * is finished only when no update download has been set up.
     */
    @Override
    public void onRejectClick() {
        LogUtils.e("挂 " + mCallId + " 电话");
        VoIPCallHelper.getInstance().releasedCall(mView.isConnect(), mCallId);
        ServiceFactory.getInstance().getIMAccountService().logoutIM(false);

        if (mObservableCheckUpdate == null) {
            mView.finish();
        }
    }

    @Override
    public void setVoIpListener() {

        VoIPCallHelper.getInstance().setOnCallEventNotifyListener(new VoIPCallHelper.OnCallEventNotifyListener() {
            @Override
            public void onCallAlerting(String callId) {

            }

            @Override
            public void onCallAnswered(String callId) {
                // Ignores answers for any call other than the one this presenter placed, including
                // a null or empty id.
                if (TextUtils.isEmpty(callId) || !callId.equals(getCallId())) {
                    return;
                }
                mView.initResVideoSuccess();
                VoIPCallHelper.getInstance().enableLoudSpeaker(true);
            }

            @Override
            public void onMakeCallback(ECError ecError, String callId, String s) {

            }

            @Override
            public void onMakeCallFailed(String callId, int reason) {
                // After a failed call it waits three seconds and then asks the view for
                // permissions again; the failure reason is not consulted. bindToLifecycle drops
                // the timer with the view, and the error branch toasts and finishes.
                Observable
                        .timer(3, TimeUnit.SECONDS)
                        .compose(bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            mView.initPermissions();
                        }, throwable -> {
                            ToastUtil.show("管理处为空!");
                            mView.finish();
                        });

            }

            @Override
            public void onCallProceeding(String callId) {

            }

            @Override
            public void onCallReleased(String callId) {
                // Only the release of the current call closes the screen, and not while an update
                // download is set up.
                if (callId != null && callId.equals(getCallId())) {
                    if (mObservableCheckUpdate == null) {
                        mView.finish();
                    }
                }
            }

            @Override
            public void onVideoRatioChanged(VideoRatio videoRatio) {
                mView.videoRatioChanged(videoRatio);
            }

            // A release error finishes the view directly, without the update check that the other
            // paths make.
            @Override
            public void onReleasedError(Exception exception) {
                mView.finish();
            }
        });

    }

    /**
     * A cached account logs in at once and is refreshed in the background without a second login.
     * With no cache, login waits for the network result, and a failure is reported.
     */
    @Override
    public void login() {
        mAccount = SharedPreferencesUtils.getObject("key_video_chat_manager_mobile", Account.class);
        if (mAccount == null) {
            requestAccount(true);
        } else {

            LogUtils.e(mAccount);
            login(mAccount);
            requestAccount(false);
        }
    }

    /**
     * showError is true only when there was no cached account. Only then does a result trigger
     * login, and only then does an error toast and hang up after one second. Either way, a
     * successful result replaces mAccount and the cache.
     */
    private void requestAccount(boolean showError) {
        Request.build("/api/work/guard/getManagerMobileByMacList")
                .setMethod(Request.HTTP_METHOD_GET)
                .addUrlParams("mac", NetworkUtil.getCurrentMac())
                .toRxJava()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(apiResult -> {
                    Account account = apiResult.getSuccess(Account.class);
                    LogUtils.e(account);
                    mAccount = account;
                    if (!TextUtils.isEmpty(mSn))
                        account.setDeviceNo(mSn);

                    // Saved before login(account) runs, so the cache keeps the unencrypted device
                    // number while login replaces it in memory with the encrypted form.
                    SharedPreferencesUtils.save("key_video_chat_manager_mobile", account);
                    if (showError)
                        VideoChatCallActivityPresenter.this.login(account);
                }, e -> {
                    LogUtils.e(e);
                    if (showError) {
                        ToastUtil.show("门口机账号为空！！！");
                        Observable.timer(1, TimeUnit.SECONDS)
                                .compose(bindToLifecycle())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    onRejectClick();
                                }, throwable -> {
                                    LogUtils.e(throwable);
                                });
                    }
                });
    }

    /**
     * Derives the SDK user id by AES-encrypting the device number, or the current time in
     * milliseconds when the account has none. The encrypted value replaces the account's device
     * number in place.
     */
    private void login(Account account) {
        // 创建自定义参数对象

        if (TextUtils.isEmpty(account.getDeviceNo()))
            account.setDeviceNo(AESUtils.encrypt(String.valueOf(System.currentTimeMillis()), "AES_KEY_PLACEHOLDER"));
        else
            account.setDeviceNo(AESUtils.encrypt(account.getDeviceNo(), "AES_KEY_PLACEHOLDER"));
        mClientUser = new User(account.getDeviceNo());
        ECInitParams params = ECInitParams.createParams();
        params.reset();
        params.setUserid(mClientUser.getUserId());
        LogUtils.e("IM_APPID==" + ApplicationUtils.getApplication().getString(R.string.im_appid));
        params.setAppKey(ApplicationUtils.getApplication().getString(R.string.im_appid));
        params.setToken(ApplicationUtils.getApplication().getString(R.string.im_app_token));
        params.setAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
        params.setMode(ECInitParams.LoginMode.FORCE_LOGIN);

        // Login is attempted only when the params validate; otherwise the method returns with no
        // report.
        if (params.validate()) {
            ECDevice.login(params);
        }
    }

    /**
     * Dials the mobile at mCallMobileIndex. Example with mobiles [A, B]: the first call dials A
     * and sets the index to 1, and the next dials B and sets it to 2. A third call hangs up
     * because 2 is not below the size. An empty list or an empty call id also hangs up.
     */
    @Override
    public void initCallEvent() {

        if (mAccount.getMobiles().isEmpty()) {
            mView.cancelLoading();
            mView.showToast("管理处为空");
            onRejectClick();
            return;
        }

        LogUtils.e("mCallMobileIndex==" + mCallMobileIndex);
        if (mCallMobileIndex < mAccount.getMobiles().size()) {

            mCallNumber = mAccount.getMobiles().get(mCallMobileIndex);
            LogUtils.e("mCallNumber==" + mCallNumber);

            // Saving the user before dialing makes the serial available under KEY_VIDEO_CHAT_USER.
            mClientUser.setUserName(mSn);
            SharedPreferencesUtils.save("KEY_VIDEO_CHAT_USER", mClientUser);

            // The dialed number is AES-encrypted the same way login(Account) encrypts SDK user
            // ids.
            mCallId = VoIPCallHelper.getInstance().makeCall(ECVoIPCallManager.CallType.VIDEO, AESUtils.encrypt(mCallNumber, "AES_KEY_PLACEHOLDER"));
            if (TextUtils.isEmpty(mCallId)) {
                onRejectClick();
                return;
            }

            LogUtils.e("mCurrentCallId==" + mCallId);
            // The helper is given the call id and told to capture local video and enable remote
            // video before the view attaches its GL views.
            VoIPCallHelper.getInstance().setCallId(mCallId);
            VoIPCallHelper.getInstance().setNeedCapture(true);
            VoIPCallHelper.getInstance().controlRemoteVideoEnable(true);

            mView.attachGlView();
            // Advanced only after a call id was obtained, because an empty id has already returned
            // above.
            mCallMobileIndex++;

        } else {
            onRejectClick();
        }
    }

    /**
     * When a call has been placed but the view is not yet connected, it takes the call number and
     * id from the helper and starts the video. Otherwise it does nothing.
     */
    @Override
    public void meeting() {
        if (mCallId != null && !mView.isConnect()) {
            mCallNumber = VoIPCallHelper.getInstance().getCallNumber();
            mCallId = VoIPCallHelper.getInstance().getCallId();
            VoIPCallHelper.getInstance().enableLoudSpeaker(true);
            mView.initResVideoSuccess();
        }
    }

    @Override
    public String getCallId() {
        return mCallId;
    }

    /**
     * Only one update may run, because the field blocks repeats once a download is set up. A "no
     * update" result ends as an error, which the observer ignores because downloadResult is still
     * null. An error after the download has started toasts and finishes the view.
     */
    @Override
    public void checkUpdate() {
        if (mObservableCheckUpdate != null) return;

        Request.build("https://basic.prod.vendor.example//api/base/common/getAppRelease?packageName=" + ApplicationUtils.getApplication().getString(R.string.application_id))
                .setMethod(Request.HTTP_METHOD_GET)
                .toRxJava()
                .flatMap(apiResult -> {

                    UpdateDataVo vo = apiResult.getSuccess(UpdateDataVo.class);
                    // Only a release newer than the installed app starts the download. Others end
                    // in the "no update" error.
                    if (vo.getVersionCode() > installedVersionCode()) {

                        // Assigned inside flatMap before it returns, so the hang-up paths see the
                        // field as non-null as soon as a download is chosen. Each progress result
                        // is wrapped in a one-entry map keyed by the release notes, which become
                        // the dialog text.
                        mObservableCheckUpdate = DownloadRequest
                                .build(vo.getApkPath())
                                .setSaveDir("com.midelia.videochat/apk")
                                .downloadRxJava()
                                .map(downloadResult -> {
                                    HashMap<String, DownloadResult> map = new HashMap<>();
                                    map.put(vo.getIntroduct(), downloadResult);
                                    return map;
                                });

                        return mObservableCheckUpdate;

                    }

                    return Observable.error(new Throwable("不用更新！！"));
                })
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, DownloadResult>>() {

                    AutoUpdateDialogFragment autoUpdateDialog;
                    DownloadResult downloadResult;

                    @Override
                    public void onNext(Map<String, DownloadResult> stringDownloadResultMap) {

                        // The dialog and the DownloadResult are taken from the first emission
                        // only; later emissions just refresh the progress from that stored result.
                        if (downloadResult == null) {
                            Set<Map.Entry<String, DownloadResult>> entries = stringDownloadResultMap.entrySet();
                            boolean firstEntry = true;
                            Iterator<Map.Entry<String, DownloadResult>> iterator = entries.iterator();
                            // only the first entry is used
                            while (firstEntry) {
                                Map.Entry<String, DownloadResult> entry = iterator.next();
                                if (autoUpdateDialog == null)
                                    autoUpdateDialog = mView.showAutoUpdateDialog(entry.getKey());

                                downloadResult = entry.getValue();
                                firstEntry = false;
                            }
                        }

                        autoUpdateDialog.setProgress(downloadResult.getProgress());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.e(throwable);
                        if (downloadResult != null) {
                            ToastUtil.show(throwable.getMessage());
                            mView.finish();
                        }
                    }

                    // Shows final progress and dismisses the dialog. It installs only if the
                    // downloaded APK passes the signature check; on a mismatch the view is
                    // finished instead.
                    @Override
                    public void onCompleted() {
                        autoUpdateDialog.setProgress(downloadResult.getProgress());
                        autoUpdateDialog.dismiss();
                        String apkPath = downloadResult.getFile().getAbsolutePath();
                        if (!isSignedLikeInstalledApp(apkPath)) {
                            LogUtils.e("apk signature mismatch: " + apkPath);
                            mView.finish();
                            return;
                        }
                        StorageUtils.installApk(ApplicationUtils.getApplication(), apkPath);
                    }
                });
    }

    /**
     * If the app's own package can't be found, it returns Integer.MAX_VALUE, so no release counts
     * as newer and no download starts.
     */
    private static int installedVersionCode() {
        try {
            return ApplicationUtils.getApplication().getPackageManager()
                    .getPackageInfo(ApplicationUtils.getApplication().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * The archive must declare this app's package name and carry at least one signature. Its
     * signature array must equal the installed one element by element, so order matters. Any
     * lookup failure yields false.
     */
    private static boolean isSignedLikeInstalledApp(String apkPath) {
        PackageManager pm = ApplicationUtils.getApplication().getPackageManager();
        String packageName = ApplicationUtils.getApplication().getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Caller layout: only the local view is shown, and the display window targets the non-remote
     * view.
     */
    @Override
    public void setVideoWindow() {
        mView.setLocalGlViewVisibility(true);
        mView.setRemoteGlViewVisibility(false);
        mView.setGlDisplayWindow(false);
    }

    /**
     * The local view gets {-1, -1} with no margins while the remote view is {0, 0}, unlike the
     * subclass that shows the remote side.
     */
    @Override
    public int[] getLocalGlViewSize() {
        return new int[]{-1, -1};
    }

    @Override
    public int[] getLocalGlViewMargins() {
        return new int[]{0, 0, 0, 0};
    }

    @Override
    public int[] getRemoteGlViewSize() {
        return new int[]{0, 0};
    }

    @Override
    public int[] getRemoteGlViewMargins() {
        return new int[]{0, 0, 0, 0};
    }

    /**
     * Tied to the camera index: camera 0 gives capability 0 and any other camera gives 2. With the
     * camera index fixed at 0, this returns 0.
     */
    @Override
    public int getDefaultCapabilityIndex() {
        return getDefaultCameraIndex() == 0 ? 0 : 2;
    }

    @Override
    public int getDefaultCameraIndex() {
        return 0;
    }

    @Override
    public int getDefaultOrientation() {
        return 0;
    }


}
