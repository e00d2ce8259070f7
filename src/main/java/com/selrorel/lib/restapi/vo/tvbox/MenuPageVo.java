package com.selrorel.lib.restapi.vo.tvbox;

/**
 * 语音可打开的页面菜单。与 ActivityNameVo 同形（名称、描述、页面地址）：语音缓存把菜单列表存下，
 * 再按 ActivityNameVo 读回并打开其页面地址；DeviceCmdHelper 也按 ActivityNameVo 收集页面名。
 */
public class MenuPageVo extends ActivityNameVo {

    private static final long serialVersionUID = -1L;
}
