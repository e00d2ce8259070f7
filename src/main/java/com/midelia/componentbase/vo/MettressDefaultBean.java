package com.midelia.componentbase.vo;

/**
 * CLife sleep API's answer with a mattress's latest data (HetSleepApi.getMattressDefaultData, getLastRawStatus). Nothing reads its fields yet.
 */
public class MettressDefaultBean {
}
