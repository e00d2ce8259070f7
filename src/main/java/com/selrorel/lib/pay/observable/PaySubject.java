/*
 * Keeps one shared list of pay observers. A caller attaches an observer before it starts a
 * payment, and whoever gets the result calls notifyAllObservable, which hands the result to each
 * attached observer and then removes it, so each registration serves one result.
 */
package com.selrorel.lib.pay.observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describle: 支付主题管理类
 * (支付主题管理类).
 */
public class PaySubject implements PaySubjectInterface {

    /**
     * 集合中持有的支付观察者List
     */
    private List<PayObservableInterface> mPayObservableInterfaces = new ArrayList<>();

    /**
     * 单例隐藏构造器
     */
    private PaySubject() {
    }

    /**
     * 单例方式获取实例
     *
     * @return 管理类实体类
     */
    public static final PaySubject getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 通过静态内部类实现单例
     */
    private static class SingletonHolder {
        /**
         * The holder class is loaded on the first getInstance call, so the instance is created
         * lazily and only once.
         */
        private static final PaySubject INSTANCE = new PaySubject();
    }

    /**
     * 增加观察者到列表中
     *
     * @param poi 观察者接口
     */
    @Override
    public void attach(PayObservableInterface poi) {
        mPayObservableInterfaces.add(poi);
    }

    /**
     * 移除此观察者
     *
     * @param poi 观察者接口
     */
    @Override
    public void detach(PayObservableInterface poi) {
        mPayObservableInterfaces.remove(poi);
    }

    /**
     * 结果通知,通知后将观察者移除
     *
     * @param pri 支付结果
     */
    @Override
    public void notifyAllObservable(PayResultInterface pri) {
        // 防止外部对于集合的修改,所以先copy一份,然后再进行通知
        for (PayObservableInterface poi : new ArrayList<>(mPayObservableInterfaces)) {
            poi.updatePayResult(pri);
            // The loop walks a copy, so detach can shrink the real list during it; an observer
            // attached twice gets the result twice, and each detach drops one entry.
            detach(poi);
        }
    }
}
