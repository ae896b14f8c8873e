/*
 * A single sub-tab row made of a text label and an arrow, where the arrow is visible only while
 * the row is selected. newInstance inflates the layout, and onFinishInflate looks up both child
 * views. applyStyle, setSelected and setText dereference those views with !!, so they need
 * inflation to have finished first.
 */
package com.bralevo.unified.gameadvisor.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper

class GameAdvisorSubTabItemView : RelativeLayout {
    companion object {
        private const val STYLE_SUB_TAB = "game_advisor_sub_tab"
        private const val STYLE_SUB_TAB_ARROW = "game_advisor_sub_tab_arrow"

        fun newInstance(context: Context): GameAdvisorSubTabItemView {
            return View.inflate(context, R.layout.view_game_advisor_subtab_item, null) as GameAdvisorSubTabItemView
        }
    }

    private var textView: TextView? = null
    private var arrowView: View? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Looks up two named content styles on the config: one styles the label's font and the other
     * gives the arrow its button look.
     */
    fun applyStyle(styleConfig: Style) {
        StyleHelper.applyButtonFontStyle(textView!!, styleConfig.getContentStyle(STYLE_SUB_TAB))
        StyleHelper.applyButtonStyle(arrowView!!, styleConfig.getContentStyle(STYLE_SUB_TAB_ARROW))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        textView = findViewById(R.id.text_textview)
        arrowView = findViewById(R.id.arrow_view)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // INVISIBLE, unlike GONE, keeps the arrow's space in the layout, so the row measures the
        // same whether or not it is selected.
        arrowView!!.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    fun setText(text: String) {
        // Throws if called before onFinishInflate has found the text view.
        textView!!.text = text
    }
}
