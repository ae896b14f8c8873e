/*
 * Decodes platform JSON text into typed PlatformMessage models. It reads the "ID" string, looks up
 * the model class registered for that ID, and lets Gson build an instance of that class from the
 * same text. Any exception on the way, such as malformed JSON or a missing ID, is logged and the
 * result is null, so every caller has to handle null.
 */
package com.bralevo.unified.html.protocols.platform.mapper

import com.google.gson.Gson
import com.bralevo.unified.html.protocols.platform.model.AutoplayPlatformMessage
import com.bralevo.unified.html.protocols.platform.model.BusyStateMessage
import com.bralevo.unified.html.protocols.platform.model.GameLoadingProgressNotification
import com.bralevo.unified.html.protocols.platform.model.GameLogOut
import com.bralevo.unified.html.protocols.platform.model.GetAllLocalStorageValuesRequest
import com.bralevo.unified.html.protocols.platform.model.LaunchGame
import com.bralevo.unified.html.protocols.platform.model.OnGamePromptReload
import com.bralevo.unified.html.protocols.platform.model.OnGameReady
import com.bralevo.unified.html.protocols.platform.model.OnGameReadyTakePlatformMessage
import com.bralevo.unified.html.protocols.platform.model.PlatformMessage
import com.bralevo.unified.html.protocols.platform.model.PlayForRealRequest
import com.bralevo.unified.html.protocols.platform.model.SetLocalStorageValue
import com.bralevo.unified.html.protocols.platform.model.ShowPage
import com.bralevo.unified.html.protocols.platform.model.WindowIdPlatformMessage
import com.bralevo.unified.utils.Logger
import org.json.JSONObject
import java.lang.reflect.Type

object MessageMapper {
    /**
     * Name of the field whose string value selects the model class; JSONObject keys are
     * case-sensitive, so "id" would not match.
     */
    private const val ID = "ID"
    /**
     * One model per ID; for example {"ID":"0303"} selects BusyStateMessage. An ID absent from this
     * table gives a null class below.
     */
    private val messageTypes: HashMap<String, Class<*>> = hashMapOf<String, Class<*>>(
            BUSY_STATE to BusyStateMessage::class.java,
            AUTOPLAY to AutoplayPlatformMessage::class.java,
            WINDOW_ID to WindowIdPlatformMessage::class.java,
            LAUNCH_GAME to LaunchGame::class.java,
            SET_LOCAL_STORAGE_VALUE to SetLocalStorageValue::class.java,
            GET_ALL_LOCAL_STORAGE_VALUES_REQUEST to GetAllLocalStorageValuesRequest::class.java,
            ON_GAME_PROMPT_RELOAD to OnGamePromptReload::class.java,
            GAME_LOADING_PERCENT to GameLoadingProgressNotification::class.java,
            ON_GAME_READY to OnGameReady::class.java,
            SHOW_PAGE to ShowPage::class.java,
            PLAY_FOR_REAL to PlayForRealRequest::class.java,
            GAME_LOG_OUT to GameLogOut::class.java,
            ON_GAME_READY_TAKE_MESSAGE to OnGameReadyTakePlatformMessage::class.java
    )
    /**
     * A single Gson instance serves every call; Gson instances are thread-safe.
     */
    private val gson: Gson = Gson()

    fun map(messageJson: String): PlatformMessage? {
        return try {
            // Parses the text once only to read the ID; getString throws when the field is absent,
            // which ends in the catch.
            val messageId = JSONObject(messageJson).getString(ID)
            val clazz = messageTypes[messageId]
            // Gson parses the whole original string again into the chosen class and ignores fields
            // that the class does not declare.
            gson.fromJson<PlatformMessage>(messageJson, clazz as Type?)
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }
}
