package com.bralevo.game.web

import android.net.Uri
import com.bralevo.middle.model.config.CallbackUrls
import com.bralevo.middle.model.config.HtcmdConfig
import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdUrlAdapter

class Html5HtcmdConfigUrlAdapter(private val config: HtcmdConfig) : HtcmdUrlAdapter {

    private val schemaSeparator = ":"
    private val normalSchemaSeparator = "://"

    /**
     * Turns an htcmd URL into an Htcmd when the config knows its URI and gives it an action;
     * otherwise returns null.
     */
    override fun adapt(url: String): Htcmd? {
        if (url.isEmpty() && config.isEmpty()) return null

        val formatedUrl = formatToNormalSeparator(url)
        val uri = Uri.parse(formatedUrl)

        val callbackUrls = config[uri]

        if (callbackUrls != null) {
            val additionalParams = mutableMapOf<String, String>()
            // Query parameters are copied only when the config entry declares params; otherwise
            // only fixed config values are added below.
            if (uri.queryParameterNames != null && !uri.queryParameterNames.isEmpty() && callbackUrls.params != null && callbackUrls.params.isNotEmpty()) {
                val queryParameterNames = uri.queryParameterNames

                for (queryParameterName in queryParameterNames) {

                    // Find if query parameter present in config for replacement
                    val param = callbackUrls.params.find {
                        it?.key == queryParameterName
                    }

                    if (param != null) {
                        // Replace key from config, or the config key itself if no replacement is set
                        val replacedKey = param.replaceKey ?: param.key!!
                        // Value from config or from query parameter, if it is not present in config
                        val replacedValue = param.value ?: uri.getQueryParameter(queryParameterName) ?: ""
                        // A config param with a replaceKey renames the query key, e.g. "a=1" with
                        // replaceKey "b" becomes "b"="1".
                        additionalParams.put(replacedKey, replacedValue)
                    } else {
                        // Query parameter not present in config, add it with original value
                        additionalParams.put(queryParameterName, uri.getQueryParameter(queryParameterName) ?: "")
                    }
                }
            }
            // add every config param that has a fixed value
            callbackUrls.params?.filterNotNull()?.filter { it.value != null }?.forEach { param ->
                val key = param.replaceKey ?: param.key!!
                // Fixed config values are added after the query copy, so they overwrite query
                // values under the same key.
                val value = param.value!!
                additionalParams.put(key, value)
            }

            // An entry without an action yields null even when its URI matched.
            callbackUrls.action?.let { return Htcmd(it, uri.path ?: "", additionalParams) }

            return null
        }
        return null
    }

    fun formatToNormalSeparator(url: String): String {
        return if (url.contains(normalSchemaSeparator)) {
            url
        } else {
            "htcmd://${url.substring(url.indexOf(schemaSeparator) + 1)}"
        }
    }
}
