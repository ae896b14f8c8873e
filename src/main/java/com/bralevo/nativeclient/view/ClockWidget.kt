/*
 * Builds a status-bar panel from a lobby style config and keeps it up to date. applyStyle turns
 * each configured content key into an inflated segment view, stores it in a map, adds it to a
 * flexbox and styles it, recording whether the style hides that key. The IClockWidget methods then
 * look segments up by key to change visibility, formats, time offset, time zone and session
 * timers, so they only work after applyStyle has run. The clock text is refreshed every second by
 * a task on a shared scheduler, which posts the work back to the view's thread. Many operations do
 * nothing unless the enable flag is set, and the game session start time is kept in shared
 * preferences.
 */
package com.bralevo.nativeclient.view

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.bralevo.gameplatform.overlay.view.game.IClockWidget
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.NetPosition
import com.bralevo.unified.multiple.MultipleGamesActivity
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleApplyHelper
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.getAppLangLocale
import com.bralevo.unified.view.SessionTimeTextView
import com.bralevo.unified.view.TimeTextView
import com.total.casino.R
import kotlinx.coroutines.flow.Flow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ClockWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IClockWidget {

    companion object {
        private const val TAG = "ClockWidget"
        /**
         * Lives in the companion, so every instance shares one scheduler thread; the task only
         * posts to the view, so formatting and view changes happen on the view's thread.
         */
        private val executor = ScheduledThreadPoolExecutor(1)
        /**
         * Used instead of the configured panel format when the isFullDataFormat boolean resource
         * is true.
         */
        val DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss"

        /**
         * Preference key holding the SystemClock.elapsedRealtime() value recorded when a new
         * real-mode game session starts.
         */
        const val GAME_SESSION_KEY = "GameSessionKey"
        const val PREFS_NAME = "GameSessionPrefs"
    }

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Gate checked by start/stop, updateTime and most show/set methods; it is false until
     * setClockWidgetEnable(true) is called.
     */
    private var clockWidgetEnabled: Boolean = false
    private var realMode: Boolean = false
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private var dateFormat: SimpleDateFormat? = null
    /**
     * Milliseconds subtracted from the current time before formatting; for example, 3600000 shows
     * the time one hour earlier, and 0 skips the adjustment.
     */
    private var timeOffset: Long = 0
    /**
     * Appended after the formatted time with a space when it is not empty.
     */
    private var timeZone: String = ""

    private var updateTask: ScheduledFuture<*>? = null
    /**
     * Value true means the style hides the key. Most readers test == false, so a key with no entry
     * counts as hidden, while showNetPosition tests == true, so there a missing key counts as
     * shown.
     */
    private val isElementHidden = mutableMapOf<String, Boolean>()
    /**
     * Filled only by applyStyle, with one entry per content key that generateView can inflate.
     */
    private val views = mutableMapOf<String, View>()
    /**
     * Runs on the executor thread and hands updateTime to the view's message queue. It is set to
     * null on detach so that startUpdate refuses to schedule again.
     */
    private var command: Runnable? = Runnable {
        post {
            updateTime()
        }
    }

    init {
        init()
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Apply style configs to specific content
     *
     * @param content string content
     * @param contentStyle content config
     * @param contentView view from content
     */
    private fun applyConfig(
        content: String,
        contentStyle: Style?,
        contentView: View,
    ) {
        // A missing content style counts as hidden.
        isElementHidden[content] = contentStyle?.isHidden ?: true
        when (content) {
            "panel_segment:segment_clock" -> StyleApplyHelper.applyTimeConfig(contentStyle, contentView)
            "panel_segment:segment_date" -> StyleApplyHelper.applyDateConfig(contentStyle, contentView)
            "panel_segment:segment_session_timer" -> StyleApplyHelper.applyTimerConfig(contentStyle, contentView)
            "panel_segment:segment_game_session_timer" -> StyleApplyHelper.applyGameSessionTimer(contentStyle, contentView)

            "panel_segment:segment_regulation_label" -> StyleApplyHelper.applyRegulationsLabelConfig(contentStyle, contentView)
            "panel_segment:segment_regulation" -> StyleApplyHelper.applyRegulationsConfig(contentStyle, contentView)

            "panel_segment:user_name_label" -> StyleApplyHelper.applyNameUserLabelConfig(contentStyle, contentView)

            "panel_segment:segment_game_history" -> StyleApplyHelper.applyGameHistory(contentStyle, contentView)
            "panel_segment:segment_game_net_position" -> StyleApplyHelper.applyNetPosition(contentStyle, contentView)
            "panel_segment:segment_game_search" -> StyleApplyHelper.applyGameSearch(contentStyle, contentView)
        }
    }

    /**
     * Generate view according to content type
     *
     * @param content content type
     */
    private fun generateView(content: String): View? {
        // The regulation label gets no view of its own; applyStyle applies its config to the
        // regulation view instead.
        return when (content) {
            "panel_segment:segment_regulation_label" -> null
            "panel_segment:segment_regulation" -> inflater.inflate(R.layout.view_time_status_bar_regulations, this, false)
            "panel_segment:segment_clock" -> inflater.inflate(R.layout.view_time_status_bar_time, this, false)
            "panel_segment:segment_date" -> inflater.inflate(R.layout.view_time_status_bar_date, this, false)
            "panel_segment:segment_session_timer" -> inflater.inflate(R.layout.view_time_status_bar_timer, this, false)
            "panel_segment:segment_game_session_timer" ->
                inflater.inflate(R.layout.view_time_status_bar_game_session_timer, this, false)
            "panel_segment:segment_game_history" ->
                inflater.inflate(R.layout.view_time_status_bar_history, this, false)
            "panel_segment:segment_game_net_position" ->
                inflater.inflate(R.layout.view_time_status_bar_net_position, this, false)
            "panel_segment:segment_game_search" ->
                inflater.inflate(R.layout.view_time_status_bar_search, this, false)
            "panel_segment:user_name_label" ->
                inflater.inflate(R.layout.view_time_status_bar_name_game_menu, this, false)

            else -> null
        }
    }

    private fun init() {
        // Inflates into this layout; the inflated layout must contain the topClockLayout flexbox
        // that applyStyle fills.
        inflate(context, R.layout.widget_clock, this)
        val format = (context.applicationContext as LobbyApplication).middleLayer.repository.regulationConfig.panelConfig.time.format
        val isFullDataFormat = resources.getBoolean(R.bool.isFullDataFormat)

        (if (isFullDataFormat) DEFAULT_FORMAT else format).also {
            dateFormat = SimpleDateFormat(it, context.getAppLangLocale())
        }
        // Any earlier offset is cleared, so the clock starts with no offset until setTimeOffset is
        // called.
        timeOffset = 0
    }

    /**
     * Start clock update.
     */
    private fun startUpdate() {
        if (!isClockWidgetEnable()) {
            return
        }
        if (command == null) {
            Logger.w(TAG, "startUpdate() called after detach, ignoring")
            return
        }
        // A task that is still live is kept, so repeated show() calls do not stack several
        // once-per-second tasks.
        if (updateTask != null && !updateTask!!.isCancelled && !updateTask!!.isDone) {
            return
        }
        // Zero initial delay gives an immediate refresh, then one every second.
        updateTask = executor.scheduleAtFixedRate(command!!, 0, 1, TimeUnit.SECONDS)
    }

    /**
     * Stop clock update.
     */
    private fun stopUpdate() {
        if (!isClockWidgetEnable()) {
            return
        }
        // The future stays referenced but cancelled, which lets the check in startUpdate schedule
        // a new one later.
        updateTask?.cancel(true)
    }

    private fun updateTime() {
        // Without a clock segment in the style there is nothing to update.
        val segmentView = views["panel_segment:segment_clock"] ?: return
        if (!isClockWidgetEnable()) {
            return
        }
        var currentDate = Date()
        if (timeOffset != 0L) {
            currentDate = Date(currentDate.time - timeOffset)
        }
        val timeTextView = segmentView.findViewById<TimeTextView>(R.id.time_textview)
        // Example: with format "HH:mm:ss" and time zone "UTC", the text reads "14:05:09 UTC".
        val text = if (TextUtils.isEmpty(timeZone)) {
            dateFormat!!.format(currentDate)
        } else {
            dateFormat!!.format(currentDate) + " " + timeZone
        }
        timeTextView.text = text
    }

    fun applyStyle(style: Style?) {
        // A null style hides the whole widget and creates no segments.
        if (style == null) {
            visibility = GONE
            return
        }

        val flexboxLayout = findViewById<FlexboxLayout>(R.id.topClockLayout)

        for (contentStyle in style.content) {
            val view = generateView(contentStyle.key) ?: continue
            view.visibility = GONE
            views[contentStyle.key] = view // map view for later usage
            flexboxLayout.addView(view)
            applyConfig(contentStyle.key, style.getContentStyle(contentStyle.key), view)
        }

        // This runs after the loop, so the label config reaches the regulation view whatever order
        // the content keys come in. It also records the label's hidden flag, which
        // setRegulationEnabled reads.
        val regulation = views["panel_segment:segment_regulation"]
        regulation?.let {
            applyConfig(
                "panel_segment:segment_regulation_label",
                style.getContentStyle("panel_segment:segment_regulation_label"),
                it
            )
        }

        // Widget-level styling is applied last, to the container itself.
        StyleHelper.applyViewStyle(this, style)
    }

    override fun getTopUserName(): TextView? = views["panel_segment:user_name_label"]?.findViewById(R.id.userNameGameMenu)
    /**
     * hide and show map directly onto stopping and starting the once-per-second clock task.
     */
    override fun hide() = stopUpdate()
    override fun isClockWidgetEnable(): Boolean = clockWidgetEnabled
    fun isRealMode(): Boolean = realMode

    override fun onDetachedFromWindow() {
        stopUpdate()
        // Cleared after stopping so that any later startUpdate returns early instead of scheduling
        // a task for a detached view.
        command = null
        super.onDetachedFromWindow()
    }

    override fun setClockWidgetEnable(enable: Boolean) {
        clockWidgetEnabled = enable
    }

    /**
     * Replaces the format unconditionally, even when init chose DEFAULT_FORMAT; the next tick uses
     * it.
     */
    override fun setDateFormat(format: String) {
        dateFormat = SimpleDateFormat(format, context.getAppLangLocale())
    }

    fun setRealMode(isRealMode: Boolean) {
        realMode = isRealMode
    }

    override fun setRegulationEnabled(logo: Boolean, text: Boolean) {
        val regulationsView = views["panel_segment:segment_regulation"]
        regulationsView?.let {
            // Despite the names, each flag is true when the style shows the element. The logo
            // needs both the logo argument and a shown regulation segment; the label text needs
            // the text argument and a shown label.
            val isRegulationHidden = isElementHidden["panel_segment:segment_regulation"] == false
            val isRegulationLabelHidden = isElementHidden["panel_segment:segment_regulation_label"] == false

            regulationsView.findViewById<ImageView>(R.id.regulation_icon)?.apply {
                visibility = if (logo && isRegulationHidden) VISIBLE else GONE
            }
            regulationsView.findViewById<TextView>(R.id.regulations_label)?.apply {
                visibility = if (text && isRegulationLabelHidden) VISIBLE else GONE
            }
            // The container stays visible if either style flag is shown, even when both children
            // end up GONE.
            regulationsView.visibility = if (isRegulationHidden || isRegulationLabelHidden) VISIBLE else GONE
        }
    }

    override fun setTimeOffset(timeOffset: Long) {
        this.timeOffset = timeOffset
        // Refreshes at once so the new offset shows without waiting for the next tick; updateTime
        // still requires the enable flag.
        updateTime()
    }

    override fun setTimeZone(timeZone: String) {
        // No refresh here; the suffix appears on the next tick.
        this.timeZone = timeZone
    }

    override fun setTimersFormat(userSessionTimerFormat: String, gameSessionTimerFormat: String) {
        val segmentView = views["panel_segment:segment_game_session_timer"]
        // Formats are pushed only when the widget is enabled; a disabled widget keeps the timer
        // views' existing formats.
        if (segmentView != null && isClockWidgetEnable()) {
            segmentView.findViewById<SessionTimeTextView>(
                R.id.game_session_timer_textview
            ).setFormat(gameSessionTimerFormat)
        }

        val segmentSession = views["panel_segment:segment_session_timer"]
        if (segmentSession != null && isClockWidgetEnable()) {
            segmentSession.findViewById<SessionTimeTextView>(R.id.timer_text_view).setFormat(userSessionTimerFormat)
        }
    }

    override fun setUserSessionTimerState(enabled: Boolean, started: Boolean, startTime: Long) {
        val segmentView = views["panel_segment:segment_session_timer"]
        if (segmentView != null) {
            // Visibility follows the enabled argument even when the widget is disabled; only the
            // timer state update is gated.
            segmentView.visibility = if (enabled) {
                VISIBLE
            } else {
                GONE
            }
            if (isClockWidgetEnable()) {
                segmentView.findViewById<SessionTimeTextView>(R.id.timer_text_view).setSessionTimerState(
                    started,
                    startTime
                )
            }
        }
    }

    override fun show() = startUpdate()

    override fun showClock(show: Boolean) {
        val segmentView = views["panel_segment:segment_clock"]
        if (segmentView != null && isClockWidgetEnable()) {
            // The clock is visible only when its style shows it and the caller asks for it; a
            // missing style entry keeps it GONE.
            segmentView.visibility = if (isElementHidden["panel_segment:segment_clock"] == false && show) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    override fun showGameHistory() {
        val segmentView = views["panel_segment:segment_game_history"]

        segmentView?.let {
            // Assumes the widget is hosted by MultipleGamesActivity; the !! on the game info
            // throws if the current game code has no lobby entry.
            val activity = context as MultipleGamesActivity
            val realMode = activity.lobby.isRealMode
            val lobbyGameInfo: LobbyGameInfo = activity.lobby.getLobbyGameInfo(activity.gameContextProvider.gameContext.currentGameCode)!!
            val gameTechnologySetting = activity.lobby.getGameTechnologySetting(lobbyGameInfo.gameTechnology)
            val gameHistoryInPanelEnabled = gameTechnologySetting.gameHistoryInPanelEnabled

            val visible = isElementHidden["panel_segment:segment_game_history"] == false

            if (isClockWidgetEnable()) {
                // All four must hold: regulation panel on, style shown, history allowed for the
                // game technology, and real-money mode.
                segmentView.visibility = if (
                    activity.lobby.isRegulationPanelEnabled &&
                    visible &&
                    gameHistoryInPanelEnabled &&
                    realMode
                ) {
                    VISIBLE
                } else {
                    GONE
                }
            }
        }
    }

    override fun showGameSearch() {
        val segmentView = views["panel_segment:segment_game_search"]

        segmentView?.let {
            val activity = context as MultipleGamesActivity
            val lobbyGameInfo: LobbyGameInfo = activity.lobby.getLobbyGameInfo(activity.gameContextProvider.gameContext.currentGameCode)!!
            val gameTechnologySetting = activity.lobby.getGameTechnologySetting(lobbyGameInfo.gameTechnology)
            val gameSearchInPanelEnabled = gameTechnologySetting.gameSearchInPanelEnabled
            val helpSearchEnabled = activity.lobby.regulationConfig.panelConfig.helpSearchEnabled
            val visible = isElementHidden["panel_segment:segment_game_search"] == false

            if (isClockWidgetEnable()) {
                // Needs the regulation panel, per-technology search, the panel's help-search
                // setting and a shown style entry.
                segmentView.visibility = if (
                    activity.lobby.isRegulationPanelEnabled &&
                    gameSearchInPanelEnabled &&
                    helpSearchEnabled &&
                    visible
                ) {
                    VISIBLE
                } else {
                    GONE
                }
            }
        }
    }

    override fun showGameSessionTimer(show: Boolean) {
        val segmentView = views["panel_segment:segment_game_session_timer"]
        if (segmentView != null && isClockWidgetEnable()) {
            segmentView.visibility = if (isElementHidden["panel_segment:segment_game_session_timer"] == false && show) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    override fun showNetPosition(enable: Boolean, netPositionFlow: Flow<NetPosition>) {
        val segmentView = views["panel_segment:segment_game_net_position"]
        segmentView?.let { it ->
            if (isClockWidgetEnable()) {
                // Hidden or disabled gives GONE; each call that makes it visible subscribes the
                // text view to the given flow again.
                if (isElementHidden["panel_segment:segment_game_net_position"] == true || !enable) {
                    it.visibility = GONE
                } else {
                    it.visibility = VISIBLE
                    (it.findViewById<NetPositionTextView>(R.id.net_position_text))
                        .subscribe(netPositionFlow)
                }
            }
        }
    }

    override fun updateGameSessionTimer(realMode: Boolean, newGame: Boolean) {
        val segmentView = views["panel_segment:segment_game_session_timer"]
        segmentView?.let {
            val visible = isElementHidden["panel_segment:segment_game_session_timer"] == false

            // Only a switch into real mode does work; repeated real-mode calls find realMode
            // already true and leave the running timer alone.
            if (realMode && visible) {
                if (realMode != isRealMode()) {
                    setRealMode(realMode)

                    if (newGame) {
                        // Only a new game resets the stored start. commit writes synchronously,
                        // and the read just below uses the stored value.
                        prefs.edit().putLong(GAME_SESSION_KEY, SystemClock.elapsedRealtime()).commit()
                    }

                    segmentView.visibility = VISIBLE

                    // With no stored start, the current elapsed time is used, so the timer starts
                    // from now.
                    val lastOpenedTime = prefs.getLong(GAME_SESSION_KEY, SystemClock.elapsedRealtime())

                    segmentView.findViewById<SessionTimeTextView>(R.id.game_session_timer_textview)
                        .setSessionTimerState(true, lastOpenedTime)
                    segmentView.findViewById<SessionTimeTextView>(R.id.game_session_timer_textview).startUpdate()
                }
            } else {
                // Any non-real or hidden call clears realMode, so the next real-mode call counts
                // as a switch and restarts the timer.
                setRealMode(realMode)
                segmentView.visibility = GONE
                segmentView.findViewById<SessionTimeTextView>(R.id.game_session_timer_textview).stopUpdate()
                segmentView.findViewById<SessionTimeTextView>(R.id.game_session_timer_textview).setSessionTimerState(
                    false,
                    SystemClock.elapsedRealtime()
                )
            }
        }
    }

    /**
     * The widget is its own view, so hosts attach this instance directly.
     */
    override fun getView(): View = this
}
