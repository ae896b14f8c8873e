/*
 * Enriches analytics events with user, device and session placeholders and forwards them to a
 * TrackersHub built from the licensee SDK config. Until init finishes, events and screen tags are
 * queued in memory and persisted as JSON in shared preferences. init rebuilds the trackers, sets
 * isInitialized, then replays and clears that queue through sendEvent. It also keeps per-event
 * start times, maps URL ids to event types, and reports errors to Crashlytics.
 */
package com.bralevo.middle.analytics

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.analytics.appdynamics.AppDynamicsTracker
import com.bralevo.middle.analytics.appsflyer.AppsFlyerTracker
import com.bralevo.middle.analytics.elasticsearch.ElasticSearchTracker
import com.bralevo.middle.analytics.gts.GoogleTagManagerTracker
import com.bralevo.middle.analytics.mexos.MexosAppsFlyerTracker
import com.bralevo.middle.analytics.pt.BralevoTracker
import com.bralevo.middle.settings.Settings
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.AnalyticsEvent
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.Logger
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class AnalyticsImpl(
    private val context: Application,
    private val settings: Settings,
    private var middleLayer: MiddleLayer,
) : Analytics {

    /**
     * The string constants that init uses are compared against SdkInfo.name to pick which tracker
     * to build.
     */
    companion object {
        private const val APPSFLYER = "AppsFlyer"
        private const val APP_DYNAMICS = "app_dynamics"
        private const val ELASTIC_SEARCH = "ElasticSearch"
        private const val BRANCH = "Branch"
        private const val URBAN_AIRSHIP = "UrbanAirship"
        private const val XTREME_PUSH = "Xtremepush"
        private const val GOOGLE_TAG_MANAGER = "Firebase"
        private const val MEXOS_APPSFLYER = "Mexos AppsFlyer"
        private const val CASINO_ANALYTICS = "CasinoAnalytics"
        private const val BRALEVO_ANALYTICS = "BralevoAnalytics"
        const val OTHER_LEVELS = "OtherLevels"
        private const val PREFS = "analytics_prefs"
        private const val SAVED_EVENTS_KEY = "saved_events_key"
        /**
         * Settings key read in sendEvent; it defaults to true, so on_first_login is emitted at
         * most once until the value is reset.
         */
        private const val IS_FIRST_LOGIN = "first_login"

        /**
         * Builds "versionName.versionCode", e.g. name 3.2 and code 41 give "3.2.41"; a
         * NameNotFoundException is caught by addNecessaryParams, which then only skips
         * {app_version}.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        private fun getAppVersion(context: Context): String {
            val packageManager = context.packageManager
            val packageName = context.packageName
            val flags = 0
            val packageInfo = packageManager.getPackageInfo(packageName, flags)
            val appVersionCode = packageInfo.versionCode.toString()
            val appVersionName = packageManager.getPackageInfo(packageName, flags).versionName.toString()
            return String.format("%s.%s", appVersionName, appVersionCode)
        }

        /**
         * Any orientation other than landscape, including undefined, is reported as "portrait".
         */
        private fun getDeviceOrientation(context: Context): String {
            val configuration = context.resources.configuration
            return if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
        }
    }

    /**
     * Start times keyed by event name; saving the same name again overwrites the earlier time.
     */
    private val eventsStartTime: MutableMap<String, Long> = HashMap()
    override val tracker: TrackersHub = TrackersHub()
    override var lastTaggedScreen: AnalyticsEvent? = null

    /**
     * False until init has run tracker.init; it decides whether events go to the trackers or into
     * saveEvent.
     */
    private var isInitialized = false

    /**
     * Queue for events sent before init; sendSavedEvents replaces this list with a freshly loaded
     * one.
     */
    private var savedEvents: MutableList<AnalyticsEvent> = CopyOnWriteArrayList()

    /**
     * This preferences file is also handed to BralevoTracker in init.
     */
    private val mPrefs: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Mutates the event in place and fills each placeholder only when it is absent, so values the
     * caller already set take precedence.
     */
    private fun addNecessaryParams(event: AnalyticsEvent) {
        val params = event.placeholders
        // An empty or null user name leaves {username} out of the event.
        if (!params.containsKey("{username}")) {
            val userName = middleLayer.repository.userInfo.loginCredentials.userName
            if (!TextUtils.isEmpty(userName)) {
                event.withPlaceholder("{username}", userName)
            } else params.remove("{username}")
        }
        if (!params.containsKey("{playMode}")) {
            // Login state comes from repository.userInfo here, giving "real" or "anonymous", while
            // {mode} below uses userService.userState and gives "real" or "guest".
            val playMode = if (middleLayer.repository.userInfo.isLoggedIn) "real" else "anonymous"
            event.withPlaceholder("{playMode}", playMode)
        }
        if (!params.containsKey("{originId}")) {
            event.withPlaceholder("{originId}", middleLayer.repository.licenseeEnvironmentConfig.casinoName)
        }
        if (!params.containsKey("{serial}")) {
            event.withPlaceholder("{serial}", middleLayer.network.networkConfiguration.deviceId)
        }
        if (!params.containsKey("{env}")) {
            val networkConfiguration = middleLayer.network.networkConfiguration
            event.withPlaceholder(
                "{env}",
                networkConfiguration.osName + ";" + networkConfiguration.osVersion + ";" + networkConfiguration.deviceType
            )
        }
        if (!params.containsKey("{clientVersion}")) {
            val versionName = middleLayer.repository.aboutInfo?.versionName
            event.withPlaceholder("{clientVersion}", versionName)
        }
        if (!params.containsKey("{clientSessionId}")) {
            event.withPlaceholder("{clientSessionId}", middleLayer.repository.clientSessionId)
        }
        // Only {app_version} depends on package info, so a lookup failure leaves every other
        // placeholder set.
        try {
            if (!params.containsKey("{app_version}")) {
                event.withPlaceholder("{app_version}", getAppVersion(context))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (!params.containsKey("{orientation}")) {
            event.withPlaceholder("{orientation}", getDeviceOrientation(context))
        }
        if (!params.containsKey("{network}")) {
            event.withPlaceholder("{network}", AndroidUtils.getNetworkType(context))
        }
        if (!params.containsKey("{device_type}")) {
            event.withPlaceholder("{device_type}", AndroidUtils.getDeviceType())
        }
        if (!params.containsKey("{device_resolution}")) {
            event.withPlaceholder("{device_resolution}", AndroidUtils.getResolution(context))
        }
        if (!params.containsKey("{device_model}")) {
            event.withPlaceholder("{device_model}", Build.MODEL)
        }
        // Country code is added only when it is non-null and not blank.
        if (!params.containsKey("{country_code}") && middleLayer.repository.currentCountryCode?.isNotBlank() == true) {
            event.withPlaceholder("{country_code}", middleLayer.repository.currentCountryCode)
        }
        // Installed game count is omitted until the game layer is initialized.
        if (!params.containsKey("{installed_games_number}") && middleLayer.gameLayer.isInitialized) {
            val gamesManager = middleLayer.gameManagement
            event.withPlaceholder("{installed_games_number}", gamesManager.downloadedGames.size.toString())
        }
        if (!params.containsKey("{favorites_games_number}")) {
            val gamesManager = middleLayer.gamesRepository
            event.withPlaceholder("{favorites_games_number}", gamesManager.getFavoritesCount().toString())
        }
        if (!params.containsKey("{playerid}")) {
            event.withPlaceholder("{playerid}", playerId)
        }
        if (!params.containsKey("{clientPlatform}")) {
            event.withPlaceholder(
                "{clientPlatform}",
                middleLayer.repository.licenseeEnvironmentConfig.clientPlatform
            )
        }
        if (!params.containsKey("{casino}")) {
            event.withPlaceholder("{casino}", middleLayer.repository.licenseeEnvironmentConfig.casinoName)
        }
        if (!params.containsKey("{language}")) {
            event.withPlaceholder("{language}", I18N.get().currentLocale)
        }
        if (!params.containsKey("{timeStamp}")) {
            // Milliseconds since the epoch at enrichment time, which for replayed events is the
            // replay time, not the time they were queued.
            event.withPlaceholder("{timeStamp}", System.currentTimeMillis().toString())
        }
        if (!params.containsKey("{mode}")) {
            val mode = if (!middleLayer.userService.userState.isLoggedIn) "guest" else "real"
            event.withPlaceholder("{mode}", mode)
        }
        // A non-empty customer id fills both {customerID} and {userId}, each only if absent; a
        // null or empty id adds neither.
        if (!tracker.userData.customerId.isNullOrEmpty()) {
            if (!params.containsKey("{customerID}")) {
                event.withPlaceholder("{customerID}", tracker.userData.customerId)
            }
            if (!params.containsKey("{userId}")) {
                event.withPlaceholder("{userId}", tracker.userData.customerId)
            }
        }
    }

    /**
     * Compares urlId case-insensitively with each UrlType id; only five types map to an event,
     * other matches keep scanning, and null means sendUrlEvent sends nothing.
     */
    @AnalyticsEvent.AnalyticsEventType
    private fun eventTypeForUrlId(urlId: String): String? {
        for (urlType in UrlType.values()) {
            if (urlType.id().equals(urlId, ignoreCase = true)) {
                return when (urlType) {
                    UrlType.TRANSACTIONS -> "transaction_history_opened"
                    UrlType.PROMOTIONS -> "promotions_opened"
                    UrlType.DEPOSIT -> "deposit_opened"
                    UrlType.WITHDRAW -> "withdraw_opened"
                    UrlType.REGISTRATION -> "registration_opened"
                    else -> continue
                }
            }
        }
        return null
    }

    /**
     * Read anew on each enrichment, so it reflects the current user state.
     */
    private val playerId: String
        private get() = middleLayer.userService.userState.userId

    /**
     * Rewrites the whole queue as JSON on every call, so queued events survive a process restart
     * until the next init loads them.
     */
    private fun saveEvent(event: AnalyticsEvent) {
        savedEvents.add(event)
        if (mPrefs != null) {
            val json = Gson().toJson(savedEvents)
            mPrefs.edit().putString(SAVED_EVENTS_KEY, json).apply()
        }
    }

    /**
     * Reloads the queue from preferences rather than memory; the key is removed only after parsing
     * succeeds, and a parse error leaves an empty queue.
     */
    private fun sendSavedEvents() {
        savedEvents = ArrayList()
        try {
            if (mPrefs != null) {
                // With no stored key the default is the JSON text of an empty object, which fails
                // to parse as a list and lands in the catch.
                val string = mPrefs.getString(SAVED_EVENTS_KEY, JSONObject().toString())
                val type = object : TypeToken<List<AnalyticsEvent>>() {}.type
                savedEvents = Gson().fromJson(string, type)
                mPrefs.edit().remove(SAVED_EVENTS_KEY).apply()
            }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        // isInitialized is already true here, so each replayed event goes through sendEvent to the
        // trackers instead of being queued again.
        if (!savedEvents.isEmpty()) {
            for (nextEvent in savedEvents) {
                sendEvent(nextEvent)
            }
        }
        savedEvents.clear()
    }

    override fun getSpecificDataToInjectToWebView(urlId: String): String {
        return tracker.getSpecificDataToInjectToWebView(urlId)
    }

    /**
     * Clears the trackers and the flag first, so a repeated init rebuilds everything and events
     * arriving meanwhile are queued.
     */
    override fun init(initialIntent: Intent) {
        val sdkConfig = middleLayer.repository.requireLicenseeSdkConfig()
        tracker.clearTrackers()
        isInitialized = false
        // Names are matched case-insensitively except ElasticSearch, app_dynamics and
        // BralevoAnalytics, which must match exactly; unknown names are ignored.
        for (sdkInfo in sdkConfig.values) {
            when {
                MEXOS_APPSFLYER.equals(sdkInfo.name, ignoreCase = true) -> {
                    tracker.addTracker(MexosAppsFlyerTracker(middleLayer, sdkInfo))
                }
                APPSFLYER.equals(sdkInfo.name, ignoreCase = true) -> {
                    tracker.addTracker(AppsFlyerTracker(middleLayer, sdkInfo, initialIntent = initialIntent))
                }
                // OtherLevels, UrbanAirship and Xtremepush are recognized but add no tracker.
                OTHER_LEVELS.equals(sdkInfo.name, ignoreCase = true) -> {
                }

                GOOGLE_TAG_MANAGER.equals(sdkInfo.name, ignoreCase = true) -> {
                    tracker.addTracker(GoogleTagManagerTracker(sdkInfo))
                }
                URBAN_AIRSHIP.equals(sdkInfo.name, ignoreCase = true) -> {
                }
                XTREME_PUSH.equals(sdkInfo.name, ignoreCase = true) -> {
                }

                ELASTIC_SEARCH == sdkInfo.name -> {
                    tracker.addTracker(ElasticSearchTracker(sdkInfo, middleLayer.okHttpClient))
                }

                APP_DYNAMICS == sdkInfo.name -> {
                    tracker.addTracker(AppDynamicsTracker(sdkInfo))
                }

                BRALEVO_ANALYTICS == sdkInfo.name -> {
                    tracker.addTracker(BralevoTracker(sdkInfo, middleLayer.okHttpClient, mPrefs, middleLayer.userService))
                }
            }
        }
        // Trackers are initialized before the flag is set, and the flag before replay, so queued
        // events reach ready trackers.
        tracker.init(context)
        isInitialized = true
        sendSavedEvents()
    }

    override fun logEvent(sdkName: String?, eventType: String, event: String) {
        super.logEvent(sdkName, eventType, event)
    }

    /**
     * Returns the stored start time and forgets it, or null when none was saved.
     */
    override fun removeEventStartTime(eventName: String): Long? {
        return try {
            eventsStartTime.remove(eventName)
        } catch (e: Exception) {
            null
        }
    }

    override fun replaceUrlParameters(urlId: String, url: String): String {
        return tracker.replaceUrlParameters(urlId, url)
    }

    override fun saveEventStartTime(eventName: String, time: Long) {
        eventsStartTime[eventName] = time
    }

    override fun saveEvents() {
        tracker.saveEvents()
    }

    /**
     * Queued events skip enrichment and the first-login check until init replays them through this
     * method.
     */
    override fun sendEvent(event: AnalyticsEvent) {
        if (isInitialized) {
            // On the first sign-in a bare on_first_login event is sent ahead of the sign-in event,
            // without added placeholders, and the setting is then stored as false.
            if (event.action.equals("on_sign_in", ignoreCase = true) && settings.getCustomBool(IS_FIRST_LOGIN, true)) {
                tracker.sendEvent(Events.just("on_first_login"))
                settings.setCustomValue(IS_FIRST_LOGIN, false)
            }
            addNecessaryParams(event)
            tracker.sendEvent(event)
        } else {
            saveEvent(event)
        }
    }

    override fun sendPendingEvents() {
        tracker.sendPendingEvents()
    }

    /**
     * The place is logged to Crashlytics before the exception is recorded, so it appears alongside
     * that report.
     */
    override fun sendError(throwable: Throwable, place: String) {
        Logger.e(place, throwable)
        FirebaseCrashlytics.getInstance().apply {
            log(place)
            recordException(throwable)
        }
    }

    /**
     * The url may be null and is passed as {url} unchanged.
     */
    override fun sendUrlEvent(urlId: String, url: String?) {
        val eventType = eventTypeForUrlId(urlId)
        eventType?.let {
            sendEvent(Events.just(eventType).withPlaceholder("{url}", url))
        }
    }

    /**
     * lastTaggedScreen updates even before init; a queued screen is later replayed through
     * sendEvent, not tagScreen.
     */
    override fun tagScreen(screen: AnalyticsEvent) {
        lastTaggedScreen = screen
        if (isInitialized) {
            tracker.tagScreen(screen)
        } else {
            saveEvent(screen)
        }
    }

    /**
     * Same branching as sendEvent, which also queues when not initialized.
     */
    override fun trySendEvent(event: AnalyticsEvent) {
        if (isInitialized) {
            sendEvent(event)
        } else {
            saveEvent(event)
        }
    }
}
