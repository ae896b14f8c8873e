/*
 * Draws a category tile: an optional title over a container of three overlapping game icons.
 * newInstance chooses the layout, update applies the style and rebuilds the icons, and onMeasure
 * then widens and offsets them. Each measure pass calls super.onMeasure twice, first to learn the
 * container width, then after changing the icons' layout params.
 */
package com.bralevo.unified.main.categories.gameicons

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class CategoryItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    companion object {
        /**
         * Sum of the integers from..to; for example, 1 to 2 gives (2 * 3) / 2 = 3.
         */
        private fun arithmeticalProgression(from: Int, to: Int): Int {
            return (to - from + 1) * (from + to) / 2
        }

        fun newInstance(context: Context, parent: ViewGroup, itemStyle: Style?): CategoryItemView {
            val layoutRes = if (itemStyle != null && itemStyle.isHideGameTitle!!) {
                R.layout.view_category_item_type2_no_title
            } else {
                R.layout.view_category_item_type2
            }
            val itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false)
            // The inflated layout's root must be a CategoryItemView, otherwise this cast throws.
            return itemView as CategoryItemView
        }
    }

    private val iconWidthPercent = 0.64f
    private var iconCornerRadius = 0
    private var title: TextView? = null
    private var imagesContainer: ViewGroup? = null

    private val MAX_ICONS = 3

    override fun onFinishInflate() {
        super.onFinishInflate()
        iconCornerRadius = resources.getDimensionPixelOffset(R.dimen.phone_3dp_w)
        title = findViewById<View>(R.id.categoryTitle) as TextView
        imagesContainer = findViewById<View>(R.id.imagesContainer) as ViewGroup
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Icons overlap; the left offsets shrink by an arithmetic progression across the children
        val containerWidth = imagesContainer!!.measuredWidth.toFloat()
        val iconWidth = iconWidthPercent * containerWidth
        val num = imagesContainer!!.childCount
        val den = arithmeticalProgression(1, num - 1)
        val dSpace = containerWidth - iconWidth
        // For a 100px container with three icons: icon width 64, dSpace 36, den 3 and step 12, so
        // the left margins for children 0, 1 and 2 come out as 36, 24 and 0. Child 0 sits at the
        // right edge and the last child at the left.
        val step = dSpace / den
        // This skips the loop while the container is still empty, as it is before the first
        // update, when den is zero.
        if (num > 0) {
            var i = 0
            while (true) {
                val ix = i + 1
                val child = imagesContainer!!.getChildAt(i)
                val lp = child.layoutParams as FrameLayout.LayoutParams
                lp.width = iconWidth.toInt()
                lp.leftMargin = (dSpace - arithmeticalProgression(0, i) * step).toInt()
                child.layoutParams = lp
                if (ix >= num) {
                    break
                }
                i = ix
            }
        }
        // Measures again so the new icon widths and margins take effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun update(category: Category, gamesToShow: List<LobbyGameInfo>, style: Style, loginState: Boolean) {
        StyleHelper.applyViewStyle(this, style)
        if (style.isNoElevation!!) {
            elevation = 0f
        }
        // Cleared on each update so rebinding a recycled tile replaces its icons instead of adding
        // more.
        imagesContainer!!.removeAllViews()
        if (title != null) {
            title!!.text = category.name
            StyleHelper.applyLabelStyle(title!!, style.getContentStyle("label:category_title"))
        }
        val imagesPadding = if (style.hasImageBorders()!!)
            resources.getDimensionPixelOffset(R.dimen.game_view_icon_padding) else 0
        val layoutParams = imagesContainer!!.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(imagesPadding, imagesPadding, imagesPadding, imagesPadding)
        // Children are added from game index 2 down to 0, so game 0 becomes the last child.
        // onMeasure places it at the left edge, and with equal elevation it is drawn above the
        // others.
        var k = MAX_ICONS - 1
        while (k >= 0) {
            val child = ImageView(context)
            val elevationDp = 16
            val elevationPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                elevationDp.toFloat(), context.resources.displayMetrics)
            child.elevation = elevationPx.toInt().toFloat()
            imagesContainer!!.addView(child)
            // With fewer than three games, the slot still gets an empty ImageView, which keeps the
            // overlap layout fixed.
            if (gamesToShow.size > k) {
                val iconUrl = gamesToShow[k]
                    .getImageIcon("15x10", style.gameIconWithBackground,
                            style.gameIconWithName, loginState)
                GlideImageProvider().setImageURI(child, iconUrl)
            }
            k--
        }
    }
}
