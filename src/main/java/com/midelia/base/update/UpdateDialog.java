/*
 * Shows an update prompt with the release notes from the "introduct" argument. When the user
 * confirms, it sends them to the notification settings if app notifications are off, then starts
 * DownloadService with the "apkPath" argument. The download starts whether or not notifications
 * end up enabled.
 */
package com.midelia.base.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.NotificationCompat;

import com.midelia.base.R;
import com.midelia.base.utils.PermissionUtils;

public class UpdateDialog extends DialogFragment {
    private static final int BUFFER_SIZE = 10 * 1024;
    private Activity context;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Static, so any class can read it: true while the last reported progress is below 100, false
     * once it reaches 100.
     */
    public static boolean isProgressBoolean;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.newUpdateAvailable);
        // getArguments() must contain "introduct" and "apkPath". With no arguments bundle, this
        // line throws when the dialog is created.
        builder.setMessage(getArguments().getString("introduct"))
                .setPositiveButton(R.string.dialogPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialog, int id) {
                        boolean enabled = PermissionUtils.isNotificationEnabled(context);
                        if (!enabled) {
                            // Any failure to open the settings screen is swallowed, so the
                            // download below still starts.
                            try {
                                PermissionUtils.goSysNotificationSettingsActivity(context);
                            } catch (Exception e) {
                            }
                        }
                        goToDownload();
                        dismiss();
                    }
                });

        return builder.create();
    }

    private void goToDownload() {
        Intent intent = new Intent(getActivity().getApplicationContext(), DownloadService.class);
        intent.putExtra("apkPath", getArguments().getString("apkPath"));
        // The service is started from the application context's intent, so the download is not
        // tied to this dialog and continues after dismiss.
        getActivity().startService(intent);
    }

    private void updateProgress(int progress) {
        // The flag flips to false only at exactly 100, for example when progress goes from 99 to
        // 100.
        if (progress < 100) {
            isProgressBoolean = true;
        } else {
            isProgressBoolean = false;
        }
        mBuilder
                .setContentText("正在下载:" + progress + "%")
                .setProgress(100, progress, false);
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        mNotifyManager.notify(0, mBuilder.build());
    }
}
