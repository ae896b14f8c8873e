/*
 * Shows categories as fixed-width badge items in a horizontal list, choosing the item layout and
 * width rule from the style id string. Each created view gets its width from the parent's measured
 * width. When the style asks for title shrinking, the init block finds the longest name, and the
 * first bind turns it into one text size shared by every item. Each bound item gets the style's
 * button look, a gradient or plain background, and a click callback that passes its category to
 * the listener.
 */
package com.bralevo.unified.main.categories.badges.vertical

import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.main.OnCategoryClickListener
import com.bralevo.unified.utils.StyleHelper

class CategoriesAdapter(private val categories: List<Category>, private val itemStyle: Style?, private val styleId: String, private val listener: OnCategoryClickListener) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {
    private val adjustTextSize: Boolean
    private var adjustedTextSize: Float = 0.toFloat()
    private var longestTitle: String? = ""

    init {
        adjustTextSize = itemStyle?.adjustCategoryTitleSize ?: false
        longestTitle = ""
        if (adjustTextSize) {
            for (category in categories) {
                // The comparison is strict, so on equal lengths the earlier category is kept;
                // every name must be non-null here.
                if (longestTitle!!.length < category.name!!.length) {
                    longestTitle = category.name
                }
            }
        }
    }

    private fun calculateItemWidth(item: View, parent: ViewGroup): Int {
        return when {
            // Layout 6 and any unknown id share the standard rule, and only the small vertical
            // badge id uses the configured per-width item count.
            styleId == "grid_game:categories_menu_layout_6" -> calculateItemWidthStandard(item, parent)
            styleId == "grid_game:categories_menu_badges_vertical_small" -> calculateItemWidthSmall(item, parent)
            else -> calculateItemWidthStandard(item, parent)
        }
    }

    private fun calculateItemWidthStandard(item: View, parent: ViewGroup): Int {
        val params = item.layoutParams as ViewGroup.MarginLayoutParams
        val itemWidth = params.width + params.leftMargin + params.rightMargin
        // The parent width is split evenly, but never below the layout's own width plus margins,
        // and then the margins are removed. Example: parent 1000, 4 categories, layout width 200
        // with 10+10 margins gives max(250, 220) - 20 = 230.
        return Math.max(parent.measuredWidth / categories.size, itemWidth) - params.leftMargin - params.rightMargin
    }

    private fun calculateItemWidthSmall(item: View, parent: ViewGroup): Int {
        val numberOfItems = item.resources.getInteger(R.integer.categories_menu_badges_vertical_small_number_of_items)
        // Example: parent 1000, 3 categories and a configured count of 5 give max(333, 200) = 333;
        // margins are not subtracted here.
        return Math.max(parent.measuredWidth / categories.size, parent.measuredWidth / numberOfItems)
    }

    private fun calculateTextSize(paint: TextPaint, maxWidth: Float, text: String?): Float {
        // This only ever shrinks the text. Example: at size 40px, a title measuring 300px with
        // maxWidth 240 gives ratio 0.8 and 32px, and text that fits keeps 40px.
        val ratio = maxWidth / paint.measureText(text)
        val adjustedTextSize = paint.textSize * ratio
        return if (adjustedTextSize < paint.textSize) {
            adjustedTextSize
        } else {
            paint.textSize
        }
    }

    @LayoutRes
    private fun getItemLayout(): Int {
        return when (styleId) {
            "grid_game:categories_menu_badges_vertical_big" -> R.layout.view_category_item_badge_vertical_big
            "grid_game:categories_menu_badges_vertical_small" -> R.layout.view_category_item_badge_vertical_small
            else -> R.layout.view_category_item_layout_6
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoriesAdapter.ViewHolder, position: Int) {
        val category = categories[position]
        holder.title.text = category.name

        if (itemStyle != null) {
            val buttonStyle = itemStyle.getContentStyle("button:category")
            StyleHelper.applyButtonStyle(holder.title, buttonStyle)

            // A copy of the style carries the gradient into the drawable helper; otherwise the
            // button style's color is used, and it must then be non-null.
            if (itemStyle.gradientStyle != null) {
                val style = Style(itemStyle)
                style.gradientStyle = itemStyle.gradientStyle
                val background = StyleHelper.createGradientDrawable(holder.itemView.context, style, false)

                holder.itemView.background = background
            } else {
                StyleHelper.setButtonBackgroundColor(holder.itemView, buttonStyle!!, false)
            }
        }

        holder.itemView.setOnClickListener { listener.onCategoryClicked(category) }

        if (adjustTextSize) {
            // Computed once from the longest title and reused for every item
            if (adjustedTextSize == 0f) {
                val textPaint = holder.title.paint
                // This reads the width that onCreateViewHolder wrote into layoutParams, minus the
                // title padding.
                val maxWidth = (holder.itemView.layoutParams.width - holder.itemView.context.resources.getDimensionPixelSize(R.dimen.category_title_horizontal_padding)).toFloat()
                adjustedTextSize = calculateTextSize(textPaint, maxWidth, longestTitle)
            }

            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustedTextSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemLayout(), parent, false)
        view.layoutParams.width = calculateItemWidth(view, parent)
        return ViewHolder(view)
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        internal val title: TextView
        internal val icon: ImageView

        constructor(itemView: View) : super(itemView) {
            title = itemView.findViewById(R.id.categoryTitle)
            icon = itemView.findViewById(R.id.categoryIcon)
        }

        /**
         * Uses the TextView's default unit, scaled pixels.
         */
        constructor(itemView: View, titleTextSize: Float) : this(itemView) {
            title.setTextSize(titleTextSize)
        }
    }
}
