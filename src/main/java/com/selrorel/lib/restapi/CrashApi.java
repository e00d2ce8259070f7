package com.selrorel.lib.restapi;

/**
 * 崩溃日志服务的api; app 当前不调用其中任何接口
 */
public interface CrashApi {
}
