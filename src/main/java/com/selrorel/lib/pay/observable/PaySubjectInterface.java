package com.selrorel.lib.pay.observable;

/**
 * Describle: 支付主题接口
 * (支付业务管理类,用于可观察类的增加移除和结果通知).
 */
public interface PaySubjectInterface {

    /**
     * 增加观察者到列表中
     *
     * @param poi 观察者接口
     */
    void attach(PayObservableInterface poi);

    /**
     * 将观察者从列表中移除
     *
     * @param poi 观察者接口
     */
    void detach(PayObservableInterface poi);

    /**
     * 结果通知
     *
     * @param pri 支付结果接口
     */
    void notifyAllObservable(PayResultInterface pri);
}
