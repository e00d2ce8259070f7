package com.midelia.imageloader.utils;

import android.net.Uri;

import java.io.File;

public class UriUtils {

    /** The file's Uri, for loading a local file (e.g. a video's first frame) into a view. */
    public static Uri getUriForFile(File file) {
        return Uri.fromFile(file);
    }
}
