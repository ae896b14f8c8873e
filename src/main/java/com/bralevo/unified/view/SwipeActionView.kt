/*
 * A horizontal swipe-to-act control: the user drags an image, a background and a label show in the
 * space it uncovers, and dragging the full distance fires an action. The view keeps one signed
 * offset, currentSwipeWidth, that comes from touch moves, animators or restored state. Every
 * change to it passes through changeCurrentSwipeWidth and setCurrentSwipeWidth. Those two request
 * a new layout, work out CLOSED, SWIPING or OPENED from the offset, and notify the swipe, state
 * and action listeners. onMeasure and onLayout then size the view to the image width plus the
 * offset. They place the child views from that same offset.
 */
package com.bralevo.unified.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.utils.GlideImageProvider

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * The view owns and positions its own children, so it ignores child layout params and sizes itself
 * in onMeasure from the image and the current offset.
 */
class SwipeActionView : ViewGroup {
    /**
     * Values for state and mode. MODE_LEFT uses positive offsets and MODE_RIGHT uses negative
     * ones, matching the touch clamp ranges.
     */
    companion object {
        const val STATE_CLOSED = 0x01
        const val STATE_SWIPING = 0x02
        const val STATE_OPENED = 0x03

        const val MODE_RIGHT = 0x02
        const val MODE_LEFT = 0x01

        /**
         * Bounce overshoot as a fraction of swipeWidth; with swipeWidth 300 the bounce reaches 99
         * pixels.
         */
        private const val DEFAULT_BOUNCE = 0.33f
        private const val DEFAULT_CLOSE_DURATION_MS = 300
        private const val DEFAULT_BOUNCE_DURATION_MS = 500
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(STATE_CLOSED, STATE_SWIPING, STATE_OPENED)
    annotation class State

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(MODE_LEFT, MODE_RIGHT)
    annotation class Mode

    interface SwipeListener {
        fun onSwipe(swipeWidthFraction: Float)
    }

    interface StateListener {
        fun onStateChanged(@State state: Int)
    }

    interface ActionListener {
        fun onAction()
    }

    interface ImageListener {
        fun onImageLoaded()
        fun onImageLoadFailed(e: Throwable?)
    }

    /**
     * Persists only the state and the swipe-disabled flag; the offset is rebuilt from the state
     * when the view is restored.
     */
    class SavedState : BaseSavedState {
        @State
        val state: Int
        val isSwipeDisabled: Boolean

        /**
         * Reads the fields in the same order writeToParcel writes them, int then byte; changing
         * one side alone corrupts the restore.
         */
        constructor(source: Parcel) : super(source) {
            state = source.readInt()
            isSwipeDisabled = source.readByte() != 0.toByte()
        }

        constructor(superState: Parcelable?, @State state: Int, isSwipeDisabled: Boolean) : super(superState) {
            this.state = state
            this.isSwipeDisabled = isSwipeDisabled
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(state)
            out.writeByte((if (isSwipeDisabled) 1 else 0).toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Copy-on-write lists, so a listener may add or remove listeners while a notify loop iterates
     * without a concurrent-modification failure.
     */
    private val swipeListenerList: MutableList<SwipeListener> = CopyOnWriteArrayList()
    private val stateListenerList: MutableList<StateListener> = CopyOnWriteArrayList()
    private val actionListenerList: MutableList<ActionListener> = CopyOnWriteArrayList()
    private val imageListenerList: MutableList<ImageListener> = CopyOnWriteArrayList()
    private var backgroundImageView: ImageView? = null
    private var draweeView: ImageView? = null
    private var foregroundImageView: ImageView? = null
    private var textView: TextView? = null

    /**
     * Derived from currentSwipeWidth in setCurrentSwipeWidth; it is not set directly elsewhere
     * except in initialization and restore.
     */
    @State
    var state = SwipeActionView.STATE_CLOSED
        private set

    /**
     * True while a bounce animation runs; it hides the background and label and stops the action
     * from firing.
     */
    private var isActionDisabled = false
    var isSwipeDisabled = false

    @Mode
    var mode = MODE_RIGHT
        private set

    /**
     * Distance in pixels to reveal fully, from the swipeWidth attribute or a default dimension.
     */
    private var swipeWidth = 0

    /**
     * Signed drag offset in pixels: 0 is closed, positive in MODE_LEFT (up to swipeWidth + 1),
     * negative in MODE_RIGHT (down to -swipeWidth - 1).
     */
    private var currentSwipeWidth = 0
    private var swipeTextOffset = 0
    private var swipeTextMaxWidth = 0
    /**
     * Last raw screen X seen during a drag, used to turn each move event into a delta.
     */
    private var previousX = 0f
    /**
     * The one running animation, if any; starting a new one or touching down cancels it.
     */
    private var animator: Animator? = null

    private var autoClose = false
    private var closeDuration: Long = 0
    private var bounce = 0f
    private var bounceDuration: Long = 0

    /**
     * Radius used both for rounding the loaded image and as the fit limit for the placeholder.
     */
    private val draweeViewRadius = resources.getDimension(R.dimen.phone_24dp_w)

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), state, isSwipeDisabled)
    }

    /**
     * Sets state and offset directly, with no listener calls, so restoring an opened view does not
     * fire the action again. A saved SWIPING state comes back as CLOSED.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val ss: SavedState = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        when (ss.state) {
            STATE_CLOSED, STATE_SWIPING -> {
                this.state = STATE_CLOSED
                currentSwipeWidth = 0
            }
            STATE_OPENED -> {
                this.state = STATE_OPENED
                // Restores the full swipe distance with the sign of the mode, e.g. -300 in
                // MODE_RIGHT when swipeWidth is 300.
                currentSwipeWidth = if ((mode == MODE_LEFT)) swipeWidth else -swipeWidth
            }
        }
        this.isSwipeDisabled = ss.isSwipeDisabled
    }

    /**
     * Stops any animation so its update listener no longer changes the offset of a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    /**
     * Clears the animator reference when a close or open animation ends; the Android animator also
     * calls onAnimationEnd after a cancel.
     */
    private val swipeAnimatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            animator = null
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Marks the bounce span: the action stays blocked and the reveal stays hidden from start to
     * end.
     */
    private val bounceAnimatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            isActionDisabled = false
            animator = null
        }

        override fun onAnimationStart(animation: Animator) {
            isActionDisabled = true
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Animates the offset through the given key values; each frame goes through
     * animatorUpdateListener into changeCurrentSwipeWidth.
     */
    private fun animateSwipe(duration: Long,
                             listener: Animator.AnimatorListener,
                             vararg values: Int) {
        // Cancelling runs the old animator's end listener, which nulls the field; the new animator
        // is stored only afterwards so that null does not overwrite it.
        animator?.cancel()
        val newAnimator: ValueAnimator = ValueAnimator.ofInt(*values)
        newAnimator.addUpdateListener(animatorUpdateListener)
        newAnimator.addListener(listener)
        newAnimator.duration = duration
        animator = newAnimator
        newAnimator.start()
    }

    /**
     * Adding the same listener twice is ignored; the other add methods follow the same rule.
     */
    fun addActionListener(listener: ActionListener) {
        if (!actionListenerList.contains(listener)) {
            actionListenerList.add(listener)
        }
    }

    fun addImageListener(listener: ImageListener) {
        if (!imageListenerList.contains(listener)) {
            imageListenerList.add(listener)
        }
    }

    fun addStateListener(listener: StateListener) {
        if (!stateListenerList.contains(listener)) {
            stateListenerList.add(listener)
        }
    }

    fun addSwipeListener(listener: SwipeListener) {
        if (!swipeListenerList.contains(listener)) {
            swipeListenerList.add(listener)
        }
    }

    /**
     * Skips equal values, so repeated move events or animation frames with no change cause no
     * layout or notifications.
     */
    private fun changeCurrentSwipeWidth(newSwipeWidth: Int) {
        if (newSwipeWidth != currentSwipeWidth) {
            setCurrentSwipeWidth(newSwipeWidth)
        }
    }

    /**
     * Central state machine. Each offset change triggers a layout and a swipe callback, then at
     * most one state transition.
     */
    private fun setCurrentSwipeWidth(newSwipeWidth: Int) {
        currentSwipeWidth = newSwipeWidth
        requestLayout()
        // Fraction of the full swipe; at the one-pixel overshoot it is slightly above 1, e.g. 301
        // / 300 ≈ 1.0033.
        notifySwipe(abs(currentSwipeWidth.toFloat()) / swipeWidth)
        if (currentSwipeWidth == 0) {
            if (state != STATE_CLOSED) {
                state = STATE_CLOSED
                notifyStateChanged(state)
            }
        } else {
            // OPENED needs a width strictly greater than swipeWidth. Touch clamping allows
            // swipeWidth + 1 for exactly this reason, so only a full drag or open() reaches it.
            if (abs(currentSwipeWidth) > swipeWidth) {
                if (state != STATE_OPENED) {
                    state = STATE_OPENED
                    notifyStateChanged(state)
                    // The state change is reported even when the action is blocked; only the
                    // action callback and auto-close depend on the flags.
                    if (!isActionDisabled && !isSwipeDisabled) {
                        notifyAction()
                        // Starts animating back to 0 right after the action, which cancels any
                        // open animation still running.
                        if (autoClose) {
                            close()
                        }
                    }
                }
            } else {
                if (state != STATE_SWIPING) {
                    state = STATE_SWIPING
                    notifyStateChanged(state)
                }
            }
        }
    }

    /**
     * Hint animation: current offset to 0, out to the overshoot in the swipe direction, then back
     * to 0. In MODE_RIGHT with swipeWidth 300 the values are current, 0, -99, 0.
     */
    fun bounce() {
        val bounceWidth: Int = (swipeWidth * bounce).toInt()
        animateSwipe(bounceDuration, bounceAnimatorListener, currentSwipeWidth, 0,
                if (mode == MODE_RIGHT) -bounceWidth else bounceWidth, 0)
    }

    /**
     * Animates from wherever the offset is now to 0, over closeDuration; reaching 0 reports
     * CLOSED.
     */
    fun close() {
        animateSwipe(closeDuration, swipeAnimatorListener, currentSwipeWidth, 0)
    }

    /**
     * Jumps to 0 without animation; the state check avoids a layout pass when the view is already
     * closed.
     */
    fun closeImmediate() {
        if (state != STATE_CLOSED) {
            changeCurrentSwipeWidth(0)
        }
    }

    /**
     * The image moves right by a positive offset and stays at 0 for a negative one; the view
     * itself has grown by the absolute offset.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val draweeOnTheLeft = currentSwipeWidth >= 0
        val width = measuredWidth
        val height = measuredHeight
        val draweeWidth: Int = draweeView!!.measuredWidth
        val draweeHeight: Int = draweeView!!.measuredHeight
        val draweeLeft = if (draweeOnTheLeft) currentSwipeWidth else 0
        val draweeRight = draweeLeft + draweeWidth
        draweeView!!.layout(draweeLeft, 0, draweeRight, draweeHeight)
        foregroundImageView?.layout(draweeLeft, 0, draweeRight, draweeHeight)
        // With no offset, or during a bounce, the background is collapsed to an empty rectangle
        // and the label keeps its last bounds.
        if (currentSwipeWidth == 0 || isActionDisabled) {
            backgroundImageView?.layout(0, 0, 0, 0)
        } else {
            backgroundImageView?.layout(0, 0, draweeWidth + abs(currentSwipeWidth), height)
            val textWidth: Int = textView!!.measuredWidth
            val textHeight: Int = textView!!.measuredHeight
            val textTop = (height - textHeight) / 2
            // In MODE_LEFT the label sits just left of the image. With width 420, image 120,
            // offset 300, text 80 and textOffset 10, textLeft is 210. In MODE_RIGHT it starts
            // textOffset past the image's right edge.
            val textLeft = if (draweeOnTheLeft) width - draweeWidth - swipeTextOffset - textWidth else draweeWidth + swipeTextOffset
            val textRight = textLeft + textWidth
            textView!!.layout(textLeft, textTop, textRight, textTop + textHeight)
        }
    }

    /**
     * The image is measured with the parent's specs; the view width is that image width plus the
     * absolute offset. For example 120 + 150 gives 270.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        draweeView!!.measure(widthMeasureSpec, heightMeasureSpec)
        foregroundImageView?.measure(widthMeasureSpec, heightMeasureSpec)
        val draweeWidth: Int = draweeView!!.measuredWidth
        val width: Int = draweeWidth + abs(currentSwipeWidth)
        val height: Int = draweeView!!.measuredHeight
        // Same condition as in onLayout, so the background and label are measured only when they
        // will be laid out.
        if (currentSwipeWidth != 0 && !isActionDisabled) {
            backgroundImageView?.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST))
            // Label width is capped at swipeWidth, and also at swipeTextMaxWidth when that
            // attribute is set; -1 means it is unset.
            textView!!.measure(
                    MeasureSpec.makeMeasureSpec(if (swipeTextMaxWidth < 0) swipeWidth else min(swipeWidth, swipeTextMaxWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST))
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Uses closeDuration as its timing.
     */
    fun open() {
        // Ends one pixel past swipeWidth, as a full drag does, so that the view reaches OPENED.
        animateSwipe(closeDuration, swipeAnimatorListener, currentSwipeWidth,
                if (mode == MODE_RIGHT) -swipeWidth - 1 else swipeWidth + 1)
    }

    /**
     * Null is accepted and ignored; removing a listener that was never added has no effect.
     */
    fun removeActionListener(listener: ActionListener?) {
        listener?.let {
            actionListenerList.remove(it)
        }
    }

    fun removeImageListener(listener: ImageListener?) {
        listener?.let {
            imageListenerList.remove(it)
        }
    }

    fun removeStateListener(listener: StateListener?) {
        listener?.let {
            stateListenerList.remove(it)
        }
    }

    fun removeSwipeListener(listener: SwipeListener?) {
        listener?.let {
            swipeListenerList.remove(it)
        }
    }

    /**
     * Gives the image a grey oval background inset by a fixed padding, then starts a load through
     * GlideImageProvider. The placeholder is used both while loading and on error.
     */
    fun setImageUri(uri: Uri?) {
        val background = GradientDrawable()
        background.setColor(ContextCompat.getColor(getContext(), R.color.button_dark_grey))
        background.shape = GradientDrawable.OVAL
        val padding: Int = resources.getDimension(R.dimen.phone_6dp_w).toInt()
        draweeView!!.background = InsetDrawable(background, padding, padding, padding, padding)
        val builder: GlideImageProvider.ImageLoaderBuilder = GlideImageProvider.ImageLoaderBuilder.forView(draweeView!!)
        builder.path(uri!!)
                .radius(draweeViewRadius.toInt())
                .placeholderDrawable(placeholder)
                .errorDrawable(placeholder)
                .listener(object : RequestListener<Drawable> {
                    // Belongs to this request's listener, so each setImageUri call reports at most
                    // one successful load.
                    private var onImageLoadedNotificationWasSent = false
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Passes on the cause of the Glide failure, which may be null.
                        notifyImageLoadFailed(e?.cause)
                        return false
                    }

                    // Switches from CENTER, used for the placeholder, to CENTER_CROP for the real
                    // image; returning false lets Glide set the resource on the view as usual.
                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        draweeView!!.scaleType = ImageView.ScaleType.CENTER_CROP
                        if (!onImageLoadedNotificationWasSent) {
                            onImageLoadedNotificationWasSent = true
                            notifyImageLoaded()
                        }
                        return false
                    }
                })
                .build()
    }

    /**
     * Parses a non-null string into a Uri and passes it to the Uri overload.
     */
    fun setImageUri(uriString: String?) {
        setImageUri(if (uriString != null) Uri.parse(uriString) else null)
    }

    fun setSwipeText(@StringRes swipeTextResourceId: Int) {
        textView!!.setText(swipeTextResourceId)
    }

    fun setSwipeText(swipeText: CharSequence?) {
        textView!!.text = swipeText
    }

    /**
     * Reads all styled attributes first and recycles the TypedArray, then builds the children.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeActionView)
        val textAppearance: Int = typedArray.getResourceId(R.styleable.SwipeActionView_swipeTextAppearance, -1)
        mode = typedArray.getInteger(R.styleable.SwipeActionView_actionMode, MODE_RIGHT)
        swipeWidth = typedArray.getDimensionPixelSize(R.styleable.SwipeActionView_swipeWidth, resources.getDimensionPixelSize(R.dimen.swipe_action_view_default_swipe_width))
        val backgroundDrawable: Drawable? = typedArray.getDrawable(R.styleable.SwipeActionView_backgroundDrawable)
        val backgroundHorizontalPadding: Int = typedArray.getDimensionPixelSize(R.styleable.SwipeActionView_backgroundHorizontalPadding, 0)
        swipeTextOffset = typedArray.getDimensionPixelSize(R.styleable.SwipeActionView_swipeTextOffset, 0)
        swipeTextMaxWidth = typedArray.getDimensionPixelSize(R.styleable.SwipeActionView_swipeTextMaxWidth, -1)
        val swipeTextPadding: Int = typedArray.getDimensionPixelSize(R.styleable.SwipeActionView_swipeTextPadding, 0)
        val foregroundDrawable: Drawable? = typedArray.getDrawable(R.styleable.SwipeActionView_foregroundDrawable)
        autoClose = typedArray.getBoolean(R.styleable.SwipeActionView_autoClose, false)
        closeDuration = typedArray.getInteger(R.styleable.SwipeActionView_closeDuration, DEFAULT_CLOSE_DURATION_MS).toLong()
        // With base 1, a value such as 50% gives 0.5; without the attribute the default 0.33
        // applies.
        bounce = typedArray.getFraction(R.styleable.SwipeActionView_bounce, 1, 1, DEFAULT_BOUNCE)
        bounceDuration = typedArray.getInteger(R.styleable.SwipeActionView_bounceDuration, DEFAULT_BOUNCE_DURATION_MS).toLong()
        typedArray.recycle()
        // Children are added in drawing order: background, image, label, then foreground, so the
        // foreground draws over the image it shares bounds with.
        if (backgroundDrawable != null) {
            backgroundImageView = ImageView(context)
            backgroundImageView!!.setPadding(backgroundHorizontalPadding, 0, backgroundHorizontalPadding, 0)
            backgroundImageView!!.scaleType = ImageView.ScaleType.FIT_XY
            backgroundImageView!!.setImageDrawable(backgroundDrawable)
            addView(backgroundImageView)
        }
        draweeView = ImageView(context)
        draweeView!!.scaleType = ImageView.ScaleType.CENTER
        addView(draweeView)
        // Property initializers, including draweeTouchListener, run before a secondary constructor
        // body, so the listener already exists here; only the image responds to drags.
        draweeView!!.setOnTouchListener(draweeTouchListener)
        textView = TextView(context)
        textView!!.maxLines = 1
        textView!!.ellipsize = TextUtils.TruncateAt.END
        // -1 is the sentinel from getResourceId meaning no text appearance was given.
        if (textAppearance != -1) {
            textView!!.setTextAppearance(context, textAppearance)
        }
        addView(textView)
        if (foregroundDrawable != null) {
            foregroundImageView = ImageView(context)
            foregroundImageView!!.scaleType = ImageView.ScaleType.FIT_XY
            foregroundImageView!!.setImageDrawable(foregroundDrawable)
            addView(foregroundImageView)
        }
        // Sets the runtime fields back to their closed defaults once the children exist.
        state = STATE_CLOSED
        isActionDisabled = false
        isSwipeDisabled = false
        currentSwipeWidth = 0
        previousX = 0f
        animator = null
    }

    // Placeholder bitmap shrunk until its diagonal fits inside the round image area
    private val placeholder: BitmapDrawable
        get() {
            // Builds a new bitmap on every read; setImageUri reads it twice, for placeholder and
            // error, so each read decodes and scales its own copy.
            val middleLayer: MiddleLayer = (context.applicationContext as LobbyApplication).middleLayer
            val placeholder: Int = AndroidUtils.drawableByName(context, middleLayer.repository.configs.layoutInfo.placeholderImage)
            val image: Bitmap? = BitmapFactory.decodeResource(getContext().getResources(), placeholder)
            if (image == null) {
                return BitmapDrawable()
            }
            // Long side divided by short side, always at least 1, so the long side shrinks faster
            // and the aspect ratio stays roughly the same.
            val ratio: Float = max(image.getWidth().toFloat() / image.getHeight(), image.getHeight().toFloat() / image.getWidth())
            val dst: Pair<Int, Int> = getScaledWidthAndHeight(image.getWidth(), image.getHeight(), ratio, draweeViewRadius)
            return BitmapDrawable(getContext().getResources(), Bitmap.createScaledBitmap(image, dst.first, dst.second, true))
        }

    /**
     * Recursive shrink: each step takes (2 * ratio).toInt() pixels off the longer side and 2 off
     * the shorter one until half the diagonal is at most templateRadius.
     */
    private fun getScaledWidthAndHeight(width: Int, height: Int, ratio: Float, templateRadius: Float): Pair<Int, Int> {
        if (width <= 0 || height <= 0) {
            return Pair(0, 0)
        }
        // Example: 200x100 with ratio 2 and radius 48 loses 4 and 2 pixels per step. 88x44 has a
        // half-diagonal of about 49.2, which is too big, and 84x42, at about 46.96, is returned.
        val maxDiagonal: Double = sqrt((width * width + height * height).toDouble()) / 2
        if (maxDiagonal <= templateRadius) {
            return Pair(width, height)
        }
        // Square images shrink both sides by 2.
        return if (width > height) getScaledWidthAndHeight(width - (2 * ratio).toInt(), height - 2, ratio, templateRadius) else if (height > width) getScaledWidthAndHeight(width - 2, height - (2 * ratio).toInt(), ratio, templateRadius) else getScaledWidthAndHeight(width - 2, height - 2, ratio, templateRadius)
    }

    /**
     * Each notify method calls the listeners in the order they were added, on the calling thread.
     */
    private fun notifyAction() {
        for (listener: ActionListener? in actionListenerList) {
            listener!!.onAction()
        }
    }

    private fun notifyImageLoaded() {
        for (listener: ImageListener? in imageListenerList) {
            listener!!.onImageLoaded()
        }
    }

    private fun notifyImageLoadFailed(exception: Throwable?) {
        for (listener: ImageListener? in imageListenerList) {
            listener!!.onImageLoadFailed(exception)
        }
    }

    private fun notifyStateChanged(@State state: Int) {
        for (listener: StateListener? in stateListenerList) {
            listener!!.onStateChanged(state)
        }
    }

    private fun notifySwipe(swipeWidthFraction: Float) {
        for (listener: SwipeListener? in swipeListenerList) {
            listener!!.onSwipe(swipeWidthFraction)
        }
    }

    /**
     * Drives the offset from finger movement on the image. It uses rawX in screen coordinates
     * because the image itself moves during the drag, which would shift view-relative X.
     */
    private val draweeTouchListener: OnTouchListener = OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // When swipe is disabled the down event is not consumed, so this listener declines
                // the gesture.
                if (isSwipeDisabled) return@OnTouchListener false
                // Stopping a running animation lets the drag continue from the offset where the
                // animation stopped.
                animator?.cancel()
                previousX = event.rawX
                return@OnTouchListener true
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = event.rawX
                val deltaX = currentX - previousX
                previousX = currentX
                // Example in MODE_LEFT with swipeWidth 300: offset 290 and delta +25.4 give 315.
                // That is clamped to 301, which is past swipeWidth and reports OPENED.
                var newSwipeWidth = currentSwipeWidth + Math.round(deltaX)
                when (mode) {
                    MODE_LEFT -> {
                        newSwipeWidth = max(0, min(swipeWidth + 1, newSwipeWidth))
                    }
                    MODE_RIGHT -> {
                        newSwipeWidth = max(-swipeWidth - 1, min(0, newSwipeWidth))
                    }
                }
                changeCurrentSwipeWidth(newSwipeWidth)
                return@OnTouchListener true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A partial drag springs back on release. An opened view stays open unless
                // auto-close has already started closing it.
                if (state == STATE_SWIPING) {
                    close()
                }
                return@OnTouchListener true
            }

            else -> return@OnTouchListener false
        }
    }

    /**
     * Feeds each animated integer into the same path as touch moves, so animations notify
     * listeners and change state the same way.
     */
    private val animatorUpdateListener: ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener { valueAnimator: ValueAnimator ->
        val value = valueAnimator.animatedValue as Int
        changeCurrentSwipeWidth(value)
    }
}
