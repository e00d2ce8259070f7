package com.midelia.zhwy.event;

import com.midelia.zhwy.data.ro.JumpPushPopupDetailsBean;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * A push pop-up asks the open push detail page to show another page instead of opening a second
 * one.
 */
public class JumpPushPopupDetailsFilterEvent extends LoveEvent<JumpPushPopupDetailsBean> {
    public JumpPushPopupDetailsFilterEvent(JumpPushPopupDetailsBean bean) {
        setData(bean);
    }
}
