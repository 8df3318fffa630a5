package com.google.android.gms.location;

/**
 * Stand-in for Google Play services: what a location request asks for.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    int priority;
    long interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /**
     * The fastest interval is ignored here, unlike Play services.
     */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
