/*
 * Carries a deep link's scheme, optional host and path, and string parameters.
 */
package com.bralevo.middle.analytics.appsflyer

data class AppsFlyerDeepLinkParameters(
        val scheme : String,
        val host : String?,
        val path : String?,
        val map : Map<String, String>
)
