/*
 * Gson type token that keeps the Map<String, String> generic type despite type erasure.
 */
package com.bralevo.game

import com.google.gson.reflect.TypeToken

internal class WindowSessionIdMapType : TypeToken<Map<String, String>>()
