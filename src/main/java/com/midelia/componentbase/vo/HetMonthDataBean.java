package com.midelia.componentbase.vo;

/**
 * CLife sleep API's answer with the days of a month that have data (HetSleepApi.getMonthDateList). Nothing reads its fields yet.
 */
public class HetMonthDataBean {
}
