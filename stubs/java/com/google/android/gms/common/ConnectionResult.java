package com.google.android.gms.common;

/**
 * Stand-in for Google Play services: the stand-in client never fails to connect, so nothing makes
 * one of these; it only types the failure callback.
 */
public class ConnectionResult {
}
