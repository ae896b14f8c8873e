/*
 * Controls the screen shown while a game loads: lifecycle and configuration hooks, game id, name,
 * license and scale setters, a progress bar that can be indeterminate, and show or hide with
 * optional animation.
 */
package com.bralevo.unified.commons.game

import android.content.res.Configuration

interface IGameLoadingScreenView {
    fun onResume()
    fun onPause()
    fun onConfigurationChangedPublic(newConfig: Configuration)
    fun setGame(gameId: String)
    fun setGameName(charSequence: CharSequence)
    fun setScaleFactor(scaleFactor: Float)
    fun setGameLicenseIcon(imageResId: Int)
    fun setLicenseText(text: String)
    fun setIndeterminate(indeterminate: Boolean)
    fun setProgress(progress: Int)
    fun show()
    fun hide()
    fun hide(withAnimation: Boolean)
    fun isVisible(): Boolean
    fun setProgressVisibility(isVisible: Boolean)
}
