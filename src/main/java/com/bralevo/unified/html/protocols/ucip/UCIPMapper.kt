/*
 * Turns a raw UCIP JSON string into a typed UCIPMessage in two passes. First, org.json reads only
 * the _type field, and that string selects a class from a fixed table. Then Gson parses the whole
 * text into that class. Any failure, such as bad JSON, a missing _type or an unknown type, is
 * logged and produces null.
 */
package com.bralevo.unified.html.protocols.ucip

import com.google.gson.Gson
import com.bralevo.unified.html.protocols.ucip.model.receive.AutoPlayEndNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.AutoPlayStartNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.BalanceUpdateNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.BetUpdateNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.CloseGameFrameCommand
import com.bralevo.unified.html.protocols.ucip.model.receive.CloseGameResponse
import com.bralevo.unified.html.protocols.ucip.model.receive.CustomActionCommand
import com.bralevo.unified.html.protocols.ucip.model.receive.DefaultMessage
import com.bralevo.unified.html.protocols.ucip.model.receive.ErrorNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.GameChangeNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.GameReadyNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.GameRoundNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.InitializationRequest
import com.bralevo.unified.html.protocols.ucip.model.receive.LoadingEndNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.LoadingProgressNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.LoadingStartNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.OpenGameSuiteCommand
import com.bralevo.unified.html.protocols.ucip.model.receive.OpenPageCommand
import com.bralevo.unified.html.protocols.ucip.model.receive.PauseNotification
import com.bralevo.unified.html.protocols.ucip.model.receive.PlayForRealCommand
import com.bralevo.unified.html.protocols.ucip.model.receive.SoundUpdateNotificationReceive
import com.bralevo.unified.html.protocols.ucip.model.receive.SwitchGameCommand
import com.bralevo.unified.html.protocols.ucip.model.receive.UCIPMessage
import com.bralevo.unified.html.protocols.ucip.model.receive.UiStateNotification
import com.bralevo.unified.utils.Logger

import org.json.JSONObject

object UCIPMapper {

    /**
     * JSON key that is read first to choose the target class. It also appears in the error text
     * for an unknown type.
     */
    private const val TYPE = "_type"
    /**
     * Several types share a class. The close-game error response and both betting-period
     * notifications use DefaultMessage, and round start and end both use GameRoundNotification.
     * Any type missing from this table makes map return null.
     */
    private val messageTypes = hashMapOf(
            INITIALIZATION_REQUEST to InitializationRequest::class.java,
            CLOSE_GAME_COMMAND to CloseGameFrameCommand::class.java,
            CLOSE_GAME_RESPONSE to CloseGameResponse::class.java,
            CLOSE_GAME_ERROR_RESPONSE to DefaultMessage::class.java,
            SOUND_UPDATE_NOTIFICATION_RECEIVE to SoundUpdateNotificationReceive::class.java,
            OPEN_PAGE_COMMAND to OpenPageCommand::class.java,
            SWITCH_GAME_COMMAND to SwitchGameCommand::class.java,
            GAME_CHANGE_NOTIFICATION to GameChangeNotification::class.java,
            PLAY_FOR_REAL_COMMAND to PlayForRealCommand::class.java,
            LOADING_START_NOTIFICATION to LoadingStartNotification::class.java,
            LOADING_END_NOTIFICATION to LoadingEndNotification::class.java,
            LOADING_PROGRESS_NOTIFICATION to LoadingProgressNotification::class.java,
            GAME_READY_NOTIFICATION to GameReadyNotification::class.java,
            UI_STATE_NOTIFICATION to UiStateNotification::class.java,
            ERROR_NOTIFICATION to ErrorNotification::class.java,
            GAME_ROUND_START_NOTIFICATION to GameRoundNotification::class.java,
            GAME_ROUND_END_NOTIFICATION to GameRoundNotification::class.java,
            BETTING_PERIOD_START_NOTIFICATION to DefaultMessage::class.java,
            BETTING_PERIOD_END_NOTIFICATION to DefaultMessage::class.java,
            AUTO_PLAY_START_NOTIFICATION to AutoPlayStartNotification::class.java,
            AUTO_PLAY_END_NOTIFICATION to AutoPlayEndNotification::class.java,
            BET_UPDATE_NOTIFICATION to BetUpdateNotification::class.java,
            BALANCE_UPDATE_NOTIFICATION to BalanceUpdateNotification::class.java,
            CUSTOM_ACTION_COMMAND to CustomActionCommand::class.java,
            OPEN_SUITE_COMMAND to OpenGameSuiteCommand::class.java,
            PAUSE_NOTIFICATION to PauseNotification::class.java
    )

    private val gson = Gson()

    /**
     * Never throws. For example, {"_type":"ucip.pause.w2gPauseCommand"} is valid JSON but has no
     * entry in the table, so it is logged and null is returned.
     */
    fun map(messageJson: String): UCIPMessage? {
        return try {
            // Throws if the text is not a JSON object or has no _type key, which sends it to the
            // catch block.
            val typeValue = JSONObject(messageJson).getString(TYPE)
            // Throwing here sends an unknown type down the same log-and-null path as a parse
            // error.
            val messageType = messageTypes[typeValue] ?: throw NullPointerException("Can't find a class for $TYPE: $typeValue")
            // If a class in the table were not a UCIPMessage, this cast would throw, and the catch
            // would still turn the result into null.
            gson.fromJson(messageJson, messageType) as UCIPMessage
        } catch (e: Exception) {
            // The raw message is logged before the exception, so the input that failed can be seen
            // next to the error.
            Logger.e(messageJson)
            Logger.e(e)
            null
        }
    }

}
