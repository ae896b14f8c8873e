/*
 * Receives the notification alarms set by LocalNotificationManagerImpl, as well as the boot
 * broadcast. A boot is passed on to the application's onDeviceReboot. A notification alarm is
 * handled only while the app is backgrounded: the prebuilt notification and its optional daily
 * time window are read from the extras, and the notification is posted if the current time falls
 * inside the window. Otherwise the same alarm is set again for the window's next start. The
 * application object is cast to LocalNotificationsAppInterface, so it must implement that
 * interface.
 */
package com.bralevo.middle.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent

import com.bralevo.unified.commons.utils.PendingIntentUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LocalNotificationPublisher:BroadcastReceiver() {

    companion object {

        /**
         * These extra keys are shared with LocalNotificationManagerImpl.getIntent, and both sides
         * must use identical names.
         */
        val LOCAL_NOTIFICATION = "notification_extra"
        val LOCAL_NOTIFICATION_ID = "notification_id"
        val LOCAL_NOTIFICATION_TIME_RANGE_FORMAT = "notification_time_range_format"
        val LOCAL_NOTIFICATION_TIME_START = "notification_time_start"
        val LOCAL_NOTIFICATION_TIME_END = "notification_time_end"
    }

    /**
     * Returns true when any of the three values is missing. Otherwise it parses start and end as
     * times of day and moves both onto today's date before comparing them with now.
     */
    private fun canShowNotification(timeRangeFormat: String?, timeStart: String?, timeEnd: String?): Boolean {
        if (timeRangeFormat == null
                || timeStart == null
                || timeEnd == null) return true

        val currentTime = Calendar.getInstance()
        val timeRangeStart = Calendar.getInstance()
        val timeRangeStartTimeMillis = SimpleDateFormat(timeRangeFormat, Locale.getDefault()).parse(timeStart).time
        timeRangeStart.timeInMillis = timeRangeStartTimeMillis
        // For example, with format "HH:mm", "09:00" parses to 09:00 on 1 January 1970. Setting the
        // year and day of year moves it to 09:00 today.
        timeRangeStart.set(Calendar.YEAR, currentTime.get(Calendar.YEAR))
        timeRangeStart.set(Calendar.DAY_OF_YEAR, currentTime.get(Calendar.DAY_OF_YEAR))

        val timeRangeEnd = Calendar.getInstance()
        val timeRangeEndTimeMillis = SimpleDateFormat(timeRangeFormat, Locale.getDefault()).parse(timeEnd).time
        timeRangeEnd.timeInMillis = timeRangeEndTimeMillis
        timeRangeEnd.set(Calendar.YEAR, currentTime.get(Calendar.YEAR))
        timeRangeEnd.set(Calendar.DAY_OF_YEAR, currentTime.get(Calendar.DAY_OF_YEAR))

        // A start later than the end means the window crosses midnight, e.g. 22:00 to 06:00 ends
        // at 06:00 tomorrow. Before today's end, e.g. at 02:00, the window checked is the one
        // that started yesterday evening.
        if (timeRangeStart.after(timeRangeEnd)) {
            if (currentTime.before(timeRangeEnd)) {
                timeRangeStart.add(Calendar.DAY_OF_YEAR, -1)
            } else {
                timeRangeEnd.add(Calendar.DAY_OF_YEAR, 1)
            }
        }

        // Both bounds are exclusive, so a time exactly at the start or the end counts as outside
        // the window.
        return currentTime.before(timeRangeEnd) && currentTime.after(timeRangeStart)
    }

    /**
     * Rebuilds the same intent that the manager schedules, so a re-armed alarm carries the
     * notification and window unchanged. A null id becomes 0.
     */
    private fun getIntent(context: Context?, notificationId: Int?,
                          notification: Notification?, timeRangeFormat: String?,
                          timeRangeStart: String?, timeRangeEnd: String?): Intent {
        val notificationIntent = Intent(context?.applicationContext, LocalNotificationPublisher::class.java)
        notificationIntent.action = NOTIFICATION_ACTION
        notificationIntent.putExtra(LOCAL_NOTIFICATION, notification)
        notificationIntent.putExtra(LOCAL_NOTIFICATION_ID, notificationId ?: 0)
        notificationIntent.putExtra(LOCAL_NOTIFICATION_TIME_RANGE_FORMAT, timeRangeFormat)
        notificationIntent.putExtra(LOCAL_NOTIFICATION_TIME_START, timeRangeStart)
        notificationIntent.putExtra(LOCAL_NOTIFICATION_TIME_END, timeRangeEnd)
        return notificationIntent
    }

    /**
     * Returns the next occurrence of the window start: today if it is still ahead, otherwise
     * tomorrow. For example, start 09:00 at 22:00 gives 09:00 tomorrow. It is called only after
     * canShowNotification returns false, which means format and start were non-null.
     */
    private fun getRescheduledCalendarTime(timeRangeFormat: String?, timeStart: String?): Long {
        val currentTime = Calendar.getInstance()
        val timeRangeStart = Calendar.getInstance()
        val timeRangeStartTimeMillis = SimpleDateFormat(timeRangeFormat, Locale.getDefault()).parse(timeStart).time
        timeRangeStart.timeInMillis = timeRangeStartTimeMillis
        timeRangeStart.set(Calendar.YEAR, currentTime.get(Calendar.YEAR))
        timeRangeStart.set(Calendar.DAY_OF_YEAR, currentTime.get(Calendar.DAY_OF_YEAR))

        if (currentTime.after(timeRangeStart)) {
            timeRangeStart.add(Calendar.DAY_OF_YEAR, 1)
        }

        return timeRangeStart.timeInMillis
    }

    private fun processNotification(context: Context?, intent: Intent?) {

        println("On Receive Notification:${intent?.action}")
        val notificationManager = context?.getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        val notification = intent?.extras?.getParcelable<Notification>(LOCAL_NOTIFICATION)
        // getInt returns 0 when the extra is absent. The value is the hashCode of the configured
        // id, as set by the manager.
        val notificationId = intent?.extras?.getInt(LOCAL_NOTIFICATION_ID)
        val timeRangeFormat = intent?.extras?.getString(LOCAL_NOTIFICATION_TIME_RANGE_FORMAT)
        val timeRangeStart = intent?.extras?.getString(LOCAL_NOTIFICATION_TIME_START)
        val timeRangeEnd = intent?.extras?.getString(LOCAL_NOTIFICATION_TIME_END)

        //clear previously shown notification with same id
        notificationManager?.cancel(notificationId ?: 0)

        if (canShowNotification(timeRangeFormat, timeRangeStart, timeRangeEnd)) {
            if (notification != null && notificationManager != null) {
                notificationManager.notify(notificationId ?: 0, notification)
            }
        } else {
            // The alarm is re-armed with the request code that is also the id extra, which is the
            // same hashCode the manager used. The manager's cancelAll can therefore still cancel
            // it, provided the id is still recorded.
            val timeMillis = getRescheduledCalendarTime(timeRangeFormat, timeRangeStart)
            val alarmManager = context?.getSystemService(ALARM_SERVICE) as AlarmManager?
            alarmManager?.set(AlarmManager.RTC_WAKEUP, timeMillis, PendingIntent.getBroadcast(context?.applicationContext, notificationId ?: 0,
                    getIntent(context, notificationId, notification, timeRangeFormat, timeRangeStart, timeRangeEnd), PendingIntentUtils.getUpdateCurrentFlag()))
        }
    }

    private fun processReboot(app: LocalNotificationsAppInterface?) {
        app?.onDeviceReboot()
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null context gives null here. An application object that does not implement the
        // interface makes the cast throw.
        val app = context?.applicationContext as LocalNotificationsAppInterface?

        val appIsBackgrounded = app?.isAppBackgrounded() ?: true
        println("LocalNotificationPublisher: appIsBackgrounded: $appIsBackgrounded")

        if (BOOT_COMPLETED_ACTION == intent?.action) {
            processReboot(app)
        } else if (NOTIFICATION_ACTION == intent?.action){
            // A notification alarm that arrives while the app is in the foreground is dropped and
            // not rescheduled.
            if (appIsBackgrounded) {
                processNotification(context, intent)
            }
        }
    }
}
