/*
 * Opens the bell module's activities with Robolectric and drives them by clicks, following each
 * hand-off through the intent that starts the next screen. The prompt test pauses frame callbacks
 * so the endless bell animation does not run. The album test writes an empty recording into the
 * folder layout the album scans. It then lays out the list and its nested grid by hand at a fixed
 * 1080×1920, so their rows exist to click.
 */
package com.midelia.lib.bell;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.midelia.lib.bell.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The door bell module's own screens open with their content: the door guard prompt, the album and its video viewer. */
@RunWith(RobolectricTestRunner.class)
public class BellScreensTest {

    /** The prompt shows the ringing bell; 查看 opens the door camera for its device. */
    @Test
    public void doorGuardPromptOpensTheDoorCamera() {
        ShadowChoreographer.setPaused(true); // the bell rings forever: frames run only when the test asks
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslucentActivity.class)
                .putExtra(TranslucentActivity.DEV_ID, "G7").putExtra(TranslucentActivity.DEV_UID, "UID-7")
                .putExtra(TranslucentActivity.DEV_NICK_NAME, "二单元门口");
        // setup shows the prompt as a dialog, so its views are found through the latest dialog,
        // not the activity.
        Activity prompt = Robolectric.buildActivity(TranslucentActivity.class, intent).setup().get();
        View bell = ShadowDialog.getLatestDialog().findViewById(R.id.bellImage);
        // isShown together with a set animation means the bell is both visible and animating.
        assertTrue(bell.isShown() && bell.getAnimation() != null);

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_look).performClick();
        // The camera screen is started from the prompt activity, so the intent is read from its
        // shadow.
        Intent camera = shadowOf(prompt).getNextStartedActivity();
        assertEquals(DoorGuardCamActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("UID-7", camera.getStringExtra(DoorGuardCamActivity.DEV_UID));
        assertTrue(prompt.isFinishing());
    }

    /** The album's video tab lists a saved recording; tapping it plays it in the viewer under its camera's name. */
    @Test
    public void albumListsARecordingAndTheViewerPlaysIt() throws Exception {
        // The album scans external storage, which is marked mounted before the folder is made.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The folder layout is a date folder followed by the camera nickname folder under Record.
        File dir = new File(Environment.getExternalStorageDirectory(), "SelrorelCamaras/Record/2020-01-02/二单元门口");
        dir.mkdirs();
        // The name starts with the device id G7 and an underscore. G7 is what the viewer's title
        // shows at the end, not the folder's nickname.
        File recording = new File(dir, "G7_2020:01:02:10:00:00.mp4");
        assertTrue(recording.createNewFile());

        LocalResourcesActivity album = Robolectric.buildActivity(LocalResourcesActivity.class).setup().get();
        assertEquals("历史记录", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        // tv02 selects the video tab, which puts a VideoFragment into the fragment manager.
        album.findViewById(R.id.tv02).performClick();
        VideoFragment videos = null;
        for (Fragment fragment : album.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoFragment) {
                videos = (VideoFragment) fragment;
            }
        }
        RecyclerView rows = (RecyclerView) videos.getView().findViewById(R.id.recyclerview);
        // The recordings are scanned asynchronously, so the test waits until the adapter has at
        // least one row.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // No frame lays the list out between test steps, so it is laid out by hand before its
        // first child is read.
        layOut(rows);
        // Each row holds its own grid of recordings, which also needs a manual layout before its
        // first item can be tapped.
        RecyclerView grid = (RecyclerView) rows.getChildAt(0).findViewById(R.id.rv_grid);
        layOut(grid);
        grid.getChildAt(0).findViewById(R.id.iv).performClick();

        Intent play = shadowOf(album).getNextStartedActivity();
        Activity viewer = Robolectric.buildActivity(VideoViewerActivity.class, play).setup().get();
        assertEquals("G7", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
        // The VideoView's shadow records the path it was given, which must be the file created
        // above.
        assertEquals(recording.getAbsolutePath(), shadowOf((android.widget.VideoView) viewer.findViewById(R.id.vv_vidio)).getVideoPath());
    }

    /** Lays a list out at once (no frame runs between the test's steps). */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
