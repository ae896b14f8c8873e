/*
 * Helpers that read string values from an Activity's private preferences file, opened with
 * MODE_PRIVATE.
 */
package com.bralevo.unified.splashscreen.configschooser

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

/**
 * An absent key returns an empty string, not null, even though the return type is nullable.
 */
fun Activity.getPreferencesString(
	key: String
): String? = getPrivatePreferences().getString(key, "")

fun Activity.getPrivatePreferences(): SharedPreferences = getSharedPreferences("PRIVATE_PREFERENCES", Context.MODE_PRIVATE)
