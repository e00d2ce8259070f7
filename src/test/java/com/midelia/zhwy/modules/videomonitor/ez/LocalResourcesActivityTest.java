/*
 * Checks LocalResourcesActivity's photo tab against real JPEG files written in the snapshot folder
 * layout, under one folder for each date and camera. The test signs in a user, mounts external
 * storage and registers a media store provider under MediaStore.AUTHORITY. That provider only
 * records the paths it is asked to delete. Rows come out in an order the test does not fix, so it
 * reads the first row's date and checks that picture alone: its camera label, its time taken from
 * the file name, opening it in the viewer, and deleting it through edit mode and the dialog. The
 * other file must stay.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import static com.midelia.zhwy.modules.videomonitor.ez.EzCameraTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.remotevideo.PictureViewerActivity;
import com.midelia.zhwy.modules.remotevideo.fragment.PhotoFragment;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The camera album lists the saved snapshots by date and camera, opens one, and deletes a selection.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalResourcesActivityTest {

    /** The phone's media store, which the album tells of each deleted file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The path of each delete call, in the order received, read back by the test.
         */
        public final List<String> deleted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Keeps only the first selection argument, which the album fills with the file path,
            // and reports one row deleted.
            deleted.add(selectionArgs[0]);
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The album only deletes through this provider, so queries and the other calls return
            // nothing.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Writes a 4x4 JPEG at SelrorelCamaras/Snapshot/date/camera/name, the layout the live view
     * saves into, so the album can decode the picture.
     */
    private static File snapshot(String date, String camera, String name) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "SelrorelCamaras/Snapshot/" + date + "/" + camera);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Lays a list out at once (no frame runs between the test's steps). */
    private static void layOut(View view) {
        // Measures and lays the view out at a fixed 1080x1920 size, so the RecyclerView creates
        // its child rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        // Runs the posted work, such as a dialog show or a list refresh, before the next step
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSnapshotsByDateAndCameraOpensOneAndDeletesASelection() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        CustLoginVo login = new CustLoginVo();
        login.setGlobalId("cust-album");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(login);
        // The album needs a logged-in user with a global id.
        PreferencesProvider.setUserInfo(user);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Replaces the media store with the recorder above, under its real authority.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // The part of the name after the underscore holds the date and time. For example
        // "10:00:00" in "C1_2020:01:02:10:00:00.jpg" is shown as 10:00 in the cell.
        File first = snapshot("2020-01-02", "客厅摄像头", "C1_2020:01:02:10:00:00.jpg");
        File second = snapshot("2020-01-03", "院子", "Y1_2020:01:03:11:30:00.jpg");

        LocalResourcesActivity activity = Robolectric.buildActivity(LocalResourcesActivity.class).setup().get();
        PhotoFragment photos = null;
        // The fragments are searched for the photo tab, which holds the snapshot list.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoFragment) {
                photos = (PhotoFragment) fragment;
            }
        }
        RecyclerView rows = (RecyclerView) photos.getView().findViewById(R.id.recyclerview);
        // The files are scanned off the main thread, so the adapter appears later.
        waitFor(() -> rows.getAdapter() != null);
        // One row for each date and camera folder, which gives two here.
        assertEquals(2, rows.getAdapter().getItemCount());
        layOut(rows);
        View row = rows.getChildAt(0);
        String date = ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
        // Rows are not in a fixed order, so the date decides which of the two files the first row
        // shows.
        File shown = "2020-01-02".equals(date) ? first : second;
        assertEquals(shown == first ? "客厅摄像头" : "院子", ((TextView) row.findViewById(R.id.tv_house)).getText().toString());
        // Each row holds a grid of its pictures, which needs its own layout pass before it has
        // cells.
        RecyclerView grid = (RecyclerView) row.findViewById(R.id.rv_grid);
        layOut(grid);
        View cell = grid.getChildAt(0);
        assertEquals(shown == first ? "10:00" : "11:30", ((TextView) cell.findViewById(R.id.tv_time)).getText().toString());

        cell.findViewById(R.id.iv).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureViewerActivity.class.getName(), view.getComponent().getClassName());
        // The viewer receives the full file path as the first entry of its list.
        assertEquals(shown.getAbsolutePath(), view.getStringArrayListExtra("urllist").get(0));

        // edit, pick the picture, delete
        activity.findViewById(R.id.back_title_bar_action).performClick();
        cell.findViewById(R.id.iv).performClick();
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_check).getVisibility());
        // In edit mode the same action asks for the delete, and the dialog's positive button
        // confirms it.
        activity.findViewById(R.id.back_title_bar_action).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(shown.exists());
        // Exactly one delete reached the media store, for the picture selected.
        assertEquals(Arrays.asList(shown.getAbsolutePath()), media.deleted);
        // The other date's picture was not selected, so it must still exist.
        assertTrue((shown == first ? second : first).exists());
    }
}
