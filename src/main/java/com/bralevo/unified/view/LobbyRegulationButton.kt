/*
 * A compound button that inflates one fixed layout into itself in every constructor and exposes
 * styling and click handling for its inner container. applyStyle spreads a single Style over the
 * views: the whole style goes to the container, and nested content styles, found by the companion
 * keys, go to the image and the label. A null style leaves the layout's defaults in place.
 */
package com.bralevo.unified.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper

class LobbyRegulationButton: ConstraintLayout {
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_lobby_regulation_button, this)

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_lobby_regulation_button, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_lobby_regulation_button, this)
    }

    /*
     * Apply style if exists
     */
    fun applyStyle(style: Style?) {
        if (style != null) {
            StyleHelper.applyViewStyle(findViewById(R.id.regulationButtonContainer), style)
            StyleHelper.applyImageStyle(findViewById(R.id.regulationButtonImageView), style.getContentStyle(KEY_IMAGE_VIEW_REGULATION))
            StyleHelper.applyLabelStyle(findViewById(R.id.regulationButtonTextView), style.getContentStyle(KEY_LABEL_REGULATION))
        }
    }

    /**
     * The listener is attached to the inner container, not to this view, so the platform
     * setOnClickListener on the button itself would register a separate, unrelated listener.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        findViewById<ViewGroup>(R.id.regulationButtonContainer).setOnClickListener { onClick() }
    }

    /**
     * These keys select the nested content styles inside the Style passed to applyStyle.
     */
    companion object {
        private const val KEY_IMAGE_VIEW_REGULATION = "imageview:regulation"
        private const val KEY_LABEL_REGULATION = "label:regulation"
    }
}
