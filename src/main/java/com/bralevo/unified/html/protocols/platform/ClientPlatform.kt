/*
 * Callback contract the client side implements, covering game readiness, page display, launching,
 * loading progress, play for real, autoplay, logout, busy state, reload prompts, local storage
 * values and the window id.
 */
package com.bralevo.unified.html.protocols.platform

interface ClientPlatform {
    fun onGameReadyTakeMessage()
    fun onGetAllLocalStorageValuesRequest(frameName: String?)
    fun showPage(pageType: String)
    fun showGameReady()
    fun onLaunchGame(gameId: String)
    fun showGameLoadingProgress(percent: Int)
    fun onPlayForReal()
    fun onAutoPlay(isAutoPlayStart: Boolean)
    fun onGameLogOut()
    fun onGameBusy(isBusy: Boolean)
    fun setLocalStorageValue(key: String?, value: String?)
    fun onGamePromptReload()
    fun saveWindowId(windowId: String?)
}
