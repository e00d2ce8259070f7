package com.selrorel.lib.restapi.vo.core;

import java.io.Serializable;

/**
 * 所有后台数据对象的基类
 */
public class BaseValue implements Serializable {
}
