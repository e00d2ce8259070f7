package com.selrorel.lib.pay;

/**
 * @ClassName: PayStrategyInterface
 * @Description: 支付接口
 */
public interface PayStrategyInterface {

    /**
     * Starts a payment. AliPay reports its result through PaySubject observers rather than a
     * return value.
     */
    void pay();

}
