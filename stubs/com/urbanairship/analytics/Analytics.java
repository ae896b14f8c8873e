/*
 * Part of the Urban Airship stand-in (com.urbanairship.analytics), which is not served: takes the
 * app's custom events and logs them.
 */
package com.urbanairship.analytics;

import android.util.Log;

public class Analytics {

    public void addEvent(CustomEvent event) {
        Log.d("UAirship", "Event: " + event);
    }
}
