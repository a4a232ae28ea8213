// Stand-in for the Baidu Map SDK com.baidu.mapapi.map.MapStatusUpdate: a camera change to apply.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
