package com.selrorel.lib.pay.observable;

/**
 * Describle: 支付观察者接口
 * (支付观察者接口,凡是需要监听支付结果的类都需要实现此接口).
 */
public interface PayObservableInterface {

    /**
     * 更新支付结果
     *
     * @param result 支付结果
     */
    void updatePayResult(PayResultInterface result);
}
