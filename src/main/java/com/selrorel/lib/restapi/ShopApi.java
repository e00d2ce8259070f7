package com.selrorel.lib.restapi;

/**
 * 商城(o2o)服务的api; app 当前不调用其中任何接口
 */
public interface ShopApi {
}
