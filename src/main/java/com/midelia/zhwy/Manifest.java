/*
 * Keeps custom permission names as string constants in the nested permission class, so code can
 * refer to them by field.
 */
package com.midelia.zhwy;

public final class Manifest {
  public static final class permission {
    /**
     * 来电权限
     */
    public static final String INCOMING_CALL = "com.selrorel.mingshi.permission.INCOMING_CALL";

    /**
     * 个推的权限
     */
    public static final String mingshi = "getui.permission.GetuiService.com.selrorel.mingshi";

    /**
     * 接收信息
     */
    public static final String RECEIVE_MSG = "com.selrorel.mingshi.permission.RECEIVE_MSG";
  }
}
