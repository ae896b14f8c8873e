/*
 * Shows one indicator dot whose background follows its selected state. setSelected swaps between
 * two assignable drawables when both are set, and otherwise between two fixed drawable resources.
 */
package com.bralevo.unified.view.bannerview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.bralevo.unified.R

class BannerIndicatorDotView : ImageView {

    /**
     * Used only together with selectedDrawable, and only from the next setSelected call onward.
     */
    var baseDrawable: Drawable? = null

    var selectedDrawable: Drawable? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        val baseDr = baseDrawable
        val selectedDr = selectedDrawable
        // Both custom drawables must be present; with only one of them set, the resource pair is
        // used instead.
        if (selectedDr != null && baseDr != null) {
            val newBackground = if (selected) selectedDr else baseDr
            background = newBackground
        } else {
            setBackgroundResource(if (selected) R.drawable.background_dot_selected else R.drawable.background_dot)
        }
    }
}
