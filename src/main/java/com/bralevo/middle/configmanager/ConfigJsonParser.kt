/*
 * Wraps one Gson instance, set up with three custom adapters plus those
 * GameIntegrationInterfaceFeatures registers, behind fromJson and toJson. Event parameters become
 * a tree of ParamValue leaves and ParamMap nodes, and Uris go to and from text. A lobby section is
 * first buffered as a JsonElement tree. Its type and id keys then pick the subclass, and the tree
 * is decoded with that subclass's adapter.
 */
package com.bralevo.middle.configmanager

import android.net.Uri
import com.bralevo.middle.model.config.lobby.LobbyContent
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.middle.model.sdk.EventParam
import com.bralevo.middle.model.sdk.ParamMap
import com.bralevo.middle.model.sdk.ParamValue
import com.bralevo.unified.commons.model.GameIntegrationInterfaceFeatures
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.Reader
import java.lang.reflect.Type

/**
 * Turns the merged config JSON into [com.bralevo.middle.model.config.Configs] and its parts, and
 * writes them back, with the adapters the config model needs.
 */
class ConfigJsonParser {

    /**
     * Hierarchy adapters also match subclasses, so ParamValue and ParamMap both go through
     * EventParamAdapter; the factory is asked for every type but takes only Section.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(EventParam::class.java, EventParamAdapter())
        .registerTypeHierarchyAdapter(Uri::class.java, UriAdapter())
        .registerTypeAdapterFactory(SectionAdapterFactory())
        .also { GameIntegrationInterfaceFeatures.registerTypeAdapter(it) }
        .create()

    fun <T> fromJson(json: String, classOfT: Class<T>): T = gson.fromJson(json, classOfT)

    fun <T> fromJson(reader: Reader, classOfT: Class<T>): T = gson.fromJson(reader, classOfT)

    fun toJson(src: Any?): String = gson.toJson(src)

    /**
     * An event parameter is a JSON primitive ([ParamValue]) or an object of parameters
     * ([ParamMap]); anything else reads as an empty value.
     */
    private class EventParamAdapter : JsonDeserializer<EventParam>, JsonSerializer<EventParam> {

        // Nested objects recurse through this method, not through context. JSON arrays and JSON
        // null fall to the empty ParamValue.
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EventParam =
            when {
                // asString turns numbers and booleans into text, so 5 and "5" both read as
                // ParamValue("5").
                json.isJsonPrimitive -> ParamValue(json.asString)
                // associate builds a LinkedHashMap, so parameters keep the key order of the JSON
                // object.
                json.isJsonObject -> ParamMap(json.asJsonObject.entrySet().associate { it.key to deserialize(it.value, typeOfT, context) })
                else -> ParamValue()
            }

        // This when compiles without else only because ParamValue and ParamMap cover every
        // EventParam subtype; a ParamMap's keys are written in its map's iteration order.
        override fun serialize(src: EventParam, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            when (src) {
                is ParamValue -> JsonPrimitive(src.value)
                is ParamMap -> JsonObject().apply {
                    src.params.forEach { (key, value) -> add(key, serialize(value, typeOfSrc, context)) }
                }
            }
    }

    /** A URI (such as a Web_Callbacks key of [com.bralevo.middle.model.config.HtcmdConfig]) is its text. */
    private class UriAdapter : TypeAdapter<Uri>() {

        /**
         * nextNull consumes the null token; without it the reader would stay on that token and the
         * next read would fail.
         */
        override fun read(reader: JsonReader): Uri? =
            if (reader.peek() == JsonToken.NULL) null.also { reader.nextNull() } else Uri.parse(reader.nextString())

        /**
         * A null Uri writes JSON null, since JsonWriter.value with a null string writes null.
         */
        override fun write(writer: JsonWriter, value: Uri?) {
            writer.value(value?.toString())
        }
    }

    /**
     * A lobby section is built as the [Section] subclass that [LobbyContent.resolveSectionClass]
     * names for its id (grid id, else style id, else element id).
     */
    private class SectionAdapterFactory : TypeAdapterFactory {

        @Suppress("UNCHECKED_CAST")
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            // Returning null makes Gson try its other factories; subclasses of Section are
            // declined too and get their own adapters.
            if (type.rawType != Section::class.java) return null
            // getDelegateAdapter skips this factory, so baseAdapter decodes plain Section without
            // coming back into this read.
            val baseAdapter = gson.getDelegateAdapter(this, TypeToken.get(Section::class.java))
            val elementAdapter = gson.getAdapter(JsonElement::class.java)
            return object : TypeAdapter<Section>() {
                override fun read(reader: JsonReader): Section? {
                    // Buffering the whole section lets its keys be inspected in any order before
                    // the class is chosen.
                    val json = elementAdapter.read(reader)
                    // Arrays, primitives and JSON null skip class selection and go to the plain
                    // Section adapter.
                    if (!json.isJsonObject) return baseAdapter.fromJsonTree(json)
                    val sectionObject = json.asJsonObject
                    // Keys are tried in list order, and a missing, non-primitive or blank value
                    // moves on; for example, a blank grid id with style id "hero" gives "hero",
                    // and no usable key gives null.
                    val sectionId = SECTION_ID_KEYS.asSequence()
                        .mapNotNull { key -> sectionObject.get(key)?.takeIf { it.isJsonPrimitive }?.asString }
                        .firstOrNull { it.isNotBlank() }
                    val type = sectionObject.get(SECTION_TYPE_KEY)?.takeIf { it.isJsonPrimitive }?.asString
                    val sectionClass = LobbyContent.resolveSectionClass(type, sectionId)
                    // Section itself must use the delegate, because gson.getAdapter(Section) would
                    // return this factory's adapter again and recurse without end.
                    return if (sectionClass == Section::class.java) {
                        baseAdapter.fromJsonTree(json)
                    } else {
                        gson.getAdapter(sectionClass).fromJsonTree(json)
                    }
                }

                override fun write(writer: JsonWriter, value: Section?) {
                    // Writing adds no type key of its own; on reading, the class is chosen again
                    // from the type and id values the JSON holds.
                    if (value == null || value.javaClass == Section::class.java) {
                        baseAdapter.write(writer, value)
                    } else {
                        (gson.getAdapter(value.javaClass) as TypeAdapter<Section>).write(writer, value)
                    }
                }
            } as TypeAdapter<T>
        }

        private companion object {
            const val SECTION_TYPE_KEY = "string:type"
            val SECTION_ID_KEYS = listOf("string:grid_id", "string:style_id", "string:element_id")
        }
    }
}
