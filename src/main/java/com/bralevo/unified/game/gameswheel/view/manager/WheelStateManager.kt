/*
 * Keeps one WheelState and updates a flag only when its value actually changes. After each change
 * it asks WheelPredicate whether the wheel should be shown and reports the answer through
 * Callback. No callback fires at construction, so with all flags false the client starts from an
 * implicit hidden state.
 */
package com.bralevo.unified.game.gameswheel.view.manager

class WheelStateManager(private val callback: Callback) {

    private val state = WheelState()
    private val predicate = WheelPredicate()

    /**
     * Runs on every real flag change, so onHideWheelView can repeat while the wheel is already
     * hidden, e.g. setting autoplay true while menu buttons are still hidden.
     */
    private fun notifyStateChanged() {
        if (predicate.apply(state)) {
            callback.onShowWheelView()
        } else {
            callback.onHideWheelView()
        }
    }

    fun setAutoplayInProgress(autoplayInProgress: Boolean) {
        if (state.autoplayInProgress != autoplayInProgress) {
            state.autoplayInProgress = autoplayInProgress
            notifyStateChanged()
        }
    }

    fun setMenuButtonsVisible(menuButtonsVisible: Boolean) {
        if (state.menuButtonsVisible != menuButtonsVisible) {
            state.menuButtonsVisible = menuButtonsVisible
            notifyStateChanged()
        }
    }

    fun setSecondGameLaunched(secondGameLaunched: Boolean) {
        if (state.secondGameLaunched != secondGameLaunched) {
            state.secondGameLaunched = secondGameLaunched
            notifyStateChanged()
        }
    }

    interface Callback {
        fun onShowWheelView()
        fun onHideWheelView()
    }
}
