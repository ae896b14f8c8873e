/*
 * Asset version text and an engine code limited to GameEngine.Type values, read from JSON.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.GameEngine

class AssetsVersion {
    @SerializedName("version")
    val version: String? = null

    @GameEngine.Type
    @SerializedName("engine")
    val engine: Int = 0
}
