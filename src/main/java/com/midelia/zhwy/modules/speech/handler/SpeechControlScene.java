/*
 * Runs a home scene named in speech. loadOffLineSpeech fetches the family's scenes from two APIs
 * one after the other, turns them into SceneBean items, stores each kind in its own preference
 * list and emits them. controlSpeech merges both stored lists and triggers every scene whose name
 * equals the spoken sceneName. It chooses the linkage-scene or TV-box API by flag bits in the bean
 * id. Linkage scenes get ids built from NEW_SCENE_FLAG_MASK so that isNewSceneModel can tell them
 * apart, while their real id travels in newSceneId.
 */
package com.midelia.zhwy.modules.speech.handler;

import android.text.TextUtils;

import com.selrorel.lib.restapi.vo.basiccommon.LinkageSceneVo;
import com.selrorel.lib.restapi.vo.core.BaseValue;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.tvbox.SceneVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.zhwy.modules.speech.bean.SceneBean;
import com.midelia.zhwy.modules.speech.bean.SceneBeanList;
import com.midelia.zhwy.util.PreferencesProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class SpeechControlScene extends AbstractSpeechControlStrategy {

    /**
     * The flag bits that mark a linkage scene's synthetic id; a linkage bean's id adds its list
     * index to this value.
     */
    private static final long NEW_SCENE_FLAG_MASK = 0X000FFF00L;
    private static final long NEW_SCENE_DATA_MASK = 0X000000FF;
    private final String TAG=getClass().getSimpleName();

    @Override
    public void controlSpeech(final SpeechParseResultVo speechParseResultVo) {
        final String sceneName = speechParseResultVo.getName("sceneName");
        SceneBeanList oldSceneBeanList = PreferencesProvider.getOldSceneList();
        SceneBeanList newSceneBeanList = PreferencesProvider.getNewSceneList();
        List<SceneBean> list = new ArrayList<>();
        copyList(oldSceneBeanList, list);
        copyList(newSceneBeanList, list);
        final boolean[] flag={false};
        for (SceneBean sceneBean: list) {
            // A blank spoken name matches nothing; several scenes with the same name are each
            // triggered, and each reports its own outcome.
            if (!TextUtils.isEmpty(sceneName) && sceneName.equals(sceneBean.getName())) {
                if(isNewSceneModel(sceneBean.getId())){
                    doSceneExecute(true, sceneBean.getNewSceneId(),speechParseResultVo);
                }else{
                    // Old scenes pass their numeric id as text, which doSceneExecute parses back
                    // with Long.valueOf.
                    doSceneExecute(false,sceneBean.getId()+"",speechParseResultVo);
                }
            }
        }
    }

    /**
     * With no stored user the method returns without a success or failure event. One observer
     * serves both request kinds: an error or a non-success value reports failure, while a success
     * shows a toast and sends control_success.
     */
    private void doSceneExecute(boolean isNewScene,String id,final SpeechParseResultVo speechParseResultVo) {
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        if(userInfo==null){
            return;
        }
        String globalId = userInfo.getGlobalId();
        Observer<ReturnValue> returnValueObserver = new Observer<ReturnValue>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                sendFailsEvent(speechParseResultVo);
            }

            @Override
            public void onNext(ReturnValue returnValue) {
                if (!returnValue.isSuccess()) {
                    LogUtils.d(TAG, "onNext: 场景执行错误" + returnValue.getCode() + " desc:" + returnValue.getDesc());
                    sendFailsEvent(speechParseResultVo);
                } else {
                    ToastUtil.show("执行成功");
                    SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent(
                            "control_success"
                            , speechParseResultVo));
                }
            }
        };
        if(isNewScene){
            SelrorelFactory.getBasicCommonApiSingleton().triggerLinkageSceneFromSceneBase
                    (id,globalId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(returnValueObserver);
        }else{
            SelrorelFactory.getsTvboxApiSingleton().triggerScene(Long.valueOf(id),globalId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(returnValueObserver);
        }
    }

    /**
     * Appends the stored scenes when there are any; the SceneBeanList itself is dereferenced, so
     * it must not be null.
     */
    private void copyList(SceneBeanList sceneBeanList, List<SceneBean> list) {
        if(sceneBeanList.getSceneList()==null||sceneBeanList.getSceneList().isEmpty()){
            return;
        }
        list.addAll(sceneBeanList.getSceneList());
    }

    /**
     * Example: a linkage bean at index 3 has id 0x000FFF03, and 0x000FFF03 & 0x000FFF00 equals the
     * mask, so it is new; an old id such as 42 masks to 0 and is not.
     */
    public static boolean isNewSceneModel(Long id) {
        return (id & NEW_SCENE_FLAG_MASK) == NEW_SCENE_FLAG_MASK;
    }

    @Override
    public Observable<SceneBean> loadOffLineSpeech(String result) {
        String currentFamilyId = PreferencesProvider.getCurrentFamilyIds("CURRENTFAMILYIDS", "");
        LogUtils.e(TAG,"currentFamilyIds:"+currentFamilyId);
        // concat subscribes to the linkage-scene request only after the TV-box scene request
        // completes, so the two responses are processed in that order.
        return Observable
                .concat(
                        SelrorelFactory.getsTvboxApiSingleton()
                        .loadScenes4Family(
                                currentFamilyId
                        ,"false"
                        ,"false")
                        ,SelrorelFactory
                        .getBasicCommonApiSingleton()
                        .findLinkageSceneFromSceneBase(currentFamilyId)
                )
                .flatMap(new Func1<DataListValue<? extends BaseValue>, Observable<SceneBean>>() {
                    @Override
                    public Observable<SceneBean> call(DataListValue<? extends BaseValue> baseValueDataListValue) {
                        // The kind of each response is judged from its first element's class; a
                        // null or empty list emits nothing and leaves the stored list unchanged.
                        List<? extends BaseValue> dataList = baseValueDataListValue.getDataList();
                        final List<SceneBean> list=new ArrayList<>();
                        if (dataList == null || dataList.isEmpty()) {

                        } else if (dataList.get(0) instanceof LinkageSceneVo){
                            for (int i = 0; i < dataList.size(); i++) {
                                LinkageSceneVo linkageSceneVo = (LinkageSceneVo) dataList.get(i);
                                SceneBean bean = new SceneBean();
                                bean.setName(linkageSceneVo.getName());
                                // linkage scenes get synthetic ids carrying the new-scene flag
                                bean.setId(NEW_SCENE_FLAG_MASK + i);
                                bean.setNewSceneId(linkageSceneVo.getId());
                                list.add(bean);
                            }
                            PreferencesProvider.setNewSceneList(new SceneBeanList(list));
                        }else {
                            for (int i = 0; i < dataList.size(); i++) {
                                SceneVo sceneVo = (SceneVo) dataList.get(i);
                                SceneBean bean = new SceneBean();
                                bean.setName(sceneVo.getName());
                                bean.setId(sceneVo.getId());
                                list.add(bean);
                            }
                            // Each response replaces only its own stored list, so the two kinds
                            // never overwrite each other.
                            PreferencesProvider.setOldSceneList(new SceneBeanList(list));
                        }
                        return Observable.from(list);
                    }
                });
    }
}
