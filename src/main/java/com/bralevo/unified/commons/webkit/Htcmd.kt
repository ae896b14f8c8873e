package com.bralevo.unified.commons.webkit

import android.net.Uri
import com.google.gson.Gson

data class Htcmd(val action: String, val path: String, val params: Map<String, String>) {

    operator fun get(param: String): String? {
        // A key missing from params is looked up inside the JSON object held under "message"; a
        // key present in params always wins, even over the same key in the message.
        return if (params[param] == null && params[HtcmdConstants.PARAM_MESSAGE] != null) {
            (Gson().fromJson(params[HtcmdConstants.PARAM_MESSAGE], java.util.HashMap::class.java)[param])?.toString()
        } else {
            params[param]
        }
    }

    override fun toString(): String {
        return "action - $action, path - $path, params - ${params.entries.toTypedArray().contentToString()}"
    }

    companion object {
        const val uriHtcmd = "htcmd"

        /**
         * Builds a deep link from the command's "action" param, falling back to the command action.
         * Returns null if the link can't be parsed.
         */
        fun toDeepLink(command: Htcmd): Uri? {
            // The "action" param (direct or from the message JSON) takes precedence over the
            // command's own action.
            val appProperDeepLinkFormat = command[HtcmdConstants.PARAM_ACTION] ?: command.action
            return try {
                Uri.parse(appProperDeepLinkFormat)
            } catch (e: Exception) {
                // A parse failure yields null, so callers simply skip navigation.
                e.printStackTrace()
                null
            }
        }
    }
}
