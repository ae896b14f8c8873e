/*
 * Gson deserializer that turns an event parameter into a ParamValue carrying its text, whether the
 * JSON is an object with a "value" member or a bare primitive; any other JSON shape yields a
 * default ParamValue.
 */
package com.bralevo.middle.analytics.storage.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.bralevo.middle.model.sdk.EventParam
import com.bralevo.middle.model.sdk.ParamValue
import java.lang.reflect.Type

class TrackEventParamDeserializer : JsonDeserializer<EventParam>  {
    private val JSON_VALUE_KEY = "value"

    fun prepareEventParam(json: JsonElement?): ParamValue =
        when {
            // A null element throws at the !! before any branch is tried, and an object lacking
            // "value" fails at asString.
            json!!.isJsonObject -> {
                val paramNode = json.asJsonObject
                val text = paramNode[JSON_VALUE_KEY].asString
                ParamValue(text)
            }
            json.isJsonPrimitive -> {
                val text = json.asJsonPrimitive.asString
                ParamValue(value = text)
            }
            else -> ParamValue()
        }

    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): ParamValue = prepareEventParam(json)

}
