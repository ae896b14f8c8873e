/*
 * Stand-in for the OtherLevels SDK's Options (com.otherlevels.android.sdk), which is not served:
 * the settings OtherLevels.init takes.
 */
package com.otherlevels.android.sdk;

public class Options {
    public String appKey;
    /** The activity a tap on an OtherLevels notification opens. */
    public Class<?> notificationActivity;
}
