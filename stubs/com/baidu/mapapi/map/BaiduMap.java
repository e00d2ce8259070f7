// Stand-in for the Baidu map SDK's map.BaiduMap, which no registry serves. Nothing is drawn: it
// keeps the overlays added (getOverlays()) and the map status last set (getMapStatus()), so what
// the app put on the map can be read back.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private static final float MAX_ZOOM = 21f;
    private static final float MIN_ZOOM = 4f;

    private final List<Overlay> mOverlays = new ArrayList<>();
    private MapStatus mMapStatus = new MapStatus(null, 12f);

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        mOverlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    public void clear() {
        mOverlays.clear();
    }

    /** Zoom is held within the map's range, as the SDK does. */
    public void animateMapStatus(MapStatusUpdate update) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.mZoom));
        mMapStatus = new MapStatus(update.mTarget != null ? update.mTarget : mMapStatus.target, zoom);
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(mOverlays);
    }
}
