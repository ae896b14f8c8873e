/*
 * Gson-mapped token description with a name, a service type and an optional system id, plus the
 * string constants a token type may take. The TokenType annotation limits annotated String values
 * to those constants.
 */
package com.bralevo.middle.model.config

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName

/**
 * The "0" default for systemId applies only to Kotlin constructor calls, so Gson can leave it null
 * when the JSON lacks it.
 */
class TokenInfo(
    @SerializedName("name")
    val name: String,

    @SerializedName("service_type")
    val serviceType: String,

    @SerializedName("system_id")
    val systemId: String? = "0"
) {

    companion object {
        const val CASINO_GAMEPLAY_TOKEN = "Casino"
        const val LIVE_GAMEPLAY_TOKEN = "Live"
        const val LIVE_2_GAMEPLAY_TOKEN = "Live2"
        const val HTML5_GAMEPLAY_TOKEN = "HTML5"
        const val POP_TOKEN = "POP"
        const val WEB_CHAT_TOKEN = "WebChat"
        const val CASINO_CASHIER_TOKEN = "Cashier"
        const val CASINO_SECRET_TOKEN = "Secret"
    }

    /**
     * RUNTIME retention keeps the annotation visible to reflection, and StringDef lists all eight
     * constants above.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(CASINO_GAMEPLAY_TOKEN,
            HTML5_GAMEPLAY_TOKEN,
            LIVE_GAMEPLAY_TOKEN,
            LIVE_2_GAMEPLAY_TOKEN,
            POP_TOKEN,
            WEB_CHAT_TOKEN,
            CASINO_CASHIER_TOKEN,
            CASINO_SECRET_TOKEN)
    annotation class TokenType
}
