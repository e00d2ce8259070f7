package com.midelia.lib.base.utils;

import static org.junit.Assert.assertEquals;

import com.midelia.zhwy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void showsStringResourceOfTheApp() {
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), true);
        ToastUtil.show(R.string.app_name);
        assertEquals("智慧社区", ShadowToast.getTextOfLatestToast());
    }
}
