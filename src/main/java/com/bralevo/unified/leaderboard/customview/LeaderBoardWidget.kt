/*
 * A circular image view that draws its drawable as a rounded icon, then draws progress and
 * selection rings and an optional pill-shaped caption over it. Most properties are observable
 * delegates that go through invalidateIfChanged, which updates the matching Paint and redraws only
 * when the value really differs. setupBitmap turns the current drawable into a bitmap and works
 * out every ring's bounds from the view size. It runs after construction, on size changes and
 * whenever a new image is set. onDraw only reads those stored bounds and picks which rings to draw
 * from progress and the selected state.
 */
package com.bralevo.unified.leaderboard.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextPaint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bralevo.unified.R
import kotlin.math.max
import kotlin.properties.Delegates

class LeaderBoardWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Not copied into any Paint here; onDraw puts it on progressPaint on each draw where progress
     * equals 100.
     */
    @get:ColorInt
    var colorCompleted: Int by Delegates.observable(ContextCompat.getColor(this.context, R.color.colorCompleted)) { _, old, new ->
        invalidateIfChanged(old, new)
    }

    @get:ColorInt
    var colorInnerCircle: Int by Delegates.observable(
        ContextCompat.getColor(
            this.context,
            R.color.colorInnerCircle
        )
    ) { _, old, new -> invalidateIfChanged(old, new) { innerCirclePaint.color = new } }

    @get:ColorInt
    var colorOuterCircle: Int by Delegates.observable(
        ContextCompat.getColor(
            this.context,
            R.color.colorOuterCircle
        )
    ) { _, old, new -> invalidateIfChanged(old, new) { outerCirclePaint.color = new } }

    @get:ColorInt
    var colorSelectedCircle: Int by Delegates.observable(
        ContextCompat.getColor(
            this.context,
            R.color.colorSelectedCircle
        )
    ) { _, old, new ->
        invalidateIfChanged(old, new) {
            // Both selection paints share this colour, and the shadow takes its colour as a
            // separate argument, so the glow is set again to match.
            selectedCirclePaint.color = new
            selectedSmallCirclePaint.color = new
            selectedSmallCirclePaint.setShadowLayer(4f, 0f, 0f, new)
        }
    }

    /**
     * No Paint is updated here because onDraw assigns progressPaint.color on every draw, picking
     * this or colorCompleted.
     */
    @get:ColorInt
    var colorProgress: Int by Delegates.observable(ContextCompat.getColor(this.context, R.color.colorProgress)) { _, old, new ->
        invalidateIfChanged(old, new)
    }

    @get:ColorInt
    var colorText: Int by Delegates.observable(ContextCompat.getColor(this.context, R.color.colorText)) { _, old, new ->
        invalidateIfChanged(old, new) { textPaint.color = new }
    }

    @get:ColorInt
    var colorTextBackground: Int by Delegates.observable(
        ContextCompat.getColor(
            this.context,
            R.color.colorTextBackground
        )
    ) { _, old, new -> invalidateIfChanged(old, new) { textBackgroundPaint.color = new } }

    @get:ColorInt
    var colorTextBackgroundPrize: Int by Delegates.observable(
        ContextCompat.getColor(
            this.context,
            R.color.colorTextBackgroundPrize
        )
    ) { _, old, new -> invalidateIfChanged(old, new) { textBackgroundPrizePaint.color = new } }

    /**
     * Defaults to the same colour resource as colorText, and the attribute loop below has no entry
     * for it, so only code can change it.
     */
    @get:ColorInt
    var colorTextPrize: Int by Delegates.observable(ContextCompat.getColor(this.context, R.color.colorText)) { _, old, new ->
        invalidateIfChanged(old, new) { textPaintPrize.color = new }
    }

    /**
     * Read as a percentage: 100 switches the arc to colorCompleted, any value above zero shows the
     * ring set, and zero or a negative value shows only the small ring.
     */
    var progress: Int by Delegates.observable(0) { _, old, new -> invalidateIfChanged(old, new) }
    var text: String by Delegates.observable("") { _, old, new -> invalidateIfChanged(old, new) }
    /**
     * A plain property with no observer, so setting it does not redraw by itself; the next onDraw
     * picks up the prize or normal text paints.
     */
    var isPrizeTextBackground = false

    var textSize: Float by Delegates.observable(resources.getDimension(R.dimen.textSize)) { _, old, new ->
        invalidateIfChanged(old, new) { textPaint.textSize = new }
    }

    /**
     * Shares the default dimension with textSize and has no layout attribute, so only code can set
     * it.
     */
    var textSizePrize: Float by Delegates.observable(resources.getDimension(R.dimen.textSize)) { _, old, new ->
        invalidateIfChanged(old, new) { textPaintPrize.textSize = new }
    }

    var textBottomMargin: Float by Delegates.observable(resources.getDimension(R.dimen.textBottomMargin)) { _, old, new ->
        invalidateIfChanged(old, new)
    }

    /**
     * Every ring rectangle is inset by stroke widths, so a width change rebuilds the geometry
     * through setupBitmap as well as updating the paint.
     */
    var widthInnerCircle: Float by Delegates.observable(resources.getDimension(R.dimen.widthInnerCircle)) { _, old, new ->
        invalidateIfChanged(old, new) {
            innerCirclePaint.strokeWidth = new
            setupBitmap()
        }
    }

    var widthOuterCircle: Float by Delegates.observable(resources.getDimension(R.dimen.widthOuterCircle)) { _, old, new ->
        invalidateIfChanged(old, new) {
            outerCirclePaint.strokeWidth = new
            selectedCirclePaint.strokeWidth = new
            selectedSmallCirclePaint.strokeWidth = new
            setupBitmap()
        }
    }
    var widthProgress: Float by Delegates.observable(resources.getDimension(R.dimen.widthProgress)) { _, old, new ->
        invalidateIfChanged(old, new) {
            progressPaint.strokeWidth = new
            setupBitmap()
        }
    }

    var countDownTimer: CountDownTimer? = null

    /**
     * The ImageView superclass constructor can call overridden setters such as setImageDrawable
     * before this class's paints and bounds exist. The flag is still false then, so setupBitmap
     * returns early.
     */
    private var initialized = false
    internal val outerCirclePaint: Paint
    private val selectedCirclePaint: Paint
    private val selectedSmallCirclePaint: Paint
    internal val innerCirclePaint: Paint
    internal val progressPaint: Paint
    internal val textBackgroundPaint: Paint
    internal val textBackgroundPrizePaint: Paint
    internal val textPaint: TextPaint
    internal val textPaintPrize: TextPaint

    /**
     * Filled by setupBitmap and reused on every draw. They stay empty until a bitmap has been
     * built.
     */
    private val selectedBigCircleBounds = RectF()
    private val selectedSmallCircleBounds = RectF()
    private val outerCircleBounds = RectF()
    private val innerCircleBounds = RectF()
    private val progressCircleBounds = RectF()

    init {
        outerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            color = colorOuterCircle
            strokeWidth = widthOuterCircle
        }
        selectedCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            color = colorSelectedCircle
            strokeWidth = widthOuterCircle
        }
        selectedSmallCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            color = colorSelectedCircle
            strokeWidth = widthOuterCircle
        }.apply {
            setShadowLayer(4f, 0f, 0f, colorSelectedCircle)
        }
        innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            color = colorInnerCircle
            strokeWidth = widthInnerCircle
        }.apply {
            setShadowLayer(4f, 0f, 0f, Color.BLACK)
        }
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            color = colorProgress
            strokeWidth = widthProgress
            // Square caps give the arc flat ends that reach a little past the start and end
            // angles.
            strokeCap = Paint.Cap.SQUARE
        }
        textBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            color = colorTextBackground
            strokeCap = Paint.Cap.ROUND
        }
        textBackgroundPrizePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            color = colorTextBackgroundPrize
            strokeCap = Paint.Cap.ROUND
        }
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = this@LeaderBoardWidget.textSize
            color = colorText
        }
        textPaintPrize = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = this@LeaderBoardWidget.textSizePrize
            color = colorTextPrize
        }
        // Set before the attributes are read so that the width observers they trigger can already
        // rebuild the geometry.
        initialized = true

        // indexCount counts only the attributes present in the layout, so properties the layout
        // leaves out keep their delegate defaults.
        this.context.theme.obtainStyledAttributes(attrs, R.styleable.LeaderBoardWidget, 0, 0).apply {
            for (i in 0 until indexCount) {
                val attr = getIndex(i)
                when (attr) {
                    R.styleable.LeaderBoardWidget_colorCompleted -> colorCompleted =
                        getColor(attr, ContextCompat.getColor(context, R.color.colorCompleted))
                    R.styleable.LeaderBoardWidget_colorInnerCircle -> colorInnerCircle =
                        getColor(attr, ContextCompat.getColor(context, R.color.colorInnerCircle))
                    R.styleable.LeaderBoardWidget_colorOuterCircle -> colorOuterCircle =
                        getColor(attr, ContextCompat.getColor(context, R.color.colorOuterCircle))
                    R.styleable.LeaderBoardWidget_colorProgress -> colorProgress =
                        getColor(attr, ContextCompat.getColor(context, R.color.colorProgress))
                    R.styleable.LeaderBoardWidget_textColor -> colorText =
                        getColor(attr, ContextCompat.getColor(context, R.color.colorText))
                    R.styleable.LeaderBoardWidget_textBackgroundColor -> colorTextBackground =
                        getColor(attr, ContextCompat.getColor(context, R.color.colorTextBackground))
                    R.styleable.LeaderBoardWidget_textBackgroundColorPrize -> colorTextBackgroundPrize =
                        getColor(attr, ContextCompat.getColor(context, R.color.colorTextBackgroundPrize))
                    // A missing string becomes empty, and onDraw skips blank text, so no caption
                    // pill is drawn.
                    R.styleable.LeaderBoardWidget_text -> text = getString(attr) ?: ""
                    R.styleable.LeaderBoardWidget_textBottomMargin -> textBottomMargin =
                        getDimension(attr, context.resources.getDimension(R.dimen.textBottomMargin))
                    R.styleable.LeaderBoardWidget_textSize -> textSize =
                        getDimension(attr, context.resources.getDimension(R.dimen.textSize))
                    R.styleable.LeaderBoardWidget_widthInnerCircle -> widthInnerCircle =
                        getDimension(attr, context.resources.getDimension(R.dimen.widthInnerCircle))
                    R.styleable.LeaderBoardWidget_widthOuterCircle -> widthOuterCircle =
                        getDimension(attr, context.resources.getDimension(R.dimen.widthOuterCircle))
                    R.styleable.LeaderBoardWidget_widthProgress -> widthProgress =
                        getDimension(attr, context.resources.getDimension(R.dimen.widthProgress))
                }
            }
            // release the TypedArray so that it can be reused.
            recycle()
        }
        // Runs once more in case no width attribute triggered a rebuild, so a drawable set earlier
        // by the superclass is picked up.
        setupBitmap()
    }

    /**
     * Null when there is no drawable or no size yet; onDraw then draws only the rings.
     */
    private var gameIconRoundedBitmap: RoundedBitmapDrawable? = null

    private fun drawText(canvas: Canvas) {
        // The prize flag swaps both the text paint and the pill colour together, so the two always
        // match.
        val textPaint = if (isPrizeTextBackground) textPaintPrize else textPaint
        val backgroundPaint = if (isPrizeTextBackground) textBackgroundPrizePaint else textBackgroundPaint
        // The baseline sits textBottomMargin above the bottom edge, centred across the width; the
        // pill is measured around that same point.
        val rectF = getTextBackgroundSize(width / 2f, height - textBottomMargin, text, textPaint)
        // A corner radius of half the rect's height gives the pill fully round ends.
        canvas.drawRoundRect(rectF, rectF.height() / 2f, rectF.height() / 2f, backgroundPaint)
        canvas.drawText(text, width / 2f, height - textBottomMargin, textPaint)
    }

    private fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }
        // A BitmapDrawable already holds a bitmap, so it is returned without drawing anything.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Drawables that report no intrinsic size, such as plain colour drawables, take the view
        // size instead. Before the first layout there is no size yet, so no bitmap is built.
        val bitmapWidth = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else width
        val bitmapHeight = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else height
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            return null
        }
        return Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
    }

    /**
     * The text is measured and 16 pixels are added on each side. For a 100 px wide text at x = 150
     * that gives 84 to 216. Top and bottom come from the font metrics around the baseline y, and
     * top is negative, so the rect reaches above the baseline.
     */
    private fun getTextBackgroundSize(x: Float, y: Float, text: String, paint: TextPaint): RectF {
        val fontMetrics = paint.fontMetrics
        val padding = 16 //padding either side for the small rectangle
        val width = (paint.measureText(text) / 2) + padding
        return RectF(x - width, y + fontMetrics.top, x + width, y + fontMetrics.bottom)
    }

    /**
     * Values are compared with equals, so setting the same value again neither runs the action nor
     * redraws. The action runs first, so the paints are already updated when the redraw happens.
     */
    internal fun invalidateIfChanged(old: Any?, new: Any?, action: () -> Unit = {}) {
        if (old != new) {
            action()
            invalidate()
        }
    }


    /**
     * Worked example: a 200×200 view with outer width 4, progress width 6 and inner width 2. The
     * selected big ring is inset 2 to 2..198, so its stroke's outer edge touches the view edge.
     * The outer ring goes in 4 more to 6..194, and the small selected ring reuses it.
     */
    private fun setupBitmap() {
        if (!initialized) return
        val bitmap = getBitmapFromDrawable(drawable)
        if (bitmap != null) {
            val tempRoundedBitmap = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
            adjustViewBounds = true
            // Half the larger side of the view rounds the icon to a circle, or to an ellipse when
            // the view is not square. This radius is in view pixels, like the bounds set below.
            tempRoundedBitmap.cornerRadius = max(width, height) / 2f
            tempRoundedBitmap.setBounds(0, 0, width, height)
            selectedBigCircleBounds.set(tempRoundedBitmap.bounds)
            selectedBigCircleBounds.inset(widthOuterCircle / 2, widthOuterCircle / 2)
            outerCircleBounds.set(selectedBigCircleBounds)
            outerCircleBounds.inset(widthOuterCircle, widthOuterCircle)
            selectedSmallCircleBounds.set(outerCircleBounds)
            // The code relies on bounds returning the drawable's own Rect, so this inset shrinks
            // the icon to 8..192 inside the rings. The lines below read the shrunk rect.
            // widthOuterCircle is truncated to an int first.
            tempRoundedBitmap.bounds.inset(widthOuterCircle.toInt() * 2, widthOuterCircle.toInt() * 2)
            progressCircleBounds.set(tempRoundedBitmap.bounds)
            // A negative inset grows the rect by half the progress stroke, to 5..195 in the
            // example, so the arc's inner edge lines up with the icon's edge.
            progressCircleBounds.inset(widthProgress / -2, widthProgress / -2)
            innerCircleBounds.set(tempRoundedBitmap.bounds)
            // Inset by half its stroke, to 9..191 in the example, so the inner ring is drawn fully
            // inside the icon area.
            innerCircleBounds.inset(widthInnerCircle / 2, widthInnerCircle / 2)
            gameIconRoundedBitmap = tempRoundedBitmap
        } else {
            gameIconRoundedBitmap = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        gameIconRoundedBitmap?.draw(canvas)
        // The colour is chosen on every draw, so a later change of progress or of either colour is
        // reflected with no other step.
        if (progress == 100) {
            progressPaint.color = colorCompleted
        } else {
            progressPaint.color = colorProgress
        }
        // Drawing order matters: the selection ring goes underneath, then the track, then the arc,
        // and the inner ring sits on top of the arc's inner edge.
        if (progress > 0) {
            if (isSelected) {
                canvas.drawOval(selectedBigCircleBounds, selectedCirclePaint)
            }
            canvas.drawOval(outerCircleBounds, outerCirclePaint)
            // The arc starts at 12 o'clock (-90°) and sweeps clockwise. The sweep uses integer
            // maths before the conversion, so progress 37 gives 360 × 37 / 100 = 133°.
            canvas.drawArc(progressCircleBounds, -90f, (360 * progress / 100).toFloat(), false, progressPaint)
            canvas.drawOval(innerCircleBounds, innerCirclePaint)
        } else {
            // With no progress only one ring is drawn: the glowing small ring in the outer ring's
            // bounds when selected, otherwise the inner ring.
            if (isSelected) {
                canvas.drawOval(selectedSmallCircleBounds, selectedSmallCirclePaint)
            } else {
                canvas.drawOval(innerCircleBounds, innerCirclePaint)
            }
        }
        // The caption is drawn last so it stays above the icon and every ring.
        if (text.isNotBlank()) {
            drawText(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // All ring bounds and the icon's corner radius come from width and height, so they are
        // rebuilt for the new size.
        setupBitmap()
    }

    /**
     * Each image setter rebuilds the rounded icon, because onDraw draws only gameIconRoundedBitmap
     * and never the base drawable.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        setupBitmap()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        setupBitmap()
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        super.setImageResource(resId)
        setupBitmap()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // onDraw reads isSelected to choose between the normal and the selected rings, so the view
        // is redrawn after the state changes.
        invalidate()
    }
}
