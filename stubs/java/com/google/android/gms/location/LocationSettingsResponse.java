package com.google.android.gms.location;

/**
 * Stand-in for Google Play services: the answer of a settings check that passed.
 */
public class LocationSettingsResponse {
}
