/*
 * Forwards tracker events and tags to Urban Airship. init creates a notification channel, then
 * configures and starts the SDK and enables user notifications. sendTrackerEvent and
 * sendTrackerTag then use the shared UAirship instance, so init must run before either of them.
 */
package com.bralevo.middle.analytics.urbanairship

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.bralevo.middle.R
import com.bralevo.middle.analytics.BaseTracker
import com.bralevo.middle.analytics.TrackerEvent
import com.bralevo.middle.analytics.TrackerTag
import com.bralevo.middle.model.sdk.SdkInfo
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.analytics.CustomEvent

internal class UrbanAirshipTracker(sdkInfo: SdkInfo) :
    BaseTracker(sdkInfo) {
    override fun init(application: Application) {
        // Notification channels exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val mChannel = NotificationChannel(
                "customChannel",
                application.getString(R.string.notification_channel_id),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(mChannel)
        }

        // Both key sets are passed, possibly as null, but setInProduction(true) makes the SDK use
        // the production key and secret.
        val options: AirshipConfigOptions = AirshipConfigOptions.Builder()
            .setDevelopmentAppKey(sdkInfo.development?.key)
            .setDevelopmentAppSecret(sdkInfo.development?.secret)
            .setDevelopmentLogLevel(Log.VERBOSE)
            .setProductionAppKey(sdkInfo.production?.key)
            .setProductionAppSecret(sdkInfo.production?.secret)
            .setNotificationChannel(application.getString(R.string.notification_channel_id))
            .setInProduction(true)
            .build()

        // takeOff has to come before UAirship.shared(), which both send methods rely on.
        UAirship.takeOff(application, options)
        UAirship.shared().pushManager.userNotificationsEnabled = true
    }

    override fun sendTrackerEvent(event: TrackerEvent) {
        val customEvent = CustomEvent.Builder(event.name)
        // Each simple parameter becomes a string property of the custom event.
        event.paramsSimpleMap().forEach {
            customEvent.addProperty(it.key, it.value)
        }
        UAirship.shared().analytics.addEvent(customEvent.build())
    }

    override fun sendTrackerTag(tag: TrackerTag) {
        // apply commits the tag edit to the channel.
        UAirship.shared().channel.editTags().addTag(tag.value).apply()
    }
}
