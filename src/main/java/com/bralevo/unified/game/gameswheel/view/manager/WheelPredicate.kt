/*
 * Decides wheel visibility: true only while autoplay runs, menu buttons are visible and no second
 * game is launched.
 */
package com.bralevo.unified.game.gameswheel.view.manager

class WheelPredicate {

    fun apply(t: WheelState): Boolean =
            t.autoplayInProgress && t.menuButtonsVisible && !t.secondGameLaunched
}
