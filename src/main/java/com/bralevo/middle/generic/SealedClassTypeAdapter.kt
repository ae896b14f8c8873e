/*
 * Serializes sealed-class values as a JSON object with one key, the subclass's simple name, whose
 * value is that subclass's own Gson JSON. Reading matches the key against the sealed subclasses
 * and parses the nested value, so write and read must agree on the name.
 */
package com.bralevo.middle.generic

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

class SealedClassTypeAdapter<T : Any>(private val kclass: KClass<Any>, private val gson: Gson) : TypeAdapter<T>() {

    override fun read(jsonReader: JsonReader): T? {
        jsonReader.beginObject()
        val subClassConstructorSelector = jsonReader.nextName()

        // Picks the subclass whose simple name equals the key, so only an exact name
        // selects a subclass.
        val kclassType = kclass.sealedSubclasses.find {
            it.simpleName == subClassConstructorSelector
        } ?: throw Exception(
            "$subClassConstructorSelector is not found to be a data class of the sealed class ${kclass.qualifiedName}"
        )

        // Gson parses only the nested value; endObject then fails if the wrapper holds a second
        // key.
        val obj = gson.fromJson<Any>(jsonReader, kclassType.javaObjectType)
        jsonReader.endObject()

        // Object subclasses return their singleton instead of the parsed copy, so identity checks
        // still hold.
        return (kclassType.objectInstance ?: obj) as T?
    }

    override fun write(out: JsonWriter, value: T) {
        out.beginObject()

        // The last segment of a canonical name such as "a.b.Result.Success" is "Success", the same
        // value read compares against simpleName.
        val objName = value::class.java.canonicalName?.splitToSequence(".")?.last()
        out.name(objName).jsonValue(gson.toJson(value))

        out.endObject()
    }

}
