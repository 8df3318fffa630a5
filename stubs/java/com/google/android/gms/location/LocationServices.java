package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' location entry points, answering from the platform
 * LocationManager (the newest last fix of GPS or network; updates from the GPS provider).
 */
@SuppressLint("MissingPermission")
public class LocationServices {
    public static final Object API = new Object();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static class FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

        FusedLocationProviderApi() {
        }

        private static LocationManager manager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        public Location getLastLocation(GoogleApiClient client) {
            Location best = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = manager(client).getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        }

        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            android.location.LocationListener platform = listeners.get(listener);
            if (platform == null) {
                platform = listener::onLocationChanged;
                listeners.put(listener, platform);
            }
            // Only the GPS provider is used and the priority is ignored, unlike the fused
            // provider, which picks its sources by priority.
            manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0,
                    platform, Looper.getMainLooper());
        }
    }
}
