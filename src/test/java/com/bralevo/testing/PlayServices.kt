/*
 * Stands in for Google Play services so that the app's push code can run under Robolectric. Two
 * shadows report the services as available and hand out a fixed FCM token. receivePush delivers a
 * push as the system's RECEIVE broadcast, and the other helpers read or tap the notifications the
 * app posts. Both receivePush and tap work through the shadow application: one grants the sender
 * permission, the other reads the activities it records as started.
 */
package com.bralevo.testing

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone's Google Play services, which Robolectric lacks, as the app's push code meets them (give both shadows to
 * the test's @Config): available, and handing out [FCM_TOKEN] as the app's FCM registration token.
 */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServicesAvailability {
    /**
     * Always SUCCESS, whatever the context.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

@Implements(FirebaseMessaging::class)
class ShadowFcmToken {
    /**
     * Tasks.forResult gives a task that is already complete, so listeners added to it get the
     * token without waiting.
     */
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(FCM_TOKEN)
}

/**
 * The token the tests expect the app to register with.
 */
const val FCM_TOKEN = "fcm-token-of-this-phone"

/**
 * Play services handing the app an FCM message with [data]: the RECEIVE broadcast to the app's Firebase receiver,
 * sent with the permission that the receiver asks of its sender.
 */
fun Application.receivePush(data: Map<String, String>) {
    // Granted first, so that the app's receiver, which asks its sender for this permission,
    // accepts the broadcast.
    shadowOf(this).grantPermissions("com.google.android.c2dm.permission.SEND")
    val message = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(packageName)
        .putExtra("from", "100200300400").putExtra("google.message_id", "0:${data.hashCode()}")
    // Each data entry becomes a string extra, the form in which the broadcast carries a push's
    // payload.
    data.forEach { (key, value) -> message.putExtra(key, value) }
    sendBroadcast(message)
}

/** The notifications the phone shows. */
fun Application.shownNotifications(): List<Notification> =
    shadowOf(getSystemService(NotificationManager::class.java)).allNotifications

/** Taps the notification: its content intent is sent, and the intent that starts an activity is returned. */
fun Application.tap(notification: Notification): Intent {
    // Clearing first makes the returned intent the one this tap started and not one left by
    // earlier steps; nextStartedActivity is null when the tap starts no activity.
    shadowOf(this).clearNextStartedActivities()
    notification.contentIntent.send()
    return shadowOf(this).nextStartedActivity
}
