/*
 * A control bar for the category screen that inflates its own layout with a search button and
 * reports taps on it to a Listener. Styling comes from a screen Style. The search button lookup
 * also decides whether later visibility requests are honoured, so applyStyle should run before
 * setSearchVisibility.
 */
package com.bralevo.unified.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper

class CategoryControlsView : RelativeLayout, View.OnClickListener {
    private var searchImageView: ImageView? = null
    private var listener: Listener? = null
    private var hasSearch = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.category_controls_view, this)
        searchImageView = findViewById(R.id.search_imageview)
        searchImageView!!.setOnClickListener(this)
    }

    fun applyStyle(screenStyle: Style) {
        // With no dedicated entry, the container falls back to the whole screen style.
        val controlsContainerStyle = screenStyle.getContentStyle(CONTROLS_CONTAINER)
        StyleHelper.applyViewStyle(this, controlsContainerStyle ?: screenStyle)

        val searchButtonStyle = screenStyle.getContentStyle(SEARCH_BUTTON)
        // Records whether a search button style exists, and it is passed to applyButtonStyle even
        // when null.
        hasSearch = searchButtonStyle != null
        StyleHelper.applyButtonStyle(searchImageView!!, searchButtonStyle)
    }

    override fun onClick(view: View) {
        // Clicks that arrive before setListener are ignored.
        if (listener == null) {
            return
        }
        if (view === searchImageView) {
            listener!!.searchButtonClicked()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setSearchVisibility(isSearchVisible: Boolean) {
        // Without a search style, the button's visibility stays as it is, whatever is requested.
        if (hasSearch) {
            searchImageView!!.visibility = if (isSearchVisible) View.VISIBLE else View.GONE
        }
    }

    interface Listener {
        fun searchButtonClicked()
    }

    companion object {
        private const val CONTROLS_CONTAINER = "imageview:controls_container"
        private const val SEARCH_BUTTON = "button:search_button"
    }
}
