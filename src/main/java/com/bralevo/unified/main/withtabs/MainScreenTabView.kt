/*
 * A horizontal tab item that finds its label and separator once its layout is inflated, then
 * restyles both from a lobby Style. applyStyle depends on onFinishInflate having run first,
 * because it dereferences both child views with !!.
 */
package com.bralevo.unified.main.withtabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper

class MainScreenTabView : LinearLayout {

    private var text: TextView? = null
    private var separator: View? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The label must use the platform text1 id; the cast throws if that view is absent.
        text = findViewById<View>(android.R.id.text1) as TextView
        separator = findViewById(R.id.separator)
    }

    fun applyStyle(style: Style?, isFirstItem: Boolean) {
        style?.let { st ->
            val categoryStyle = Style(st.getContentStyle("button:category")!!).apply {
                buttonSelectedColor = backgroundPressedColor
                backgroundPressedColor = null
            }
            StyleHelper.applyButtonFontStyle(text!!, categoryStyle)
            StyleHelper.applyButtonStyle(this, categoryStyle)

            val separatorStyle = st.getContentStyle(SEPARATOR)
            // The first tab never shows a separator; later tabs show one only when a separator
            // style exists.
            val showSeparator = !isFirstItem && separatorStyle != null
            separator!!.visibility = if (showSeparator) View.VISIBLE else View.GONE
            StyleHelper.applyViewStyle(separator!!, separatorStyle)
        }
    }

    companion object {
        private const val SEPARATOR = "separator:separator_"
    }
}
