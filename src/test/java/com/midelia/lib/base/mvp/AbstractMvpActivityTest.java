/*
 * Builds a minimal AbstractMvpActivity whose presenter subscribes a PublishSubject through
 * bindToLifecycle. It then walks the activity through Robolectric's lifecycle, using hasObservers
 * on the subject to show whether that subscription is still held. The subscription survives pause
 * and stop and ends at destroy. A second test opens and cancels the base activity's loading
 * dialog.
 */
package com.midelia.lib.base.mvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class AbstractMvpActivityTest {

    /**
     * The presenter is typed on MvpActivityInterface, so the activity can pass itself to it in
     * createPresenter.
     */
    static class WatchPresenter extends AbstractMvpActivityPresenter<MvpActivityInterface> {
        WatchPresenter(MvpActivityInterface view) {
            super(view);
        }

        void watch(PublishSubject<String> source) {
            // An empty subscribe is enough, because the test only asks whether the subject still
            // has an observer. compose puts the lifecycle binding between the subject and that
            // observer.
            source.compose(this.<String>bindToLifecycle()).subscribe();
        }
    }

    /**
     * The activity is public and static so Robolectric can instantiate it reflectively through its
     * no-argument constructor.
     */
    public static class WatchActivity extends AbstractMvpActivity<WatchPresenter> {
        @Override
        protected WatchPresenter createPresenter() {
            return new WatchPresenter(this);
        }
    }

    @Test
    public void presenterStreamsEndWhenTheScreenIsDestroyed() {
        ActivityController<WatchActivity> controller = Robolectric.buildActivity(WatchActivity.class).setup();
        PublishSubject<String> source = PublishSubject.create();
        // mPresenter is filled in by the base activity during setup through createPresenter.
        controller.get().mPresenter.watch(source);
        assertTrue(source.hasObservers());

        controller.pause().stop();
        assertTrue(source.hasObservers());
        controller.destroy();
        assertFalse(source.hasObservers());
    }

    @Test
    public void loadingDialogShowsAndCancels() {
        WatchActivity activity = Robolectric.setupActivity(WatchActivity.class);
        activity.showLoading();
        // Right after showLoading, the newest dialog is the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        activity.cancelLoading();
        assertFalse(loading.isShowing());
    }
}
