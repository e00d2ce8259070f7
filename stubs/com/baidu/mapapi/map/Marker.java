// Stand-in for the Baidu map SDK's map.Marker, which no registry serves: a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private final int mZIndex;
    private final boolean mDraggable;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex, boolean draggable) {
        mPosition = position;
        mIcon = icon;
        mZIndex = zIndex;
        mDraggable = draggable;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public int getZIndex() {
        return mZIndex;
    }

    public boolean isDraggable() {
        return mDraggable;
    }
}
