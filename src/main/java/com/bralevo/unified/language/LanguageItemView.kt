/*
 * Shows one language as a list row with an icon, a localized title and a selected mark. Rows are
 * built through newInstance, which inflates the layout (its root must be this class). Inflation
 * runs onFinishInflate, which binds the child views, and newInstance then applies the style.
 * update fills in a language afterwards. The style is kept in a field so that update can look up
 * the icon style for each language's ISO code.
 */
package com.bralevo.unified.language

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bralevo.middle.language.Language
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.StyleHelper

class LanguageItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Null until applyStyle runs; while it is null every content-style lookup passes null to
     * StyleHelper.
     */
    private var style: Style? = null
    private lateinit var icon: ImageView
    private lateinit var title: TextView
    private lateinit var selectedIcon: ImageView
    private var language: Language? = null

    /**
     * Runs during inflation, before applyStyle and update, so the lateinit views are bound before
     * they are used.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        icon = findViewById(R.id.languageIcon)
        title = findViewById(R.id.languageTitle)
        selectedIcon = findViewById(R.id.selectIcon)
    }

    private fun applyStyle(style: Style?) {
        this.style = style
        StyleHelper.applyLabelStyle(title, style?.getContentStyle("label:title"))
        StyleHelper.applyButtonStyle(selectedIcon, style?.getContentStyle("button:selected_icon"))
    }

    fun update(language: Language, selected: Boolean) {
        this.language = language
        // The icon style key is built from the ISO code; for example, "en" gives "imageview:en".
        StyleHelper.applyImageStyle(icon, style?.getContentStyle("imageview:${language.isoCode}"))
        this.title.text = I18N.get().getLanguageTitle(language.isoCode)
        // The selected flag drives the title's activated state and the icon's selected state, so
        // state-based colors and drawables can switch.
        title.isActivated = selected
        selectedIcon.isSelected = selected
    }

    companion object {

        fun newInstance(
            context: Context,
            parent: ViewGroup,
            style: Style?
        ): LanguageItemView = (LayoutInflater.from(context).inflate(
            R.layout.view_language_item,
            parent,
            false
        ) as LanguageItemView).apply {
            applyStyle(style)
        }
    }
}
