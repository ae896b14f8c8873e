/*
 * Stores a list of TrackerEvent as a single JSON string in SharedPreferences, under a key taken
 * from the class's simple name. Gson is configured with a factory, so any type that has sealed
 * subclasses is read and written through SealedClassTypeAdapter. Every other type falls back to
 * Gson's default adapter.
 */
package com.bralevo.middle.analytics.pt

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.bralevo.middle.analytics.TrackerEvent
import com.bralevo.middle.generic.SealedClassTypeAdapter
import kotlin.reflect.KClass
import org.json.JSONArray

class BralevoTrackerCache(
    private val sharedPreferences: SharedPreferences
) {

    // Sealed classes are (de)serialized through SealedClassTypeAdapter
    private val gson
        get() = GsonBuilder()
            .registerTypeAdapterFactory(object : TypeAdapterFactory {
                // The gson property is a getter, so a new Gson with this factory is built on every
                // get and put. Each type Gson meets passes through here; a type with no sealed
                // subclasses returns an empty list and goes to the delegate.
                override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
                    val klass: KClass<*> = type.rawType.kotlin
                    return if (klass.sealedSubclasses.any()) {
                        @Suppress("UNCHECKED_CAST")
                        (SealedClassTypeAdapter<Any>(klass as KClass<Any>, gson) as TypeAdapter<T>)
                    } else {
                        gson.getDelegateAdapter(this, type)
                    }
                }
            })
            .create()

    private val key = BralevoTrackerCache::class.java.simpleName

    fun clear() {
        sharedPreferences.edit().remove(key).apply()
    }

    /**
     * If nothing is stored, the default "[]" parses to an empty list.
     */
    fun get(): List<TrackerEvent> =
        gson.fromJson(
            sharedPreferences.getString(key, JSONArray().toString()),
            object : TypeToken<List<TrackerEvent>>() {}.type
        )

    fun put(data: List<TrackerEvent>) {
        gson
            .toJson(data)
            .let {
                // apply writes to disk in the background, while the in-memory preferences update
                // at once.
                sharedPreferences.edit().putString(key, it).apply()
            }
    }
}
