/*
 * Turns EzPush data pushes received through Firebase into system notifications. onMessageReceived
 * ignores AppsFlyer uninstall pushes and pushes whose applicationId differs from the SDK's.
 * getIntent then picks the tap intent: a deeplink, a url that is used only if reachable, or a
 * plain app-open intent. handleIntent builds the notification from optional push fields for
 * header, sound, icon, LED colour and vibration. onCreate fills the companion's channel fields on
 * Android O and later, and handleIntent needs them when it builds the notification there.
 * onNewToken forwards new tokens to AppsFlyer.
 */
package com.bralevo.middle.push.ezpush.gcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bralevo.middle.R
import com.bralevo.middle.push.ezpush.EzPushService
import com.bralevo.middle.push.ezpush.sdk.EzPushSDK
import com.bralevo.unified.commons.utils.PendingIntentUtils
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.Utils
import io.reactivex.Single
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class EzPushGcmListenerService : FirebaseMessagingService() {

    /**
     * Decides whether deeplink or url should be used (or neither) and creates an intent
     */
    private fun getIntent(data: Map<String, String>): Single<Intent> {
        // The first value is the link; the second is true only when it came from the "deeplink"
        // key.
        val deepLinkOrUrl = obtainLink(data)
        val deeplink = deepLinkOrUrl.first
        val isDeepLink = deepLinkOrUrl.second

        return if (deeplink == null) {
            // With no link at all the notification just opens the app.
            Single.just(prepareRegularIntent())
        } else if (isDeepLink) {
            Single.just(prepareDeeplinkIntent(deeplink))
        } else {
            // A url link is checked with a 5000 ms timeout before it is used.
            Utils.isUrlAccessibleRx(deeplink, 5000)
                    .flatMap { isAccessible -> // All is okay, going for url
                        // If URL is inaccessible then no link intent - just the regular one
                        Single.just(if (isAccessible) prepareDeeplinkIntent(deeplink) else prepareRegularIntent())
                    }
        }
    }

    /**
     * Builds and shows a notification for the received push data
     */
    private fun handleIntent(data: Map<String, String>, intent: Intent) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // All push data is passed on as intent extras
        for ((key, value) in data) intent.putExtra(key, value)
        // The message is also copied under NOTIFICATION_MESSAGE, so the intent carries it under
        // two keys.
        val msg = data[EXTRA_MESSAGE]
        intent.putExtra(NOTIFICATION_MESSAGE, msg)

        // Without a header, the title falls back to the app's label.
        val header = data.getOrElse(EXTRA_HEADER, { getString(applicationInfo.labelRes) })
        // The sound name is resolved as a raw resource, e.g. "chime" looks up raw/chime.
        // getIdentifier returns 0 when no such resource exists, and 0 leads to the default
        // notification sound below.
        val sound: Int = if (data.containsKey(EXTRA_SOUND)) {
            resources.getIdentifier("raw/" + data[EXTRA_SOUND], null, packageName)
        } else {
            0
        }

        val soundUri: Uri = if (sound != 0) {
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$sound")
        } else {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }

        var largeIcon: Bitmap? = null
        val msgIcon = data[EXTRA_ICON]

        // The icon url is downloaded on this thread. If the download or decoding fails, the app
        // launcher icon is used instead.
        if (data.containsKey(EXTRA_ICON)) {
            val loadedIcon = loadBitmap(msgIcon!!)
            if (loadedIcon != null) {
                largeIcon = loadedIcon
            }
        }

        if (largeIcon == null) {
            largeIcon = BitmapFactory.decodeResource(resources, applicationInfo.icon)
        }

        // Color.parseColor accepts forms such as "#FF0000" and throws on anything else. In that
        // case lightColor stays 0, and no lights are set below.
        val led = data.getOrElse(EXTRA_LED, { "" })
        var lightColor = 0
        if (data.containsKey(EXTRA_LED)) {
            try {
                lightColor = Color.parseColor(led)
            } catch (ignored: IllegalArgumentException) {
            }
        }

        // The request code is taken from the intent's hashCode.
        val pendingIntent = PendingIntent.getActivity(this, intent.hashCode(), intent, PendingIntentUtils.getOneShotFlag())
        val bigTextStyle = NotificationCompat.BigTextStyle().setBigContentTitle(header).bigText(msg)

        // On O and later the channel values set in onCreate are required; channelId!! throws if
        // they are still null.
        val notificationBuilder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId!!, channelName!!, importance)
            notificationChannel.description = channelDescription
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationManager.createNotificationChannel(notificationChannel)
            NotificationCompat.Builder(baseContext, channelId!!)
        } else
            NotificationCompat.Builder(this)

        notificationBuilder
                .setContentTitle(header)
                .setContentText(msg)
                .setSmallIcon(R.drawable.status_bar_icon)
                .setLargeIcon(largeIcon)
                .setSound(soundUri)
                .setStyle(bigTextStyle)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        // A failure to read the notification colour only prints a message; the rest of the
        // notification is still built.
        try {
            notificationBuilder.setColor(ContextCompat.getColor(this, R.color.color_notification))
        } catch (e: Exception) {
            println("android_small_icon_color is not set in configs")
        }


        // For example, "#FF0000" blinks red for 1000 ms on and 3000 ms off.
        if (lightColor != 0) notificationBuilder.setLights(lightColor, 1000, 3000)

        // Only the presence of the key is checked, not its value.
        if (data.containsKey(EXTRA_VIBRATION)) notificationBuilder.setVibrate(vibratePattern)

        val notification = notificationBuilder.build()
        // The notification id is derived from the built notification's hashCode.
        notificationManager.notify(notification.hashCode(), notification)
    }

    /**
     * Loads bitmap from URL
     */
    private fun loadBitmap(imageUrl: String): Bitmap? {
        // An IOException, which includes a malformed URL, leaves null. decodeStream also returns
        // null for data it cannot decode. In both cases the caller falls back to the app icon.
        var bitmap: Bitmap? = null
        try {
            val connection = URL(imageUrl).openConnection()

            (connection as HttpURLConnection).doInput = true
            connection.connect()

            val input = connection.inputStream
            bitmap = BitmapFactory.decodeStream(input)

        } catch (e: IOException) {
        }

        return bitmap
    }

    /**
     * Obtains link from push data
     */
    private fun obtainLink(data: Map<String, String>): Pair<String?, Boolean> =
             when {

                 // We first check deeplink
                 data.containsKey("deeplink") -> Pair(data["deeplink"], IS_DEEP_LINK_FLAG)

                 // If deeplink is absent, then url
                 data.containsKey("url") -> Pair(data["url"], !IS_DEEP_LINK_FLAG)

                 // If both are absent, then nothing
                 else -> Pair(null, !IS_DEEP_LINK_FLAG)
             }

    private fun parseUrl(url: String): Uri {
        var uri = Uri.parse(url)

        val urlScheme = uri.scheme

        if (urlScheme != null && urlScheme.matches(REGULAR_LINK_REGEX.toRegex())) {
            uri = Uri.Builder()
                    .scheme(packageName + ".notification")
                    .authority("pages")
                    .appendPath("webpage")
                    .appendQueryParameter("url", url)
                    .build()
        }

        Logger.d(EzPushService.EZ_PUSH_TAG, "uri: $uri")
        return uri
    }

    /**
     * Creates deeplink intent, that will be used both for internal and external links
     */
    private fun prepareDeeplinkIntent(link: String): Intent {
        // Setting the package restricts the intent to this app, for both deeplinks and reachable
        // urls.
        val result = Intent()
        result.`package` = packageName
        result.action = Intent.ACTION_VIEW
        result.data = parseUrl(link)
        result.putExtra(FROM_NOTIFICATION, true)
        result.putExtra("isExternalDeepLinkSource", false)
        return result
    }

    /**
     * Creates simple intent that doesn't have URL/deeplink
     */
    private fun prepareRegularIntent(): Intent {
        val result = Intent()
        result.`package` = packageName
        // Used when the push has no link or its url is unreachable, so a tap just opens the app.
        result.action = "com.bralevo.unified.PUSH_OPEN"
        result.putExtra(FROM_NOTIFICATION, true)
        result.putExtra("isExternalDeepLinkSource", false)
        return result
    }

    override fun onCreate() {
        super.onCreate()

        // These companion fields are filled only on O and later, the same condition under which
        // handleIntent uses them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = baseContext.getString(R.string.notification_channel_id)
            channelName = baseContext.getString(R.string.notification_channel_name)
            channelDescription = baseContext.getString(R.string.notification_channel_description)
            importance = NotificationManager.IMPORTANCE_DEFAULT
        }
    }

    /**
     * Called every time new push is received
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // AppsFlyer uninstall tracking pushes are ignored
        if (remoteMessage.data.containsKey(APPSFLYER_UNINSTALL_MESSAGE)) return

        val from = remoteMessage.from
        val data = remoteMessage.data

        val logger = Logger
        logger.d(EzPushService.EZ_PUSH_TAG, "From: $from")
        logger.d(EzPushService.EZ_PUSH_TAG, "Data: $data")

        // Only pushes addressed to this app's EzPush application id are handled
        val gcmApplicationId: String = data[APPLICATION_ID] ?: ""

        // A push with an empty applicationId is dropped. Otherwise the id is compared with the
        // SDK's id, ignoring case.
        if (TextUtils.isEmpty(gcmApplicationId) || !gcmApplicationId.equals(EzPushSDK.getEzPushApplicationId(this), ignoreCase = true)) {
            return
        }

        // For deeplink and regular intents, Single.just emits at once, so handleIntent runs on
        // this thread. A failure in the url check is only logged, and then no notification is
        // shown.
        getIntent(data)
                .subscribe({ intent -> handleIntent(data, intent) }
                ) { throwable -> logger.e(throwable) }
    }

    /**
     * Passes the new token to AppsFlyer for uninstall tracking
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // AppsFlyer uses the Firebase token for uninstall tracking; the matching tracking pushes
        // are dropped in onMessageReceived.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
    }

    companion object {
        /**
         * Marks links from the "deeplink" key; links from "url" get its negation.
         */
        private const val IS_DEEP_LINK_FLAG = true

        /**
         * Matches plain http and https schemes
         */
        private const val REGULAR_LINK_REGEX = "^http|https$"

        /**
         * No initial pause, then vibration on for 1000 ms.
         */
        private val vibratePattern = longArrayOf(0, 1000)
        /**
         * Optional push data keys read by handleIntent.
         */
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_SOUND = "android_sound"
        private const val EXTRA_ICON = "android_custom_icon"
        private const val EXTRA_HEADER = "android_header"
        private const val EXTRA_LED = "android_led"
        private const val EXTRA_VIBRATION = "android_force_vibration"
        /**
         * For O version and higher
         */
        private var channelId: String? = null
        private var channelName: String? = null
        private var channelDescription: String? = null
        /**
         * Stays 0 until onCreate sets it on O and later.
         */
        private var importance: Int = 0
        private const val NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE"
        /**
         * Set to true on both deeplink and regular intents.
         */
        const val FROM_NOTIFICATION = "from_notification"
        /**
         * Push data key holding the EzPush application id the push is addressed to
         */
        const val APPLICATION_ID = "applicationId"
        /**
         * AF uninstall message
         */
        private const val APPSFLYER_UNINSTALL_MESSAGE = "af-uinstall-tracking"
    }
}
