/*
 * Carries game loading progress as text and, when executed, shows it on the platform as an
 * integer.
 */
package com.bralevo.unified.html.protocols.platform.model

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.html.protocols.platform.ClientPlatform

class GameLoadingProgressNotification(id: Long) : PlatformMessage(id) {

    @SerializedName("progress")
    var gameLoadingPercent : String? = null
        private set

    override fun execute(platform: ClientPlatform) {
        try {
            // A null or empty value is skipped, so nothing is shown.
            if(!gameLoadingPercent.isNullOrEmpty())
                // "75" shows 75. Text such as "75.5" throws NumberFormatException, which is caught
                // below, so no progress is shown.
                platform.showGameLoadingProgress(gameLoadingPercent!!.toInt())
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
    }

}
