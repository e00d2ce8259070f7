/*
 * Single-method callback run when a confirmation is accepted.
 */
package com.midelia.zhwy.ui.interfaceui;

/**
 * 确认对话框点击"确定"的回调
 */
public interface CallBackByConfirm {
    void confirm();
}
