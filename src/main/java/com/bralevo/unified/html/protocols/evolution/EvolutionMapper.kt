/*
 * Turns a raw Evolution JSON string into a typed EvolutionMessage. The event field is read first
 * and picks a model class from a fixed table, and then Gson parses the whole string into that
 * class. Any failure is logged and yields null, so callers must handle a missing message.
 */
package com.bralevo.unified.html.protocols.evolution

import com.google.gson.Gson
import com.bralevo.unified.html.protocols.evolution.models.EvolutionMessage
import com.bralevo.unified.html.protocols.evolution.models.receive.EvoDeposit
import com.bralevo.unified.html.protocols.evolution.models.receive.EvoGameLifecycle
import com.bralevo.unified.html.protocols.evolution.models.receive.EvoReady
import com.bralevo.unified.html.protocols.evolution.models.receive.EvoResponsibleGaming
import com.bralevo.unified.html.protocols.evolution.models.receive.EvoUnload
import com.bralevo.unified.utils.Logger
import org.json.JSONObject

public object EvolutionMapper {

    private const val TYPE = "event"

    /**
     * Both the unload and session-invalid events map to EvoUnload, so an invalid session is
     * handled the same way as an application unload.
     */
    private val messageTypes: HashMap<String, Class<out EvolutionMessage>> = hashMapOf(
            evoReady to EvoReady::class.java,
            evoApplicationUnload to EvoUnload::class.java,
            evoSessionInvalid to EvoUnload::class.java,

            evoShowDeposit to EvoDeposit::class.java,
            evoShowResponsibleGaming to EvoResponsibleGaming::class.java,
            evoGameLifecycle to EvoGameLifecycle::class.java
    )

    private val gson = Gson()

    public fun map(messageJson: String): EvolutionMessage? {
        try {
            // getString throws if the event field is absent, and the constructor throws if the
            // text is not a JSON object; both land in the catch.
            val type = JSONObject(messageJson).getString(TYPE)
            return gson.fromJson(messageJson, messageTypes[type])
        } catch (e: Exception) {
            Logger.e("Can't map Evolution message: $messageJson")
            return null
        }
    }

}
