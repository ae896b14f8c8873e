/*
 * Part of the AppDynamics stand-in (com.appdynamics.eumagent.runtime), which is not served: one
 * call begun with Instrumentation.beginCall.
 */
package com.appdynamics.eumagent.runtime;

import android.os.SystemClock;
import android.util.Log;

public final class CallTracker {

    private final String call;
    private final long startTime;

    CallTracker(String call, long startTime) {
        this.call = call;
        this.startTime = startTime;
    }

    public void reportCallEnded() {
        // Only logs; the real agent reports the timed call.
        Log.d(Instrumentation.TAG, call + " took " + (SystemClock.elapsedRealtime() - startTime) + " ms");
    }
}
