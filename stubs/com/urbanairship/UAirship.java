/*
 * Stand-in for Urban Airship's UAirship (com.urbanairship), a push and analytics service, which is
 * not served. A plain stand-in: takeOff logs the app key in use, and shared() gives the push manager,
 * analytics and channel, which keep what the app sets in memory and log it.
 */
package com.urbanairship;

import android.app.Application;
import android.util.Log;

import com.urbanairship.analytics.Analytics;

public class UAirship {

    private static UAirship shared;

    private final PushManager pushManager = new PushManager();
    private final Analytics analytics = new Analytics();
    private final AirshipChannel channel = new AirshipChannel();

    public static synchronized void takeOff(Application application, AirshipConfigOptions options) {
        if (shared == null) {
            shared = new UAirship();
            Log.d("UAirship", "Took off for " + application.getPackageName() + " with app key " + options.appKey());
        }
    }

    public static synchronized UAirship shared() {
        if (shared == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return shared;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public AirshipChannel getChannel() {
        return channel;
    }
}
