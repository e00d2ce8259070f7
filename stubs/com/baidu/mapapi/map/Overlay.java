// Stand-in for the Baidu map SDK's map.Overlay, which no registry serves: something added to a map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
