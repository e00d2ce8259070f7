/*
 * Wraps one payment strategy and runs it when pay is called; a null strategy makes pay do nothing.
 */
package com.selrorel.lib.pay;

/**
 * @ClassName: PayFactoryContext
 * @Description: 支付策略工厂
 */
public class PayFactoryContext {
    //策略支付接口
    private PayStrategyInterface mPayStrategy;
    public PayFactoryContext(PayStrategyInterface payStrategyInterface){
        this.mPayStrategy = payStrategyInterface;
    }
    public void pay(){
        if(mPayStrategy != null){
            mPayStrategy.pay();
        }
    }
}
