/*
 * Resolves style references inside a JSON profile: it collects the named entries of the
 * Basic_Styles sections into one lookup map, then walks the whole profile and swaps each primitive
 * holding a "$" reference for the mapped element. The tree is edited in place and serialized back
 * to a string, so references inside Basic_Styles itself are resolved as well. Missing names are
 * logged and left unchanged.
 */
package com.bralevo.middle.configmanager

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.bralevo.unified.utils.Logger

class JsonReferencesProcessorImpl : JsonReferencesProcessor {
    val gson = Gson()

    override fun processReferences(json: String): String {
        // Throws if the text is not a JSON object at its root; a missing Basic_Styles yields null,
        // every section read then returns null and no replacement happens.
        val rawProfileJsonObject: JsonObject = JsonParser().parse(json).asJsonObject
        val rawStylesJsonObject = rawProfileJsonObject.getAsJsonObject("Basic_Styles")
        val objectMapType = object : TypeToken<Map<String, JsonObject>>() {}.type
        val primitiveMapType = object : TypeToken<Map<String, JsonPrimitive>>() {}.type

        val replacementsMap: MutableMap<String, JsonElement> = HashMap()
        // Sections are merged in this order, so on a duplicate key the later section wins, e.g. a
        // name in style:colors_references replaces the same name from style:colors.
        gson.fromJson<Map<String, JsonPrimitive>>(rawStylesJsonObject?.get("style:colors"), primitiveMapType)?.let { replacementsMap.putAll(it) }
        gson.fromJson<Map<String, JsonPrimitive>>(rawStylesJsonObject?.get("style:size"), primitiveMapType)?.let { replacementsMap.putAll(it) }
        gson.fromJson<Map<String, JsonPrimitive>>(rawStylesJsonObject?.get("style:boolean"), primitiveMapType)?.let { replacementsMap.putAll(it) }
        gson.fromJson<Map<String, JsonObject>>(rawStylesJsonObject?.get("style:fonts"), objectMapType)?.let { replacementsMap.putAll(it) }
        gson.fromJson<Map<String, JsonObject>>(rawStylesJsonObject?.get("style:styles"), objectMapType)?.let { replacementsMap.putAll(it) }
        gson.fromJson<Map<String, JsonObject>>(rawStylesJsonObject?.get("style:forms"), objectMapType)?.let { replacementsMap.putAll(it) }
        gson.fromJson<Map<String, JsonPrimitive>>(rawStylesJsonObject?.get("style:styles_references"), primitiveMapType)?.let { replacementsMap.putAll(it) }
        gson.fromJson<Map<String, JsonPrimitive>>(rawStylesJsonObject?.get("style:fonts_references"), primitiveMapType)?.let { replacementsMap.putAll(it) }
        gson.fromJson<Map<String, JsonPrimitive>>(rawStylesJsonObject?.get("style:colors_references"), primitiveMapType)?.let { replacementsMap.putAll(it) }
        replaceReferences(rawProfileJsonObject, replacementsMap)
        return rawProfileJsonObject.toString()
    }

    /**
     * Depth-first walk: nested objects recurse, primitives go to checkReference, and arrays and
     * nulls are left untouched.
     */
    private fun replaceReferences(jsonObject: JsonObject, refsMap: Map<String, JsonElement>) {
        val jsonObjectProperties = jsonObject.entrySet()
        for (entry in jsonObjectProperties) {
            val value = entry.value
            when {
                value is JsonObject -> {
                    replaceReferences(value, refsMap)
                }
                value.isJsonPrimitive -> {
                    checkReference(entry, refsMap)
                }
            }
        }
    }

    // Replaces a "$name" primitive with the referenced element, following chained references
    private fun checkReference(entry: MutableMap.MutableEntry<String, JsonElement>, refsMap: Map<String, JsonElement>) {
        val value = entry.value
        if (value is JsonObject) {
            replaceReferences(value, refsMap)
        } else if (value.isJsonPrimitive) {
            val refName = value.asString
            if (refName.contains("$")) {
                // Drops the first character, so "$accent" looks up "accent".
                val key = refName.substring(1)
                val replacer = refsMap[key]
                if (replacer != null) {
                    // Writes through the entry into the parent object; the recursive call then
                    // resolves the inserted element, so "$a" mapping to "$b" ends at b's value.
                    entry.setValue(replacer)
                    checkReference(entry, refsMap)
                } else {
                    Logger.e("REFERENCED STYLE IS ABSENT - $key")
                }
            }
        }
    }

}
