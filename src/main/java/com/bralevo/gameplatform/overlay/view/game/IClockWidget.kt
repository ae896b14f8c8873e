/*
 * Declares an overlay clock widget that exposes its view and toggles the clock, the game and user
 * session timers, and net position. It also configures the time zone, formats and offset, sets
 * regulation logo and label flags, and opens game history or search.
 */
package com.bralevo.gameplatform.overlay.view.game

import android.view.View
import android.widget.TextView
import com.bralevo.unified.commons.model.NetPosition
import kotlinx.coroutines.flow.Flow

interface IClockWidget {
    fun getView(): View

    fun isClockWidgetEnable(): Boolean

    fun setClockWidgetEnable(enable: Boolean)

    fun setTimeZone(timeZone: String)

    fun setDateFormat(format: String)

    fun setTimeOffset(timeOffset: Long)

    fun showClock(isEnabled: Boolean)

    fun showGameSessionTimer(isEnabled: Boolean)

    /**
     * newSession defaults to false, so callers may omit it.
     */
    fun updateGameSessionTimer(isRealMode: Boolean, newSession: Boolean = false)

    fun setUserSessionTimerState(
        isEnabled: Boolean,
        isLoggedIn: Boolean,
        sessionStartTime: Long
    )

    fun setTimersFormat(
        userSessionTimerFormat: String,
        gameSessionTimerFormat: String
    )

    /**
     * The flag and the Flow of NetPosition values arrive together.
     */
    fun showNetPosition(isAvailable: Boolean, netPositionFlow: Flow<NetPosition>)

    fun setRegulationEnabled(isLogoEnabled: Boolean, isLabelEnabled: Boolean)

    fun getTopUserName(): TextView?

    fun show()
    fun hide()

    fun setVisibility(visibility: Int)

    fun showGameHistory()

    fun showGameSearch()
}
