/*
 * Runs the update flow against a stub backend: a release with a higher version code is published
 * with its APK bytes, the update check shows UpdateDialog, and its positive button starts
 * DownloadService. The test runs that service's work itself, then checks that the file in the
 * cache directory matches the published bytes and that an install intent for that file was
 * started.
 */
package com.midelia.base.update;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.stubs.backend.BackendServer;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.service.ApiService;
import com.midelia.zhwy.util.Androids;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * A newer release on the backend is offered in the update dialog; "立即更新" downloads its APK into
 * the cache directory and hands it to the package installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckerTest {

    @Test
    public void newerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        BackendServer backend = TestBackend.get();
        ServiceFactory.getInstance().setApiService(new ApiService());
        // Any bytes serve, since only equality with the downloaded file is checked.
        byte[] apk = "PK-zhwy-999".getBytes(StandardCharsets.UTF_8);
        backend.accountCalls().setRelease("com.midelia.zhwy", 999, backend.libCalls().publishApk("zhwy-999.apk", apk), "修复已知问题");
        // the offline H5 package's release, published after it, is apart from the app's
        backend.accountCalls().setRelease("ms_OffPakege", 102, backend.getUrl() + "h5/ms-102.zip", "");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Androids.checkForDialog(activity, true);
        // The dialog is shown as a fragment once the backend answers, so the test waits until the
        // activity holds exactly one fragment.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        UpdateDialog dialog = (UpdateDialog) activity.getSupportFragmentManager().getFragments().get(0);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the intent is handled here on
        // the test thread.
        Robolectric.buildIntentService(DownloadService.class, download).get().onHandleIntent(download);
        File file = new File(StorageUtils.getCacheDirectory(activity), "zhwy-999.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file.getPath(), install.getData().getPath());
        // The downloading flag must be cleared once the download has been handled.
        assertTrue(!UpgradeChecker.getInstance().isDownLoading());
    }
}
