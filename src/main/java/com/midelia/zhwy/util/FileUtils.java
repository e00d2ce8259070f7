/*
 * Collects file helpers for the app: path checks, suffix parsing, cache and record directory
 * locations, recursive deletion and zip extraction. The unzip methods funnel into
 * unzipFileByKeyword, which relies on getFileByPath, isNullString, getFileName, createOrExistsDir,
 * createOrExistsFile and closeIO. Static path fields are computed when the class loads, and the
 * constructor creates the external cache directory.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {

    public static boolean isFileExists(String path) {
        if (!TextUtils.isEmpty(path)) {
            File f = new File(path);
            return f.exists();
        }
        return false;
    }

    /**
     * Examples: ("a/b.txt", true) gives ".txt", with false it gives "txt"; "a/b." and "abc" give
     * null because there is nothing after the dot or no dot at all.
     */
    public static String getFileSuffix(String path, boolean hasSeparator) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (!path.contains(".")) {
            return null;
        }
        int lastDotIndex = path.lastIndexOf(".");
        if (lastDotIndex < 0) {
            return null;
        }
        if (lastDotIndex == path.length() - 1) {
            return null;
        }
        if (!hasSeparator) {
            return path.substring(lastDotIndex + 1);
        }
        return path.substring(lastDotIndex);
    }

    public static String getCacheDirPath() {
        // The app code string resource picks the cache folder name; any code not listed below
        // keeps CacheDir_PATH.
        String code = ApplicationUtils.getString(R.string.app_appcode);
        String cacheDirPath = CacheDir_PATH;
        if ("zhidian_selrorel".equals(code)) {
            cacheDirPath = CacheDir_PATH;
        } else if ("zhidian_selrorel_test".equals(code)) {
            cacheDirPath = "ZhiDianCacheTestrelease";
        } else if ("zhidian_gswl".equals(code)) {
            cacheDirPath = "GSWLrelease";
        } else if ("gswl_test".equals(code)) {
            cacheDirPath = "GSWLTestrelease";
        }

        return cacheDirPath;
    }

    public static final String ROOT_PATH = "wxr/";
    public static final String RECORD_DIR = "record/";

    public static final String RECORD_PATH = ROOT_PATH + RECORD_DIR;

    public final static String CacheDir_PATH = "ZhiDianCacherelease";
    /**
     * Evaluated once when FileUtils is first loaded, so they read external storage at that moment.
     */
    public static String htmlCacheDir = Environment.getExternalStorageDirectory().toString() + File.separator + FileUtils.CacheDir_PATH;
    public static String VoiceRecordDir = Environment.getExternalStorageDirectory().toString() + "/" + RECORD_PATH;

    public FileUtils() {
        // Creating an instance is what creates htmlCacheDir; the static getters do not.
        File dirFile = new File(htmlCacheDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }

    public static String gethtmlCacheDir(Context mContext) {
        // Unlike htmlCacheDir, this lives under the app's internal cache directory and is created
        // on demand.
        String dir = mContext.getCacheDir().getPath() + File.separator + CacheDir_PATH;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    public static File getAppDir(Context context) {
        String path = "";
        boolean sdCardEnable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean sdCardExist = Environment.getExternalStorageDirectory().exists();
        // External storage is used only when it is both mounted and present; otherwise the app's
        // internal files directory holds the root.
        if (sdCardEnable && sdCardExist) {
            // ROOT_PATH already ends in a slash, so the string has a doubled one, which File
            // collapses when it normalizes the path.
            path = String.format("%s/%s/", Environment.getExternalStorageDirectory().getAbsolutePath(), ROOT_PATH);
        } else {
            path = String.format("%s/%s/", context.getApplicationContext().getFilesDir().getAbsolutePath(), ROOT_PATH);
        }

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    public static File getAppRecordDir(Context context) {
        // getAppDir has already created the root, so the single-level mkdir below suffices.
        File file = getAppDir(context);
        file = new File(file.getAbsolutePath(), RECORD_DIR);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public static boolean delAllFile(String path) {
        boolean flag = false;
        File file = new File(path);
        if (!file.exists()) {
            return flag;
        }
        if (file.isFile()) {
            file.delete();
            return true;
        }

        // Children go first so that the directory is empty when file.delete runs on it, since a
        // non-empty directory cannot be deleted.
        File[] tempList = file.listFiles();
        for (int i = 0; i < tempList.length; i++) {
            File temp = tempList[i];
            if (temp.isDirectory()) {
                delAllFile(temp.getAbsolutePath());// 递归删除文件夹里面的文件
            } else {
                temp.delete();
            }
        }
        file.delete();
        return flag;
    }

    /**
     * 解压文件
     *
     * @param zipFilePath 压缩文件路径
     * @param descPath    解压目录路径
     * @return 是否解压成功
     * @throws IOException
     */
    public static boolean unzipFile(final String zipFilePath, final String descPath) throws IOException {
        return unzipFile(getFileByPath(zipFilePath), getFileByPath(descPath));
    }

    /**
     * 解压文件
     *
     * @param zipFile 压缩文件
     * @param descDir 解压目录
     * @return 是否解压成功
     * @throws IOException
     */
    public static boolean unzipFile(final File zipFile, final File descDir)
            throws IOException {
        // Any non-null list counts as success, including an empty one when no entry was extracted.
        return unzipFileByKeyword(zipFile, descDir, null) != null;
    }

    /**
     * 解压文件名中包含关键字的条目
     *
     * @param zipFile 压缩文件
     * @param descDir 解压目录
     * @param keyword 关键字，为空时解压全部
     * @return 解压出的文件列表，失败时为 null
     * @throws IOException
     */
    public static List<File> unzipFileByKeyword(final File zipFile, final File descDir, final String keyword) throws IOException {
        if (zipFile == null || descDir == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        ZipFile zip = new ZipFile(zipFile);
        try {
        // A separator is appended to both sides so that a sibling such as /data/out2 does not pass
        // a prefix test against /data/out.
        String descCanonicalPath = descDir.getCanonicalPath() + File.separator;
        for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = entries.nextElement();
            String entryName = entry.getName();

            // The keyword is matched case-insensitively against the entry's last path segment
            // only; an empty or "null" keyword extracts every entry.
            if (!isNullString(keyword) && !getFileName(entryName).toLowerCase().contains(keyword.toLowerCase())) {
                continue;
            }

            String filePath = descDir + File.separator + entryName;
            // For entry "../x.txt" under /data/out the canonical path is /data/x.txt, which fails
            // the test below.
            File file = new File(filePath);
            // 跳过会写到解压目录之外的条目
            if (!(file.getCanonicalPath() + File.separator).startsWith(descCanonicalPath)) {
                continue;
            }
            files.add(file);
            if (entry.isDirectory()) {
                // A failed directory or file creation aborts with null, leaving earlier extracted
                // entries on disk.
                if (!createOrExistsDir(file)) {
                    return null;
                }
            } else {
                if (!createOrExistsFile(file)) {
                    return null;
                }
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = new BufferedInputStream(zip.getInputStream(entry));
                    out = new BufferedOutputStream(new FileOutputStream(file));
                    // Copies in 1024-byte chunks; the finally block closes both streams even when
                    // a read or write throws.
                    byte buffer[] = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    closeIO(in, out);
                }
            }
        }
        return files;
        } finally {
            // The archive is closed on every path, including the early null returns.
            closeIO(zip);
        }
    }

    public static boolean isNullString(@Nullable String str) {
        // The literal text "null" is treated the same as a null or empty string.
        return str == null
                || "".equals(str)
                || str.length() == 0
                || "null".equals(str);
    }

    /**
     * Return the name of file.
     *
     * @param filePath The path of file.
     * @return the name of file
     */
    public static String getFileName(final String filePath) {
        if (isNullString(filePath)) return filePath;
        int lastSep = filePath.lastIndexOf(File.separator);
        // Example: "dir/sub/a.txt" gives "a.txt"; a path without File.separator is returned whole.
        return lastSep == -1 ? filePath : filePath.substring(lastSep + 1);
    }

    public static boolean createOrExistsDir(final File file) {
        // An existing path that is a regular file yields false instead of a directory being made.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static boolean createOrExistsFile(final File file) {
        if (file == null) return false;
        // An existing directory at the path yields false; otherwise missing parent directories are
        // made before createNewFile.
        if (file.exists()) return file.isFile();
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            LogUtils.e(e);
            return false;
        }
    }

    public static void closeIO(final Closeable... closeables) {
        if (closeables == null) return;
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (IOException e) {
            LogUtils.e(e);
        }
    }

    /**
     * Return the file by path.
     *
     * @param filePath The path of file.
     * @return the file
     */
    public static File getFileByPath(final String filePath) {
        // Null, empty and "null" all map to null, which the unzip methods turn into a null or
        // false result.
        return isNullString(filePath) ? null : new File(filePath);
    }

}
