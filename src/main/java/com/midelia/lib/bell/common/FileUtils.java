/*
 * Builds File objects from paths and opens files for writing, creating any missing parent folders
 * and rejecting a path that already names a folder.
 */
package com.midelia.lib.bell.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for saving snapshots.
 */
public class FileUtils {

    public static File getFile(String path) {
        return new File(path);
    }

    /** Opens the file for writing, making its parent folders first. */
    public static FileOutputStream openOutputStream(File file, boolean append) throws IOException {
        if (file.exists()) {
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is a directory");
            }
        } else {
            File parent = file.getParentFile();
            // mkdirs returns false when the folder already exists, so the isDirectory check keeps
            // an existing parent from counting as a failure; a bare file name has a null parent
            // and skips this step.
            if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IOException("Directory '" + parent + "' could not be created");
            }
        }
        // With append false an existing file is truncated; with true writing starts at its end.
        return new FileOutputStream(file, append);
    }
}
