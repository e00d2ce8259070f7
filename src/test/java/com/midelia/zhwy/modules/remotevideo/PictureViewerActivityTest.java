/*
 * Robolectric test of the picture viewer: picture() writes two small JPEG files, and the activity
 * is started with a start position, the list of paths and a matching list of titles. The test then
 * pages forward and deletes both pictures through confirmDelete(). A media-store provider
 * registered for the run records every path the viewer deletes, so the test can check deletion
 * order as well as the files on disk.
 */
package com.midelia.zhwy.modules.remotevideo;

import static com.midelia.zhwy.modules.videomonitor.ez.EzCameraTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.videomonitor.ez.LocalResourcesActivityTest;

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
public class PictureViewerActivityTest {

    /**
     * Writes an 8x8 ARGB bitmap compressed as JPEG at quality 90, so the file decodes as a real
     * image when the pager loads it.
     */
    private static File picture(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Clicks the delete icon, idles the main looper so the confirm dialog is shown, presses its
     * positive button, then idles again so the deletion work has run before the caller asserts. It
     * takes the latest dialog, so the delete icon must be what opened it.
     */
    private static void confirmDelete(PictureViewerActivity activity) {
        activity.findViewById(R.id.iv_delet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePicturesPagesThroughAndDeletesThem() throws Exception {
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), false);
        // Registering this provider under MediaStore.AUTHORITY routes the viewer's media-store
        // deletions to it; its deleted list keeps the paths in call order.
        LocalResourcesActivityTest.MediaStoreProvider media =
                Robolectric.setupContentProvider(LocalResourcesActivityTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File first = picture(dir, "C1_2020:01:02:10:00:00.jpg");
        File second = picture(dir, "C1_2020:01:02:10:05:00.jpg");
        // The "urllist" and "titlelist" extras are parallel lists: index 0 is the first file's
        // path and name, index 1 the second's, and "position" 0 selects the first entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureViewerActivity.class)
                .putExtra("position", 0)
                .putStringArrayListExtra("urllist", new ArrayList<>(Arrays.asList(first.getPath(), second.getPath())))
                .putStringArrayListExtra("titlelist", new ArrayList<>(Arrays.asList(first.getName(), second.getName())));
        PictureViewerActivity activity = Robolectric.buildActivity(PictureViewerActivity.class, intent).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.tv_title);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPage);
        assertEquals(first.getName(), title.getText().toString());
        // Polls until the pager's first child shows a BitmapDrawable, which means the JPEG has
        // been decoded and bound.
        waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        // Next moves the pager from index 0 to 1, and the title follows it to the second file
        // name.
        activity.findViewById(R.id.ll_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(second.getName(), title.getText().toString());

        // Deleting while on index 1 removes only the second file and leaves the adapter with one
        // page.
        confirmDelete(activity);
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(1, pager.getAdapter().getCount());

        confirmDelete(activity);
        assertFalse(first.exists());
        // The provider saw the second path first and then the first path, matching the order of
        // the two deletions; removing the last picture finishes the activity.
        assertEquals(Arrays.asList(second.getPath(), first.getPath()), media.deleted);
        assertTrue(activity.isFinishing());
    }
}
