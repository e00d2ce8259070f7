// Stand-in for the Yuntongxun ECSDK's CameraCapability, which no registry serves: one capture size
// and frame rate a camera offers.
package com.yuntongxun.ecsdk;

public class CameraCapability {

    public int index;
    public int cameraIndex;
    public int width;
    public int height;
    public int maxFPS;

    public CameraCapability(int index, int cameraIndex, int width, int height, int maxFPS) {
        this.index = index;
        this.cameraIndex = cameraIndex;
        this.width = width;
        this.height = height;
        this.maxFPS = maxFPS;
    }
}
