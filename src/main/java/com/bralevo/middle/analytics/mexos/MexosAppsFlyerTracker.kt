/*
 * Starts the AppsFlyer SDK with the configured key and registers itself for conversion callbacks.
 * When conversion data arrives, it reads the af_sub5 value, optionally Base64-decodes it, and
 * splits it on commas. It then pairs the pieces by position with five fixed parameter names and
 * hands them to the URL id parameter store under the registration URL type. Failures are only
 * logged. Events and tags are not sent.
 */
package com.bralevo.middle.analytics.mexos

import android.app.Application
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.analytics.BaseTracker
import com.bralevo.middle.analytics.LoggerEvents
import com.bralevo.middle.analytics.TrackerEvent
import com.bralevo.middle.analytics.TrackerTag
import com.bralevo.middle.geturls.UrlIdParameterStore
import com.bralevo.middle.model.sdk.SdkInfo
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.Utils
import kotlin.math.min

class MexosAppsFlyerTracker(
    middleLayer: MiddleLayer,
    sdkInfo: SdkInfo?
) : BaseTracker(sdkInfo), AppsFlyerConversionListener {

    private val urlIdParameterStore: UrlIdParameterStore = middleLayer.urlIdParameterStore

    companion object {
        private const val LOG_TAG = "MexosAppsFlyerTracker"

        private const val MEXOS_DATA_SEPARATOR = ","
        private const val MEXOS_TRACKING_CODE_KEY = "af_sub5"
        /**
         * Order matters: the value at position i of the tracking code is stored under the name at
         * position i here.
         */
        private val MEXOS_DATA_KEYS = arrayOf(
            "advertiser",
            "bannerid",
            "profileid",
            "refererurl",
            "creferer")
    }

    /**
     * Example: "A,,B" splits to ["A","","B"], so the size is min(5,3)=3 and the params are
     * advertiser=A and profileid=B; bannerid is left out because its piece is empty. Any piece
     * after the fifth is dropped.
     */
    private fun processMexosTrackingCode(mexosTrackingCode: String) {
        var mexosTrackingCode: String? = mexosTrackingCode
        if (sdkInfo.decodeBase64) {
            mexosTrackingCode = Utils.decodeBase64String(mexosTrackingCode)
        }
        // The decoded value must be non-null here, or !! throws.
        val mexosValues = mexosTrackingCode!!.split(MEXOS_DATA_SEPARATOR)
        val arraySize = min(MEXOS_DATA_KEYS.size, mexosValues.size)
        val params: MutableMap<String, String?> = ArrayMap(arraySize)
        for (i in 0 until arraySize) {
            if (!TextUtils.isEmpty(mexosValues[i])) {
                params[MEXOS_DATA_KEYS[i]] = mexosValues[i]
            }
        }
        urlIdParameterStore.addUrlIdParameters(UrlType.REGISTRATION.id(), params)
    }

    override fun init(application: Application) {
        // The conversion listener is registered before start is called, so it is already in place
        // when the SDK begins.
        with(AppsFlyerLib.getInstance()) {
            setAndroidIdData(AndroidUtils.getAndroidDeviceId(application))
            registerConversionListener(application, this@MexosAppsFlyerTracker)
            start(application, sdkInfo.key)
        }
    }

    override fun onAppOpenAttribution(map: MutableMap<String, String>) {
        // no-op
    }

    override fun onAttributionFailure(error: String?) {
        // no-op
    }

    override fun onConversionDataSuccess(map: Map<String, Any?>) {
        Logger.d(LOG_TAG, "onInstallConversionDataLoaded")
        val mexosTrackingCode = map[MEXOS_TRACKING_CODE_KEY]?.toString()
        // A missing key gives null, which counts as empty here, so nothing is processed as the
        // code.
        if (!TextUtils.isEmpty(mexosTrackingCode)) {
            // The earlier isEmpty check has ruled out null, which makes !! hold here.
            processMexosTrackingCode(mexosTrackingCode!!)
        } else {
            Logger.w(LOG_TAG, "Mexos tracking code is empty!")
        }
        // Runs whether or not a tracking code was found, and logs the whole conversion map.
        logEvent(sdkInfo.name, LoggerEvents.SEND_EVENT, map.toString())
    }

    /**
     * Only logged; no parameters are stored on failure.
     */
    override fun onConversionDataFail(s: String) {
        Logger.e(LOG_TAG, "onInstallConversionFailure: $s")
    }

    override fun sendTrackerEvent(event: TrackerEvent) {
        // not supported
    }

    override fun sendTrackerTag(tag: TrackerTag) {
        // not supported
    }
}
