/*
 * Robolectric test of the video viewer, built like the picture viewer test: two three-byte files
 * named with a place prefix before an underscore, then an intent carrying position, paths and
 * titles. Browsing checks that the title-bar title shows the prefix and that next stops at the
 * last entry. confirmDelete() then removes each entry through the title bar's action button and a
 * confirm dialog, and the activity must finish once nothing is left.
 */
package com.midelia.zhwy.modules.remotevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoViewerActivityTest {

    /**
     * Three bytes are enough here: the test only needs files that exist so their deletion can be
     * observed, not a playable recording.
     */
    private static File recording(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /**
     * Deletion starts from the title bar's action button rather than a separate icon; the looper
     * is idled before and after the positive button so both the dialog and the delete have run.
     */
    private static void confirmDelete(VideoViewerActivity activity) {
        activity.findViewById(R.id.back_title_bar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browsesRecordingsAndDeletesThemOneByOne() throws Exception {
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), false);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File first = recording(dir, "前门_2020-01-01-10-00-00.mp4");
        File second = recording(dir, "后门_2020-01-01-11-00-00.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewerActivity.class)
                .putExtra("position", 0)
                .putStringArrayListExtra("urllist", new ArrayList<>(Arrays.asList(first.getPath(), second.getPath())))
                .putStringArrayListExtra("titlelist", new ArrayList<>(Arrays.asList(first.getName(), second.getName())));
        VideoViewerActivity activity = Robolectric.buildActivity(VideoViewerActivity.class, intent).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.back_title_bar_title);
        // The title shows the part of the name before "_": "前门_2020-01-01-10-00-00.mp4" becomes
        // "前门".
        assertEquals("前门", title.getText().toString());

        activity.findViewById(R.id.ll_next).performClick();
        assertEquals("后门", title.getText().toString());
        activity.findViewById(R.id.ll_next).performClick(); // already the last: stays on it
        assertEquals("后门", title.getText().toString());

        // Deleting the current (second) entry leaves the first file on disk, and the title then
        // holds the first file's full name, not just its prefix.
        confirmDelete(activity);
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(first.getName(), title.getText().toString());

        // The second delete removes the only remaining entry, and the activity finishes.
        confirmDelete(activity);
        assertFalse(first.exists());
        assertTrue(activity.isFinishing());
    }
}
