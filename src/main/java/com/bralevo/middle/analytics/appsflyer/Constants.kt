/*
 * Key and value strings used to read AppsFlyer conversion maps and name URL parameters.
 * DefaultConversionListener reads af_status, is_first_launch, affiliate, af_sub1 and is_fb from
 * them, and compares af_status with NON_ORGANIC case-insensitively.
 */
package com.bralevo.middle.analytics.appsflyer

internal object Constants {
    const val VAR1 = "var1"
    const val VAR2 = "var2"
    const val VAR3 = "var3"
    const val VAR8 = "var8"
    const val VAR10 = "var10"
    const val GCLID = "GCLID"
    const val CLICK_ID = "clickid"
    const val CAMPAIGN = "campaign"
    const val AFFILIATE = "affiliate"
    const val AF_STATUS = "af_status"
    const val AF_SUB1 = "af_sub1"
    const val AF_SUB3 = "af_sub3"
    const val AF_ADSET = "af_adset"
    const val AD_ADSET = "ad_adset"
    const val MEDIA_SOURCE = "media_source"
    const val IS_FIRST_LAUNCH = "is_first_launch"
    const val NON_ORGANIC = "Non-organic"
    const val CHANNEL = "channel"
    const val MEMBER = "member"
    const val IS_FACEBOOK = "is_fb"
}
