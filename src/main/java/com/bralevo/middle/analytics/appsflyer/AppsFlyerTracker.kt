/*
 * Connects the AppsFlyer SDK to the app's tracker interface. init picks the development or
 * production key from the app's debuggable flag. It then starts the SDK with a conversion listener
 * from ConversionListenerFactory, subscribes to deep links and hands the SDK the launch intent. A
 * deep link that is found is parsed into a Uri and stored as the pending action on middleLayer's
 * deepLinkNavigator, with a flag saying whether login must come first. Most other methods read
 * application, so init must run before them or the lateinit property throws.
 */
package com.bralevo.middle.analytics.appsflyer

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.R
import com.bralevo.middle.analytics.BaseTracker
import com.bralevo.middle.analytics.ITrackerData
import com.bralevo.middle.analytics.TrackerEvent
import com.bralevo.middle.analytics.TrackerTag
import com.bralevo.middle.deeplink.DeepLinkAction
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.utils.Logger

class AppsFlyerTracker(val middleLayer: MiddleLayer, sdkInfo: SdkInfo?, val initialIntent: Intent) :
    BaseTracker(sdkInfo) {
    private lateinit var application: Application

    /**
     * Falls back to the given sdkInfo itself when the nested development or production entry is
     * null, so a flat config still yields a key.
     */
    private fun getSdkInfoForBuildType(sdkInfo: SdkInfo): SdkInfo {
        return if (isDebugEnabled()) {
            sdkInfo.development ?: sdkInfo
        } else {
            sdkInfo.production ?: sdkInfo
        }
    }

    /**
     * Infix `and` binds tighter than `!=`, so this reads as (flags and FLAG_DEBUGGABLE) != 0.
     */
    private fun isDebugEnabled(): Boolean = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun init(application: Application) {
        this.application = application
        val key = getSdkInfoForBuildType(sdkInfo).key
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.init(
            key.orEmpty(),
            ConversionListenerFactory.getAppsFlyerConversionListener(application, this, middleLayer),
            application
        )
        appsFlyer.setAndroidIdData(AndroidUtils.getAndroidDeviceId(application))

        // The deep link subscription is registered before start and performOnDeepLinking, so
        // results they produce reach onDeepLinkResult.
        appsFlyer.subscribeForDeepLink { deepLinkResult ->
            onDeepLinkResult(deepLinkResult)
        }
        appsFlyer.start(application)
        appsFlyer.performOnDeepLinking(initialIntent, application)
    }

    /**
     * Only FOUND changes state; NOT_FOUND and every other status are just logged.
     */
    private fun onDeepLinkResult(deepLinkResult: DeepLinkResult) {
        Logger.d(TAG, "onDeepLinkResult")
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                var deepLinkValue: Uri? = null
                // Any exception from reading or parsing the value is logged and leaves
                // deepLinkValue null, which is then reported as a wrong format.
                try {
                    deepLinkValue = deepLinkResult.deepLink.deepLinkValue?.let { Uri.parse(it) }
                } catch (e: Exception) {
                    Logger.e(TAG, e)
                }
                if (deepLinkValue != null) {
                    val shouldShowLogin = shouldShowLogin(deepLinkValue)
                    // Overwrites any deep link already pending on the navigator.
                    middleLayer.deepLinkNavigator.pendingDeepLink = DeepLinkAction(shouldShowLogin, deepLinkValue)
                    Logger.d(TAG, "Deep link found")
                } else {
                    Logger.d(TAG, "Deep link found but it has wrong format: ${deepLinkResult.deepLink}")
                }
            }
            DeepLinkResult.Status.NOT_FOUND -> Logger.d(TAG, "Deep link not found")
            else -> Logger.d(TAG, "There was an error getting Deep Link data: ${deepLinkResult.error}")
        }
    }

    /**
     * Always false for a logged-in user. For a logged-out user, a path ending in "deposit" gives
     * true. So does a login_is_required query value equal to "true" in any case:
     * "?login_is_required=TRUE" gives true, while an absent parameter gives null, and
     * null.toBoolean() is false.
     */
    private fun shouldShowLogin(command: Uri): Boolean =
        !middleLayer.userService.userState.isLoggedIn &&
                (command.lastPathSegment == "deposit" ||
                        command.getQueryParameter("login_is_required").toBoolean())

    override fun sendTrackerEvent(event: TrackerEvent) =
        AppsFlyerLib.getInstance().logEvent(application, event.name, event.paramsJsonMap())

    /**
     * Tags are not sent to AppsFlyer.
     */
    override fun sendTrackerTag(tag: TrackerTag) = Unit

    override fun updateWithTrackerData(userData: ITrackerData) {
        super.updateWithTrackerData(userData)
        // Sets the AppsFlyer customer user id after the base class has taken the data.
        AppsFlyerLib.getInstance().setCustomerUserId(userData.customerId)
    }

    /**
     * Only the registration URL type, matched case-insensitively, gets conversion parameters
     * substituted; other URLs are returned unchanged.
     */
    override fun replaceUrlParameters(urlId: String, url: String): String {
        return if (UrlType.REGISTRATION.id().equals(urlId, ignoreCase = true))
            AppsFlyerConversationData.replaceUrlParameters(url) else url
    }

    /**
     * Injects JavaScript only for the registration URL, and only when the apps_flyer_listener
     * resource equals the same name ConversionListenerFactory checks. Otherwise it returns an
     * empty string.
     */
    override fun getSpecificDataToInjectToWebView(urlId: String): String {
        val listener = application.resources?.getString(R.string.apps_flyer_listener) ?: ""
        return if (UrlType.REGISTRATION.id().equals(urlId, ignoreCase = true) && listener == "SunVegas")
            AppsFlyerConversationData.getJsToInject()
        else ""
    }

    companion object {
        const val TAG = "AppsFlyer"
    }
}
