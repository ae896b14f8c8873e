/*
 * Builds the horizontal row of category buttons. onCreateViewHolder inflates each item and, when
 * the category count suits the device's smallest width and orientation, splits the screen width
 * evenly among the items. onBindViewHolder sets the title and picks a background: a gradient from
 * the shared style takes precedence, otherwise a color from buttonColors, cycled by position,
 * tints a pressed/normal StateListDrawable. Each click is passed to the listener with the category
 * bound at that position.
 */
package com.bralevo.unified.main.categories.badges.horizontal

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.main.OnCategoryClickListener
import com.bralevo.unified.utils.StyleHelper

class CategoriesAdapter(
    private val categories: List<Category>,
    private val itemStyle: Style,
    private val buttonColors: List<Int>,
    private val listener: OnCategoryClickListener
) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    /**
     * Returns true only for the listed counts in each size class; for example, a portrait phone
     * stretches items only when there are exactly 2, so 3 categories keep the layout's own width
     * and scroll.
     */
    private fun fitItemsToWidth(context: Activity, itemsCount: Int): Boolean {
        return if (AndroidUtils.getSmallestWidth(context) >= 720f) { // big tablet
            itemsCount == 4 || itemsCount == 5
        } else if (AndroidUtils.getSmallestWidth(context) >= 600f) { // small tablet
            if (AndroidUtils.isLandscape(context)) {
                itemsCount == 4
            } else {
                itemsCount == 3 || itemsCount == 4
            }
        } else { // phone
            if (AndroidUtils.isLandscape(context)) {
                itemsCount == 3 || itemsCount == 4
            } else {
                itemsCount == 2
            }
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val res = holder.itemView.resources
        val category = categories[position]

        StyleHelper.applyViewStyle(holder.itemView, itemStyle)

        holder.title.text = category.name
        StyleHelper.applyLabelStyle(
            holder.title,
            itemStyle.getContentStyle("button:category")
        )

        // Category button backgrounds
        if (itemStyle.gradientStyle != null) {
            // The gradient is built from a copy of itemStyle that carries the same gradientStyle.
            val tempStyle = Style(itemStyle)
            tempStyle.gradientStyle = itemStyle.gradientStyle

            val gradient =
                StyleHelper.createGradientDrawable(holder.itemView.context, tempStyle, true)
            holder.itemView.background = gradient
        } else if (buttonColors.isNotEmpty()) {
            // Colors repeat by position: with 3 colors, the item at position 4 uses buttonColors[4
            // % 3] = buttonColors[1].
            val bgColor = buttonColors[position % buttonColors.size]

            // Both the normal and pressed states start from the same white background resource,
            // then each is tinted separately below.
            val normalDrawable =
                res.getDrawable(R.drawable.categories_table_item_background_white)
            val pressedDrawable =
                res.getDrawable(R.drawable.categories_table_item_background_white)

            // The !! requires a "button:category" content style whenever there is no gradient and
            // buttonColors is non-empty; a missing one throws a NullPointerException here.
            val contentStyle = itemStyle.getContentStyle("button:category")!!
            val borderColor = contentStyle.borderColor

            // With a border color, OVERLAY blending is used and both drawables get a border one
            // phone_1dp_h dimension wide; without one, MULTIPLY on the white drawable yields
            // bgColor itself.
            if (borderColor != null) {
                normalDrawable.setColorFilter(
                    bgColor, PorterDuff.Mode.OVERLAY
                )
                // The pressed state shows a darker variant of the same position color.
                pressedDrawable.setColorFilter(
                    StyleHelper.createDarkerColor(bgColor), PorterDuff.Mode.OVERLAY
                )

                StyleHelper.setViewBorderColor(
                    holder.itemView,
                    normalDrawable,
                    holder.itemView.context,
                    holder.itemView.context.resources.getDimensionPixelOffset(R.dimen.phone_1dp_h),
                    borderColor,
                    null,
                    itemStyle
                )
                StyleHelper.setViewBorderColor(
                    holder.itemView,
                    pressedDrawable,
                    holder.itemView.context,
                    holder.itemView.context.resources.getDimensionPixelOffset(R.dimen.phone_1dp_h),
                    borderColor,
                    null,
                    itemStyle
                )
            } else {
                normalDrawable.setColorFilter(
                    bgColor, PorterDuff.Mode.MULTIPLY
                )
                pressedDrawable.setColorFilter(
                    StyleHelper.createDarkerColor(bgColor), PorterDuff.Mode.MULTIPLY
                )
            }

            // StateListDrawable uses the first entry whose states match, so the pressed entry must
            // be added before the normal one.
            val background = StateListDrawable()
            background.addState(
                StyleHelper.pressedState,
                pressedDrawable
            )
            background.addState(
                StyleHelper.normalState,
                normalDrawable
            )

            holder.itemView.background = background
        }

        // The listener is set again on every bind so a recycled view reports the category of its
        // current position.
        holder.itemView.setOnClickListener { listener.onCategoryClicked(category) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_category_item_layout_7,
            parent,
            false
        )

        // Example: a portrait phone with 2 items, a screen width of 1080 and margins of 8+8 gives
        // (1080 - 16*2) / 2 = 524 per item.
        val itemsCount = categories.size
        // The cast requires an inflating context that is an Activity; any other context throws a
        // ClassCastException.
        if (fitItemsToWidth(view.context as Activity, itemsCount)) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // set width for categories items so they could fit for given screen size
            params.width =
                (AndroidUtils.getScreenWidth() - (params.leftMargin + params.rightMargin) * itemsCount) / itemsCount
            view.layoutParams = params
        }
        return ViewHolder(view)
    }

    /**
     * Looks up the title and icon views once per inflated item so they can be reused on every
     * bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val title: TextView
        internal val icon: ImageView

        init {
            title = itemView.findViewById(R.id.categoryTitle)
            icon = itemView.findViewById(R.id.categoryIcon)
        }
    }
}
