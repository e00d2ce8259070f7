// Stand-in for the Yuntongxun ECSDK's CameraInfo, which no registry serves: a camera and its
// capabilities.
package com.yuntongxun.ecsdk;

public class CameraInfo {

    public int index;
    public String name;
    public CameraCapability[] caps;

    public CameraInfo(int index, String name, CameraCapability... caps) {
        this.index = index;
        this.name = name;
        this.caps = caps;
    }
}
