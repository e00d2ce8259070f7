/*
 * Turns a spoken "buy" command into a one-item order, using a goods list gathered in advance.
 * loadOffLineSpeech pages through the hot-sale goods API, calling itself after each page. Once the
 * page counter passes the last page, it stores the accumulated list as JSON through
 * SpeechOffLineCacheSettings and registers the names as the recognizer's "goods" slot values.
 * controlSpeech reads that JSON, picks the first item whose name equals the recognised "goods"
 * slot and hands it to buy, which places the order and reports the outcome as a speech event. A
 * buy command can only find goods after a load has run to its end.
 */
package com.midelia.zhwy.modules.speech.handler;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataPageValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.gatewayfinger.ConsigneeAddrVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.CreateOrderListResultVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.GoodsVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.RecognizerHelper;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.zhwy.R;
import com.midelia.zhwy.util.PreferencesProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @desc 购物控制
 */

class SpeechControlShopping extends AbstractSpeechControlStrategy {
    private final String TAG = "SpeechControlShopping";

    /**
     * Items requested per page; a catalogue of 120 goods would come back as pages of 50, 50 and
     * 20.
     */
    private final int PAGE_SIZE = 50;
    /**
     * Next page to request, starting at 1; it advances only after a page arrives and is never
     * reset, so a later load starts from where the last one stopped.
     */
    private int mPage = 1;
    /**
     * Last page number as reported by the most recent response; starting at Integer.MAX_VALUE lets
     * the first page pass the check before any count is known.
     */
    private int mMaxPage = Integer.MAX_VALUE;
    /**
     * Goods gathered across all pages of a load; it is only appended to, never cleared, and is
     * saved in full once the last page is passed.
     */
    private List<GoodsVo> mGoodsVoList = new ArrayList<>();

    @Override
    public void controlSpeech(@NonNull final SpeechParseResultVo parseResultVo) {
        // Only "buy" is handled; any other action returns without sending an event.
        final String opAction = parseResultVo.getOpAction();
        if ("buy".equals(opAction)) {// 买
            // The cached JSON is what a finished loadOffLineSpeech saved; when it is null or empty
            // the filter drops it and the stream completes with no event sent.
            Observable.just(SpeechOffLineCacheSettings.getShoppingActionSpeech())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            return !TextUtils.isEmpty(s);
                        }
                    })
                    .flatMap(new Func1<String, Observable<GoodsVo>>() {
                        @Override
                        public Observable<GoodsVo> call(String goodsVoListJson) {
                            Gson gson = new Gson();
                            // Malformed JSON throws here and ends in the error handler below,
                            // which sends a failure event.
                            List<GoodsVo> goodsVoList = gson.fromJson(goodsVoListJson, new TypeToken<List<GoodsVo>>() {
                            }.getType());
                            return Observable.from(goodsVoList);
                        }
                    })
                    .filter(new Func1<GoodsVo, Boolean>() {
                        @Override
                        public Boolean call(GoodsVo goodsVo) {
                            // The recognised "goods" slot must equal the goods name exactly. Only
                            // the first item with that name reaches buy, so one command places one
                            // order.
                            return parseResultVo.getName("goods").equals(goodsVo.getGoodsName());
                        }
                    })
                    .take(1)
                    .subscribe(new Action1<GoodsVo>() {
                                   @Override
                                   public void call(GoodsVo goodsVo) {
                                       // If no cached name matches, this is never called and
                                       // neither a success nor a failure event is sent.
                                       LogUtils.e(TAG, goodsVo.getGoodsName());
                                       buy(goodsVo,parseResultVo);
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {
                                       // Parse errors arrive here, and so does a null "goods"
                                       // slot, whose equals call in the filter throws.
                                       LogUtils.e(TAG, throwable.getMessage());
                                       sendFailsEvent(parseResultVo);
                                   }
                               }
                    );
        }

    }

    @Override
    public Observable loadOffLineSpeech(final String json) {
        // Each call handles one page: the chain starts from mPage as it is now, and the success
        // callback below calls this method again for the next page, so the chain loops until the
        // filter stops it. With a reported max page of 3, calls run for pages 1, 2 and 3, and the
        // fourth call, holding page 4, saves and stops.
        Observable<DataPageValue<GoodsVo>> dataPageValueObservable = Observable.just(mPage)
                .filter(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer page) {
                        // The parameter holds the page number captured when this call was made.
                        LogUtils.e(TAG, "");
                        // On false the filter also does the end-of-load work of saving the list
                        // and registering the names before dropping the item, so no further
                        // request is made.
                        boolean hasNest = page <= mMaxPage ? true : false;
                        if (!hasNest) {

                            LogUtils.e(TAG, "size==" + mGoodsVoList.size());
                            LogUtils.e(TAG, "mMaxPage==" + mMaxPage);
                            //存起来
                            SpeechOffLineCacheSettings.saveShoppingActionSpeech(new Gson().toJson(mGoodsVoList));
                            // The slot values are the goods names in page order, one per item,
                            // duplicates included.
                            List<String> goodsNameList = new ArrayList<>();
                            for (int i = 0; i < mGoodsVoList.size(); i++) {
                                goodsNameList.add(mGoodsVoList.get(i).getGoodsName());
                            }
                            setSlotDataParam(goodsNameList);
                        }
                        return hasNest;
                    }
                })
                .flatMap(new Func1<Integer, Observable<DataPageValue<GoodsVo>>>() {
                    @Override
                    public Observable<DataPageValue<GoodsVo>> call(Integer s) {
                        String globalId = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
                        // Uses the field mPage rather than the filtered value s; they are equal
                        // here because the field only changes after this response is handled.
                        return SelrorelFactory.getGatewayfingerApi()
                                .getHotSaleGoodsDetail(globalId
                                        , mPage, PAGE_SIZE, ApplicationUtils.getString(R.string.app_oemcode));
                    }

                });

        // Subscribing here starts the request; the same Observable is also returned, and any
        // further subscription by a caller runs the filter and the request once more.
        dataPageValueObservable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Action1<DataPageValue<GoodsVo>>() {
                               @Override
                               public void call(DataPageValue<GoodsVo> goodsVoDataPageValue) {
                                   // Overwritten from every response, so the stop point follows
                                   // the latest page count the server reports.
                                   mMaxPage = goodsVoDataPageValue.getMaxPage();

                                   mGoodsVoList.addAll(goodsVoDataPageValue.getDataList());
                                   // Advancing before the recursive call is what moves the next
                                   // call on to the following page; without it the same page would
                                   // be fetched again and again.
                                   mPage++;

                                   LogUtils.e(TAG, "maxCount==" + goodsVoDataPageValue.getMaxCount());
                                   LogUtils.e(TAG, "mPage==" + mPage);
                                   loadOffLineSpeech(json);
                               }
                           }

                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A failed page ends the loop here: nothing is saved or
                                // registered, and mPage stays on the failed page, so a later call
                                // requests it again.
                                LogUtils.e(TAG, throwable.getMessage());
                            }
                        });
        return dataPageValueObservable;
    }

    /**
     * Orders one unit of goodsVo: builds the goods JSON, fetches the user's consignee addresses,
     * then creates the order with the chosen address, sending "control_success" or a failure event
     * when the order call returns.
     */
    private void buy(@NonNull final GoodsVo goodsVo, @NonNull final SpeechParseResultVo parseResultVo) {
        final JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsVo.getGoodsId());
            jsonObject.put("num", "1");
            jsonObject.put("oemCode", goodsVo.getOemCode());
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            LogUtils.d("error", "Json Error!");
            // A JSON build failure is only logged; no failure event is sent for it.
            return;
        }

        final String goodsIdAndNum = jsonArray.toString();//目前默认下单数量为1
        final String globalId = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        SelrorelFactory.getGatewayfingerApi()
                .listConsigneeAddr(globalId, ApplicationUtils.getString(R.string.app_oemcode))
                .flatMap(new Func1<DataListValue<ConsigneeAddrVo>, Observable<DataValue<CreateOrderListResultVo>>>() {
                    @Override
                    public Observable<DataValue<CreateOrderListResultVo>> call(DataListValue<ConsigneeAddrVo> dataListValue) {
                        List<ConsigneeAddrVo> consigneeAddrVoList = dataListValue.getDataList();
                        String id = null;
                        // The login mobile is the fallback: when no address is marked "2" as
                        // default, the order goes out with a null address id and this mobile.
                        String mobile = PreferencesProvider.getUserInfo().getCustLoginVo().getMobile();
                        // The first address marked as default wins and later ones are not checked;
                        // an empty list leaves the fallback values in place.
                        for (ConsigneeAddrVo consigneeAddrVo : consigneeAddrVoList) {
                            if ("2".equals(consigneeAddrVo.getDefaultAddr())) {
                                id = consigneeAddrVo.getId();
                                mobile = consigneeAddrVo.getMobile();
                                break;
                            }
                        }
                        return SelrorelFactory.getGatewayfingerApi()
                                .createOrderList(globalId, mobile, id, goodsIdAndNum, "0", 6, 0
                                        , ApplicationUtils.getString(R.string.app_oemcode));
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<DataValue<CreateOrderListResultVo>>() {
                               @Override
                               public void call(DataValue<CreateOrderListResultVo> createOrderListResultVo) {
                                   if (createOrderListResultVo.isSuccess()) {
                                       LogUtils.e(TAG,"下单成功");

                                       // Success is broadcast to every SpeechSubject observer
                                       // together with the original parse result.
                                       SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent("control_success", parseResultVo));
                                   } else {
                                       LogUtils.e(TAG,"下单失败");

                                       sendFailsEvent(parseResultVo);
                                   }
                               }

                           }

                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // An error from either request, the address list or the order,
                                // lands here and counts as a failure.
                                LogUtils.e(TAG, throwable.getMessage());

                                sendFailsEvent(parseResultVo);
                            }
                        });
    }

    /**
     * Registers the goods names as values of the recognizer's "goods" slot.
     */
    private void setSlotDataParam(List<String> goodsNames) {
        LogUtils.e(TAG, "setSlotDataParam（)");

        Map<String, List<String>> param = new HashMap<>();
        param.put("goods", goodsNames);
        RecognizerHelper.getInstance().setSlotDataParam(param);
    }
}
