/*
 * Reads the settings found under the "android" key, falling back to GameTechnologySetting.NULL.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class GameTechnologySettingWrapper(
    @SerializedName("android")
    val setting: GameTechnologySetting = GameTechnologySetting.NULL
)
