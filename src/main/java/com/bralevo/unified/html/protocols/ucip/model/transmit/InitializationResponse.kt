/*
 * Outgoing initialization response whose JSON carries version, a fixed _type and a features array
 * built by a custom serializer. Gson writes only version and _type by default. registerTypeAdapter
 * must be applied to the GsonBuilder before it builds the Gson that serializes this class.
 * Otherwise the features, mute and level values never reach the output.
 */
package com.bralevo.unified.html.protocols.ucip.model.transmit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName

class InitializationResponse(
    @field:SerializedName("version")
    val version: String,
    @Transient val features: List<String>, @Transient val isMute: Boolean, @Transient val level: Int = 100
) {
    @SerializedName("_type")
    val type = "ucip.basic.w2gInitializationResponse"


    companion object {
        fun registerTypeAdapter(builder: GsonBuilder) {
            builder.registerTypeAdapter(
                InitializationResponse::class.java, JsonSerializer<InitializationResponse> { src, _, _ ->
                    val featuresArray = JsonArray()
                    for (feature in src.features) {
                        // Names are matched ignoring case. With isMute=false and level=100,
                        // ["Sound","x"] becomes [["sound",{"mute":false,"level":100}],"x"].
                        if ("sound".equals(feature, ignoreCase = true)) {
                            val workaroundForIncorrectFeaturesFormat = JsonArray()
                            workaroundForIncorrectFeaturesFormat.add("sound")

                            val setup = JsonObject()
                            setup.addProperty("mute", src.isMute)
                            setup.addProperty("level", src.level)
                            workaroundForIncorrectFeaturesFormat.add(setup)
                            featuresArray.add(workaroundForIncorrectFeaturesFormat)
                        } else if ("gamechange".equals(feature, ignoreCase = true)) {
                            //not implemented. Intentionally skipped feature that is not supported
                            continue
                        } else {
                            featuresArray.add(feature)
                        }
                    }
                    // A plain Gson does not know this adapter, so it serializes by reflection
                    // without recursing. Transient fields are skipped, and features is then added.
                    val toJsonTree = Gson().toJsonTree(src)
                    val jsonObject = toJsonTree.asJsonObject
                    jsonObject.add("features", featuresArray)
                    jsonObject
                })
        }
    }
}
