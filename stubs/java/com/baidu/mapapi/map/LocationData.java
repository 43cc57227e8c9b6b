// Stand-in for the Baidu map SDK's LocationData: the fix that MyLocationOverlay shows.
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude;
    public double longitude;
    /** Radius of the fix in metres. */
    public float accuracy;
    /** Heading in degrees clockwise from north. */
    public float direction;
}
