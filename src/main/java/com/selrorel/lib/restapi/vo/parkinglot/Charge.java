package com.selrorel.lib.restapi.vo.parkinglot;

/**
 * 支付凭证: 停车场服务与物业服务的 /api/finger/pay/obtainPaymentCredentials 是同一接口, 应答同物业的 Charge
 */
public class Charge extends com.selrorel.lib.restapi.vo.property.Charge {

    private static final long serialVersionUID = -1L;
}
