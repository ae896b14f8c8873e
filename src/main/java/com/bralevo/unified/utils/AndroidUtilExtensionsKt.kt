/*
 * Small Android extensions: walking a view up to its topmost ancestor, picking the app locale from
 * licensee settings, and storing a typed value in a Bundle.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.bralevo.unified.LobbyApplication
import java.io.Serializable
import java.util.Locale

fun View.findRoot(): View {
    // Recursion stops at the first parent that is not a View, such as a null parent on a detached
    // view.
    val rootParent = parent
    return if (rootParent is View) {
        rootParent.findRoot()
    } else {
        this
    }
}

fun Context.getAppLangLocale(): Locale {
    // A non-LobbyApplication context throws ClassCastException here; pending validation and an
    // empty language both fall back to the device default.
    val ml = (applicationContext as LobbyApplication).middleLayer
    if (ml.needValidation()) {
        return Locale.getDefault()
    }
    val lang = ml.repository.licenseeSettings.getLanguageForLocale(this)
    if (lang.isNullOrEmpty()) {
        return Locale.getDefault()
    }
    return Locale(lang)
}

/**
 * Order matters: String comes before CharSequence and Bundle before Parcelable. A null value or an
 * unmatched type reaches the exception.
 */
fun <T> Bundle.put(key: String, value: T) = when (value) {
    is Boolean -> putBoolean(key, value)
    is String -> putString(key, value)
    is Int -> putInt(key, value)
    is Short -> putShort(key, value)
    is Long -> putLong(key, value)
    is Byte -> putByte(key, value)
    is ByteArray -> putByteArray(key, value)
    is Char -> putChar(key, value)
    is CharArray -> putCharArray(key, value)
    is CharSequence -> putCharSequence(key, value)
    is Float -> putFloat(key, value)
    is Bundle -> putBundle(key, value)
    is Parcelable -> putParcelable(key, value)
    is Serializable -> putSerializable(key, value)
    else -> throw IllegalStateException("Type of property $key is not supported")
}
