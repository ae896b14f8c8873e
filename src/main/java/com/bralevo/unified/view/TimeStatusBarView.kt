/*
 * Builds a status strip of clock, date, session timer and regulation segments from a lobby style
 * config, then shows or hides each segment according to login state. applyLobbyConfig must run
 * first. It rebuilds the child views in the order of the style's content keys, stores them in
 * views and records each segment's hidden flag in isElementHidden. setVisibility later reads both
 * maps together with a RegulationPanelConfig to toggle the segments and pass them their formats.
 * setTimeOffset and setSessionTimerState forward server time and session data to the clock and
 * timer text views once those views are in the hierarchy.
 */
package com.bralevo.unified.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.model.regulation.panel.RegulationPanelConfig
import com.bralevo.unified.commons.model.servertime.ServerTimeOffsetInfo
import com.bralevo.unified.utils.StyleApplyHelper
import com.bralevo.unified.utils.StyleHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeStatusBarView : FrameLayout {

    private val inflater: LayoutInflater
    private val middleLayer: MiddleLayer

    /**
     * Segment views created by the last applyLobbyConfig, keyed by segment constant. Only the four
     * keys that generateView accepts are ever stored here.
     */
    private val views = mutableMapOf<String, View>()

    /**
     * Per-segment hidden flag taken from the style. In setVisibility a key missing from this map
     * counts as hidden, because null == false evaluates to false.
     */
    private val isElementHidden = HashMap<String, Boolean>()

    /**
     * Each constructor inflates the container layout into this view and takes the shared
     * MiddleLayer from the application. The application context must be a LobbyApplication, or the
     * cast throws ClassCastException.
     */
    constructor(context: Context) : super(context) {
        inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_time_status_bar, this, true)
        middleLayer = (context.applicationContext as LobbyApplication).middleLayer
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_time_status_bar, this, true)
        middleLayer = (context.applicationContext as LobbyApplication).middleLayer
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_time_status_bar, this,true)
        middleLayer = (context.applicationContext as LobbyApplication).middleLayer
    }

    /**
     * Records whether the segment is hidden, treating a missing style as hidden, then routes the
     * style to the matching StyleApplyHelper method. A key not listed in the when still gets a
     * hidden flag.
     */
    private fun applyConfig(key: String, style: Style?, view: View) {

        val isHidden = style?.isHidden ?: true

        isElementHidden.put(key, isHidden)

        when (key) {
            SEGMENT_CLOCK -> setTime(style, view)
            SEGMENT_DATE -> setDate(style, view)
            SEGMENT_REGULATION -> setRegulations(style, view)
            SEGMENT_SESSION_TIMER -> setTimer(style, view)
            SEGMENT_REGULATION_LABEL -> setRegulationsLabel(style, view)
        }
    }

    private fun setTimer(style: Style?, view: View) {
        StyleApplyHelper.applyTimerConfig(style, view)
    }

    private fun setTime(style: Style?, view: View) {
        StyleApplyHelper.applyTimeConfig(style, view)
    }

    private fun setDate(style: Style?, view: View) {
        StyleApplyHelper.applyDateConfig(style, view)
    }

    private fun setRegulations(style: Style?, view: View) {
        StyleApplyHelper.applyRegulationsConfig(style, view)
    }

    private fun setRegulationsLabel(style: Style?, view: View) {
        StyleApplyHelper.applyRegulationsLabelConfig(style, view)
    }

    /**
     * Inflates a new, unattached segment view for the four displayable keys. Any other content
     * key, including the regulation label, returns null, and applyLobbyConfig skips it.
     */
    private fun generateView(key: String) : View? {
        return when (key) {
            SEGMENT_CLOCK -> inflater.inflate(R.layout.view_time_status_bar_time, this, false)
            SEGMENT_DATE -> inflater.inflate(R.layout.view_time_status_bar_date, this,false)
            SEGMENT_REGULATION -> inflater.inflate(R.layout.view_time_status_bar_regulations, this,false)
            SEGMENT_SESSION_TIMER -> inflater.inflate(R.layout.view_time_status_bar_timer, this,false)
            else -> null
        }
    }

    /**
     * The date is formatted once per call with the device default locale, so it does not tick the
     * way the clock does.
     */
    private fun showDate(isDateEnable: Boolean, format: String) {

        val dateView = views[SEGMENT_DATE]

        dateView?.visibility = if (isDateEnable) View.VISIBLE else View.GONE

        if (!isDateEnable || dateView == null) {
            return
        }

        val dateTextView = dateView.findViewById<TextView>(R.id.date_textview)

        if (dateTextView != null) {
            val dateFormat = SimpleDateFormat(format, Locale.getDefault())

            dateTextView.text = dateFormat.format(Date())
        }

        // An empty key label is set to GONE so it takes no space next to the value.
        val dateListTextView = dateView.findViewById<TextView>(R.id.date_key_textview)

        if (dateListTextView.text.isEmpty()) {
            dateListTextView.visibility = View.GONE
        }
    }

    /**
     * The container stays visible if either the icon or the label is shown. For example, icon off
     * and label on leaves only the label showing. With no regulation segment, all three lookups
     * are null and nothing changes.
     */
    private fun showRegulation(isRegulationEnable: Boolean, isRegulationLabelEnable : Boolean) {

        val regulationView = views[SEGMENT_REGULATION]
        val regulationImageView = regulationView?.findViewById<View>(R.id.regulation_icon)
        regulationImageView?.visibility = if (isRegulationEnable) View.VISIBLE else View.GONE

        val regulationTextView = regulationView?.findViewById<View>(R.id.regulations_label)
        regulationTextView?.visibility = if (isRegulationLabelEnable) View.VISIBLE else View.GONE

        val regulationContainer = regulationView?.findViewById<View>(R.id.regulation_container)
        regulationContainer?.visibility =
            if (isRegulationLabelEnable || isRegulationEnable) View.VISIBLE else View.GONE
    }

    /**
     * Shows or hides the clock segment and hands it the date pattern. The TimeTextView only uses
     * the new pattern on its next scheduled tick.
     */
    private fun showTime(isTimeEnable: Boolean, format: String) {

        val timeView = views[SEGMENT_CLOCK]

        timeView?.visibility = if (isTimeEnable) View.VISIBLE else View.GONE

        if (!isTimeEnable || timeView == null) {
            return
        }

        timeView.findViewById<TimeTextView>(R.id.time_textview)?.setFormat(format)

        if (isTimeEnable) {
            val timeListTextView = timeView.findViewById<TextView>(R.id.time_key_textview)

            if (timeListTextView.text.isEmpty()) {
                timeListTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Follows the same steps as showTime, applied to the session timer's SessionTimeTextView.
     */
    private fun showTimer(isTimerEnable: Boolean, format: String) {

        val timerView = views[SEGMENT_SESSION_TIMER]

        timerView?.visibility = if (isTimerEnable) View.VISIBLE else View.GONE

        if (!isTimerEnable || timerView == null) {
            return
        }

        timerView.findViewById<SessionTimeTextView>(R.id.timer_text_view)?.setFormat(format)

        if (isTimerEnable) {
            val timerListTextView = timerView.findViewById<TextView>(R.id.timer_key_textview)

            if (timerListTextView.text.isEmpty()) {
                timerListTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Must run before setVisibility. A null header style hides the whole bar and returns early,
     * leaving the earlier segments and hidden flags as they were.
     */
    fun applyLobbyConfig(lobbyCommonConfig: LobbyCommonStyles, headerStyle: Style?) {
        if (headerStyle == null) {
            this.visibility = View.GONE
            return
        }

        StyleHelper.applyViewStyle(this, headerStyle)

        // The segments are built from the content map of this session panel style.
        val style = lobbyCommonConfig.requireConfigStyle(LOBBY_SESSION_PANEL)

        // Removing the old children and clearing views first keeps repeated calls from stacking
        // duplicate segments.
        findViewById<LinearLayout>(R.id.time_status_bar_background).removeAllViews()

        views.clear()

        val backgroundView = findViewById<View>(R.id.time_status_bar_background)

        StyleHelper.applyViewStyle(backgroundView, style)

        // Segments are added in the iteration order of style.content, which therefore sets their
        // order on screen. The entry value is ignored, and the style is fetched again by key.
        style.content.entries.forEach { (key, _) ->
            val newView = generateView(key) ?: return@forEach

            views[key] = newView

            findViewById<LinearLayout>(R.id.time_status_bar_background).addView(newView)

            applyConfig(key, style.getContentStyle(key), newView)
        }

        // The regulation label lives inside the regulation segment view
        views[SEGMENT_REGULATION]?.also { regulationView ->
            applyConfig(
                SEGMENT_REGULATION_LABEL,
                style.getContentStyle(SEGMENT_REGULATION_LABEL),
                regulationView
            )
        }
    }

    /**
     * Does nothing unless a view with id timer_container is found under this bar. The state is not
     * kept here, so a call made while that view is missing is lost.
     */
    fun setSessionTimerState(isLoggedIn: Boolean, sessionStartTime: Long) {
        if (findViewById<LinearLayout>(R.id.timer_container) != null) {
            findViewById<SessionTimeTextView>(R.id.timer_text_view).setSessionTimerState(
                isLoggedIn, sessionStartTime
            )
        }
    }

    /**
     * The zone label is set before the offset because setTimeOffset restarts the clock's update
     * task. The next tick then draws with the new zone straight away.
     */
    fun setTimeOffset(serverTimeOffsetInfo: ServerTimeOffsetInfo) {
        if (findViewById<LinearLayout>(R.id.timeContainer) != null) {
            findViewById<TimeTextView>(R.id.time_textview).setTimeZone(serverTimeOffsetInfo.serverTimeZone)
            findViewById<TimeTextView>(R.id.time_textview).setTimeOffset(serverTimeOffsetInfo.offsetFromCurrentTimezone)
        }
    }

    /**
     * For each element, picks the logged-in or logged-out switch and also requires the style to
     * have marked the element as not hidden. Example: logged out, date isLobbyLoggedOutEnabled is
     * true, but the date style is null, so its flag is true and showDate gets false.
     */
    fun setVisibility(
        config: RegulationPanelConfig,
        isLoggedIn: Boolean
    ) {

        val isTimeAvailable = config.time.run {
            if (isLoggedIn) isLobbyLoggedInEnabled else isLobbyLoggedOutEnabled
        }

        val isTimerAvailable = config.timer.run {
            if (isLoggedIn) isLobbyLoggedInEnabled else isLobbyLoggedOutEnabled
        }

        val isDateAvailable = config.date.run {
            if (isLoggedIn) isLobbyLoggedInEnabled else isLobbyLoggedOutEnabled
        }

        val isRegulationLogoAvailable = config.regulationLogo.run {
            if (isLoggedIn) isLobbyLoggedInEnabled else isLobbyLoggedOutEnabled
        }

        val isRegulationLabelAvailable = config.regulationLabel.run {
            if (isLoggedIn) isLobbyLoggedInEnabled else isLobbyLoggedOutEnabled
        }

        showTime(isTimeAvailable && isElementHidden[SEGMENT_CLOCK] == false, config.time.format)

        showTimer(isTimerAvailable && isElementHidden[SEGMENT_SESSION_TIMER] == false, config.timer.format)

        showDate(isDateAvailable && isElementHidden[SEGMENT_DATE] == false, config.date.format)

        showRegulation(
            isRegulationLogoAvailable && isElementHidden[SEGMENT_REGULATION] == false,
            isRegulationLabelAvailable && isElementHidden[SEGMENT_REGULATION_LABEL] == false
        )
    }

    /**
     * These keys match the entries of the session panel style's content map and also serve as the
     * keys of views and isElementHidden.
     */
    companion object {
        private const val SEGMENT_DATE = "panel_segment:segment_date"
        private const val SEGMENT_SESSION_TIMER = "panel_segment:segment_session_timer"
        private const val SEGMENT_REGULATION_LABEL = "panel_segment:segment_regulation_label"
        private const val SEGMENT_CLOCK = "panel_segment:segment_clock"
        private const val SEGMENT_REGULATION = "panel_segment:segment_regulation"
        private const val LOBBY_SESSION_PANEL = "session_panel:lobby_session_panel"
    }
}
