/*
 * Opens the door camera screen for a declared device, feeds it frames through the camera library's
 * test hooks, and checks the snapshot and recording saved under the album folder. A frame is fed
 * before the snapshot so there is an image to save. Another frame is fed while recording is on, so
 * the recording has content. The files helper walks a folder tree, so the test need not know the
 * dated subfolders.
 */
package com.midelia.lib.bell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ToggleButton;

import com.tutk.IOTC.Camera;
import com.tutk.IOTC.Monitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoorGuardCamActivityTest {

    /**
     * Walks depth-first, collecting files whose names end with the suffix. listFiles returns null
     * for a missing or non-directory path, and that case yields an empty list.
     */
    private static List<File> files(File dir, String suffix) {
        List<File> found = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    found.addAll(files(child, suffix));
                } else if (child.getName().endsWith(suffix)) {
                    found.add(child);
                }
            }
        }
        return found;
    }

    @Test
    public void doorCameraPlaysAndSavesSnapshotsAndRecordingsWhereTheAlbumReads() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
        // The device is declared under the same UID the intent names, before the activity connects
        // on setup.
        Camera.declareDevice("DOOR-UID-1", "admin", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorGuardCamActivity.class)
                .putExtra(DoorGuardCamActivity.DEV_UID, "DOOR-UID-1")
                .putExtra(DoorGuardCamActivity.DEV_NICK_NAME, "一单元门口")
                .putExtra(DoorGuardCamActivity.GUARD_ID, "G1");
        ActivityController<DoorGuardCamActivity> controller =
                Robolectric.buildActivity(DoorGuardCamActivity.class, intent).setup();
        DoorGuardCamActivity activity = controller.get();

        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // After one delivered frame, the Monitor view keeps it as its last frame.
        Camera.runGivesFrame("DOOR-UID-1", 0, frame);
        Monitor monitor = (Monitor) activity.findViewById(R.id.monitor);
        assertNotNull(monitor.getLastFrame());

        File album = new File(Environment.getExternalStorageDirectory(), "SelrorelCamaras");
        activity.findViewById(R.id.ibt_picturesr).performClick();
        List<File> snapshots = files(new File(album, "Snapshot"), ".jpg");
        assertEquals(1, snapshots.size());
        // Snapshot names begin with the guard id from the intent and an underscore. The parent
        // folder name is checked on the next line.
        assertTrue(snapshots.get(0).getName().startsWith("G1_"));
        assertEquals("门禁照片", snapshots.get(0).getParentFile().getName());

        ToggleButton record = (ToggleButton) activity.findViewById(R.id.ibt_video);
        // Checking the toggle starts recording and unchecking it stops it. The one frame in
        // between makes the saved file non-empty.
        record.setChecked(true);
        Camera.runGivesFrame("DOOR-UID-1", 0, frame);
        record.setChecked(false);
        List<File> recordings = files(new File(album, "Record"), ".mp4");
        assertEquals(1, recordings.size());
        assertTrue(recordings.get(0).length() > 0);

        controller.pause().stop().destroy();
    }
}
