/*
 * Inflates a layout with an image and a text child into this LinearLayout, then lets callers style
 * both children and set the text.
 */
package com.bralevo.nativeclient.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.utils.StyleHelper
import com.total.casino.R

class BingoGameInfoView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val imageView: ImageView
    private val textView: TextView

    init {
        // The lookups below must follow inflate, since the image and text ids exist only once the
        // layout is attached to this view.
        inflate(context, R.layout.bingo_game_info_view, this)
        imageView = findViewById(R.id.image)
        textView = findViewById(R.id.text)
    }

    /**
     * Either style may be null; what happens then is up to StyleHelper.
     */
    fun applyStyle(imageStyle: Style?, textStyle: Style?) {
        StyleHelper.applyImageStyle(imageView, imageStyle)
        StyleHelper.applyLabelStyle(textView, textStyle)
    }

    fun setTextInfo(text: String) {
        textView.text = text
    }
}
