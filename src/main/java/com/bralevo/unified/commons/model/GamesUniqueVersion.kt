/*
 * Pairs one version string with the game codes that use it instead of the shared version.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

class GamesUniqueVersion(
    @SerializedName(value = "version")
    val version: String,
    @SerializedName(value = "game_codes")
    val gameCodes: Array<String>
)
