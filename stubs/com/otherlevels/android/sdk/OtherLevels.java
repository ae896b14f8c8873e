/*
 * Stand-in for the OtherLevels SDK (com.otherlevels.android.sdk), a push and engagement-tracking
 * service, which is not served. A plain stand-in: it keeps the options and the tracking id and
 * logs each call, so the app's code runs without the service.
 */
package com.otherlevels.android.sdk;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.otherlevels.android.sdk.tracking.tag.TagType;

public class OtherLevels {

    private static final String TAG = "OtherLevels";
    private static OtherLevels instance;

    private final Options options;
    private String trackingId;

    /** Answers a push-token registration. */
    public interface RegistrationCallback {
        void onRegistrationComplete(boolean registered);
    }

    private OtherLevels(Options options) {
        this.options = options;
    }

    public static synchronized boolean isInitialised() {
        return instance != null;
    }

    public static synchronized OtherLevels getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Please initialise the OtherLevels SDK with init() before getting the singleton.");
        }
        return instance;
    }

    public static synchronized void init(Application application, Options options) {
        if (options == null || options.appKey == null || options.appKey.isEmpty()) {
            throw new IllegalArgumentException("OtherLevels needs an app key");
        }
        instance = new OtherLevels(options);
        Log.d(TAG, "Initialised for " + application.getPackageName());
    }

    /** Takes the Firebase RemoteMessage that carries an OtherLevels push. */
    public void displayFirebaseNotification(RemoteMessage remoteMessage) {
        // No notification is posted here; the SDK shows one that opens notificationActivity.
        Log.d(TAG, "Push to display, opening " + options.notificationActivity + ": " + remoteMessage);
    }

    public synchronized String getTrackingId() {
        return trackingId;
    }

    public synchronized void setTrackingID(String trackingId) {
        this.trackingId = trackingId;
    }

    public void registerEvent(String name, String event) {
        Log.d(TAG, "Event " + name + ": " + event);
    }

    public void registerDeviceWithToken(String token, RegistrationCallback callback) {
        Log.d(TAG, "Push token: " + token);
        // The callback runs at once on the calling thread, and registered only reflects whether
        // the token is non-empty; the SDK answers after its server registers the device.
        callback.onRegistrationComplete(token != null && !token.isEmpty());
    }

    public void trackNotificationOpen(Intent intent) {
        Log.d(TAG, "Notification opened: " + intent);
    }

    public void setTag(String name, String value, TagType type) {
        Log.d(TAG, "Tag " + name + " (" + type + ") = " + value);
    }
}
