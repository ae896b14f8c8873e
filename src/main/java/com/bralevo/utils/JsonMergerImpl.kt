package com.bralevo.utils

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
