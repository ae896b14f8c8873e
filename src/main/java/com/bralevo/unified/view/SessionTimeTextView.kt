/*
 * A TextView that shows the elapsed session time as a clock. While the user is logged in and the
 * view is attached, a main-thread Handler refreshes it once per second. setSessionTimerState
 * supplies the login flag and a start time on the SystemClock.elapsedRealtime() clock. updateTask
 * formats the difference and reschedules itself, and shows "00:00" when logged out. SavedState
 * carries the flag, start time and text across recreation.
 */
package com.bralevo.unified.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.bralevo.unified.utils.getAppLangLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

class SessionTimeTextView : TextView {
    private var dateFormat: SimpleDateFormat? = null
    private var isUserLoggedIn = false
    /**
     * Start time in elapsedRealtime milliseconds. It is -1 until a login supplies a value.
     */
    private var sessionStartTime: Long = -1
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The pattern used to rebuild dateFormat on every startUpdate. setFormat replaces it.
     */
    private var format: String = "HH:mm:ss"

    constructor(context: Context?) : super(context) {
        text = LOGGED_OUT_STATE_TEXT
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        text = LOGGED_OUT_STATE_TEXT
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        text = LOGGED_OUT_STATE_TEXT
    }

    /**
     * Builds a new formatter using the app's language locale.
     */
    private fun getDateFormat(format: String): SimpleDateFormat {
        return SimpleDateFormat(format, context.getAppLangLocale())
    }

    fun setFormat(format: String) {
        this.format = format
        dateFormat = getDateFormat(format)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching starts the loop and detaching stops it, so nothing stays posted while the view
        // is off screen.
        startUpdate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopUpdate()
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        // State that is not a SavedState goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        isUserLoggedIn = state.isLoggedIn
        sessionStartTime = state.sessionStartTime
        text = state.text
    }

    public override fun onSaveInstanceState(): Parcelable {
        val ss = SavedState(super.onSaveInstanceState())
        ss.text = text.toString()
        ss.isLoggedIn = isUserLoggedIn
        ss.sessionStartTime = sessionStartTime
        return ss
    }

    /**
     * Logging out stops the loop and resets the text. The previous start time is left as it was.
     */
    fun setSessionTimerState(isUserLoggedIn: Boolean, sessionStartTime: Long) {
        this.isUserLoggedIn = isUserLoggedIn
        if (isUserLoggedIn) {
            this.sessionStartTime = sessionStartTime
            startUpdate()
        } else {
            stopUpdate()
            text = LOGGED_OUT_STATE_TEXT
        }
    }

    fun startUpdate() {
        // The formatter is rebuilt on each start. Removing pending callbacks before posting keeps
        // only one update chain running.
        dateFormat = getDateFormat(format)
        handler.removeCallbacks(updateTask)
        handler.post(updateTask)
    }

    fun stopUpdate() {
        handler.removeCallbacks(updateTask)
    }

    private val updateTask: Runnable = object : Runnable {
        override fun run() {
            // When logged out the task writes the reset text and does not post itself again, so
            // the loop ends.
            if (!isUserLoggedIn) {
                text = LOGGED_OUT_STATE_TEXT
            } else {
                // Sets the time to today's midnight, adds the elapsed time, and formats the time
                // of day. For example, a delta of 3,725,000 ms shows 01:02:05 with the pattern
                // HH:mm:ss. An hour pattern wraps to 00 after 24 hours.
                val calendar = GregorianCalendar()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                val delta = SystemClock.elapsedRealtime() - sessionStartTime
                calendar.timeInMillis = calendar.timeInMillis + delta
                text = dateFormat!!.format(calendar.time)
                // The next tick runs one second after this one finishes.
                handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
            }
        }
    }


    /**
     * Holds the login flag, start time and text. The parcel order (long, int, string) must be the
     * same in the reading constructor and in writeToParcel.
     */
    class SavedState : View.BaseSavedState {
        var text: String = ""
        var sessionStartTime: Long = 0
        var isLoggedIn = false

        constructor(superState: Parcelable?)
                : super(superState)

        constructor(`in`: Parcel) : super(`in`) {
            sessionStartTime = `in`.readLong()
            // The boolean is stored as 1 or 0.
            isLoggedIn = `in`.readInt() != 0
            val savedText = `in`.readString()
            text = savedText ?: ""
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeLong(sessionStartTime)
            out.writeInt(if (isLoggedIn) 1 else 0)
            out.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState? {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private const val LOGGED_OUT_STATE_TEXT = "00:00"
    }
}
