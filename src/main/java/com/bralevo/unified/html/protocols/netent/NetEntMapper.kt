/*
 * Turns raw NetEnt JSON strings into typed NetEntMessage objects. Gson parses the text as a string
 * array; the first element must be the event marker and the second picks a factory from
 * messageTypes. Unknown events, short arrays and unparseable input all give null.
 */
package com.bralevo.unified.html.protocols.netent

import com.google.gson.Gson
import com.bralevo.unified.html.protocols.netent.models.AudioToggle
import com.bralevo.unified.html.protocols.netent.models.AutoplayStarted
import com.bralevo.unified.html.protocols.netent.models.AutoplayStopped
import com.bralevo.unified.html.protocols.netent.models.GameError
import com.bralevo.unified.html.protocols.netent.models.GameReady
import com.bralevo.unified.html.protocols.netent.models.GameRoundEnded
import com.bralevo.unified.html.protocols.netent.models.GameRoundStarted
import com.bralevo.unified.html.protocols.netent.models.GoToLobby
import com.bralevo.unified.html.protocols.netent.models.NetEntMessage
import com.bralevo.unified.utils.Logger

object NetEntMapper {
    private val TYPE: String = "event"
    /**
     * Keyed by event name. Only the audioToggle factory reads the array, and it gets the whole
     * array, marker and name included. Names missing here, such as pauseAutoplay, map to null.
     */
    private val messageTypes: HashMap<String, (data: Array<String>) -> NetEntMessage> = hashMapOf(
            audioToggle to { data -> AudioToggle(data) },
            gameReady to { _ -> GameReady() },
            goToLobby to { _ -> GoToLobby() },
            gameError to { _ -> GameError() },
            gameRoundStarted to { _ -> GameRoundStarted() },
            gameRoundEnded to { _ -> GameRoundEnded() },
            autoplayStarted to { _ -> AutoplayStarted() },
            autoplayStopped to { _ -> AutoplayStopped() }
    )
    private val gson = Gson()

    // Messages arrive as JSON arrays: ["event", <event name>, ...]
    fun map(messageJson: String): NetEntMessage? {
        return try {
            val msgArray = gson.fromJson(messageJson, Array<String>::class.java)
            // Example: ["event","gameReady"] passes both checks and yields GameReady(), while
            // ["state","gameReady"] or ["event"] yield null.
            if (msgArray.size >= 2 && TYPE == msgArray[0]) {
                messageTypes[msgArray[1]]?.invoke(msgArray)
            } else {
                null
            }
        } catch (e: Exception) {
            Logger.e("Can't map NetEnt message: $messageJson")
            null
        }
    }
}
