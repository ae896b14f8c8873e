/*
 * Stand-in for the GeoComply SDK's GeoComplyClientBluetoothListener (com.geocomply.client), which
 * is not served.
 */
package com.geocomply.client;

public interface GeoComplyClientBluetoothListener {
    void onBluetoothDisable(String message);

    void onBluetoothPermissionNotGranted(String message);
}
