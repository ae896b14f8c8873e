/*
 * Picks the conversion listener from the apps_flyer_listener string resource. One fixed name gives
 * SunVegasConversionListener, and any other value gives DefaultConversionListener.
 * AppsFlyerTracker passes itself as the SimpleTracker.
 */
package com.bralevo.middle.analytics.appsflyer

import android.app.Application

import com.appsflyer.AppsFlyerConversionListener
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.R
import com.bralevo.unified.commons.analytics.SimpleTracker

object ConversionListenerFactory {
    fun getAppsFlyerConversionListener(application: Application, simpleTracker: SimpleTracker, middleLayer: MiddleLayer): AppsFlyerConversionListener =
        if (application.resources.getString(R.string.apps_flyer_listener) == "SunVegas")
            SunVegasConversionListener(application, simpleTracker, middleLayer)
        else
            DefaultConversionListener(application, simpleTracker, middleLayer)
}
