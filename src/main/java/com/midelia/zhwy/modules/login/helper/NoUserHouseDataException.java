/*
 * Checked exception for a user without house data, carrying only a message.
 */
package com.midelia.zhwy.modules.login.helper;

/**
 * 用户没有房产数据
 */
public class NoUserHouseDataException extends Exception {

    public NoUserHouseDataException(String message) {
        super(message);
    }
}
