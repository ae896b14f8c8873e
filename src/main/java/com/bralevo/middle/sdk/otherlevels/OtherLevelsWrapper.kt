/*
 * Wraps the OtherLevels SDK singleton so the rest of the app can call it without holding the
 * instance. init must run before anything else: it reads the app key from resources, sets the
 * notification activity, initialises the SDK and enables its GeoBroadcastReceiver component. Every
 * other method first checks OtherLevels.isInitialised(). When the SDK is not ready, it logs an
 * error and does nothing, and getTrackingId then returns null.
 */
package com.bralevo.middle.sdk.otherlevels

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import com.google.firebase.messaging.RemoteMessage
import com.otherlevels.android.sdk.GeoBroadcastReceiver
import com.otherlevels.android.sdk.Options
import com.otherlevels.android.sdk.OtherLevels
import com.otherlevels.android.sdk.tracking.tag.TagType
import com.bralevo.middle.R
import com.bralevo.unified.utils.Logger

object OtherLevelsWrapper {

    fun displayFirebaseNotification(remoteMessage: RemoteMessage) {
        if (OtherLevels.isInitialised()) {
            OtherLevels.getInstance().displayFirebaseNotification(remoteMessage)
        } else {
            Logger.e("Please initialise the OtherLevels SDK with init() before getting the singleton.")
        }
    }

    fun getTrackingId(): String? {
        if (OtherLevels.isInitialised()) {
            return OtherLevels.getInstance().trackingId
        } else {
            Logger.e("Please initialise the OtherLevels SDK with init() before getting the singleton.")
        }
        return null
    }

    fun init(application: Application) {
        // Repeated init calls are ignored once the SDK is up. A blank other_level_key skips setup
        // entirely, so every later call only logs an error.
        if (!OtherLevels.isInitialised()) {
            val appKey = application.baseContext.getString(R.string.other_level_key)
            if (appKey.isNotBlank()) {
                val options = Options()
                options.appKey = appKey
                // Notification taps open the app's own launcher activity.
                val launchClassName = application.packageManager
                        .getLaunchIntentForPackage(application.packageName)?.component?.className
                // If the package has no launch intent, notificationActivity is left unset.
                if (launchClassName != null) {
                    // Class.forName throws if the launcher class name cannot be loaded, which
                    // aborts init before the SDK is initialised.
                    @Suppress("UNCHECKED_CAST")
                    options.notificationActivity = Class.forName(launchClassName) as Class<out Activity>
                }
                OtherLevels.init(application, options)
                // The geo receiver is enabled only after the SDK is initialised. DONT_KILL_APP
                // keeps the running process alive through the component change.
                val receiver = ComponentName(application, GeoBroadcastReceiver::class.java)
                val pkgManager = application.packageManager
                pkgManager.setComponentEnabledSetting(
                        receiver,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }
        }
    }

    fun registerAppEvent(name: String, event: String) {
        if (OtherLevels.isInitialised()) {
            OtherLevels.getInstance().registerEvent(name, event)
        } else {
            Logger.e("Please initialise the OtherLevels SDK with init() before getting the singleton.")
        }
    }

    fun registerDeviceWithToken(newToken: String) {
        if (OtherLevels.isInitialised()) {
            // The completion callback is empty, so the registration result is not observed here.
            OtherLevels.getInstance().registerDeviceWithToken(newToken) { }
        } else {
            Logger.e("Please initialise the OtherLevels SDK with init() before getting the singleton.")
        }
    }

    fun registerIntent(intent: Intent) {
        if (OtherLevels.isInitialised()) {
            OtherLevels.getInstance().trackNotificationOpen(intent)
        } else {
            Logger.e("Please initialise the OtherLevels SDK with init() before getting the singleton.")
        }
    }

    fun setTagValue(name: String, value: String, findTagType: TagType) {
        if (OtherLevels.isInitialised()) {
            OtherLevels.getInstance().setTag(name, value, findTagType)
        } else {
            Logger.e("Please initialise the OtherLevels SDK with init() before getting the singleton.")
        }
    }

    fun update(application: Application, userName: String) {
        if (OtherLevels.isInitialised()) {
            // Passes the user name to the SDK as its tracking ID.
            OtherLevels.getInstance().setTrackingID(userName)
        } else {
            Logger.e("Please initialise the OtherLevels SDK with init() before getting the singleton.")
        }
    }
}
