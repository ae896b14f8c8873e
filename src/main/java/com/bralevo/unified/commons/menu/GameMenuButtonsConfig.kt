/*
 * Holds which game-menu buttons to show: constructor flags, mutable switches, a list of custom
 * buttons parsed from game config, and a set of forbidden button ids. The settings, statistics and
 * tutorial flags are derived by matching custom button ids against the constants below.
 */
package com.bralevo.unified.commons.menu

class GameMenuButtonsConfig(
    private val showSettings: Boolean,
    val isShowHelp: Boolean,
    val paytableCaption: String,
) {
    var isShowBonusMoney = false
    var isShowRealMoney = false
    var isShowFreeSpins = false
    var isShowGoldenChips = false
    var isServerTimeEnabled = false
    var isShowGameTour = false
    var isShowGameAdvisor = false
    var isLeftRightHandSupported = false

    val customButtons = arrayListOf<GameMenuCustomButton>()
    val forbiddenButtons = hashSetOf<String>()

    /**
     * Linear scan. idForMessengerAction is "user_button_" plus the raw id, so a custom button with
     * id "settings" matches SETTINGS.
     */
    private fun hasButtonWithId(id: String): Boolean {
        for (button in customButtons) {
            if (button.idForMessengerAction == id) {
                return true
            }
        }
        return false
    }

    /**
     * True when the constructor flag is set or a custom settings button exists.
     */
    val isShowSettings: Boolean
        get() = showSettings || hasButtonWithId(SETTINGS)

    val isShowStatistics: Boolean
        get() = hasButtonWithId(STATISTICS)

    val isShowTutorial: Boolean
        get() = hasButtonWithId(TUTORIAL)

    /**
     * Replaces the contents in place, so references to the list that are already held see the new
     * buttons.
     */
    fun setCustomButtons(customButtons: List<GameMenuCustomButton>) {
        this.customButtons.clear()
        this.customButtons.addAll(customButtons)
    }

    fun setForbiddenButtons(forbiddenButtons: Set<String>) {
        this.forbiddenButtons.clear()
        this.forbiddenButtons.addAll(forbiddenButtons)
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getCustomButtons(): List<GameMenuCustomButton> {
        return customButtons
    }

    fun getForbiddenButtons(): Set<String> {
        return forbiddenButtons
    }

    companion object {
        const val SETTINGS = "user_button_settings"
        const val STATISTICS = "user_button_statistic"
        const val TUTORIAL = "user_button_tutorial"
    }
}
