// Stand-in for the Baidu map SDK's map.BitmapDescriptor, which no registry serves: the image a
// marker is drawn with, kept as its resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
