/*
 * The host wires in both a Callback and a Dispatcher and adds getView() to its layout; the
 * Dispatcher decides when a swiped switch actually runs.
 */
package com.bralevo.unified.commons.game

import android.view.View

/**
 * The in-game control that switches to the previous or next game by a swipe.
 */
interface QuickGameSwitch {

    /**
     * The control's own view, which the host adds to its layout.
     */
    fun getView(): View

    fun setCallback(callback: Callback)

    fun setDispatcher(dispatcher: Dispatcher)

    /** Shows the switch controls and lets the player swipe again. */
    fun showSwitches()

    /** Hides the switch controls and stops swiping, e.g. while the game must not be left. */
    fun hideSwitches()

    /**
     * Told before and after a switch, with the engine type of the game switched to.
     */
    interface Callback {
        fun onGameSwitch(engineType: Int)

        fun onGameSwitched(engineType: Int)
    }

    /**
     * Gets the switch before it runs; returns true when it takes over and runs [switch] itself
     * (for example after the current game is closed), false to let it run right away.
     */
    interface Dispatcher {
        /**
         * Returning true makes the dispatcher responsible for calling switch later; if it never
         * does, the switch never happens.
         */
        fun onDispatchGameSwitch(switch: () -> Unit): Boolean
    }
}
