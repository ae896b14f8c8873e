/*
 * Stand-in for the GeoComply SDK's IGeoComplyClient (com.geocomply.client), which is not served.
 * The app uses it only for the type of the services a device-config callback names. The stand-in
 * client never reports disabled services, so the type names none.
 */
package com.geocomply.client;

public interface IGeoComplyClient {

    enum LocationServiceType {
    }
}
