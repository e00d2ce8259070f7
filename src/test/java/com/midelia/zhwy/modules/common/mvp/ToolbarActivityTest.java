/*
 * Builds ToolbarActivity subclasses in Robolectric and checks three things. The title set in
 * onCreate must show in the toolbar's text switcher. The toolbar's navigation button must exist
 * and finish the screen only when canBack returns true. The base activity must forward start,
 * resume, pause, stop and destroy to its presenter in that order. HelpActivity supplies the
 * layout, a RecordingPresenter and canBack true, and FirstActivity changes only canBack.
 * ApplicationUtils is initialised before each test, ahead of any activity being built.
 */
package com.midelia.zhwy.modules.common.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolbarActivityTest {

    /** Records the lifecycle calls BaseActivity forwards. */
    static class RecordingPresenter implements IBaseActivityPresenter {
        /**
         * Each recorded call appends its name and a space, except destroy, which ends the string,
         * so a full cycle reads exactly as the string the lifecycle test expects.
         */
        final StringBuilder calls = new StringBuilder();
        @Override public boolean hasUserInfo(IBaseContract contract) { return true; }
        @Override public void resetToLogin(IBaseContract contract) { }
        @Override public boolean isNeedLogin() { return false; }
        @Override public void onCreate(Bundle savedInstanceState) { }
        @Override public void onStart() { calls.append("start "); }
        @Override public void onResume() { calls.append("resume "); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        @Override public void onSaveInstanceState(Bundle outState) { }
        @Override public void onPause() { calls.append("pause "); }
        @Override public void onStop() { calls.append("stop "); }
        @Override public void onDestroy() { calls.append("destroy"); }
    }

    public static class HelpActivity extends ToolbarActivity<RecordingPresenter> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The first test reads this exact string back from the title switcher's current view.
            setTitle("设备离线帮助");
        }

        @Override
        protected int provideContentViewId() {
            // Uses the toolbar layout itself as the content, which provides the toolbar and
            // tv_title views that the tests look up.
            return R.layout.common_toolbar;
        }

        @Override
        protected RecordingPresenter providePresenter() {
            return new RecordingPresenter();
        }

        @Override
        public boolean canBack() {
            return true;
        }
    }

    /**
     * Inherits the title, layout and presenter and changes only the back flag, so the second test
     * sees the effect of canBack alone.
     */
    public static class FirstActivity extends HelpActivity {
        @Override
        public boolean canBack() {
            return false;
        }
    }

    @Before
    public void setUp() {
        // Runs before each test, so the utilities are bound to the Robolectric application before
        // any activity is created.
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), true);
    }

    @Test
    public void showsTitleAndBackArrowThatLeavesTheScreen() {
        HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
        TextSwitcher title = (TextSwitcher) activity.findViewById(R.id.tv_title);
        assertEquals("设备离线帮助", ((TextView) title.getCurrentView()).getText().toString());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The navigation button has no id to look up, so the loop keeps the last ImageButton child
        // of the toolbar; if there is none, back stays null and performClick throws, which fails
        // the test.
        View back = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                back = toolbar.getChildAt(i);
            }
        }
        back.performClick();
        // isFinishing turns true once finish() has been called, which is what the back arrow must
        // do.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noBackArrowUnlessCanBack() {
        FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
        // A null navigation icon means the toolbar got no back arrow.
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
    }

    @Test
    public void presenterFollowsTheScreenLifecycle() {
        // setup() runs create, start and resume, and the chained calls then drive pause, stop and
        // destroy, giving the five forwarded calls in order.
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().pause().stop().destroy().get();
        // basePresenter holds the instance that providePresenter returned, so its log shows
        // exactly what the base activity forwarded.
        assertEquals("start resume pause stop destroy", ((RecordingPresenter) activity.basePresenter).calls.toString());
    }
}
