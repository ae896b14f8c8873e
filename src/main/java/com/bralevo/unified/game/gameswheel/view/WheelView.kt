/*
 * updateWheelBounds derives the wheel circle from the view size and position, then the item radius
 * and the radius of the path the item centres follow; angleStep comes from those. wheelRotation,
 * counted in items, gives each item its angle from the selection, and updateVisibleItems keeps
 * visibleItems and the drawable cache in step with it, calling the visibility listener only on
 * changes. Any change to rotation, geometry or adapter must be followed by updateVisibleItems and
 * invalidate. Drags change wheelRotation directly; the selected setter snaps it to a whole item
 * and notifies the select listener.
 */
package com.bralevo.unified.game.gameswheel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.bralevo.unified.game.gameswheel.view.adapter.WheelAdapter
import com.bralevo.unified.game.gameswheel.view.transformer.WheelItemTransformer
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A wheel of round items that turns with a drag. The wheel's centre sits on the left or right edge
 * of the view (or in its middle), the item at [selectionAngle] is the selected one, and a drag
 * snaps to the nearest item when released. Items come from a [WheelAdapter]; only the items on the
 * visible half of the wheel are drawn, and the visibility listener is told when an item enters or
 * leaves it, so the adapter can load and free its drawable.
 */
open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val LEFT = 0
        const val RIGHT = 1
        const val CENTER = 2

        /**
         * Distance between neighbouring centres along the path, as a multiple of the item
         * diameter: 1.2 leaves a fifth of a diameter between items.
         */
        private const val ITEM_SPACING = 1.2f
        /**
         * Items at most 90 degrees from the selection are visible: with a 34.4 degree step, that
         * is the selected item and two on each side.
         */
        private const val VISIBLE_HALF_ANGLE = 90f
    }

    /**
     * State of one item while it is drawn: its place on the wheel, its angle from the selection
     * angle in degrees and that angle relative to the visible half (-1..1).
     */
    class ItemState {
        val bounds = Circle()

        var angleFromSelection: Float = 0f
            internal set

        /**
         * angleFromSelection divided by 90, so within -1..1 for drawn items; 34.4 degrees gives
         * about 0.38.
         */
        var relativePosition: Float = 0f
            internal set

        var adapterPosition: Int = 0
            internal set
    }

    interface OnWheelItemClickListener {
        fun onWheelItemClick(parent: WheelView, position: Int, isSelected: Boolean)
    }

    interface OnWheelItemSelectListener {
        fun onWheelItemSelected(parent: WheelView, content: Drawable?, position: Int)
    }

    interface OnWheelItemVisibilityChangeListener {
        fun onItemVisibilityChange(adapter: WheelAdapter, adapterPosition: Int, isVisible: Boolean)
    }

    private var adapter: WheelAdapter? = null
    private var itemTransformer: WheelItemTransformer? = null
    private var clickListener: OnWheelItemClickListener? = null
    private var selectListener: OnWheelItemSelectListener? = null
    private var visibilityListener: OnWheelItemVisibilityChangeListener? = null

    /**
     * Drawables by adapter position. getOrPut treats a stored null as missing, so a position whose
     * drawable is null asks the adapter again on each draw.
     */
    private val drawables = HashMap<Int, Drawable?>()
    /**
     * Positions on the visible half; the visibility listener is called only when one enters or
     * leaves this set.
     */
    private val visibleItems = HashSet<Int>()
    private val wheelBounds = Circle()
    /**
     * One instance reused for every item: fillItemState overwrites it, so a transformer or click
     * test must not keep it past the call.
     */
    private val itemState = ItemState()
    private val itemRect = Rect()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** Turn of the wheel, in items: 2.5 means half way between item 2 and item 3. */
    private var wheelRotation = 0f
    private var lastTouchAngle = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    protected var itemRadius = 0f
    /**
     * Wheel radius minus item radius, so items stay inside the wheel circle; never negative.
     */
    protected var itemPathRadius = 0f

    /** Where the wheel's centre is: [LEFT], [RIGHT] or [CENTER]. */
    var position: Int = CENTER
        set(value) {
            field = value
            // Moving the centre changes all geometry, so it and the visible set are recomputed at
            // once.
            updateWheelBounds()
            invalidate()
        }

    /** Angle in degrees (0 points right, 90 up) at which the selected item stands. */
    var selectionAngle: Float = 90f
        set(value) {
            field = value
            updateVisibleItems()
            invalidate()
        }

    /** Adapter position of the selected item; setting it turns the wheel to that item. */
    var selected: Int = 0
        get() = field.coerceIn(0, max(0, itemCount - 1))
        set(value) {
            val count = itemCount
            // Without items the raw value is kept; the getter clamps it once an adapter supplies
            // items, e.g. 7 with five items reads as 4.
            if (count == 0) {
                field = value
                return
            }
            field = value.coerceIn(0, count - 1)
            wheelRotation = field.toFloat()
            updateVisibleItems()
            invalidate()
            // Notifies on every assignment, even of the current value, including the snap after
            // each drag.
            selectListener?.onWheelItemSelected(this, drawableAt(field), field)
        }

    private val itemCount: Int
        get() = adapter?.getCount() ?: 0

    fun setAdapter(adapter: WheelAdapter?) {
        // The items of the old adapter leave the wheel before the new ones are shown
        val old = this.adapter
        if (old != null) {
            visibleItems.forEach { visibilityListener?.onItemVisibilityChange(old, it, false) }
        }
        visibleItems.clear()
        drawables.clear()
        this.adapter = adapter
        // Read after the new adapter is set, so selected is clamped to the new count; the select
        // listener is not called here.
        wheelRotation = selected.toFloat()
        updateVisibleItems()
        invalidate()
    }

    fun getAdapter(): WheelAdapter? = adapter

    fun setWheelItemTransformer(transformer: WheelItemTransformer?) {
        itemTransformer = transformer
        invalidate()
    }

    fun setOnWheelItemClickListener(listener: OnWheelItemClickListener?) {
        clickListener = listener
    }

    fun setOnWheelItemSelectedListener(listener: OnWheelItemSelectListener?) {
        selectListener = listener
    }

    fun setOnWheelItemVisibilityChangeListener(listener: OnWheelItemVisibilityChangeListener?) {
        visibilityListener = listener
    }

    /** Takes the item's drawable from the adapter again, e.g. once its image has loaded. */
    fun invalidateWheelItemDrawable(position: Int) {
        // Only the cache entry goes; the next onDraw asks the adapter again if the item is
        // visible.
        drawables.remove(position)
        invalidate()
    }

    /** Radius of the item circles; by default a fifth of the wheel's radius. */
    protected open fun computeItemRadius(wheelRadius: Float): Float = wheelRadius / 5f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateWheelBounds()
    }

    protected fun updateWheelBounds() {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        wheelBounds.centerY = paddingTop + h / 2f
        when (position) {
            LEFT -> {
                wheelBounds.centerX = paddingLeft.toFloat()
                // With the centre on an edge, half a disk shows, so the radius is limited by the
                // width and half the height: 300 x 800 gives 300.
                wheelBounds.radius = min(w.toFloat(), h / 2f)
            }
            RIGHT -> {
                wheelBounds.centerX = (paddingLeft + w).toFloat()
                wheelBounds.radius = min(w.toFloat(), h / 2f)
            }
            else -> {
                wheelBounds.centerX = paddingLeft + w / 2f
                wheelBounds.radius = min(w, h) / 2f
            }
        }
        itemRadius = computeItemRadius(wheelBounds.radius)
        itemPathRadius = max(0f, wheelBounds.radius - itemRadius)
        updateVisibleItems()
    }

    /** Degrees between two neighbouring items on the wheel. */
    private fun angleStep(): Float {
        // Zero before layout or in a tiny view; then no item is visible and touches are not taken.
        if (itemPathRadius <= 0f) return 0f
        // An arc of 2.4 item radii turned into degrees: wheel radius 500 gives item radius 100 and
        // path radius 400, and 240 / 400 = 0.6 rad, about 34.4 degrees.
        return Math.toDegrees((2f * itemRadius * ITEM_SPACING / itemPathRadius).toDouble()).toFloat()
    }

    private fun angleFromSelection(adapterPosition: Int): Float =
        (wheelRotation - adapterPosition) * angleStep()

    private fun drawableAt(position: Int): Drawable? =
        drawables.getOrPut(position) { adapter?.getDrawable(position) }

    private fun updateVisibleItems() {
        val adapter = adapter ?: return
        for (i in 0 until itemCount) {
            val visible = angleStep() > 0f && abs(angleFromSelection(i)) <= VISIBLE_HALF_ANGLE
            if (visible && visibleItems.add(i)) {
                visibilityListener?.onItemVisibilityChange(adapter, i, true)
            } else if (!visible && visibleItems.remove(i)) {
                // Hidden items lose their cached drawable, so it is fetched again when they
                // return.
                drawables.remove(i)
                visibilityListener?.onItemVisibilityChange(adapter, i, false)
            }
        }
    }

    private fun fillItemState(adapterPosition: Int): ItemState {
        val angle = angleFromSelection(adapterPosition)
        // Adding selectionAngle places the selected item there: with 90 and angle 0, cos is 0 and
        // sin is 1, straight above the centre at the path radius.
        val radians = Math.toRadians((selectionAngle + angle).toDouble())
        itemState.adapterPosition = adapterPosition
        itemState.angleFromSelection = angle
        itemState.relativePosition = angle / VISIBLE_HALF_ANGLE
        itemState.bounds.centerX = wheelBounds.centerX + (itemPathRadius * cos(radians)).toFloat()
        // screen y grows downwards
        itemState.bounds.centerY = wheelBounds.centerY - (itemPathRadius * sin(radians)).toFloat()
        itemState.bounds.radius = itemRadius
        return itemState
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sorted so items are drawn in position order; a later item covers an earlier one where
        // they overlap.
        for (i in visibleItems.sorted()) {
            val drawable = drawableAt(i) ?: continue
            val state = fillItemState(i)
            val transformer = itemTransformer
            if (transformer != null) {
                // A transformer writes the final rect from the item state; without one, the item
                // fills its circle's bounding rect.
                transformer.transform(state, itemRect)
            } else {
                itemRect.set(state.bounds.getBoundingRect())
            }
            drawable.bounds = itemRect
            drawable.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (itemCount == 0 || angleStep() <= 0f) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragging = false
                lastTouchAngle = wheelBounds.angleToDegrees(event.x, event.y)
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop)) {
                    dragging = true
                }
                if (dragging) {
                    val angle = wheelBounds.angleToDegrees(event.x, event.y)
                    val delta = Circle.shortestAngle(angle, lastTouchAngle)
                    lastTouchAngle = angle
                    // The angle change is turned into items and clamped to 0..count-1: 17.2
                    // degrees with a 34.4 degree step turns the wheel by 0.5.
                    wheelRotation = (wheelRotation + delta / angleStep()).coerceIn(0f, (itemCount - 1).toFloat())
                    updateVisibleItems()
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    // Rounds to the nearest item, 2.4 to 2 and 2.5 to 3, through the setter, which
                    // also notifies.
                    selected = wheelRotation.roundToInt()
                } else {
                    onClick(event.x, event.y)
                }
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled drag snaps too, so the wheel never rests between items.
                if (dragging) selected = wheelRotation.roundToInt()
                dragging = false
            }
        }
        return true
    }

    private fun onClick(x: Float, y: Float) {
        // Only visible items are tested, each by its current circle; the first hit in set order
        // wins.
        val clicked = visibleItems.firstOrNull { fillItemState(it).bounds.contains(x, y) } ?: return
        val isSelected = clicked == selected
        // The listener hears the tap before a tap on another item turns the wheel to it.
        clickListener?.onWheelItemClick(this, clicked, isSelected)
        if (!isSelected) selected = clicked
    }
}
