package com.selrorel.lib.webapi.vo;

/**
 * 页面 goHistoricalTrajectory 传入的 JSON：轨迹对象的 id
 */
public class HistoricalTrajectoryVo {
    private String id;

    public String getId() {
        return id;
    }
}
