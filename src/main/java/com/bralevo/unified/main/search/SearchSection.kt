/*
 * Supplies a single-row recycler section with a search field, a search button and an icon, all
 * styled from one Style. The view holder wires every listener and applies every style once in its
 * init block, so bind has nothing to do for any position. A query reaches OnSearchListener from
 * either the button or the keyboard's search action, as the field's raw, untrimmed text.
 */
package com.bralevo.unified.main.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.main.OnSearchListener
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.utils.StyleHelper

class SearchSection(
    context: Context,
    private val searchListener: OnSearchListener,
    private val style: Style
) : SingleRowSection<BaseViewHolder>(context) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.search_section_layout, parent, false)
        return ViewHolder(view, searchListener)
    }

    /**
     * Inner so the init block can read the section's style.
     */
    inner class ViewHolder(itemView: View, searchListener: OnSearchListener?) :
        BaseViewHolder(itemView) {

        private val field: EditText = itemView.findViewById(R.id.field)

        private val searchButton: ImageView = itemView.findViewById(R.id.search_button)

        private val searchIcon: ImageView = itemView.findViewById(R.id.search_icon)

        init {
            searchButton.setOnClickListener {
                val query = field.text.toString()
                searchListener?.onSearch(query)
            }
            // Together with the post below, the cursor shows only while the field has focus; the
            // posted call hides it once the view's queued work runs.
            field.setOnFocusChangeListener { _, hasFocus ->
                field.isCursorVisible = hasFocus
            }
            field.post {
                field.isCursorVisible = false
            }
            field.setOnEditorActionListener { _, actionId, _ ->
                val query = field.text.toString()
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchListener?.onSearch(query)
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs for search and for every other action.
                false
            }

            StyleHelper.applyBackground(itemView, style)
            StyleHelper.applyTextFieldStyle(field, style.getContentStyle("field"))
            StyleHelper.applyImageStyle(searchIcon, style.getContentStyle("search_icon"))
            StyleHelper.applyImageStyle(searchButton, style.getContentStyle("search_button"))
        }

        override fun bind(position: Int) {}
    }
}
