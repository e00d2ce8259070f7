// Stand-in for the Yuntongxun ECSDK's ECDeviceType, which no registry serves: the kinds of device an
// account can be logged in on.
package com.yuntongxun.ecsdk;

public enum ECDeviceType {
    ANDROID_PHONE, ANDROID_PAD, IPHONE, IPAD, PC, WEB, UN_KNOW
}
