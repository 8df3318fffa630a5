package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task failure callback.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
