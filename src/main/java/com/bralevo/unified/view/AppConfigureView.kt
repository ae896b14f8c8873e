/*
 * Implements a sliding tab that moves by translationX between 0 (opened) and minus maxOffset
 * (closed), where maxOffset is the view's width less the icon's width, so the icon stays on screen
 * when closed. During a touch, each move drags the row by the finger's step. On release, a small
 * movement counts as a click, and a larger one animates the row to the end that matches the last
 * move's direction. Every position change from a drag, an animation or a layout passes through
 * setPosition, which clamps the value, updates state and notifies the listener.
 */
package com.bralevo.unified.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.bralevo.unified.R
import com.bralevo.unified.ice2017.configure.AppConfigureViewBehaviour

@CoordinatorLayout.DefaultBehavior(AppConfigureViewBehaviour::class)
class AppConfigureView : LinearLayout {

    @IntDef(LEFT, RIGHT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Direction

    @IntDef(STATE_OPENED, STATE_CLOSED, STATE_MOVING)
    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    interface Listener {
        fun onStateChanged(@State state: Int)

        fun onClick()
    }

    private var text: TextView? = null
    private  var image: ImageView? = null
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var previousX: Float = 0f
    private var animator: Animator? = null
    private var listener: Listener? = null
    /**
     * Starts at 0, which matches no State constant, so onLayout leaves the translation alone until
     * a drag, an animation or setState sets a state.
     */
    @State private var state = 0
    /**
     * Set only on ACTION_MOVE from the sign of the latest step, and a zero step counts as LEFT;
     * while it is still 0, a swipe does nothing.
     */
    @Direction private var direction = 0

    /**
     * Returns true for down, move and up so the gesture keeps arriving here; any other action,
     * ACTION_CANCEL included, returns false and leaves the row where the drag stopped.
     */
    private val touchListener = OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                previousX = event.rawX
                startX = previousX
                startY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetX = event.rawX - previousX
                direction = if (offsetX > 0) RIGHT else LEFT
                previousX = event.rawX
                changePosition(offsetX.toInt())
            }
            // A release that is within 30 px of the press on both axes counts as a click.
            MotionEvent.ACTION_UP -> if (isClickAction(startX, event.rawX, startY, event.rawY)) {
                handleClick()
            } else {
                swipe()
            }
            else -> return@OnTouchListener false
        }
        return@OnTouchListener true
    }

    /**
     * Reads image, so it works only after inflate, which every constructor calls; e.g. width 300
     * and icon 60 give a closed translation of -240.
     */
    private val maxOffset: Int
        get() = width - image!!.width

    constructor(context: Context) : super(context) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate()
    }

    constructor(context: Context,
                attrs: AttributeSet,
                @AttrRes defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflate()
    }

    // if true, it should be a CLICK
    private fun isClickAction(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = Math.abs(startX - endX)
        val differenceY = Math.abs(startY - endY)
        return differenceX < CLICK_THRESHOLD && differenceY < CLICK_THRESHOLD
    }

    private fun inflate() {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.view_app_configure, this)
        text = view.findViewById<View>(R.id.app_configure_view_text) as TextView
        image = view.findViewById<View>(R.id.icon) as ImageView
        setOnTouchListener(touchListener)
    }

    /**
     * Reapplies the end position for the stored state after each layout, which is where setState
     * takes effect; STATE_MOVING keeps the current translation.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        when (state) {
            STATE_OPENED -> setPosition(0)

            STATE_CLOSED -> setPosition(-maxOffset)
        }
    }

    private fun changePosition(offsetX: Int) {
        setPosition(ViewCompat.getTranslationX(this).toInt() + offsetX)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setState(@State state: Int) {
        this.state = state
    }

    /**
     * Clamps to the range -maxOffset..0. With maxOffset 240, -300 becomes -240 and CLOSED, 10
     * becomes 0 and OPENED, and -100 stays and becomes MOVING. The listener hears about every call
     * that lands on an end, so it can get the same state many times.
     */
    private fun setPosition(requestPosition: Int) {
        var requestPosition = requestPosition
        if (requestPosition <= -maxOffset) {
            requestPosition = -maxOffset
            state = STATE_CLOSED
            notifyStateChanged()
        } else if (requestPosition >= 0) {
            requestPosition = 0
            state = STATE_OPENED
            notifyStateChanged()
        } else {
            state = STATE_MOVING
        }
        ViewCompat.setTranslationX(this, requestPosition.toFloat())
    }

    private fun animate(time: Long, vararg values: Int) {
        if (animator != null) {
            animator!!.cancel()
        }
        val valueAnimator = ValueAnimator.ofInt(*values)
        // Each frame goes through setPosition, so animated values are clamped and update state the
        // same way a drag does.
        valueAnimator.addUpdateListener({ animation -> setPosition(animation.animatedValue as Int) })
        valueAnimator.duration = time
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        animator = valueAnimator
        animator!!.start()
    }

    private fun swipe() {
        when (direction) {
            RIGHT -> show()
            LEFT -> hide()
        }
    }

    private fun handleClick() {
        // A tap on a closed tab only opens it; onClick fires for an opened or moving tab.
        if (state == STATE_CLOSED) {
            show()
        } else {
            if (listener != null) {
                listener!!.onClick()
            }
        }
    }

    fun hide() {
        if (state == STATE_CLOSED) {
            return
        }
        val currentPosition = ViewCompat.getTranslationX(this).toInt()
        animate(Math.abs((maxOffset - currentPosition) * ANIMATE_DURATION / maxOffset).toLong(),
                currentPosition, -maxOffset)
    }

    fun show() {
        if (state == STATE_OPENED) {
            return
        }
        val currentPosition = ViewCompat.getTranslationX(this).toInt()
        // The duration uses integer math in proportion to the distance to 0: with maxOffset 240,
        // starting from -240 takes 150 ms and from -120 takes 75 ms.
        animate(Math.abs(currentPosition * ANIMATE_DURATION / maxOffset).toLong(), currentPosition, 0)
    }

    private fun notifyStateChanged() {
        if (listener != null) {
            listener!!.onStateChanged(state)
        }
    }



    companion object {

        private const val CLICK_THRESHOLD = 30
        private const val ANIMATE_DURATION = 150

        const val STATE_OPENED = 1
        const val STATE_CLOSED = 2
        const val STATE_MOVING = 3

        private const val LEFT = 1
        private const val RIGHT = 2
    }


}
