/*
 * Game lifecycle callbacks, each a no-op by default, so implementers override only those they
 * need.
 */
package com.bralevo.unified.html.protocols

interface BaseTransmitter {
    fun balanceUpdated(newValue: Long) {}
    fun onPauseGame() {}
    fun onResumeGame() {}
    fun stopAutoPlay() {}
    fun closeRequest() {}
    fun onGameReady() {}
    /**
     * A shown reality check pauses the game and its dismissal resumes it.
     */
    fun onRealityCheckShown(isShown: Boolean) {
        if (isShown) {
            onPauseGame()
        } else {
            onResumeGame()
        }
    }
}
