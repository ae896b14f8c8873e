/*
 * Stand-in for the AppDynamics agent's Instrumentation (com.appdynamics.eumagent.runtime), an app
 * performance monitoring service, which is not served. A plain stand-in: start logs the app key,
 * and a call reported through beginCall is timed and logged when it ends.
 */
package com.appdynamics.eumagent.runtime;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.Arrays;

public final class Instrumentation {

    static final String TAG = "AppDynamics";

    private Instrumentation() {
    }

    public static void start(String appKey, Context context) {
        // Only logs; the real agent begins collecting and reporting here.
        Log.d(TAG, "Started for " + context.getPackageName() + " with app key " + appKey);
    }

    public static void start(String appKey, Context context, String collectorUrl) {
        Log.d(TAG, "Started for " + context.getPackageName() + " with app key " + appKey + ", collector " + collectorUrl);
    }

    public static CallTracker beginCall(String className, String methodName, Object... args) {
        return new CallTracker(className + "." + methodName + Arrays.toString(args), SystemClock.elapsedRealtime());
    }
}
