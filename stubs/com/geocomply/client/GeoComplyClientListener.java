/*
 * Stand-in for the GeoComply SDK's GeoComplyClientListener (com.geocomply.client), which is not
 * served: how GeoComplyClient answers requestGeolocation.
 */
package com.geocomply.client;

public interface GeoComplyClientListener {
    void onGeolocationAvailable(String geopacket);

    void onGeolocationFailed(Error error, String message);
}
