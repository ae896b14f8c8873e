/*
 * Shows one selectable layout option as a card with its icon, color scheme, language, regulation
 * and tile image settings, plus an apply button. newInstance inflates the wide or normal XML
 * layout and records the mode. onFinishInflate binds the child views and wires the button. update
 * fills texts, styles and the icon from a LayoutInfo and Style, and onMeasure sizes the icon.
 * update must run only after inflation, because the lateinit views are bound in onFinishInflate,
 * and an apply click reaches the listener only after setCallback and update have both run.
 */
package com.bralevo.unified.ice2017.configure

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.layouts.LayoutInfo
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class LayoutView : RelativeLayout {
    private lateinit var icon: ImageView
    private lateinit var checkIcon: ImageView
    private lateinit var colorSchemeLabel: TextView
    private lateinit var colorSchemeValue: TextView
    private lateinit var languageLabel: TextView
    private lateinit var languageValue: TextView
    private lateinit var regulationLabel: TextView
    private lateinit var regulationValue: TextView
    private lateinit var tileImagesLabel: TextView
    private lateinit var tileImagesValue: TextView
    private lateinit var applyButton: Button
    /**
     * Cast to a nullable LinearLayout, so an inflated layout without item_container leaves this
     * null and update skips styling it.
     */
    private var itemContainer: LinearLayout? = null

    private var listener: OnApplyListener? = null
    private var layoutInfo: LayoutInfo? = null
    /**
     * Assigned by newInstance after inflation, so a view built straight from a constructor stays
     * in narrow mode.
     */
    private var isWide: Boolean = false
    /**
     * Set by update; while true, apply clicks are ignored and the button takes the disabled style.
     */
    private var isMarkedSelected = false

    interface OnApplyListener {
        fun onApplyClicked(layoutInfo: LayoutInfo)
    }

    companion object {
        /**
         * The parent only supplies layout params, since attachToRoot is false, so the caller must
         * add the view itself. The cast fails unless the root of both XML layouts is a LayoutView.
         */
        fun newInstance(context: Context, parent: ViewGroup, isWide: Boolean): LayoutView {
            val item = LayoutInflater.from(context)
                    .inflate(if (isWide) R.layout.view_layout_item_wide else R.layout.view_layout_item, parent, false) as LayoutView
            item.isWide = isWide
            return item
        }

        /**
         * Keys passed to Style.getContentStyle to look up the style for each kind of child view.
         */
        private const val ITEM_ID = "view:item"
        private const val LABEL_ID = "label:label_"
        private const val VALUE_ID = "label:value"
        private const val CHECK_ICON_ID = "imageview:check_icon"
        private const val APPLY_BUTTON_ID = "button:apply_button"
        private const val APPLY_BUTTON_DISABLED_ID = "button:apply_button_disabled"

        /**
         * The icon height is width / 0.75, so a 300px-wide icon gets 400px of height.
         */
        private const val ICON_RATIO = 0.75f
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        itemContainer = findViewById(R.id.item_container) as LinearLayout?
        icon = findViewById(R.id.layout_icon) as ImageView
        checkIcon = findViewById(R.id.check_icon) as ImageView

        colorSchemeLabel = findViewById(R.id.color_scheme_label) as TextView
        colorSchemeValue = findViewById(R.id.color_scheme_value) as TextView
        languageLabel = findViewById(R.id.language_label) as TextView
        languageValue = findViewById(R.id.language_value) as TextView
        regulationLabel = findViewById(R.id.regulation_label) as TextView
        regulationValue = findViewById(R.id.regulation_value) as TextView
        tileImagesLabel = findViewById(R.id.tile_image_label) as TextView
        tileImagesValue = findViewById(R.id.tile_image_value) as TextView

        applyButton = findViewById(R.id.apply_button) as Button
        applyButton.setOnClickListener {
            val layout = layoutInfo

            // Ignores the click until a listener and a layout have been set, and on the card that
            // is already marked selected.
            if (listener == null || isMarkedSelected || layout == null) return@setOnClickListener

            listener?.onApplyClicked(layout)
        }
    }

    /**
     * Measures once to learn the widths, resizes the icon from them, then measures again. For
     * example, a 1000px width with 3 columns and a 10px margin gives (1000 - 2 * 20) / 3 = 320, so
     * the icon becomes 320 by 426.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // In wide mode the icon takes the width of one column; its height follows ICON_RATIO
        val width = if (isWide) {
            val columns = resources.getInteger(R.integer.app_configure_layout_columns)
            val offset = resources.getDimensionPixelOffset(R.dimen.configure_screen_layout_item_horizontal_margin)
            (measuredWidth - (columns - 1) * (offset * 2)) / columns
        } else {
            icon.measuredWidth
        }

        icon.layoutParams.width = width
        icon.layoutParams.height = (width / ICON_RATIO).toInt()

        // The second pass is needed because changing layoutParams does not alter the measurement
        // already taken.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    fun setCallback(listener: OnApplyListener) {
        this.listener = listener
    }

    /**
     * JvmOverloads gives Java callers an overload without selected, which then defaults to false.
     */
    @JvmOverloads
    fun update(layout: LayoutInfo, style: Style, selected: Boolean = false) {
        layoutInfo = layout
        isMarkedSelected = selected

        colorSchemeLabel.text = I18N.get("LOBBY_APP_CONFIGURE_COLOR_SCHEME")
        languageLabel.text = I18N.get("LOBBY_APP_CONFIGURE_LANGUAGE")
        regulationLabel.text = I18N.get("LOBBY_APP_CONFIGURE_REGULATION")
        tileImagesLabel.text = I18N.get("LOBBY_APP_CONFIGURE_TILE_IMAGES")
        applyButton.text = I18N.get("LOBBY_APP_CONFIGURE_APPLY")

        // The container background style is applied only to narrow cards.
        if (!isWide) {
            itemContainer?.let { StyleHelper.applyViewStyle(it, style.getContentStyle(ITEM_ID)) }
        }

        StyleHelper.applyImageStyle(checkIcon, style.getContentStyle(CHECK_ICON_ID))

        StyleHelper.applyLabelStyle(colorSchemeLabel, style.getContentStyle(LABEL_ID))
        StyleHelper.applyLabelStyle(languageLabel, style.getContentStyle(LABEL_ID))
        StyleHelper.applyLabelStyle(regulationLabel, style.getContentStyle(LABEL_ID))
        StyleHelper.applyLabelStyle(tileImagesLabel, style.getContentStyle(LABEL_ID))
        StyleHelper.applyLabelStyle(colorSchemeValue, style.getContentStyle(VALUE_ID))
        StyleHelper.applyLabelStyle(languageValue, style.getContentStyle(VALUE_ID))
        StyleHelper.applyLabelStyle(regulationValue, style.getContentStyle(VALUE_ID))
        StyleHelper.applyLabelStyle(tileImagesValue, style.getContentStyle(VALUE_ID))

        // A selected card gets the disabled button style, in line with the click guard.
        StyleHelper.applyButtonStyle(applyButton, style.getContentStyle(if (selected) APPLY_BUTTON_DISABLED_ID else APPLY_BUTTON_ID))

        // Loads the resolved icon URL into the icon with rounded corners, using the phone_4dp_w
        // dimension truncated to whole pixels.
        GlideImageProvider
                .ImageLoaderBuilder
                .forView(icon)
                .path(Uri.parse(StyleHelper.resolveImageUrl(context, layout.icon)))
                .radius(context.resources.getDimension(R.dimen.phone_4dp_w).toInt())
                .build()

        colorSchemeValue.text = layout.name
        languageValue.text = layout.language
        regulationValue.text = layout.regulationType.toString()
        // Builds two lines, "Game Logo-Yes" and "Background-No" (all translated), when
        // isGameIconWithName is true and isGameIconWithBg is false.
        tileImagesValue.text = String.format("%1\$s-%2\$s\n%3\$s-%4\$s",
                I18N.get("Game Logo"),
                if (layout.isGameIconWithName) I18N.get("Yes") else I18N.get("No"),
                I18N.get("Background"),
                if (layout.isGameIconWithBg) I18N.get("Yes") else I18N.get("No"))

        // GONE rather than INVISIBLE, so an unselected card keeps no space for the check mark.
        checkIcon.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
