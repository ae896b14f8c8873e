/*
 * Shared AppsFlyer conversion callbacks. Failures are only logged, and app-open attribution data
 * is added to AppsFlyerConversationData. On conversion success the raw map is logged through
 * simpleTracker and creferer is saved. Subclasses override onConversionDataSuccess and call super
 * first.
 */
package com.bralevo.middle.analytics.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.analytics.LoggerEvents
import com.bralevo.middle.geturls.UrlIdParameterStore
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.SimpleTracker
import com.bralevo.unified.utils.Logger

abstract class BaseConversionListener(
    val middleLayer: MiddleLayer,
    private val simpleTracker: SimpleTracker
) :
    AppsFlyerConversionListener {
    val urlIdParameterStore: UrlIdParameterStore = middleLayer.urlIdParameterStore

    override fun onAppOpenAttribution(map: Map<String, String>) {
        Logger.d(AppsFlyerTracker.TAG, map.toString())
        AppsFlyerConversationData.addConversationData(map)
    }

    override fun onAttributionFailure(message: String?) {
        Logger.d(AppsFlyerTracker.TAG, message)
    }

    override fun onConversionDataFail(message: String?) {
        Logger.d(AppsFlyerTracker.TAG, message)
    }

    override fun onConversionDataSuccess(map: Map<String, Any>) {
        Logger.d(AppsFlyerTracker.TAG, map.toString())
        simpleTracker.logEvent(AppsFlyerTracker.TAG, LoggerEvents.SEND_EVENT, map.toString())

        // An absent creferer stores null in settings, clearing any earlier value. Only a non-null
        // value is added to the registration URL parameters.
        val creferer = map["creferer"]?.toString()
        middleLayer.settings.creferer = creferer
        creferer?.also {
            urlIdParameterStore.addUrlIdParameters(UrlType.REGISTRATION.id(), mapOf("creferer" to creferer))
        }
    }
}
