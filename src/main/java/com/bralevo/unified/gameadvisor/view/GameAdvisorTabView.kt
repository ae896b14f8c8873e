/*
 * A tab header with a text label and an arrow that reacts to a TabLayout's select, unselect and
 * reselect events. applyStyle sets the text colour, caps and background. It also decides how
 * selection is shown: through the view's selected state when the style defines a selected colour
 * or gradient, or otherwise by fading the children to half opacity while the tab is unselected. On
 * attach, the arrow is shown only for tabs items and points up when a sub-item is active. Each
 * reselect flips the arrow with an animation. The view must be inflated before applyStyle is
 * called, and its tag must hold a GameAdvisorModel.Item before it is attached.
 */
package com.bralevo.unified.gameadvisor.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.gameadvisor.GameAdvisorModel
import com.bralevo.unified.utils.StyleHelper

class GameAdvisorTabView : LinearLayout, TabLayout.OnTabSelectedListener {
    companion object {
        private const val STYLE_TAB = "game_advisor_tab"
        private const val STYLE_TAB_ARROW = "game_advisor_tab_arrow"
        private const val STYLE_TAB_ACTIVE_ARROW = "game_advisor_tab_active_arrow"

        /**
         * Rotation angles in degrees. 360 draws the same as 0, so moving between the two values
         * turns the arrow half a turn.
         */
        private const val DIRECTION_UP = 180f
        private const val DIRECTION_DOWN = 360f
        private const val ALPHA_SELECTED = 1f
        private const val ALPHA_UNSELECTED = 0.5f
    }

    private var arrowView: ImageView? = null
    private var textView: TextView? = null
    private var isArrowDirectionUp = false
    private var hasSelectedState = false
    private var style: Style? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun applyStyle(style: Style) {
        this.style = style
        StyleHelper.applyButtonStyle(arrowView!!, style.getContentStyle(STYLE_TAB_ARROW))

        val tabStyle = style.getContentStyle(STYLE_TAB)
        tabStyle?.let {
            // With no highlighted colour the text gets one plain colour. Otherwise a
            // ColorStateList is used, with the selected spec listed first because the first
            // matching spec wins, so a selected view shows the highlighted colour.
            if (TextUtils.isEmpty(tabStyle.buttonFontColorHighlighted))
                textView!!.setTextColor(Color.parseColor(it.textColor))
            else {
                textView!!.setTextColor(ColorStateList(
                        arrayOf(StyleHelper.selectedState, StyleHelper.normalState),
                       intArrayOf(Color.parseColor(it.buttonFontColorHighlighted), Color.parseColor(it.textColor))
                ))
            }
            // isTextAllCaps must be non-null, or this throws.
            textView!!.isAllCaps = tabStyle.isTextAllCaps!!

            // onTabSelected and onTabUnselected read this flag to choose between the selected
            // state and the alpha fade.
            hasSelectedState = it.buttonSelectedColor != null || it.gradientStyleSelected != null

            if (hasSelectedState) {
                // The background drawable shows selection here, so the children return to full
                // opacity, undoing the half alpha set in onFinishInflate.
                setAlphaToChildren(ALPHA_SELECTED)
                background = StyleHelper.createButtonBackgroundDrawable(context, it, true, true, true, true)
            }
            else
                StyleHelper.setViewBackground(this, Color.parseColor(it.backgroundColor))
        }
    }

    /**
     * The count check keeps the do-while from calling getChildAt(0) on a view with no children.
     */
    private fun setAlphaToChildren(alpha: Float) {
        val count = childCount
        if (count > 0) {
            var i = 0
            do { getChildAt(i++).alpha = alpha } while (i < count)
        }
    }

    private fun animateArrowUp() {
        // Animates to an absolute angle from the current rotation. The flag changes at once, not
        // when the animation ends, so a quick second reselect flips back from the target
        // direction.
        arrowView?.animate()!!.rotation(DIRECTION_UP).start()
        isArrowDirectionUp = true
    }

    private fun animateArrowDown() {
        arrowView?.animate()!!.rotation(DIRECTION_DOWN).start()
        isArrowDirectionUp = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A missing tag, or a tag that is not a GameAdvisorModel.Item, makes this cast throw.
        val item = tag as GameAdvisorModel.Item
        when(item.itemType) {
            GameAdvisorModel.ITEM_TYPE_TABS -> {
                (item as GameAdvisorModel.TabsItem).activeSubItem?.let {
                    isArrowDirectionUp = true
                    arrowView!!.rotation = DIRECTION_UP
                } ?: run {
                    isArrowDirectionUp = false
                    arrowView!!.rotation = DIRECTION_DOWN
                }
                arrowView!!.visibility = View.VISIBLE
            }

            else -> {
                // Arrows are hidden only for item types other than tabs, and GONE frees their
                // space in the layout.
                arrowView!!.visibility = View.GONE
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        arrowView = findViewById<ImageView>(R.id.arrow_imageview)
        textView = findViewById<TextView>(android.R.id.text1)
        hasSelectedState = false
        // Every child starts at half opacity until applyStyle or a selection changes it.
        setAlphaToChildren(ALPHA_UNSELECTED)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Each reselect flips the arrow, for example from up to down and back again.
        if (isArrowDirectionUp)
            animateArrowDown()
        else
            animateArrowUp()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Before applyStyle has run, style is null and the arrow keeps its current look.
        style?.let { StyleHelper.applyButtonStyle(arrowView!!, it.getContentStyle(STYLE_TAB_ACTIVE_ARROW)) }

        if (hasSelectedState)
            setSelected(true)
        else
            setAlphaToChildren(ALPHA_SELECTED)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        style?.let { StyleHelper.applyButtonStyle(arrowView!!, it.getContentStyle(STYLE_TAB_ARROW)) }

        if (hasSelectedState)
            setSelected(false)
        else
            setAlphaToChildren(ALPHA_UNSELECTED)
    }
}
