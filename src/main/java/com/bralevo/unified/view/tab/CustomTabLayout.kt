/*
 * Draws an optional horizontal divider line along the bottom of a tab strip, with its colour taken
 * from a lobby Style. applyStyle creates the paint, sets the divider thickness and sets the
 * selected-tab indicator height. onMeasure then adds that thickness to the view's height. onLayout
 * sets the line length to the larger of the summed custom tab widths and the visible window's
 * right edge, and draw paints the line over the tabs. applyStyle must run before measuring, or no
 * extra height is reserved.
 */
package com.bralevo.unified.view.tab

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import kotlin.math.max

class CustomTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SafeTabLayout(context, attrs, defStyle) {
    companion object {
        private const val DIVIDER_STYLE = "view:divider"
    }
    
    private var dividerPaint: Paint? = null
    private var indicatorHeight = 0
    private var dividerHeight = 0
    private var dividerTotalWidth = 0
    
    /**
     * The context is cast to Activity to read the visible frame. For example, with a right edge of
     * 1080 and tabs totalling 1400, the line is 1400 long and so still spans scrolled tabs.
     */
    private fun calculateTotalDividerWidth(tabsWidth: Int) {
        val screenWidth = with(context as Activity) {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            rect.right
        }
        dividerTotalWidth = max(tabsWidth, screenWidth)
    }
    
    fun applyStyle(style: Style) {
        val dividerStyle = style.getContentStyle(DIVIDER_STYLE)
        // Without a non-empty colour, dividerPaint stays null and dividerHeight stays 0, so no
        // line is drawn and no height is added. Color.parseColor throws IllegalArgumentException
        // on an unparseable colour.
        if (dividerStyle != null && !TextUtils.isEmpty(dividerStyle.backgroundColor)) {
            dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            dividerPaint!!.color = Color.parseColor(dividerStyle.backgroundColor)
            
            dividerHeight = context.resources.getDimensionPixelOffset(
                R.dimen.main_screen_category_divider_height
            )
            dividerPaint!!.strokeWidth = dividerHeight.toFloat()
        }
        // The indicator height is applied whether or not a divider was configured.
        indicatorHeight = context.resources.getDimensionPixelOffset(
            R.dimen.main_screen_category_indicator_with_divider_height
        )
        setSelectedTabIndicatorHeight(indicatorHeight)
    }
    
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (dividerPaint != null) {
            // The stroke is centred half its thickness above the bottom edge. With height 100 and
            // thickness 4, y is 98 and the stroke covers 96 to 100. Integer division floors odd
            // thicknesses.
            canvas.drawLine(
                0f,
                (height - dividerHeight / 2).toFloat(),
                dividerTotalWidth.toFloat(),
                (height - dividerHeight / 2).toFloat(),
                dividerPaint!!
            )
        }
    }
    
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (tabCount > 0) {
            // Only tabs with a custom view count, using their measured widths. If no tab has one,
            // the sum is 0 and the window width decides.
            val tabsWidth = (0 until tabCount)
                .mapNotNull { getTabAt(it) }
                .filter { it.customView != null }
                .fold(0) { tabWidth, tabItem -> tabWidth + tabItem.customView!!.measuredWidth }
            calculateTotalDividerWidth(tabsWidth)
        }
    }
    
    // Extra height is reserved for the divider line
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The mode is forced to EXACTLY at the given size plus the divider, for example 48 + 4 =
        // 52, whatever mode the parent passed.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + dividerHeight, MeasureSpec.EXACTLY
            )
        )
    }
}
