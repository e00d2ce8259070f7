/*
 * Serves WebView requests from files under the app's html cache directory when a matching file
 * exists. loadFromLocal maps a URL to a relative path by taking everything after its first '.',
 * builds a File under FileUtils.gethtmlCacheDir, and answers with a WebResourceResponse streaming
 * that file. Both branches check the resolved file with isInHtmlCacheDir before opening it. null
 * means no local file was served. The class is a lazily created singleton, kept single across Java
 * serialization by readResolve.
 */
package com.midelia.zhwy.util;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.Serializable;

public class HtmlUtil implements Serializable {
    private HtmlUtil() {
    }

    private static HtmlUtil instance;

    public static HtmlUtil getInstance() {
        // Creation happens inside the class lock, so concurrent first callers share one instance.
        synchronized (HtmlUtil.class) {
            if (null == instance) {
                instance = new HtmlUtil();
            }
        }
        return instance;
    }

    /** 加载本地资源
     */
    public WebResourceResponse loadFromLocal(String url, boolean isWeb) {

        // Hash-routed pages: the part before "#/" names the html file. E.g.
        // "x.dir/index.html#/home" gives path "dir/index.html#/home" and file "dir/index.html".
        if (url.contains("html#")) {
            String nameHtml = null;
            try {
                int star = url.indexOf('.');
                String path = url.substring(star + 1, url.length());
                nameHtml = path.substring(0, path.indexOf("#/"));
                String typeName = path.substring(path.lastIndexOf("/") + 1, path.length());
                FileInputStream fileInputStream = null;
                File file = new File(FileUtils.gethtmlCacheDir(ApplicationUtils.getApplication()) + "/" + nameHtml);
                // A file that does not exist, or that resolves outside the cache dir, falls
                // through to the second branch.
                if (file.exists() && isInHtmlCacheDir(file)) {
                    try {
                        fileInputStream = new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        LogUtils.e(e);
                    }
                    return new WebResourceResponse(
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)),
                            "UTF-8",
                            fileInputStream);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        // Checks run on the lower-cased URL, so ".PNG" or ".JS" match too. Unlike the first
        // branch, only IOException is caught here.
        if (url.toLowerCase().contains("html") || url.toLowerCase().endsWith(".jpg") || url.toLowerCase().endsWith(".png") || url.toLowerCase().endsWith(".js") || url.toLowerCase().endsWith(".css")) {
            try {
                FileInputStream fileInputStream = null;
                int star = url.indexOf('.');
                String path = url.substring(star + 1, url.length());
                File file = new File(FileUtils.gethtmlCacheDir(ApplicationUtils.getApplication()) + "/" + path);
                if (file.exists() && isInHtmlCacheDir(file)) {
                    fileInputStream = new FileInputStream(file);
                    WebResourceResponse webResourceResponse;
                    // Script files get an explicit JavaScript MIME type; other files take theirs
                    // from the URL's extension via MimeTypeMap.
                    if (file.getName().endsWith(".js")) {
                        webResourceResponse = new WebResourceResponse(
                                "application/x-javascript",
                                "UTF-8",
                                fileInputStream);
                    } else {
                        webResourceResponse = new WebResourceResponse(
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)),
                                "UTF-8",
                                fileInputStream);
                    }
                    return webResourceResponse;
                }
            } catch (IOException e) {
                LogUtils.e(e);
            }
        }
        return null;
    }

    private static boolean isInHtmlCacheDir(File file) throws IOException {
        // Both sides are canonicalised, so "../" segments and symbolic links are resolved before
        // comparing.
        File base = new File(FileUtils.gethtmlCacheDir(ApplicationUtils.getApplication()) + "/");
        String basePath = base.getCanonicalPath();
        // A trailing separator keeps a sibling folder whose name merely starts with the cache
        // folder's name from counting as inside it.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    /**
     * Deserialisation hands back the shared instance rather than a second copy.
     */
    private Object readResolve() throws ObjectStreamException {
        return getInstance();
    }
}
