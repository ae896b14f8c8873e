package com.bralevo.utils

import com.bralevo.middle.configmanager.JsonMerger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val OVERRIDE_OBJECT_MERGE_TYPE = "string:merge_type"
private const val OVERRIDE_OBJECT_MERGE_ID = "string:map_id"

@Throws(IllegalAccessException::class, NoSuchFieldException::class, JSONException::class)
fun JSONObject.mergeWith(overrideJson: JSONObject) = JsonMergerImpl().merge(this, overrideJson)

/**
 * Returns the value stored under [key], or null when the key is absent.
 */
@Throws(JSONException::class)
internal fun JSONObject.valueOrNull(key: String): Any? {
  // Checking has() first avoids the JSONException that get() throws for a missing key. A key
  // holding JSON null is still present, so this returns JSONObject.NULL rather than Kotlin null.
  return if (has(key)) this[key] else null
}

/**
 * Layers one config JSON over another. Objects are merged key by key, recursively; any other
 * override value (primitive, array, null) replaces the base value. Two markers in an override
 * object change that:
 * - [OVERRIDE_OBJECT_MERGE_TYPE] "replace": the object replaces the base value as a whole;
 * - [OVERRIDE_OBJECT_MERGE_ID] in the object items of an override array: the item is merged into
 *   the base array item whose value under the named key is the same (appended when none is), and
 *   the base array is kept instead of replaced.
 * The markers are not copied into the result.
 */
class JsonMergerImpl : JsonMerger {

    @Throws(JSONException::class)
    override fun merge(base: String, override: String): String {
        if (override.isBlank()) return base
        if (base.isBlank()) return override
        return merge(JSONObject(base), JSONObject(override)).toString()
    }

    /**
     * Merges [override] into [base] and returns [base].
     */
    @Throws(JSONException::class)
    fun merge(base: JSONObject, override: JSONObject): JSONObject {
        val keys = override.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key == OVERRIDE_OBJECT_MERGE_TYPE || key == OVERRIDE_OBJECT_MERGE_ID) continue
            base.put(key, mergeValue(base.valueOrNull(key), override.get(key)))
        }
        return base
    }

    @Throws(JSONException::class)
    private fun mergeValue(baseValue: Any?, overrideValue: Any): Any = when {
        overrideValue is JSONObject && baseValue is JSONObject &&
                overrideValue.optString(OVERRIDE_OBJECT_MERGE_TYPE) != MERGE_TYPE_REPLACE ->
            merge(baseValue, overrideValue)
        overrideValue is JSONObject -> merge(JSONObject(), overrideValue)
        overrideValue is JSONArray && baseValue is JSONArray && hasMappedItems(overrideValue) ->
            mergeArray(baseValue, overrideValue)
        overrideValue is JSONArray -> stripMarkers(overrideValue)
        else -> overrideValue
    }

    private fun hasMappedItems(array: JSONArray): Boolean =
        (0 until array.length()).any { (array.opt(it) as? JSONObject)?.has(OVERRIDE_OBJECT_MERGE_ID) == true }

    @Throws(JSONException::class)
    private fun mergeArray(base: JSONArray, override: JSONArray): JSONArray {
        for (index in 0 until override.length()) {
            val item = override.get(index)
            val idKey = (item as? JSONObject)?.optString(OVERRIDE_OBJECT_MERGE_ID).orEmpty()
            val matchIndex = if (idKey.isEmpty()) -1 else (0 until base.length()).firstOrNull { baseIndex ->
                val baseItem = base.opt(baseIndex) as? JSONObject
                baseItem != null && baseItem.has(idKey) && baseItem.get(idKey) == (item as JSONObject).opt(idKey)
            } ?: -1
            if (matchIndex >= 0) {
                base.put(matchIndex, mergeValue(base.get(matchIndex), item))
            } else {
                base.put(mergeValue(null, item))
            }
        }
        return base
    }

    @Throws(JSONException::class)
    private fun stripMarkers(array: JSONArray): JSONArray {
        val result = JSONArray()
        for (index in 0 until array.length()) {
            result.put(mergeValue(null, array.get(index)))
        }
        return result
    }

    private companion object {
        const val MERGE_TYPE_REPLACE = "replace"
    }
}
