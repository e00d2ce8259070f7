package com.midelia.zhwy.modules.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.zhwy.App;
import com.midelia.zhwy.modules.common.CommonWebActivity;
import com.midelia.zhwy.util.PreferencesProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The family-service page: an entry with a page opens it in the web screen with its title; an entry
 * without one tells that it is not open yet.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyServerFragmentTest {

    @Test
    public void entryOpensItsPageOrTellsItIsNotOpenYet() {
        App.initSdk();
        PreferencesProvider.setUserInfo(new LoginUserExtVo());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), new FamilyServerFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        entry(activity, "智联商城").performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("智联商城", web.getStringExtra("title"));
        assertEquals("noTitle", web.getStringExtra("type"));
        assertTrue(web.getStringExtra("url").endsWith("/shoppingIndex.html#/shopping?close=1"));

        entry(activity, "家庭保姆").performClick();
        assertEquals("家庭保姆即将开放，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    /** The grid cell showing the name. */
    private static View entry(FragmentActivity activity, String name) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }
}
