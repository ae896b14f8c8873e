/*
 * CDN base locations read from JSON. Every parameter has a default, so keys missing from the JSON
 * keep those defaults.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName

class AssetsUrls(
    @field:SerializedName("configs_CDN") val configsCdn: String = "./",
    @field:SerializedName("games_assets_CDN") var gameAssetsCdn: String = "",
    @field:SerializedName("games_CDN") val gameCdn: String = "",
    @field:SerializedName("lobby_assets_CDN") val lobbyAssetsCdn: String = ""
)
