/*
 * Serializable holder for a map from device model to plugin package name; the getter hands back
 * the stored map itself, which stays null until set.
 */
package com.mimemex.viomidevice.model.bean;

import java.io.Serializable;
import java.util.HashMap;

/** Device model to plugin package name. */
public class ModelToPackage implements Serializable {
    private static final long serialVersionUID = 1L;

    private HashMap<String, String> mHashMap;

    public HashMap<String, String> getHashMap() {
        return mHashMap;
    }

    public void setHashMap(HashMap<String, String> hashMap) {
        mHashMap = hashMap;
    }
}
