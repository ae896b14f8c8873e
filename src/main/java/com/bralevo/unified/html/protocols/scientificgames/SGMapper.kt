/*
 * Turns a raw JSON string into a typed SG message. The string's gcmevent value picks a class from
 * a lookup table, and Gson then deserializes the whole string into that class. Any failure along
 * the way is logged and yields null.
 */
package com.bralevo.unified.html.protocols.scientificgames

import com.google.gson.Gson
import com.bralevo.unified.html.protocols.scientificgames.model.receive.GameAnimationComplete
import com.bralevo.unified.html.protocols.scientificgames.model.receive.GameAnimationStart
import com.bralevo.unified.html.protocols.scientificgames.model.receive.GameRevealed
import com.bralevo.unified.html.protocols.scientificgames.model.receive.Redirect
import com.bralevo.unified.html.protocols.scientificgames.model.receive.Reload
import com.bralevo.unified.html.protocols.scientificgames.model.receive.SGMessage
import com.bralevo.unified.utils.Logger
import java.lang.reflect.Type
import org.json.JSONObject

object SGMapper {
    private const val TYPE = "gcmevent"

    /**
     * Keyed by event name. A name without an entry yields a null Type, which ends in the catch
     * rather than in a message.
     */
    private val messageTypes: HashMap<String, Class<*>> =
        hashMapOf(
            GAME_REVEALED to GameRevealed::class.java,
            GAME_ANIMATION_START to GameAnimationStart::class.java,
            GAME_ANIMATION_COMPLETE to GameAnimationComplete::class.java,
            REDIRECT to Redirect::class.java,
            RELOAD to Reload::class.java
        )


    private val gson = Gson()
    fun map(messageJson: String): SGMessage? {

        try {
            val json = JSONObject(messageJson)
            // getString throws when the key is missing, and the catch turns that into a logged
            // null.
            val name =
                json.getString(TYPE)

            // Parses the string a second time, now into the chosen class. For example,
            // {"gcmevent":"reload"} gives a Reload. A result that is not an SGMessage fails the
            // cast and is caught.
            return gson.fromJson<Any>(
                messageJson,
                messageTypes[name] as Type?
            ) as SGMessage?
        } catch (ex: Exception) {
            Logger.e("Can't map SG message: $messageJson")
        }

        return null
    }
}
