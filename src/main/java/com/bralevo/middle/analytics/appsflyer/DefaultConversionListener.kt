/*
 * Adds attribution rules on top of BaseConversionListener's success handling. The affiliate goes
 * into the registration parameters only for a first-launch, non-organic install, while af_sub1 is
 * forwarded whenever present. Non-organic data is stored as Facebook or general conversion data.
 * Every map is also appended to AppsFlyerConversationData, and a first launch opens an install
 * referrer connection.
 */
package com.bralevo.middle.analytics.appsflyer

import android.app.Application

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.analytics.appsflyer.Constants.AFFILIATE
import com.bralevo.middle.analytics.appsflyer.Constants.AF_STATUS
import com.bralevo.middle.analytics.appsflyer.Constants.IS_FIRST_LAUNCH
import com.bralevo.middle.analytics.appsflyer.Constants.NON_ORGANIC
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.SimpleTracker

internal class DefaultConversionListener(
    val application: Application,
    simpleTracker: SimpleTracker,
    middleLayer: MiddleLayer
) : BaseConversionListener(middleLayer, simpleTracker) {
    override fun onConversionDataSuccess(map: Map<String, Any>) {
        super.onConversionDataSuccess(map)
        val afStatus = map[AF_STATUS]
        // Only a real Boolean true counts; a String "true" under is_first_launch gives false,
        // since `as?` yields null.
        val isFirstLaunch = map[IS_FIRST_LAUNCH] as? Boolean == true
        // A missing af_status becomes the text "null" and so is organic; "non-organic" in any case
        // matches.
        val isNonOrganic = NON_ORGANIC.equals(afStatus.toString(), ignoreCase = true)
        (map[AFFILIATE] as? String)?.also {
            if (isFirstLaunch && isNonOrganic) {
                urlIdParameterStore.addUrlIdParameters(
                    UrlType.REGISTRATION.id(),
                    mapOf(AFFILIATE to it)
                )
            }
        }
        if(isFirstLaunch) {
            // On first launch this opens an install referrer connection. On an OK response it
            // reads installReferrer and ends the connection.
            val referrerClient = InstallReferrerClient.newBuilder(application.baseContext).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            referrerClient.installReferrer
                            referrerClient.endConnection()
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {}

            })
        }
        // Forwarded whenever the key exists, whatever the install status; a null value is sent as
        // an empty string.
        if (map.containsKey(Constants.AF_SUB1)) {
            urlIdParameterStore.addUrlIdParameters(
                UrlType.REGISTRATION.id(),
                mapOf(Constants.AF_SUB1 to (map[Constants.AF_SUB1] ?: ""))
            )
        }
        if (isNonOrganic) {
            // The value is converted to text, so both Boolean true and the string "true" in any
            // case mark Facebook data.
            val isFacebook =
                map.containsKey(Constants.IS_FACEBOOK) && map[Constants.IS_FACEBOOK] != null &&
                        map[Constants.IS_FACEBOOK].toString().toBoolean()
            if (isFacebook) {
                AppsFlyerConversationData.setFacebookConversationData(map)
            } else {
                AppsFlyerConversationData.setConversationData(map)
            }
        }

        // Runs for organic and non-organic maps alike, after any set call above.
        AppsFlyerConversationData.addConversationData(map)
    }
}
