// Stand-in for the Baidu map SDK's map.BitmapDescriptorFactory, which no registry serves.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
