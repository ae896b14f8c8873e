/*
 * Maps per-platform game engine settings from JSON, with two fields also accepting an alternate
 * key. getGameVersion resolves a version per game, preferring gamesUniqueVersion over the shared
 * gamesVersion.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

class GameTechnologySetting(
    @SerializedName(value = "engine_type")
    val engineType: Int = 0,
    @SerializedName(value = "regulation_panel_enabled")
    val isRegulationPanelEnabled: Boolean = false,
    @SerializedName(value = "game_history_in_panel_enabled")
    val gameHistoryInPanelEnabled: Boolean = false,
    @SerializedName(value = "game_search_enabled", alternate = ["game_search_in_panel_enabled"])
    val gameSearchInPanelEnabled: Boolean = false,
    @SerializedName(value = "launch_url")
    val launchUrl: String? = null,
    @SerializedName(value = "native_menu")
    val nativeMenu: NativeMenu? = null,
    @SerializedName(value = "integration_type")
    val integrationType: GameInfo.IntegrationType? = null,
    @SerializedName(value = "games_version")
    val gamesVersion: String? = null,
    @SerializedName(value = "games_with_unique_version")
    val gamesUniqueVersion: List<GamesUniqueVersion>? = null,
    @SerializedName(value = "game_assets_folder")
    val gameAssetsFolder: String? = null,
    @SerializedName(value = "game_resources_folder")
    val gameResourcesFolder: String? = null,
    @SerializedName(value = "is_downloadable")
    val isDownloadable: Boolean = false,
    @SerializedName(value = "glu_version")
    val gluVersion: List<String>? = null,
    @SerializedName(value = "real_launch_url", alternate = ["game_launch_url"])
    val gameLaunchUrl: String? = null
) {
    /**
     * Takes the first entry whose gameCodes contains id, so earlier entries win when a code
     * repeats; e.g. [{"2.1",["a"]}] gives "2.1" for "a" but gamesVersion, possibly null, for "b".
     */
    fun getGameVersion(id: String): String? {
        val version = gamesUniqueVersion?.firstOrNull {
            it.gameCodes.contains(id)
        }
        return if (version == null) {
            gamesVersion
        } else version.version
    }

    companion object {
        /**
         * Built only from constructor defaults: every flag false, engineType 0, every optional
         * value null, so getGameVersion returns null for any id.
         */
        val NULL: GameTechnologySetting = GameTechnologySetting()
    }
}
