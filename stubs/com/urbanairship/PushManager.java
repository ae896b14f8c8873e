/*
 * Part of the Urban Airship stand-in (com.urbanairship), which is not served: whether the user
 * allows notifications.
 */
package com.urbanairship;

public class PushManager {

    private volatile boolean userNotificationsEnabled;

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        // Only the flag is kept here, whereas Airship also schedules an update of the channel
        // registration.
        userNotificationsEnabled = enabled;
    }
}
