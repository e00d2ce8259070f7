/*
 * Opens app pages by voice. loadOffLineSpeech must run first: it fetches the menu pages for this
 * app code and caches the whole response as JSON in shared preferences. controlSpeech then reads
 * that cache, keeps the pages whose name fits the spoken activityName and opens the result. One
 * match opens its link directly. Several matches open a list to choose from. No cache or no match
 * sends the fail event.
 */
package com.midelia.zhwy.modules.speech.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.tvbox.ActivityNameVo;
import com.selrorel.lib.restapi.vo.tvbox.MenuPageVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.CommonWebActivity;
import com.midelia.zhwy.modules.speech.SpeechResultListActivity;
import com.midelia.zhwy.util.SpUtils;

import java.util.Iterator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

class SpeechControlActivity extends AbstractSpeechControlStrategy {

    /**
     * Adds the app code to the key, so each app code has its own cached page list.
     */
    private final String KEY = "key_get_activity_action_speech_" + ApplicationUtils.getString(R.string.app_appcode);

    @Override
    public void controlSpeech(final SpeechParseResultVo speechParseResultVo) {
        // A one-element array, because the anonymous classes below cannot reassign a captured
        // local. It is set when a match is delivered and read on completion, which tells a matched
        // stream from an empty one.
        final boolean[] flag = {false};
        // The cache is read when just is called, on the calling thread. Parsing and matching run
        // only after subscribe.
        Observable<DataListValue<ActivityNameVo>> activityOb = Observable
                .just((String) SpUtils.getSharedPreferences(ApplicationUtils.getApplication(), KEY, ""))
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // An empty cache ends the stream with no items, and the completion handler
                        // then sends the fail event.
                        return !TextUtils.isEmpty(s);
                    }
                }).flatMap(new Func1<String, Observable<DataListValue<ActivityNameVo>>>() {
                    @Override
                    public Observable<DataListValue<ActivityNameVo>> call(String s) {
                        // The cached JSON was written from the menu list and is read here as an
                        // ActivityNameVo list. A parse error goes to the error handler below.
                        DataListValue<ActivityNameVo> pages = new Gson().fromJson(s, new TypeToken<DataListValue<ActivityNameVo>>() {
                        }.getType());
                        // 模糊匹配：只留名称与所说页面名互相包含的页面
                        String spoken = speechParseResultVo.getName("activityName");
                        // With no spoken name nothing is removed, so every cached page is kept.
                        // For example, three cached pages open the choice list.
                        if (pages != null && pages.getDataList() != null && !TextUtils.isEmpty(spoken)) {
                            for (Iterator<ActivityNameVo> it = pages.getDataList().iterator(); it.hasNext(); ) {
                                String name = it.next().getName();
                                // Either direction counts as a match. Spoken "bill" matches the
                                // page "pay bill", and spoken "open pay bill" also matches it.
                                // Pages with no name are always dropped.
                                if (TextUtils.isEmpty(name) || !(name.contains(spoken) || spoken.contains(name))) {
                                    // Iterator.remove avoids the ConcurrentModificationException
                                    // that removing through the list during the loop would cause.
                                    it.remove();
                                }
                            }
                        }
                        return Observable.just(pages);
                    }
                });
        activityOb.filter(new Func1<DataListValue<ActivityNameVo>, Boolean>() {
            @Override
            public Boolean call(DataListValue<ActivityNameVo> activityNameVoDataListValue) {
                // If the filter left no pages, the value is dropped here, so only non-empty
                // results reach the subscriber.
                return activityNameVoDataListValue != null && activityNameVoDataListValue.getDataList() != null && activityNameVoDataListValue.getDataList().size() > 0;
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                                   @Override
                                   public void call() {
                                       // Runs only on normal completion. If the flag is still
                                       // false, nothing matched and the fail event is sent. After
                                       // an error, doOnCompleted does not run, so no fail event is
                                       // sent.
                                       if (!flag[0]) {
                                           sendFailsEvent(speechParseResultVo);
                                       }
                                   }
                               }
                ).subscribe(new Action1<DataListValue<ActivityNameVo>>() {
            @Override
            public void call(DataListValue<ActivityNameVo> activityNameVoDataListValue) {
                flag[0] = true;
                // More than one match opens the choice list. Exactly one match opens its link
                // directly in the web page.
                if (activityNameVoDataListValue.getDataList().size() > 1) {
                    SpeechResultListActivity.open(ApplicationUtils.getInstance().getCurrentActivity(), activityNameVoDataListValue);
                } else {
                    CommonWebActivity.open(ApplicationUtils.getInstance().getCurrentActivity(), activityNameVoDataListValue.getDataList().get(0).getLinkUrl(), "");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Error path, for example bad cached JSON. It sends "control_other" with an empty
                // payload and shows a toast saying the page could not be found.
                SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("control_other", ""));
                ToastUtil.show("找不到对应的页面");
            }
        });
    }

    @Override
    public Observable<MenuPageVo> loadOffLineSpeech(String s) {
        String appcode = ApplicationUtils.getString(R.string.app_appcode);
        // Fetches the menu page list for this app code and the "MOBILE" type.
        return SelrorelFactory.getsTvboxApiSingleton().getPageMenuList(appcode, "MOBILE")
                .filter(new Func1<DataListValue<MenuPageVo>, Boolean>() {
                    @Override
                    public Boolean call(DataListValue<MenuPageVo> menuPageVoDataListValue) {
                        // An empty or missing response emits nothing and writes nothing, so the
                        // old cache stays in place.
                        return menuPageVoDataListValue != null && menuPageVoDataListValue.getDataList() != null && menuPageVoDataListValue.getDataList().size() > 0;
                    }
                })
                .flatMap(new Func1<DataListValue<MenuPageVo>, Observable<MenuPageVo>>() {
                    @Override
                    public Observable<MenuPageVo> call(DataListValue<MenuPageVo> menuPageVoDataListValue) {
                        // Caches the full response before splitting it into single pages. Pages
                        // without a name are dropped after this point but are still in the cache.
                        SpUtils.putSharedPreferences(ApplicationUtils.getApplication(), KEY, new Gson().toJson(menuPageVoDataListValue));
                        return Observable.from(menuPageVoDataListValue.getDataList());
                    }
                })
                .filter(new Func1<MenuPageVo, Boolean>() {
                    @Override
                    public Boolean call(MenuPageVo menuPageVo) {
                        return menuPageVo != null && !TextUtils.isEmpty(menuPageVo.getName());
                    }
                });
    }
}
