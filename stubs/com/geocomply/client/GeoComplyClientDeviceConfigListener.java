/*
 * Stand-in for the GeoComply SDK's GeoComplyClientDeviceConfigListener (com.geocomply.client),
 * which is not served. Returning true tells the client the event was handled.
 */
package com.geocomply.client;

import java.util.Set;

public interface GeoComplyClientDeviceConfigListener {
    boolean onLocationServicesDisabled(Set<IGeoComplyClient.LocationServiceType> disabledServices);
}
