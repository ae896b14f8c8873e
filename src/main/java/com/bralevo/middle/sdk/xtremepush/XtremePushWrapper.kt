/*
 * Starts the push SDK at app launch. It builds a PushConnector from the app key and sender id and
 * turns on debug logs only when asked. It then enables session start, creates the connector on the
 * application and excludes the splash screen activity by its simple class name.
 */
package com.bralevo.middle.sdk.xtremepush

import android.app.Application
import ie.imobile.extremepush.PushConnector

class XtremePushWrapper {
    companion object {
        fun init(application: Application, appKey: String, senderId: String, isDebug: Boolean = false) {
            val builder = PushConnector.Builder(appKey, senderId)

            if (isDebug) {
                builder.turnOnDebugLogs(true)
            }

            builder.apply {
                setEnableStartSession(true)
                create(application)

                try {
                    // The activity is looked up by name instead of being referenced directly, so
                    // if it is absent only a stack trace is printed and the connector already
                    // created stays in use.
                    PushConnector.addToExclusionList(Class.forName("com.bralevo.unified.splashscreen.SplashScreenActivity").simpleName)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
