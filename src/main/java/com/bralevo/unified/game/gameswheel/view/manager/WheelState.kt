/*
 * Mutable flag holder read by WheelPredicate, with every flag starting false.
 */
package com.bralevo.unified.game.gameswheel.view.manager

class WheelState {
    var autoplayInProgress: Boolean = false
    var menuButtonsVisible: Boolean = false
    var secondGameLaunched: Boolean = false
}
