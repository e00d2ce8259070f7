package com.midelia.componentbase.vo;

/**
 * CLife sleep API's answer with a mattress's data of one day (HetSleepApi.getMattressDetailData). Nothing reads its fields yet.
 */
public class MattressDetailBean {
}
