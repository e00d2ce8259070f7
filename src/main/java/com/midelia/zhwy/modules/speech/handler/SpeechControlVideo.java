/*
 * Starts a video call to a family member named in a spoken command, matched against a family list
 * cached in SharedPreferences. loadOffLineSpeech fetches the user's family members and, when the
 * list is non-empty, writes it as JSON under KEY while emitting each member. controlSpeech reads
 * that JSON and keeps the members whose name equals the recognised "videoName" slot. For each
 * match it builds a RemoteVediovo and opens VideoIntercomByJkActivity from the current activity,
 * asking for camera permission first if needed. A call can only find someone once a load has been
 * subscribed and has cached a list.
 */
package com.midelia.zhwy.modules.speech.handler;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.basiccommon.FamilyMemberVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.zhwy.mvp.VideoIntercomByJkActivity;
import com.midelia.zhwy.util.CameraPermissionHelper;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.SpUtils;
import com.midelia.zhwy.vo.RemoteVediovo;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 视频 打电话功能
 */

class SpeechControlVideo extends AbstractSpeechControlStrategy {
    private final String TAG = getClass().getSimpleName();
    /**
     * SharedPreferences key shared by loadOffLineSpeech, which writes the member list, and
     * controlSpeech, which reads it.
     */
    private final String KEY = "key_get_video_action_speech";

    @Override
    public void controlSpeech(SpeechParseResultVo vo) {
        LogUtils.e(TAG, "controlSpeech speechParseResultVo==" + vo);
        // Read once per command; an absent key yields "", which the next filter drops.
        final String cachedFamilyMembers = (String) SpUtils.getSharedPreferences(ApplicationUtils.getApplication(), KEY, "");
        Observable.just(cachedFamilyMembers)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // Tests the captured string rather than s; both hold the same value, so an
                        // empty cache ends the stream with no event.
                        return !TextUtils.isEmpty(cachedFamilyMembers);
                    }
                })
                .flatMap(new Func1<String, Observable<List<FamilyMemberVo>>>() {
                    @Override
                    public Observable<List<FamilyMemberVo>> call(String s) {
                        // Malformed JSON throws here and reaches the error handler, which sends a
                        // failure event.
                        List<FamilyMemberVo> familyMemberVos = new Gson().fromJson(s, new TypeToken<List<FamilyMemberVo>>() {
                        }.getType());
                        return Observable.just(familyMemberVos);
                    }
                })
                .filter(new Func1<List<FamilyMemberVo>, Boolean>() {
                    @Override
                    public Boolean call(List<FamilyMemberVo> familyMemberVos) {
                        // Gson gives null for the JSON literal null; both that and an empty list
                        // end the stream quietly.
                        return familyMemberVos != null && !familyMemberVos.isEmpty();
                    }
                })
                .flatMap(new Func1<List<FamilyMemberVo>, Observable<FamilyMemberVo>>() {
                    @Override
                    public Observable<FamilyMemberVo> call(List<FamilyMemberVo> familyMemberVos) {
                        return Observable.from(familyMemberVos);
                    }
                })
                .filter(member -> member.getName() != null && member.getName().equals(vo.getName("videoName")))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribe(new Action1<FamilyMemberVo>() {
                               // Runs for each cached member whose name is the spoken
                               // "videoName".
                               @Override
                               public void call(FamilyMemberVo familyMemberVo) {

                                   // The record pairs the logged-in user's global id with the
                                   // matched member's mobile, family id and global id.
                                   CustLoginVo entity = PreferencesProvider.getUserInfo().getCustLoginVo();

                                   RemoteVediovo mRemoteVediovo = new RemoteVediovo();
                                   mRemoteVediovo.setRemoteType(1);
                                   mRemoteVediovo.setMobile(familyMemberVo.getMobile());
                                   mRemoteVediovo.setSendFamilyId(familyMemberVo.getFamilyId());
                                   mRemoteVediovo.setRecipientsFamilyId(familyMemberVo.getFamilyId());
                                   mRemoteVediovo.setCustGlobalId(entity.getGlobalId());
                                   mRemoteVediovo.setSenderId(familyMemberVo.getCustGlobalId());
                                   mRemoteVediovo.setName(familyMemberVo.getName());

                                   goVideoActivity(mRemoteVediovo);

                               }
                           }

                        , new Action1<Throwable>() {
                            // Errors are logged and reported as a failure.
                            @Override
                            public void call(Throwable throwable) {
                                LogUtils.e(TAG, "controlSpeech error==" + throwable);
                                sendFailsEvent(vo);
                            }
                        });
    }

    /**
     * Opens the intercom screen as the caller, with IsReceive false. Without camera permission it
     * requests it first, with showSettingDialogWhenReject turned on, and starts the screen only on
     * success.
     */
    private void goVideoActivity(RemoteVediovo mRemoteVediovo) {
        final Intent intent = new Intent();
        intent.putExtra("vediovo", mRemoteVediovo);
        intent.putExtra("IsReceive", false);
        // Both the intent's source and each launch use getCurrentActivity() at the time they run,
        // so the permission callback launches from whichever activity is current then.
        intent.setClass(ApplicationUtils.getInstance().getCurrentActivity(), VideoIntercomByJkActivity.class);
        final CameraPermissionHelper mCameraPermissionHelper = new CameraPermissionHelper(ApplicationUtils.getInstance().getCurrentActivity());
        if (mCameraPermissionHelper.hasCameraPermission()) {
            ApplicationUtils.getInstance().getCurrentActivity().startActivity(intent);
        } else {
            mCameraPermissionHelper.showSettingDialogWhenReject(true);
            mCameraPermissionHelper.requestPermission(new CameraPermissionHelper.RequestCallback() {
                @Override
                public void onSuccess() {
                    ApplicationUtils.getInstance().getCurrentActivity().startActivity(intent);
                }

                @Override
                public void onFailed() {
                    // When permission is refused the call is dropped with only a log line and no
                    // failure event.
                    LogUtils.d(TAG, "onFailed: 没有权限");
                }
            });
        }
    }

    @Override
    public Observable<FamilyMemberVo> loadOffLineSpeech(String json) {
        CustLoginVo custLoginVo = PreferencesProvider.getUserInfo().getCustLoginVo();
        // With no login data the request is made with an empty global id.
        String globalId="";
        if (custLoginVo!=null){
            globalId = custLoginVo.getGlobalId();
        }
        // Returns without subscribing: nothing is fetched or cached until a caller subscribes.
        return SelrorelFactory.getCommonSingleton()
                .findFamilyMembers(globalId)
                .filter(new Func1<DataListValue<FamilyMemberVo>, Boolean>() {
                    @Override
                    public Boolean call(DataListValue<FamilyMemberVo> familyMemberVoDataListValue) {
                        // Null or empty responses are dropped, so a list cached by an earlier load
                        // stays in place.
                        return familyMemberVoDataListValue!=null&&familyMemberVoDataListValue.getDataList()!=null&&familyMemberVoDataListValue.getDataList().size()>0;
                    }
                })
                .flatMap(new Func1<DataListValue<FamilyMemberVo>, Observable<FamilyMemberVo>>() {
                    @Override
                    public Observable<FamilyMemberVo> call(DataListValue<FamilyMemberVo> familyMemberVoDataListValue) {
                        // The cache is written here, before any member is emitted, so it is in
                        // place as soon as the list arrives.
                        SpUtils.putSharedPreferences(ApplicationUtils.getApplication(), KEY, new Gson().toJson(familyMemberVoDataListValue.getDataList()));
                        return Observable.from(familyMemberVoDataListValue.getDataList());
                    }
                });
    }
}
