/*
 * Extracts a zip into a folder entry by entry, resolving each target to its canonical path and
 * refusing any entry that would land outside that folder.
 */
package com.mimemex.commonviomi.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Zip archives. */
public class ZipUtils {
    /** Unpacks every entry of the zip under folderPath (which ends with "/"). */
    public static void upZipFile(File zip, String folderPath) throws IOException {
        File root = new File(folderPath).getCanonicalFile();
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(root, entry.getName()).getCanonicalFile();
                // The trailing separator keeps a sibling such as /data/out2 from passing the
                // prefix test for /data/out.
                String rootPath = root.getPath().endsWith(File.separator) ? root.getPath() : root.getPath() + File.separator;
                // An entry like ../evil.txt resolves above root and stops the extraction with an
                // IOException; entries already written stay on disk.
                if (!target.equals(root) && !target.getPath().startsWith(rootPath)) {
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are created because archives may list files without their
                // directory entries.
                target.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
