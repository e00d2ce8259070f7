// Stand-in for the Baidu map SDK's map.OverlayOptions, which no registry serves: what describes an
// overlay before it is added to the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay build();
}
