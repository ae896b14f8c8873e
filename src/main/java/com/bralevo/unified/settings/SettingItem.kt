/*
 * Enumerates settings rows, each with a display name, an icon resource name and a flag for whether
 * it renders as a switch.
 */
package com.bralevo.unified.settings

enum class SettingItem(
    val itemName: String,
    val icon: String,
    val isSwitchItem: Boolean
) {
    GameSounds("Game sounds", "ic_game_sounds", true),
    ServerTime("Server time", "ic_server_time", true),
    GameManagement("Game management", "ic_game_management", false),
    About("About", "ic_about", false),
    ;

    /**
     * Mutable state on a shared enum constant, so it is kept process-wide and is written by
     * SettingsPresenter.
     */
    var isEnabled = false
}
