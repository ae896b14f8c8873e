/*
 * Draws a circular progress indicator as an abstract View: a filled inner circle, a thick outer
 * ring, and an arc showing either a 0–100 progress value or a rotating indeterminate segment,
 * while subclasses draw the determinate centre content in drawProgress. Geometry, paints and the
 * play bitmap are built lazily in init, which onDraw calls whenever isInitialized is false.
 * Layout, layout params, colour setters and applyStyle clear that flag, so the next frame rebuilds
 * everything. When paused, a play bitmap is drawn in the centre; otherwise a single text string
 * shrunk to fit the inner circle, or the subclass progress, is drawn. applyStyle loads a custom
 * play bitmap in a coroutine on uiScope, whose children are cancelled on detach and before each
 * new load.
 */
package com.bralevo.unified.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AbstractProgressView : View {
    companion object {
        /**
         * Sweep angle in degrees of the indeterminate arc.
         */
        private const val INDETERMINATE_SEGMENT = 150
        /**
         * The start angle advances 360 * 1.5 = 540 degrees per second.
         */
        private const val INDETERMINATE_SPEED = 1.5f // 1` --1sec, 2` -- 0.5sec, 3` -- 0.33sec

        private const val LOG_TAG = "ProgressView"
    }

    var playBitmap: Bitmap? = null
    /**
     * Bitmap loaded by applyStyle; init adopts it as playBitmap in place of the bundled resource.
     */
    private var pendingBitmap: Bitmap? = null
    var bitmapRectSrc: Rect? = null
    var bitmapRectDest: Rect? = null

    /**
     * When true, onDraw shows the play bitmap instead of text or progress, and the determinate arc
     * uses the inactive paint.
     */
    var pausedInternal = false
    /**
     * Forces the text branch in onDraw even when drawText is false; with empty text nothing is
     * drawn in the centre.
     */
    var disableDigitProgress: Boolean = false
    var drawText = false

    private var indeterminateStartTime: Long = 0
    /**
     * Any assignment, even of the same value, restarts the rotation from angle 0.
     */
    var isIndeterminate: Boolean = false
        set(value) {
            field = value
            indeterminateStartTime = System.currentTimeMillis()
        }

    /**
     * Read as a percentage: drawCircle maps it with integer maths, so 33 gives 33 * 360 / 100 =
     * 118 degrees of sweep.
     */
    open var progress = 0
    private var radius = 0f
    /**
     * Replaced in init by 5% of the radius.
     */
    private var border = 6f
    /**
     * Current centre text size; init resets it from a dimension resource and drawText shrinks it
     * until the text fits.
     */
    var textSizeInternal = 0f
    private var textSizeDigits = 20f
    private var textSizePercent = 20f
    private var innerCircleRadius = 0f

    private var outerDiscColor = 0
    private var progressColor = 0
    private var progressInactiveColor = 0
    private var textColor = 0
    private var innerCircleColor = 0

    private var maxPadding = 0

    @Suppress("SpellCheckingInspection")
    private val innerCircleRect = RectF()
    @Suppress("SpellCheckingInspection")
    private val outerDiscRect = RectF()
    private val progressRect = RectF()

    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outerDiscPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressInactivePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textPaintDigits = Paint(Paint.ANTI_ALIAS_FLAG)
    val textPaintPercent = Paint(Paint.ANTI_ALIAS_FLAG)
    val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val boundText = Rect()

    var text: String = ""

    /**
     * False means geometry and paints are stale, and onDraw runs init before drawing.
     */
    private var isInitialized = false

    private val uiScope: CoroutineScope = newUiScope

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Cancels running bitmap loads so an older request cannot overwrite pendingBitmap after a
     * newer one or after detach.
     */
    private fun checkPlayBitmapSubscription() {
        uiScope.cancelChildren()
    }

    /**
     * The largest padding is applied on every side, so the circle keeps equal margins.
     */
    private val maxPaddingValue: Int
        get() = maxOf(paddingBottom, paddingTop, paddingLeft, paddingRight)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Size may have changed, so geometry is rebuilt on the next draw.
        isInitialized = false
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        isInitialized = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        checkPlayBitmapSubscription()
    }

    /**
     * Default colours; this runs only for views inflated from XML, and applyStyle or
     * setCircleBackgroundColor may override them later.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        innerCircleColor = ContextCompat.getColor(context, R.color.inner_circle_color)
        outerDiscColor = ContextCompat.getColor(context, R.color.circle_background_color)
        progressColor = ContextCompat.getColor(context, R.color.progress_color)
        progressInactiveColor = ContextCompat.getColor(context, R.color.progress__inactive_color)
        textColor = ContextCompat.getColor(context, R.color.text_color)
    }

    /**
     * All geometry comes from width alone. For width 200 and padding 10: radius 90, border 4.5,
     * inner radius 72, inner rect 28..172, outer and progress rects 16.75..183.25.
     */
    private fun init() {
        textSizeInternal = resources.getDimensionPixelSize(R.dimen.phone_10dp_h).toFloat()

        maxPadding = maxPaddingValue
        radius = width / 2f - maxPadding
        //Set view border size as ratio to radius
        border = radius * 0.05f
        innerCircleRadius = radius - border * 4

        // The indexed assignment calls RectF.set(left, top, right, bottom), with the value after
        // the equals sign as bottom.
        innerCircleRect[0 + maxPadding + border * 4, 0 + maxPadding + border * 4, width - maxPadding - border * 4] =
            width - maxPadding - border * 4

        // The outer and progress rects are equal, so the 1-border progress arc runs along the
        // middle of the 3-border outer ring.
        outerDiscRect[0 + maxPadding + border * 1.5f, 0 + maxPadding + border * 1.5f, width - maxPadding - border * 1.5f] =
            width - maxPadding - border * 1.5f

        progressRect[0 + maxPadding + border * 1.5f, 0 + maxPadding + border * 1.5f, width - maxPadding - border * 1.5f] =
            width - maxPadding - border * 1.5f

        innerCirclePaint.color = innerCircleColor
        with(progressPaint) {
            color = progressColor
            strokeWidth = border
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
        with(progressInactivePaint) {
            color = progressInactiveColor
            strokeWidth = border
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        with(outerDiscPaint) {
            color = outerDiscColor
            strokeWidth = border * 3
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        // For width 200 the digits are 50 px and the percent sign 25 px.
        textSizeDigits = width / 4f
        textSizePercent = textSizeDigits / 2
        with(textPaintDigits) {
            textAlign = Paint.Align.CENTER
            color = textColor
            textSize = textSizeDigits
        }
        with(textPaintPercent) {
            textAlign = Paint.Align.LEFT
            color = textColor
            textSize = textSizePercent
        }

        // init runs again after every invalidation and decodes a fresh resource copy each time, so
        // the previous bitmap is recycled first; the pending bitmap is spared because it is
        // reassigned just below.
        if (playBitmap != null && !playBitmap!!.isRecycled && playBitmap != pendingBitmap) {
            playBitmap!!.recycle() //if was set default asset play bitmap
        }
        playBitmap =
            pendingBitmap ?: BitmapFactory.decodeResource(resources, R.drawable.play_download)

        bitmapRectSrc =
            Rect(
                0, 0, playBitmap!!.width, playBitmap!!.height
            )            //source image entire
        // A centred square with side width * 0.25; width 200 gives 75..125 on both axes.
        bitmapRectDest = Rect(
            width / 2 - (width * 0.25).toInt() / 2,
            width / 2 - (width * 0.25).toInt() / 2,
            width / 2 + (width * 0.25).toInt() / 2,
            width / 2 + (width * 0.25).toInt() / 2
        )     //destine at the center

        isInitialized = true
        // Text is refitted now because innerCircleRect has a real width; before init, drawText
        // returns before fitting.
        drawText(text) // recalculate text size
    }


    fun disableViewDigitProgress(disableDigitProgress: Boolean) {
        this.disableDigitProgress = disableDigitProgress
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isInitialized) {
            init()
        }
        drawCircle(canvas)
        if (pausedInternal) {
            // Skips drawing if the bitmap has already been recycled.
            if (!playBitmap!!.isRecycled && bitmapRectDest != null) {
                canvas.drawBitmap(playBitmap!!, bitmapRectSrc, bitmapRectDest!!, bitmapPaint)
            }
        } else {
            if (drawText || disableDigitProgress) {
                if (text.isNotEmpty()) {
                    // Set the text size trick
                    textPaintDigits.textSize = textSizeInternal
                    // The baseline is lowered by half the measured text height so the text sits
                    // vertically centred.
                    canvas.drawText(
                        text,
                        width / 2f,
                        (height / 2).toFloat() + boundText.height() / 2f,
                        textPaintDigits
                    )
                }
            } else {
                drawProgress(canvas)
            }
        }
    }

    fun drawCircle(canvas: Canvas) {
        canvas.drawCircle(
            width / 2f, height / 2f,
            innerCircleRadius, innerCirclePaint
        )
        canvas.drawArc(outerDiscRect, 0f, 360f, false, outerDiscPaint)
        if (isIndeterminate) {
            // The angle grows with elapsed time; after 2 seconds it is 2000 * 540 / 1000 = 1080,
            // three full turns.
            val circlePart =
                ((System.currentTimeMillis() - indeterminateStartTime) * (360 * INDETERMINATE_SPEED) / 1000).toInt()
            canvas.drawArc(
                progressRect,
                circlePart.toFloat(),
                INDETERMINATE_SEGMENT.toFloat(),
                false,
                progressPaint
            )
            // Redrawing every frame keeps the rotation moving while the flag stays set.
            invalidate() //request redraw of drawing cycle
        } else {
            // Starts at -90 degrees, the top of the circle, and sweeps clockwise.
            canvas.drawArc(
                progressRect,
                -90f,
                (progress * 360 / 100).toFloat(),
                false,
                if (pausedInternal) progressInactivePaint else progressPaint
            )
        }
    }

    /**
     * Draw progress and text from inside the view
     * @param canvas
     */
    abstract fun drawProgress(canvas: Canvas)

    /**
     * Stores the text, sets drawText to whether it is non-empty, and shrinks textSizeInternal in 1
     * px steps until the text is no wider than the inner circle; the size only decreases here, and
     * init restores it.
     */
    fun drawText(text: String) {
        this.text = text
        drawText = this.text.isNotEmpty()
        if (drawText) {
            //auto resize of the text
            val newWidth = innerCircleRect.width()

            // If the inner circle is not initialized, don't do anything
            if (newWidth <= 0) return
            textPaintDigits.textSize = textSizeInternal
            textPaintDigits.getTextBounds(this.text, 0, this.text.length, boundText)
            while (newWidth < boundText.width()) {
                textSizeInternal -= 1f
                textPaintDigits.textSize = textSizeInternal
                textPaintDigits.getTextBounds(this.text, 0, this.text.length, boundText)
            }
        }
        invalidate()
    }

    /**
     * The same colour is used for both the ring and the inner fill.
     */
    fun setCircleBackgroundColor(color: Int) {
        outerDiscColor = color
        innerCircleColor = color
        isInitialized = false
    }

    /**
     * init overwrites this value from the dimension resource whenever it runs.
     */
    fun setTextSize(textSize: Float) {
        this.textSizeInternal = textSize
    }

    fun setPaused(paused: Boolean) {
        pausedInternal = paused
        invalidate()
    }

    val isPaused: Boolean
        get() = pausedInternal

    /**
     * Only non-empty fields override the current colours; Color.parseColor throws
     * IllegalArgumentException for strings it cannot parse, and that exception is not caught here.
     */
    fun applyStyle(style: Style?) {
        if (style == null) return

        style.progressOuterCircleColor.takeUnless { TextUtils.isEmpty(it) }?.let {
            outerDiscColor = Color.parseColor(it)
            isInitialized = false
        }

        style.progressInnerCircleColor.takeUnless { TextUtils.isEmpty(it) }?.let {
            innerCircleColor = Color.parseColor(it)
            isInitialized = false
        }

        style.progressActiveColor.takeUnless { TextUtils.isEmpty(it) }?.let {
            progressColor = Color.parseColor(it)
            isInitialized = false
        }

        style.progressInactiveColor.takeUnless { TextUtils.isEmpty(it) }?.let {
            progressInactiveColor = Color.parseColor(it)
            isInitialized = false
        }

        style.textColor.takeUnless { TextUtils.isEmpty(it) }?.let {
            textColor = Color.parseColor(it)
            isInitialized = false
        }

        // Any earlier load is cancelled before this one starts.
        style.progressPlayImageUrl.takeUnless { TextUtils.isEmpty(it) }?.let { image ->
            checkPlayBitmapSubscription()
            uiScope.launch(EmptyCoroutineContext) {
                try {
                    // The load runs on the IO dispatcher; the cleared flag and invalidate make the
                    // next init pick up the result as playBitmap.
                    pendingBitmap = withContext(Dispatchers.IO + Job()) {
                        StyleHelper.getBitmap(context, image)
                    }
                    isInitialized = false
                    invalidate()
                } catch (e: Throwable) {
                    // Cancellation is rewrapped with a class name from the current thread's stack;
                    // every failure is only logged, so the current play bitmap stays in use.
                    val error = if (e is CancellationException) {
                        CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                    } else {
                        e
                    }
                    Logger.e(LOG_TAG, "Cannot load play bitmap: ${error.message}")
                }
            }
        }
    }
}
