// Stand-in for the Baidu location SDK's BDLocation: one position fix handed to a BDLocationListener.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float derect;

    /** radius is the accuracy in metres, derect the heading in degrees clockwise from north. */
    public BDLocation(double latitude, double longitude, float radius, float derect) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.derect = derect;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDerect() {
        return derect;
    }
}
