/*
 * Turns a raw JSON string from the web game into a typed IGT message. The message field is read
 * with org.json and looked up in a fixed type table, then Gson parses the whole string into the
 * matching class. Any failure is logged and yields null.
 */
package com.bralevo.unified.html.protocols.igt

import com.google.gson.Gson
import com.bralevo.unified.html.protocols.igt.model.receive.AudioEnabled
import com.bralevo.unified.html.protocols.igt.model.receive.CloseGame
import com.bralevo.unified.html.protocols.igt.model.receive.GameInit
import com.bralevo.unified.html.protocols.igt.model.receive.IGTMessage
import com.bralevo.unified.html.protocols.igt.model.receive.InsufficientFunds
import com.bralevo.unified.html.protocols.igt.model.receive.WagerComplete
import com.bralevo.unified.html.protocols.igt.model.receive.WagerStarted
import com.bralevo.unified.utils.Logger
import org.json.JSONObject

/**
 * Message mapper
 */
object IGTMapper {

    /**
     * Only these six types are recognised; any other message value makes map return null without
     * throwing.
     */
    private val messageTypes = hashMapOf<String, Class<*>>(
        GAME_INIT to GameInit::class.java,
        CLOSE_GAME to CloseGame::class.java,
        AUDIO_ENABLED to AudioEnabled::class.java,
        WAGER_STARTED to WagerStarted::class.java,
        WAGER_COMPLETE to WagerComplete::class.java,
        INSUFFICIENT_FUNDS to InsufficientFunds::class.java
    )

    /**
     * Message parser
     */
    val gson: Gson = Gson()

    /**
     * Property that is needed to retrieve the message type
     */
    private const val MESSAGE = "message"

    /**
     * Maps a JSON message to its IGT model, or null if the type is unknown or parsing fails
     */
    fun map(messageJson: String): IGTMessage? {
        return try {
            Logger.d("JsPostMessage", messageJson)
            val root = JSONObject(messageJson)
            // getString throws if the message field is absent, so control goes to the catch block
            // and map returns null.
            val messageType: String = root.getString(MESSAGE)
            messageTypes[messageType]?.let {
                // The cast holds because every class in the table extends IGTMessage; Gson parses
                // the original string, not root.
                gson.fromJson(messageJson, it) as IGTMessage
            }
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }
}
