// Stand-in for the Baidu Location SDK com.baidu.location.BDLocation: one location fix.
package com.baidu.location;

public class BDLocation {

    private final String city;
    private final double latitude;
    private final double longitude;
    private final float radius;

    /**
     * Package-private here, unlike the SDK class, which has a public no-argument constructor.
     */
    BDLocation(String city, double latitude, double longitude, float radius) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }
}
