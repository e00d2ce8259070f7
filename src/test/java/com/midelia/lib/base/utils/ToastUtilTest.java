/*
 * Shows a toast through ToastUtil using a resource id from a committed R class, and reads the
 * shown text back from Robolectric's toast record.
 */
package com.midelia.lib.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void showsStringResourceNamedByACommittedR() {
        // ApplicationUtils must hold the application before ToastUtil resolves the string.
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), true);
        // com.selrorel.lib.webapi.R is committed by hand; public.xml pins the app's string at its number
        ToastUtil.show(com.selrorel.lib.webapi.R.string.app_name);
        assertEquals("智慧社区", ShadowToast.getTextOfLatestToast());
    }
}
