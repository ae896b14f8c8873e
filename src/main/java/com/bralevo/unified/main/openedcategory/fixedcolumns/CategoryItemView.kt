/*
 * A FrameLayout-based tile that shows a category's name. newInstance inflates it from a layout
 * whose root must be this class, and onFinishInflate caches the title view. Then update fills in
 * the name and applies the view style and the category-title label style.
 */
package com.bralevo.unified.main.openedcategory.fixedcolumns

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper

class CategoryItemView: FrameLayout {

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    companion object {
        fun newInstance(context: Context, parent: ViewGroup): CategoryItemView {
            // The cast fails if the layout's root is any other view type.
            return LayoutInflater.from(context).inflate(R.layout.view_category_item_openend_layout_4, parent, false) as CategoryItemView
        }
    }

    private var title: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.categoryTitle)
    }

    fun update(category: Category, style: Style) {
        // Needs onFinishInflate to have run first, so a view built through a plain constructor
        // throws here.
        title!!.text = category.name
        StyleHelper.applyViewStyle(this, style)
        StyleHelper.applyLabelStyle(title!!, style.getContentStyle("label:category_title"))
    }
}
