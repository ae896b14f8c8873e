/*
 * A Gson deserializer that sorts a JSON array of features into two sets: plain strings go into
 * simpleFeatures, and nested arrays become ordered string lists in priorityFeatures.
 * registerTypeAdapter must run on the builder before the Gson instance is created.
 */
package com.bralevo.unified.commons.model

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

class GameIntegrationInterfaceFeatures {

    val simpleFeatures: HashSet<String> = HashSet()
    val priorityFeatures: HashSet<List<String>> = HashSet()

    companion object {

        fun registerTypeAdapter(builder: GsonBuilder) {

            builder.registerTypeAdapter(GameIntegrationInterfaceFeatures::class.java, JsonDeserializer<GameIntegrationInterfaceFeatures> { json, _, _ ->

                val features = GameIntegrationInterfaceFeatures()

                // asJsonArray throws if the value is not an array. Objects and nulls inside it
                // fall through the when and are ignored.
                for (element in json.asJsonArray) {

                    when {
                        element.isJsonPrimitive -> {
                            features.simpleFeatures.add(element.asString)
                        }

                        element.isJsonArray -> {
                            val priorityFeatureElement = ArrayList<String>()
                            for (primitive in element.asJsonArray) {
                                if (primitive.isJsonPrimitive) {
                                    priorityFeatureElement.add(primitive.asString)
                                }
                            }
                            // For example, ["a", ["b","c"], []] gives simpleFeatures {a} and
                            // priorityFeatures {[b, c]}. Empty lists are dropped, and equal lists
                            // collapse into one entry in the HashSet.
                            if (priorityFeatureElement.isNotEmpty()) {
                                features.priorityFeatures.add(priorityFeatureElement)
                            }
                        }
                    }
                }

                features
            })
        }
    }
}
