/*
 * Schedules the configured local notifications as alarms when the app goes to the background, and
 * cancels them when it comes back. On backgrounding, the entries come from the repository's loaded
 * config if there is one; otherwise they come from the JSON copy that saveConfig wrote to shared
 * preferences. A reboot always uses the saved copy. Each notification is built when it is
 * scheduled and packed into a broadcast PendingIntent aimed at LocalNotificationPublisher. Its id
 * is added to a preference set so that cancelAll can rebuild matching PendingIntents later, which
 * means scheduling and cancelling must derive the request code in the same way.
 */
package com.bralevo.middle.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Context.MODE_PRIVATE
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Parcelable

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.bralevo.middle.R
import com.bralevo.middle.data.Repository
import com.bralevo.middle.model.config.LocalNotification
import com.bralevo.middle.model.config.LocalNotificationsConfig
import com.bralevo.middle.model.config.NotificationType
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.PendingIntentUtils
import com.bralevo.unified.utils.Logger

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LocalNotificationManagerImpl(val context: Context, val repository: Repository) : INotificationManager {

    private val mAlarmManager: AlarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
    private val mNotificationManager: NotificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Holds two things: the saved config JSON under CONFIG_KEY and the set of scheduled ids under
     * SCHEDULED_IDS_KEY.
     */
    private val mPrefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
    /**
     * The same id is used both to create the channel and to build notifications on API 26 and
     * above, so the two always refer to one channel.
     */
    private val channelId = context.getString(R.string.notification_channel_id)

    /**
     * Errors from channel creation are only logged, so construction still succeeds and scheduling
     * can go on.
     */
    init {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.notification_channel_name)
                val description = context.getString(R.string.notification_channel_description)
                val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = description
                mNotificationManager.createNotificationChannel(channel)
            }
        } catch (t: Throwable) {
            Logger.e(t.localizedMessage)
        }
    }

    /**
     * Builds a notification whose tap opens an ACTION_VIEW deep link. Title, text and big text are
     * looked up through I18N, and the title falls back to the description when no title is set.
     */
    private fun buildAndroidNotification(localNotification: LocalNotification, androidSmallIconColor: String?): Notification {
        val bigIcon = BitmapFactory.decodeResource(context.resources, R.drawable.notification_icon)
        val notificationIntent = Intent(Intent.ACTION_VIEW)

        val pkg = "${context.packageName}.notification://"
        var action = pkg

        localNotification.actionData?.let {
            action = if (it.contains("://")) {
                it
            } else {
                "$pkg$it"
            }
        }

        println("Action: $action")
        notificationIntent.data = Uri.parse(action)
        // The raw configured id is attached here, unlike the broadcast intent, which carries the
        // id's hashCode.
        notificationIntent.putExtra(LocalNotificationPublisher.LOCAL_NOTIFICATION_ID, localNotification.id)
        notificationIntent.putExtra("isExternalDeepLinkSource", false)

        // From API 26 the builder needs the channel id. Older versions have no channels.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, channelId)
        } else {
            NotificationCompat.Builder(context)
        }

        builder.setSmallIcon(R.drawable.status_bar_icon)
                .setLargeIcon(bigIcon)
                .setContentTitle(
                        localNotification.title?.let { I18N[it] }
                                ?: localNotification.description?.let { I18N[it] }
                )
                .setContentText(localNotification.description?.let { I18N[it] } ?: "")
                .setStyle(
                        NotificationCompat.BigTextStyle()
                                .bigText(localNotification.description?.let { I18N[it] })
                )
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(
                        PendingIntent.getActivity(
                                context,
                                localNotification.id.hashCode(), notificationIntent, PendingIntentUtils.getUpdateCurrentFlag()
                        )

                )
                .setAutoCancel(true)

        try {
            // A null color falls back to the resource color. A malformed string makes parseColor
            // throw, and the catch then leaves the notification with no color at all, because the
            // elvis fallback only covers null.
            builder.setColor(androidSmallIconColor?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(context, R.color.color_notification))
        } catch (e: Exception) {
            println("android_small_icon_color is not set in configs")
        }

        return builder.build()
    }

    /**
     * Cancels every recorded alarm, then forgets the recorded ids.
     */
    private fun cancelAll() {
        // The set returned by SharedPreferences must not be changed in place, so an empty set is
        // written instead of clearing it.
        val scheduledIDs = mPrefs.getStringSet(SCHEDULED_IDS_KEY, mutableSetOf())
        scheduledIDs?.let {
            for (id in scheduledIDs) {
                // Only the id is passed, yet the rebuilt PendingIntent still matches the scheduled
                // one. It has the same request code, action and component, and intent matching
                // ignores extras.
                mAlarmManager.cancel(getIntent(id))
            }
        }
        mPrefs.edit().putStringSet(SCHEDULED_IDS_KEY, mutableSetOf()).apply()
    }

    /**
     * Creates the broadcast PendingIntent that fires LocalNotificationPublisher. The request code
     * is notificationId.hashCode(), and the same hash is stored as the Int id extra, which the
     * publisher later uses as the system notification id.
     */
    private fun getIntent(notificationId: String, notification: Parcelable? = null,
                          timeRangeFormat: String? = null, localNotification: LocalNotification? = null): PendingIntent {
        val notificationIntent = Intent(context.applicationContext, LocalNotificationPublisher::class.java)
        notificationIntent.action = NOTIFICATION_ACTION
        notificationIntent.putExtra(LocalNotificationPublisher.LOCAL_NOTIFICATION, notification)
        notificationIntent.putExtra(LocalNotificationPublisher.LOCAL_NOTIFICATION_ID, notificationId.hashCode())
        // The time-window extras are attached only when the config entry is passed, which happens
        // when scheduling and not when cancelling.
        localNotification?.let { notification ->
            notificationIntent.putExtra(LocalNotificationPublisher.LOCAL_NOTIFICATION_TIME_RANGE_FORMAT, timeRangeFormat)
            notificationIntent.putExtra(LocalNotificationPublisher.LOCAL_NOTIFICATION_TIME_START, notification.timeRange?.timeStart)
            notificationIntent.putExtra(LocalNotificationPublisher.LOCAL_NOTIFICATION_TIME_END, notification.timeRange?.timeEnd)
        }
        return PendingIntent.getBroadcast(context.applicationContext, notificationId.hashCode(), notificationIntent, PendingIntentUtils.getUpdateCurrentFlag())
    }


    private fun saveScheduledNotificationId(notificationId: String) {
        // The stored set is copied before adding, because the set that SharedPreferences returns
        // must not be changed in place. Adding an id that is already present leaves the set
        // unchanged.
        val scheduledIDs = mPrefs.getStringSet(SCHEDULED_IDS_KEY, mutableSetOf())?.toMutableSet()
        scheduledIDs?.add(notificationId)
        mPrefs.edit().putStringSet(SCHEDULED_IDS_KEY, scheduledIDs).apply()
    }

    /**
     * Works out the fire time from the trigger and sets a wake-up alarm. Any exception (null or
     * unparsable date, missing or non-numeric trigger) is caught, and that entry is skipped
     * without being recorded.
     */
    private fun scheduleNotification(localNotification: LocalNotification, timeRangeFormat: String?,
                                     configDateFormat: String?, androidSmallIconColor: String?) {
        try {
            val calendarInstance = Calendar.getInstance()
            calendarInstance.timeInMillis = System.currentTimeMillis()

            if (NotificationType.EXACT_TIME == localNotification.getType()) {
                // A null configDateFormat makes this constructor throw, so an EXACT_TIME entry is
                // skipped when the config has no date format.
                val dateFormat = SimpleDateFormat(configDateFormat, Locale.getDefault())

                val dateFromString: Date = dateFormat.parse(localNotification.trigger?.value)
                calendarInstance.timeInMillis = dateFromString.time

                println("timeInMillis for exact Date: ${calendarInstance.timeInMillis}")

            } else {
                // Every other type treats the trigger value as hours from now. For example, "3" at
                // 10:00 gives 13:00, while a negative value lands in the past and is skipped
                // below.
                calendarInstance.add(Calendar.HOUR_OF_DAY, localNotification.trigger?.value!!.toInt())
            }

            //skip if it is in the past
            if (Calendar.getInstance().after(calendarInstance)) {
                println("Skip notification as it is in the past already: ${localNotification.id}")
                return
            }

            // The notification is built, and its text localized, at scheduling time, so later
            // changes to language or strings do not affect alarms that are already set.
            val notification: Notification = buildAndroidNotification(localNotification, androidSmallIconColor)
            val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager?
            alarmManager?.set(AlarmManager.RTC_WAKEUP, calendarInstance.timeInMillis,
                    getIntent(localNotification.id, notification, timeRangeFormat, localNotification))
            // The id is recorded only after the alarm is set, so entries that were skipped or
            // failed are never cancelled by cancelAll.
            saveScheduledNotificationId(localNotification.id)

        } catch (ex: Exception) {
            println("Exception while scheduling notification")
        }
    }

    private fun scheduleNotifications() {
        repository.configs.localNotifications?.let { config ->
            config.localNotifications?.forEach { localNotification ->
                scheduleNotification(localNotification, config.timeRangeFormat, config.dateFormat,
                        config.androidSmallIconColor)
            }
        }
    }

    /**
     * When nothing has been saved, the default "{}" is parsed, so Gson returns an object built
     * from empty JSON rather than failing on a missing key.
     */
    private fun scheduleNotificationsFromPreferences() {
        val gson = Gson()
        val json = mPrefs.getString(CONFIG_KEY, "{}")
        val localNotificationsConfig: LocalNotificationsConfig? = gson.fromJson(json, LocalNotificationsConfig::class.java)
        println("Saved Config: $localNotificationsConfig")
        localNotificationsConfig?.let { config ->
            config.localNotifications?.forEach { localNotification ->
                scheduleNotification(localNotification, config.timeRangeFormat, config.dateFormat,
                        config.androidSmallIconColor)
            }
        }
    }

    /**
     * The live config is preferred. The saved copy is used when the config is not initialized or
     * has no local-notification section. Rescheduling the same id reuses the same PendingIntent,
     * so AlarmManager replaces the earlier alarm instead of adding a second one.
     */
    override fun onAppBackgrounded() {
        if (repository.isConfigInitialized && repository.configs.localNotifications != null) {
            scheduleNotifications()
        } else {
            scheduleNotificationsFromPreferences()
        }
    }

    /**
     * Pending alarms are dropped while the app is in the foreground. The publisher also ignores
     * any notification alarm that fires while the app is not backgrounded.
     */
    override fun onAppForegrounded() {
        cancelAll()
    }

    override fun onDeviceReboot() {
        println("LocalNotificationManagerImpl onDeviceReboot")
        // Only the preference copy is used here, so whatever saveConfig last stored is what gets
        // rescheduled after a reboot.
        scheduleNotificationsFromPreferences()
    }

    /**
     * Does nothing when the repository has no local-notification config, which leaves the
     * previously saved JSON in place.
     */
    override fun saveConfig() {
        repository.configs.localNotifications?.let { config ->
            val gson = Gson()
            val json = gson.toJson(config)
            mPrefs.edit().putString(CONFIG_KEY, json).apply()
        }
    }

    companion object {
        const val PREFS_NAME = "local_notification_manager_prefs"
        const val CONFIG_KEY = "local_notification_manager_config"
        const val SCHEDULED_IDS_KEY = "local_notification_manager_scheduled_ids"
    }


}
