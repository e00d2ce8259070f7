package com.mimemex.viomidevice.model.bean;

/** One day of a water purifier's TDS history, as the control panel hands it to TDSGraphView. */
public class UMHisTdsDayDataDetail {
    public String date;
    public int timestamp;
    public int i_tds;
    public int o_tds;
    public boolean showTds;
    public String[] samples;
    public float samplesMax;
    public String status;
    public boolean complete;
    public float pertime_in;
    public float pertime_out;
    public int timeCount;
    public String timeString;
    public float usageCount;
}
