/*
 * Turns the attribution map from the AppsFlyer SDK into a flat map of registration parameters and
 * stores it for the registration URL. The base listener handles the map first. This override then
 * picks one of three attributed branches by which keys are present, or uses a fixed default set
 * when the status is Organic or Error. Most keys are written only when their source value exists,
 * so the resulting keys vary per install. var8 and var10 are added on every path before the map
 * goes to the inherited parameter store.
 */
package com.bralevo.middle.analytics.appsflyer

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.analytics.SimpleTracker

/**
 * The Application is used only to read the AppsFlyer device UID; the tracker and middle layer are
 * just forwarded to the base listener.
 */
internal class SunVegasConversionListener(
    val application: Application,
    simpleTracker: SimpleTracker,
    middleLayer: MiddleLayer
) : BaseConversionListener(middleLayer, simpleTracker) {

    override fun onConversionDataSuccess(map: Map<String, Any>) {
        // Runs the base handling first, so whatever the base listener does with the raw map
        // happens before these parameters are built.
        super.onConversionDataSuccess(map)

        val userConversationParams = mutableMapOf<String, Any>()

        val conversionDataMap = map

        // A missing af_status counts as attributed: null differs from both strings, so a map
        // without that key still enters the branch selection below.
        if (conversionDataMap["af_status"] != "Organic" && conversionDataMap["af_status"] != "Error") {
            when {
                // Checked before media_source, so a map holding both is_fb and media_source takes
                // this branch.
                map.containsKey("is_fb") -> {
                    var varPlatform: Any = ""
                    var varCampaign: Any = "PTmediasunuk2"
                    var varAdGroup: Any = ""
                    var varChannel: Any = ""
                    var varAf3: Any = ""

                    // campaign_name wins over campaign; with neither, member keeps the default
                    // literal, e.g. {is_fb, campaign=x} gives member=x.
                    if (map.containsKey("campaign_name")) {
                        varCampaign = map["campaign_name"]!!
                    } else if (map.containsKey("campaign")) {
                        varCampaign = map["campaign"]!!
                    }

                    varPlatform = varCampaign
                    userConversationParams["member"] = varPlatform

                    if (map.containsKey("clickid")) {
                        varChannel = map["clickid"]!!
                        userConversationParams["channel"] = varChannel
                    }

                    if (map.containsKey("adset")) {
                        varAdGroup = map["adset"]!!
                        userConversationParams["var1"] = varAdGroup
                    }

                    // var2 is written unconditionally here, whereas channel, var1 and var3 appear
                    // only when their source keys exist.
                    userConversationParams["var2"] = "SunBingoAndroid"

                    if (map.containsKey("af_sub3")) {
                        varAf3 = map["af_sub3"]!!
                        userConversationParams["var3"] = varAf3
                    }

                    // GCLID is copied under its own key; reusing varAf3 leaves var3 unchanged,
                    // since that entry was already stored.
                    if (map.containsKey("GCLID")) {
                        varAf3 = map["GCLID"]!!
                        userConversationParams["GCLID"] = varAf3
                    }
                }
                // Unlike the is_fb branch, channel always gets a value, falling back to DEFAULT,
                // and member falls back to the default literal when campaign is absent.
                map.containsKey("media_source") -> {
                    var varPlatform: Any = "PTmediasunuk2"
                    var varCampaign: Any = "PTmediasunuk2"
                    var varAdGroup: Any = ""
                    var varChannel: Any = ""
                    var varAf3: Any = ""
                    if (map.containsKey("campaign")) {
                        varCampaign = map["campaign"]!!
                        varPlatform = varCampaign
                    }

                    userConversationParams["member"] = varPlatform

                    if (map.containsKey("clickid")) {
                        varChannel = map["clickid"]!!
                        userConversationParams["channel"] = varChannel
                    } else {
                        userConversationParams["channel"] = "DEFAULT"
                    }

                    // Runs after member was set, so for these two sources the campaign value is
                    // overwritten by the default literal.
                    if (map["media_source"] == "doubleclick_int" || map["media_source"] == "criteonew_int") {
                        userConversationParams["member"] = "PTmediasunuk2"
                    }
                    // Only snapchat_int and Twitter add var1, var2, var3 and GCLID; any other
                    // media_source yields just member and channel, e.g. {media_source=other,
                    // campaign=c} gives member=c, channel=DEFAULT.
                    if (map["media_source"] == "snapchat_int") {

                        if (map.containsKey("af_adset")) {
                            varAdGroup = map["af_adset"]!!
                            userConversationParams["var1"] = varAdGroup
                        } else {
                            varAdGroup = "SB_297962_FallBack"
                            userConversationParams["var1"] = varAdGroup
                        }
                        userConversationParams["var2"] = "SunBingoAndroid"

                        if (map.containsKey("af_sub3")) {
                            varAf3 = map["af_sub3"]!!
                            userConversationParams["var3"] = varAf3
                        }
                        if (map.containsKey("GCLID")) {
                            varAf3 = map["GCLID"]!!
                            userConversationParams["GCLID"] = varAf3
                        }

                    } else if (map["media_source"] == "Twitter") {

                        if (map.containsKey("af_adset")) {
                            varAdGroup = map["af_adset"]!!
                            userConversationParams["var1"] = varAdGroup
                        } else {
                            varAdGroup = "Twitter_null"
                            userConversationParams["var1"] = varAdGroup
                        }
                        userConversationParams["var2"] = "SunBingoAndroid"

                        if (map.containsKey("af_sub3")) {
                            varAf3 = map["af_sub3"]!!
                            userConversationParams["var3"] = varAf3
                        }
                        if (map.containsKey("GCLID")) {
                            varAf3 = map["GCLID"]!!
                            userConversationParams["GCLID"] = varAf3
                        }
                    }
                }
                else -> {
                    // Reached with neither is_fb nor media_source present; member comes from
                    // campaign or the default literal, and var1 is read from ad_adset.
                    var varPlatform: Any = "PTmediasunuk2"
                    var varCampaign: Any = ""
                    var varAdGroup: Any = ""
                    var varChannel: Any = ""
                    var varAf3: Any = ""

                    if (map.containsKey("media_source")) {
                        if (map["media_source"] == "doubleclick_int" || map["media_source"] == "criteonew_int") {
                            userConversationParams["member"] = "PTmediasunuk2"
                        }
                    } else if (map.containsKey("campaign")) {
                        varCampaign = map["campaign"]!!
                        varPlatform = varCampaign
                        userConversationParams["member"] = varPlatform
                    } else {
                        varPlatform = "PTmediasunuk2"
                        userConversationParams["member"] = varPlatform
                    }
                    if (map.containsKey("clickid")) {
                        varChannel = map["clickid"]!!
                        userConversationParams["channel"] = varChannel
                    } else {
                        userConversationParams["channel"] = "DEFAULT"
                    }

                    if (map.containsKey("ad_adset")) {
                        varAdGroup = map["ad_adset"]!!
                        userConversationParams["var1"] = varAdGroup
                    }

                    userConversationParams["var2"] = "SunBingoAndroid"

                    if (map.containsKey("af_sub3")) {
                        varAf3 = map["af_sub3"]!!
                        userConversationParams["var3"] = varAf3
                    }
                    if (map.containsKey("GCLID")) {
                        varAf3 = map["GCLID"]!!
                        userConversationParams["GCLID"] = varAf3
                    }
                }
            }
        } else {
            // Organic or Error installs get fixed values both in AppsFlyerConversationData and in
            // the parameter map; this is the only path that sets a campaign key.
            AppsFlyerConversationData.setConversationData("PTmediasunuk", "goapp","SB_App_ANDR_296086","SB_App_ANDR_296086" )

            userConversationParams["member"] = "PTmediasunuk2"
            userConversationParams["campaign"] = "DEFAULT"
            userConversationParams["channel"] = "goapp"
            userConversationParams["var1"] = "SB_App_ANDR_296086"
            userConversationParams["var2"] = "SB_App_ANDR_296086"
        }

        // Written on every path, after the branch-specific keys.
        userConversationParams["var8"] = "SunBingoAndroid"
        // getAppsFlyerUID may return null, which is stored as an empty string because the map
        // holds only non-null values.
        userConversationParams["var10"] = AppsFlyerLib.getInstance().getAppsFlyerUID(application) ?: ""

        // urlIdParameterStore comes from the base class; the map is filed under the registration
        // URL type's id.
        urlIdParameterStore.addUrlIdParameters(UrlType.REGISTRATION.id(), userConversationParams)

    }
}
