/*
 * Stand-in for the XtremePush SDK's PushConnector (ie.imobile.extremepush), a push and engagement
 * service, which is not served. A plain stand-in: Builder.create makes the connector the app reads
 * from mPushConnector, and each tag, event and external id it is given is logged.
 */
package ie.imobile.extremepush;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PushConnector {

    private static final String TAG = "XtremePush";
    private static final Set<String> exclusionList = new CopyOnWriteArraySet<>();

    /** The connector made by Builder.create, or null before it. */
    public static volatile PushConnector mPushConnector;

    private final boolean debugLogs;

    private PushConnector(boolean debugLogs) {
        this.debugLogs = debugLogs;
    }

    /** Names activities (by simple name) that the SDK leaves alone, such as a splash screen. */
    public static void addToExclusionList(String activityName) {
        exclusionList.add(activityName);
    }

    public void hitTag(String tag) {
        log("Tag " + tag);
    }

    public void hitTag(String tag, String value) {
        log("Tag " + tag + " = " + value);
    }

    public void hitEvent(String event) {
        log("Event " + event);
    }

    public void hitEvent(String event, String value) {
        log("Event " + event + " = " + value);
    }

    public void hitEvent(String event, HashMap<String, String> values) {
        log("Event " + event + " " + values);
    }

    public void setExternalId(String externalId) {
        log("External id " + externalId);
    }

    private void log(String message) {
        if (debugLogs) {
            Log.d(TAG, message);
        }
    }

    public static class Builder {

        private final String appKey;
        private final String senderId;
        private boolean debugLogs;
        private boolean enableStartSession;

        public Builder(String appKey, String senderId) {
            this.appKey = appKey;
            this.senderId = senderId;
        }

        public Builder turnOnDebugLogs(boolean debugLogs) {
            this.debugLogs = debugLogs;
            return this;
        }

        public Builder setEnableStartSession(boolean enableStartSession) {
            this.enableStartSession = enableStartSession;
            return this;
        }

        public void create(Application application) {
            mPushConnector = new PushConnector(debugLogs);
            mPushConnector.log("Created for " + application.getPackageName() + " (app key " + appKey
                    + ", sender " + senderId + ", start session " + enableStartSession + ")");
        }
    }
}
