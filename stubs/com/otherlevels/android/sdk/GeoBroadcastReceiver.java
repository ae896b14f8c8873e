/*
 * Stand-in for the OtherLevels SDK's GeoBroadcastReceiver (com.otherlevels.android.sdk), which is
 * not served. The app enables it as a component after init; the stand-in has no geofences, so it
 * only logs what it receives.
 */
package com.otherlevels.android.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GeoBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("OtherLevels", "Geo broadcast received: " + intent);
    }
}
