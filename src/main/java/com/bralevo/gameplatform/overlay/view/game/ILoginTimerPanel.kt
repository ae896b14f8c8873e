/*
 * Contract for a login timer panel with enable, offset, show, hide and stop-update controls.
 */
package com.bralevo.gameplatform.overlay.view.game

import android.view.View

interface ILoginTimerPanel {

    fun getView(): View

    fun setEnabled(enabled: Boolean)

    @Suppress("unused")
    fun setLoginTimerOffset(offset: Long)

    fun show()

    fun hide()

    fun stopUpdateTime()
}
