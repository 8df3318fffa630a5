package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Play services: checks the requests against the platform LocationManager. A
 * high-accuracy request needs the GPS provider, any other one needs GPS or network.
 */
public class SettingsClient {
    private final LocationManager manager;

    SettingsClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean satisfied = gps || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        for (LocationRequest locationRequest : request.requests) {
            if (locationRequest.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                satisfied &= gps;
            }
        }
        // Any failure here is resolvable, unlike the real client, which can also fail with a plain
        // ApiException.
        return satisfied ? Task.success(new LocationSettingsResponse())
                : Task.failure(new ResolvableApiException("location settings not satisfied"));
    }
}
