/*
 * Counts down to an absolute end time, drawing the remaining time as text and moving a 0–100
 * progress value. startTimer stores the end time, cancels any earlier job and runs a one-second
 * interval flow in the UI scope. Each tick recomputes progress from getTimeDiff and calls the
 * listener once under a second remains. The progress setter invalidates the view, so drawProgress
 * redraws the text on every tick.
 */
package com.bralevo.unified.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.flowInterval
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class TimerProgressView : AbstractProgressView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var timerListener: TimerListener? = null
    private val uiScope = newUiScope
    private var timerJob: Job? = null
    /**
     * Each assignment triggers a redraw, so the remaining-time text refreshes together with the
     * progress.
     */
    override var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Parsed in the default time zone, so adding it to the remaining milliseconds makes a
     * local-time formatter show the duration as a clock starting at midnight.
     */
    val timeOffset: Long by lazy {
        SimpleDateFormat("HH:mm:ss").parse("00:00:00").time
    }

    /**
     * Gets the remaining milliseconds as Int and returns the pattern getTimeFormat uses, so the
     * pattern can change as time runs down.
     */
    var timeFormatOutputText = { _: Int -> "" }


    /**
     * Epoch millis; 0 means no timer, and getTimeDiff then returns -1.
     */
    private var endTime = 0L

    fun setListener(listener: TimerListener) {
        timerListener = listener
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    fun startTimer(endTime: Long = this@TimerProgressView.endTime, progressOffset: Int = 0) {
        this@TimerProgressView.endTime = endTime
        timerJob?.cancelSafely()
        val timeDiff = getTimeDiff()
        if (timeDiff > 0 && timeDiff > 1000) {
            var diff = timeDiff
            if (progressOffset > 0) {
                // Stretches the total so the bar starts at the offset: 60000 ms left with offset
                // 25 gives 60000/75*100 = 80000, and the first progress is (80000-60000)*100/80000
                // = 25.
                diff = timeDiff.toDouble().div((100 - progressOffset)).times(100).toLong()
            }
            var job: Job? = null
            // Declared beforehand so the tick lambda can cancel its own job.
            job = flowInterval(1L, TimeUnit.SECONDS).flowOn(
                Dispatchers.IO
            ).onEach {
                if (getTimeDiff() < 1000) {
                    job?.cancelSafely()
                    this@TimerProgressView.endTime = 0L
                    timerListener?.onTimerFinish()
                }
                // After a finish, endTime is 0 and getTimeDiff is -1, so this yields 100.
                progress = ((diff - getTimeDiff()) * 100 / diff).toInt()
            }.onCompletion {

            }.catch {
                Logger.e(it)
            }.launchIn(uiScope)
            timerJob = job
            progress = ((diff - getTimeDiff()) * 100 / diff).toInt()
        } else if (timeDiff > 0) {
            timerListener?.onTimerFinish()
        }
    }


    override fun drawProgress(canvas: Canvas) {
        val bounds = Rect()
        val text = getTimeFormat().format(Date(getTimeDiff().plus(timeOffset)))
        textPaintDigits.getTextBounds(text, 0, text.length, bounds)
        canvas.drawText(
            text,
            (width.toFloat() / 2), (height / 2 + bounds.height() / 2f),
            textPaintDigits
        )

    }


    /**
     * Milliseconds left until endTime, or -1 when no timer is set.
     */
    fun getTimeDiff() = if (endTime > 0) {
        Math.abs(endTime) - Math.abs(System.currentTimeMillis())
    } else {
        -1L
    }

    fun getTimeFormat(): SimpleDateFormat {
        return SimpleDateFormat(timeFormatOutputText(getTimeDiff().toInt()))
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Running timers are cancelled; the scope stays usable for a later startTimer on this view.
        uiScope.coroutineContext.cancelChildren()
    }

    interface TimerListener {
        fun onTimerFinish()
    }
}
