/*
 * Shows the current time on the main thread, shifted by a server offset and optionally followed by
 * a zone label. A Handler reposts updateTask, which formats the time and schedules its next run
 * with getDelay. Attaching to a window starts this loop and detaching stops it. setTimeOffset
 * restarts it so the new offset appears at once.
 */
package com.bralevo.unified.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.bralevo.unified.utils.getAppLangLocale
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

open class TimeTextView : TextView {
    private var format: DateFormat? = null
    /**
     * Milliseconds subtracted from the device time. For example, 3600000 shows the time one hour
     * earlier.
     */
    private var timeOffset: Long = 0

    private val handler = Handler(Looper.getMainLooper())

    private var timeZone: String = ""

    private val updateTask: Runnable = object : Runnable {
        override fun run() {
            var now = Date()
            if (timeOffset != 0L) {
                now = Date(now.time - timeOffset)
            }

            // With no format set, no text is drawn, but the task still reschedules itself below.
            if (format != null) {
                this@TimeTextView.text = format?.format(now) + if (!TextUtils.isEmpty(timeZone)) " $timeZone" else ""
            }

            val calendar = Calendar.getInstance().apply {
                timeInMillis = now.time
            }

            handler.postDelayed(this, getDelay(calendar))
        }
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Returns the wait before the next tick. At second 45, millisecond 300 it gives 60000 − 45000
     * + 300 = 15300 ms. The method is open so subclasses can tick at another rate.
     */
    open fun getDelay(calendar: Calendar): Long =
        TimeUnit.MINUTES.toMillis(1) - TimeUnit.SECONDS.toMillis(calendar.get(Calendar.SECOND).toLong()) + calendar.get(
            Calendar.MILLISECOND
        )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startUpdate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopUpdate()
    }

    fun setFormat(timeFormat: String?) {
        val timeLocale = context.getAppLangLocale()
        format = SimpleDateFormat(timeFormat, timeLocale)
    }

    fun setTimeOffset(timeOffset: Long) {
        this.timeOffset = timeOffset
        startUpdate()
    }

    fun setTimeZone(timeZone: String) {
        this.timeZone = timeZone
    }

    /**
     * Removing pending callbacks before posting leaves at most one queued updateTask, so repeated
     * calls do not multiply the ticks.
     */
    fun startUpdate() {
        handler.removeCallbacks(updateTask)
        handler.post(updateTask)
    }

    fun stopUpdate() {
        handler.removeCallbacks(updateTask)
    }

}
