/*
 * Opens certificate files bundled in the app's assets and returns them as streams. A single
 * instance is created by init with a Context and fetched through getInstance. It reads either
 * every file under the certificate asset folder or only basic.cer. init must run first, or
 * getInstance and deserialization throw. Each returned InputStream is opened here and left open,
 * so the caller owns it and must close it.
 */
package com.midelia.base.http.o;

import android.content.Context;
import android.content.res.AssetManager;

import com.midelia.lib.base.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HttpsCertificateLoader implements Serializable {

    private static final String TAG = "HttpsCertificateLoader";
    private static final String CERTIFICATE_FILE = "basic.cer";
    private static final String CERTIFICATE_PATH = "certificate";
    private static final String CERTIFICATE_PEM_PATH = CERTIFICATE_PATH + "/" + CERTIFICATE_FILE;

    /**
     * Null until init runs; nothing here replaces it once set.
     */
    private static HttpsCertificateLoader httpsCertificateLoader;
    /**
     * Used only to reach the app's assets.
     */
    private final Context context;

    private HttpsCertificateLoader(Context context) {
        this.context = context;
    }

    /**
     * init method you should call it before use others.
     */
    public static void init(Context context) {
        // Later calls are ignored, so the Context passed on the first call is the one used.
        if (httpsCertificateLoader == null) {
            httpsCertificateLoader = new HttpsCertificateLoader(context);
        }
    }

    /**
     * Throws a NullPointerException with the message "not init" when init has not run.
     */
    public static HttpsCertificateLoader getInstance() {
        if (httpsCertificateLoader != null) {
            return httpsCertificateLoader;
        } else {
            throw new NullPointerException("not init");
        }
    }

    /**
     * Returns one stream per name that AssetManager lists, in listing order. It returns null when
     * the asset manager or the listing is null, or when a file fails to open. An empty list means
     * the listing returned no names.
     */
    public List<InputStream> getHttpsCertificate() {
        List<InputStream> list = new ArrayList<>();
        try {
            AssetManager assetManager = context.getResources().getAssets();
            if (assetManager == null) {
                return null;
            }
            String[] fileNames = assetManager.list(CERTIFICATE_PATH);
            if (fileNames == null) {
                LogUtils.e(TAG, "getHttpsCertificate: ", new NullPointerException("文件为空"));
                return null;
            }
            for (String fileName : fileNames) {
                LogUtils.d(TAG, "getHttpsCertificate: file name:" + fileName);
                // The asset path joins folder and name, e.g. the listed name basic.cer opens
                // certificate/basic.cer.
                list.add(assetManager.open(CERTIFICATE_PATH + "/" + fileName));
            }
            return list;
        } catch (IOException e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * Opens only certificate/basic.cer and ignores any other file in the folder; it returns null
     * if that file is missing or unreadable.
     */
    public InputStream getSingleHttpsCertificate() {
        try {
            return context.getResources().getAssets().open(CERTIFICATE_PEM_PATH);
        } catch (IOException e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * In order to support Singleton ， instead.
     */
    private Object readResolve() throws ObjectStreamException {
        // Java serialization calls this after reading an object. Returning the existing singleton
        // stops a deserialized copy from becoming a second instance, and it throws if init has not
        // run.
        return getInstance();
    }
}
