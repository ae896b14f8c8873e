/*
 * Lays out filter tiles as ViewPager pages, each a horizontal row of at most TILES_PER_PAGE_COUNT
 * tiles cut from the content map in its iteration order. Each tile is sized as a square from a
 * container width derived from the screen or a tablet dimension. Its ViewHolder shows the selected
 * state and runs the callback on click, and the callback's result becomes the tile's new state.
 * Holders are indexed by ContentRule so updateContent can change a visible tile from outside.
 * WrapViewPager can size the pager to the tallest page.
 */
package com.bralevo.unified.main.gamelist.filters

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper
import java.math.BigDecimal
import java.math.RoundingMode

class TileAdapter(
    val content: MutableMap<ContentRule, Boolean>,
    val context: Context,
    val style: Style,
    val callback: ((ContentRule) -> Boolean)
) :
    PagerAdapter() {
    /**
     * Also the row's weight sum and the divisor for tile size and page count.
     */
    val TILES_PER_PAGE_COUNT =
        context.resources.getInteger(R.integer.filter_tile_items)
    /**
     * Filled as pages are instantiated, and an entry is replaced when its page is built again, so
     * updateContent reaches the most recently created tile for a rule.
     */
    private val viewHolders = mutableMapOf<ContentRule, ViewHolder>()

    /**
     * Tablets use a fixed dialog width. Other devices use the shorter side of the screen minus the
     * dialog margin on both sides, e.g. 1080x1920 with a 16px margin gives 1048x1888, so the
     * result is 1048.
     */
    private fun getContainerWidth(): Int {
        if (AndroidUtils.isTablet(context)) {
            context.resources?.getDimension(R.dimen.sorting_dialog_width_tablet)?.toInt()?.let { return it }
        }
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y
        val horizontalMargin =
            context.resources.getDimensionPixelOffset(R.dimen.filter_dialog_margin) * 2
        val verticalMargin =
            context.resources.getDimensionPixelOffset(R.dimen.filter_dialog_margin) * 2
        val finalWidth = width - horizontalMargin
        val finalHeight = height - verticalMargin
        return if (finalWidth >= finalHeight) {
            finalHeight
        } else {
            finalWidth
        }
    }

    /**
     * Slices content by position: with 7 entries and 3 per page, page 2 starts at index 6, and 7 -
     * 6 = 1 is below 3, so endIndex is 7 and the page holds one entry. Pages stay consistent only
     * while the map's iteration order is stable.
     */
    private fun getContentPerPage(page: Int): Map<ContentRule, Boolean> {
        val map = mutableMapOf<ContentRule, Boolean>()
        var index = page * TILES_PER_PAGE_COUNT
        val endIndex = if (content.size - (page * TILES_PER_PAGE_COUNT) < TILES_PER_PAGE_COUNT) {
            content.size
        } else {
            (page + 1) * TILES_PER_PAGE_COUNT
        }
        while (index < endIndex) {
            content.entries.toList()[index].apply {
                map[key] = value
            }
            index++
        }
        return map
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Rounds up so that a partial last page still counts, e.g. 7 / 3 = 2.33 gives 3 pages. Empty
     * content gives 0 pages.
     */
    override fun getCount(): Int {
        return BigDecimal.valueOf(
            content.size.toDouble()
                    / TILES_PER_PAGE_COUNT
        ).setScale(0, RoundingMode.UP).toInt()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val container_layout = LinearLayout(context)
        container_layout.layoutParams = ViewPager.LayoutParams()
        container_layout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        container_layout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        container_layout.orientation = LinearLayout.HORIZONTAL
        container_layout.weightSum = TILES_PER_PAGE_COUNT.toFloat()
        // A lone page is centred, so a short row is not pushed to one side.
        if (count == 1) {
            container_layout.gravity = Gravity.CENTER
        }

        // The square tile side is (width - margins - N * padding) / N with integer division, e.g.
        // (600 - 40 - 3 * 20) / 3 = 166.
        val tileParams = getContainerWidth()
        val itemMargins =
            context.resources.getDimensionPixelOffset(R.dimen.filter_section_tile_margin_left) +
                    context.resources.getDimensionPixelOffset(R.dimen.filter_section_tile_margin_right)
        val itemsPadding =
            context.resources.getDimensionPixelOffset(R.dimen.filter_tile_item_padding_left) +
                    context.resources.getDimensionPixelOffset(R.dimen.filter_tile_item_padding_right)

        getContentPerPage(position).forEach { info ->
            val viewItem = LayoutInflater.from(context)
                .inflate(R.layout.view_filter_tile_item, container_layout, false)
            // Zero width with weight 1 makes every tile take an equal share of the row's weight
            // sum.
            viewItem.layoutParams.width = 0
            (viewItem.findViewById<FrameLayout>(R.id.image_background).layoutParams).width =
                ((tileParams - itemMargins) - (TILES_PER_PAGE_COUNT * itemsPadding))
                    .div(
                        TILES_PER_PAGE_COUNT
                    )
            viewItem.findViewById<FrameLayout>(R.id.image_background).layoutParams.height =
                ((tileParams - itemMargins) - (TILES_PER_PAGE_COUNT * itemsPadding))
                    .div(
                        TILES_PER_PAGE_COUNT
                    )

            val params = viewItem.layoutParams as LinearLayout.LayoutParams
            params.weight = 1.0f
            viewItem.findViewById<TextView>(R.id.text).text =
               I18N.get( info.key.text)
            // The tag carries the tile's rule so code outside the holder can identify the view.
            viewItem.tag = info.key
            val viewHolder = ViewHolder(
                viewItem,
                info.key, style, callback
            )
            // The initial state comes from the map, and the holder is registered before the view
            // is added.
            viewHolder.setSelection(info.value)
            viewHolders[info.key] = viewHolder
            container_layout.addView(viewItem)
        }

        container.addView(container_layout)
        return container_layout
    }

    /**
     * Rules whose page has not been instantiated have no holder and are skipped.
     */
    fun updateContent(key: ContentRule, value: Boolean) {
        viewHolders[key]?.let {
            it.setSelection(value)
        }
    }

    class ViewHolder(
        val view: View,
        val data: ContentRule,
        val style: Style,
        callback: ((ContentRule) -> Boolean)
    ) {
        companion object {
            private const val TILE_TEXT_STYLE = "label:tile_checkbox_label"
            private const val TILE_IMAGE_BG_STYLE = "button:tile_checkbox_button"
        }

        init {
            // The callback decides the new state, so a toggle the presenter rejects can leave the
            // tile unchanged.
            view.setOnClickListener { setSelection(callback.invoke(data)) }
        }

        fun setSelection(value: Boolean) = view.run {
            isSelected = value
            if (isSelected) {
                StyleHelper.applyDescription(
                    this,
                    I18N.get( data.text)
                )
            } else {
                StyleHelper.applyDescription(
                    this,
                    I18N.get( data.text) + " " + I18N.get("LOBBY_POPUP_FILTRATION_UNSELECTED_DESCRIPTION")
                )
            }
            // Each state change moves accessibility focus to the tile and announces it, so the
            // updated description is read out.
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            // Applies the default styles first. The selected branch below then overrides the
            // background and the text colour.
            StyleHelper.applyButtonStyle(
                findViewById(R.id.image_background),
                style.content[TILE_IMAGE_BG_STYLE]
            )
            StyleHelper.applyLabelStyle(findViewById(R.id.text), style.content[TILE_TEXT_STYLE])
            findViewById<FrameLayout>(R.id.image_background).isSelected = value
            findViewById<TextView>(R.id.text).setTextColor(
                StyleHelper.parseColor(
                    if (value) style.labelColorPressed else style.textColor
                )
            )
            // The tile label style's colours are applied after the style-level colour above, so
            // they take effect.
            if (value) {
                findViewById<TextView>(R.id.text).setTextColor(
                    StyleHelper.parseColor(
                        style.content[TILE_TEXT_STYLE]?.labelColorPressed
                    )
                )
                // The shared Style is changed only for the duration of this apply call and then
                // restored, so other tiles and later calls still see the unselected background
                // colour.
                val prevColor = style.content[TILE_IMAGE_BG_STYLE]?.backgroundColor
                style.content[TILE_IMAGE_BG_STYLE]?.backgroundColor =
                    (style.content[TILE_IMAGE_BG_STYLE]?.buttonSelectedColor
                        ?: null).toString();
                StyleHelper.applyButtonStyle(
                    findViewById(R.id.image_background),
                    style.content[TILE_IMAGE_BG_STYLE]
                )
                style.content[TILE_IMAGE_BG_STYLE]?.backgroundColor = prevColor;

            } else {
                findViewById<TextView>(R.id.text).setTextColor(
                    StyleHelper.parseColor(
                        style.content[TILE_TEXT_STYLE]?.textColor
                    )
                )
            }
            // Selected and unselected tiles load different images, resolved against this view's
            // context.
            val img = findViewById<ImageView>(R.id.image)
            GlideImageProvider.ImageLoaderBuilder.forView(img)
                .fitCenter()
                .path(
                    StyleHelper.resolveImageUrl(
                        this.context,
                        if (value) data.imageSelected else data.image
                    )
                )
                .build()
        }
    }
}
