/*
 * Renders one row of the drop-down menu: an inflated title and icon over a background whose
 * colours depend on the row's position. The constructor reads four XML flags that choose which
 * corners of the background are rounded. applyItemStyle cycles text colour, bold type and
 * background gradient through the style's lists by position, sets the title style, and finally
 * builds the background. When the style has an "item_divider" entry, the background is layered
 * with a divider strip along the top.
 */
package com.bralevo.unified.dialogs.dropdown.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper

class DropDownItemView : LinearLayout {

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_3_dots_menu_item,
            this, true)
        // The typed array is recycled once the four corner flags have been copied out.
        context.theme.obtainStyledAttributes(attrs, R.styleable.DropDownItemView, 0, 0).apply {
            roundTopLeftCorner = getBoolean(R.styleable.DropDownItemView_roundTopLeftCorner, false)
            roundTopRightCorner =
                getBoolean(R.styleable.DropDownItemView_roundTopRightCorner, false)
            roundBottomLeftCorner =
                getBoolean(R.styleable.DropDownItemView_roundBottomLeftCorner, false)
            roundBottomRightCorner =
                getBoolean(R.styleable.DropDownItemView_roundBottomRightCorner, false)
        }.recycle()
    }

    /**
     * These initializers run before the secondary constructor's body, so the values read from XML
     * there are not overwritten by these defaults.
     */
    private var roundTopLeftCorner: Boolean = false
    private var roundTopRightCorner: Boolean = false
    private var roundBottomLeftCorner: Boolean = false
    private var roundBottomRightCorner: Boolean = false

    /**
     * The divider gets no rounded corners, whatever the row's corner flags are.
     */
    private fun createDividerDrawable(context: Context, dividerStyle: Style): Drawable {
        return StyleHelper.createButtonBackgroundDrawable(
            context,
            dividerStyle,
            false,
            false,
            false,
            false
        )
    }

    private fun createItemBackground(style: Style?, position: Int): Drawable {
        val gradientList = style?.gradientStyleList
        // A gradient list is cycled by position; with three gradients, position 4 uses index 1.
        // Without a list the whole style is used as the background style.
        val gradientStyle = if (gradientList != null) {
            Style().apply {
                this.gradientStyle = gradientList.orderedContent[position % gradientList.size]
            }
        } else {
            style
        }

        var drawable =
            StyleHelper.createButtonBackgroundDrawable(context, gradientStyle!!, roundTopLeftCorner, roundTopRightCorner, roundBottomLeftCorner, roundBottomRightCorner)
        val dividerStyle = style?.getContentStyle("item_divider")
        if (dividerStyle != null) {
            val dimenRes = context.resources
            val buttonPadding = dimenRes.getDimensionPixelSize(R.dimen._3dots_menu_item_height)
            val dividerPadding =
                dimenRes.getDimensionPixelSize(R.dimen._3dots_menu_item_divider_height)

            // Background below the divider, divider confined to the top strip
            val itemLayers = arrayOf(
                drawable, createDividerDrawable(context, dividerStyle)
            )
            // The background is pushed down by the divider height and the divider is cut off from
            // below by itemHeight minus dividerHeight. With a 48 px item and a 1 px divider, the
            // divider covers the top 1 px and the background covers the rest, as long as the row
            // is exactly the item height.
            drawable = LayerDrawable(itemLayers).apply {
                setLayerInset(0, 0, dividerPadding, 0, 0)
                setLayerInset(1, 0, 0, 0, buttonPadding - dividerPadding)
            }
        }

        return drawable
    }


    fun applyItemStyle(style: Style, position: Int) {
        // The colour is written into the "item_title" content style itself, and that style is then
        // passed to applyLabelStyle below.
        style.textColors?.takeIf { it.isNotEmpty() }?.let {
            style.getContentStyle("item_title")?.let { titleStyle ->
                titleStyle.textColor = it[position % it.size]
            }
        }

        style.textBoldsType?.takeIf { it.isNotEmpty() }?.let { boldTypes ->
            val boldType = boldTypes[position % boldTypes.size]
            // Null entries are skipped, and only a value equal to "bold" changes the typeface.
            if (boldType != null && Const.BOLD.contentEquals(boldType)) {
                findViewById<TextView>(R.id.menuItemTitle).typeface = Typeface.DEFAULT_BOLD
            }
        }

        StyleHelper.applyLabelStyle(
            findViewById<TextView>(R.id.menuItemTitle),
            style.getContentStyle("item_title"),
        )

        // The background is built last, after the title has been styled.
        background = createItemBackground(style, position)
    }

    fun applyImageStyle(style: Style?) {
        StyleHelper.applyImageStyle(findViewById(R.id.menuItemIcon), style)
    }

    fun setTitle(title: String) {
        (findViewById<View>(R.id.menuItemTitle) as? TextView)?.let {
            it.text = title
        }
    }

    object Const {
        val BOLD = "bold"
    }
}
