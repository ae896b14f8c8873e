/*
 * Renders a top bar for a game with four icon-and-value pairs (session loss difference, time
 * limit, total bets, total wins) plus a wall clock, all inflated from game_top_panel. Money values
 * arrive as Long cents and are shown with two decimals after the currency prefix. The time limit
 * arrives as seconds and is shown as hh:mm:ss. Attaching to a window starts a one-second clock
 * tick on a background thread that posts each update to the UI thread, and detaching cancels it.
 * setTimeFormat must run before the first tick, and applyStyle needs all five style segments
 * present.
 */
package com.bralevo.gameplatform.overlay.view.game

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.utils.StyleHelper
import com.total.casino.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The String.format and "%.2f".format calls use the default locale, so the decimal separator
 * follows the device settings.
 */
@SuppressLint("DefaultLocale")
class GameRegulationsPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : LinearLayout(context, attrs, defStyle),
    IGameRegulationsPanel {

    /**
     * Controls whether the four value and icon pairs show; it changes only through
     * setLimitsVisibility.
     */
    private var isLimitsVisible: Boolean = false

    /**
     * Set once by inflateView during construction; later methods dereference these with !!, so
     * every id must exist in the layout.
     */
    private var timeTv: TextView? = null
    private var lossTv: TextView? = null
    private var betsTv: TextView? = null
    private var winsTv: TextView? = null
    private var lossIc: ImageView? = null
    private var timeIc: ImageView? = null
    private var betsIc: ImageView? = null
    private var winsIc: ImageView? = null
    private var clockIv: ImageView? = null
    private var clockTv: TextView? = null
    /**
     * Handle of the running fixed-rate tick, which startClock checks so it does not schedule a
     * second one.
     */
    private var clockTask: ScheduledFuture<*>? = null
    /**
     * Null until setTimeFormat is called.
     */
    private var dateFormat: SimpleDateFormat? = null
    /**
     * Prefix for all money texts. It is initialized before init runs, so the defaults rendered
     * during construction use it. A later setCurrency affects only texts written afterwards.
     */
    private var currency: String = "$"
    /**
     * Runs on the executor thread, so it posts updateTime to the UI thread instead of touching the
     * TextView there.
     */
    private var command: Runnable? = Runnable {
        post {
            updateTime()
        }
    }
    /**
     * Has a single worker thread, so ticks never overlap.
     */
    private val executor = ScheduledThreadPoolExecutor(1)

    init {
        inflateView()
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private fun inflateView() {
        inflate(context, R.layout.game_top_panel, this)
        lossTv = findViewById<View>(R.id.game_top_panel_loss_limit) as TextView
        timeTv = findViewById<View>(R.id.game_top_panel_time_limit) as TextView
        betsTv = findViewById<View>(R.id.gamTopPanelBets) as TextView
        winsTv = findViewById<View>(R.id.gamTopPanelWins) as TextView
        lossIc = findViewById<View>(R.id.session_balance_icon) as ImageView
        timeIc = findViewById<View>(R.id.time_limit_icon) as ImageView
        betsIc = findViewById<View>(R.id.bets_icon) as ImageView
        winsIc = findViewById<View>(R.id.wins_icon) as ImageView
        clockIv = findViewById<View>(R.id.ivClock) as ImageView
        clockTv = findViewById<View>(R.id.tvClock) as TextView
        //set default
        updateLimitDifference(0L)
        updateTimeLimit(0L)
    }

    private fun startClock() {
        // A task that is neither cancelled nor done means the clock already runs, for example on a
        // repeated attach, and scheduling again would double the ticks.
        if (clockTask != null && (!clockTask!!.isCancelled && !clockTask!!.isDone))
            return
        // onDetachedFromWindow clears command, so a reattach rebuilds the same posting runnable
        // here.
        if (command == null) command = Runnable { post { updateTime() } }
        // An initial delay of 0 shows the time at once, then the tick repeats every second.
        clockTask = executor.scheduleAtFixedRate(command, 0, 1, TimeUnit.SECONDS)
    }

    private fun stopClock() {
        // Passing true interrupts a tick in progress. The reference stays set but reads as
        // cancelled, so startClock can schedule again.
        clockTask?.cancel(true)
    }

    /**
     * Formats the current time with the pattern from setTimeFormat and throws if none was set.
     */
    private fun updateTime() {
        clockTv?.let { clock ->
            clock.text = dateFormat!!.format(Date())
        }
    }

    /**
     * Posted to the UI thread, so any thread may call it; all eight views get the same visibility.
     */
    private fun updateViews() {
        post {
            if (isLimitsVisible) {
                lossTv?.visibility = View.VISIBLE
                timeTv?.visibility = View.VISIBLE
                betsTv?.visibility = View.VISIBLE
                winsTv?.visibility = View.VISIBLE
                lossIc?.visibility = View.VISIBLE
                timeIc?.visibility = View.VISIBLE
                betsIc?.visibility = View.VISIBLE
                winsIc?.visibility = View.VISIBLE
            } else {
                lossTv?.visibility = View.GONE
                timeTv?.visibility = View.GONE
                betsTv?.visibility = View.GONE
                winsTv?.visibility = View.GONE
                lossIc?.visibility = View.GONE
                timeIc?.visibility = View.GONE
                betsIc?.visibility = View.GONE
                winsIc?.visibility = View.GONE
            }
        }
    }

    /**
     * A null style hides the whole panel. Otherwise each segment and each view must exist, or the
     * !! calls throw. The panel's own style is applied last, then limit visibility is reapplied
     * from isLimitsVisible.
     */
    fun applyStyle(style: Style?) =
        if (style == null) {
            visibility = GONE
        } else {
            val balanceSeg = style.getContentStyle("panel_segment:segment_balance")
            val sessionSeg = style.getContentStyle("panel_segment:segment_session_limit")
            val betsSeg = style.getContentStyle("panel_segment:segment_total_bets")
            val winSeg = style.getContentStyle("panel_segment:segment_total_win")
            val clockSeg = style.getContentStyle("panel_segment:segment_clock")
            StyleHelper.applyImageStyle(lossIc!!, balanceSeg!!.getContentStyle("imageview:icon"))
            StyleHelper.applyLabelStyle(lossTv!!, balanceSeg.getContentStyle("label:value"))
            StyleHelper.applyImageStyle(timeIc!!, sessionSeg!!.getContentStyle("imageview:icon"))
            StyleHelper.applyLabelStyle(timeTv!!, sessionSeg.getContentStyle("label:value"))
            StyleHelper.applyImageStyle(betsIc!!, betsSeg!!.getContentStyle("imageview:icon"))
            StyleHelper.applyLabelStyle(betsTv!!, betsSeg.getContentStyle("label:value"))
            StyleHelper.applyImageStyle(winsIc!!, winSeg!!.getContentStyle("imageview:icon"))
            StyleHelper.applyLabelStyle(winsTv!!, winSeg.getContentStyle("label:value"))
            StyleHelper.applyImageStyle(clockIv!!, clockSeg!!.getContentStyle("imageview:icon"))
            StyleHelper.applyLabelStyle(clockTv!!, clockSeg.getContentStyle("label:value"))
            StyleHelper.applyViewStyle(this, style)
            updateViews()
        }

    /**
     * For example, 3725 gives hour 1, then min (3725-3600)/60 = 2, then sec 3725-120-3600 = 5, so
     * the result is "01:02:05". Hours do not wrap at 24, so 90000 gives "25:00:00".
     */
    override fun formatSecondsToDate(seconds: Long): String {
        val hour = seconds / 3600
        val min = (seconds - (hour * 3600)) / 60
        val sec = (seconds - (min * 60)) - (hour * 3600)
        return String.format("%02d:%02d:%02d", hour, min, sec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startClock()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopClock()
        // Clearing the runnable releases it; a later reattach recreates it in startClock.
        command = null
    }

    override fun setCurrency(currency: String) {
        this.currency = currency
    }

    override fun setLimitsVisibility(isVisible: Boolean) {
        // Only a real change posts an update.
        if (isLimitsVisible != isVisible) {
            isLimitsVisible = isVisible
            updateViews()
        }
    }

    override fun setTimeFormat(timeFormat: String) {
        // The clock uses the new formatter from its next tick onward.
        dateFormat = SimpleDateFormat(timeFormat)
    }

    override fun updateBets(inCents: Long) {
        // Divides cents by 100; for example, 12345 with currency "$" shows "$123.45".
        betsTv!!.text = "%s%.2f".format(currency, inCents.toDouble() / 100.0)
    }

    override fun updateLimitDifference(difference: Long) {
        // For example, -250 becomes "-2.50", and the String overload then adds the currency,
        // giving "$-2.50".
        val dxLoss: String = "%.2f".format(difference.toDouble() / 100.0)
        updateLimitDifference(dxLoss)
    }

    override fun updateTimeLimit(time: Long) {
        timeTv!!.text = formatSecondsToDate(time)
    }

    override fun updateWins(inCents: Long) {
        winsTv!!.text = "%s%.2f".format(currency, inCents.toDouble() / 100.0)
    }

    override fun getView(): View = this

    override fun updateLimitDifference(dxLoss: String) {
        // Takes an amount that is already formatted and only prepends the currency.
        lossTv!!.text = "%s%s".format(currency, dxLoss)
    }
}
