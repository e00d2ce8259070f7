package com.mimemex.viomidevice.model.bean;

import java.io.Serializable;

/** The newest control-panel plugin of a package: where to get it and which app it needs. */
public class ModelPluginInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public String minAppVersion;
    public int platformVersionCode;
    public String upgradeDescription;
}
