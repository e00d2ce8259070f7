package com.mimemex.viomidevice.model.bean;

import java.io.Serializable;
import java.util.HashMap;

/** The known plugins by package name, as saved in the app's files. */
public class ModelPluginInfos implements Serializable {
    private static final long serialVersionUID = 1L;

    private HashMap<String, ModelPluginInfo> mHashMap;

    public HashMap<String, ModelPluginInfo> getHashMap() {
        return mHashMap;
    }

    public void setHashMap(HashMap<String, ModelPluginInfo> hashMap) {
        mHashMap = hashMap;
    }
}
