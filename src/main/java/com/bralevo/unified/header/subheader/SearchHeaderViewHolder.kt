/*
 * Header holding only a search field: pressing the keyboard's search action sends the field's
 * current text to the listener given at construction. applyStyle styles the background and the
 * field, then collapses a parent app bar. balance is never assigned, so getBalance always returns
 * null, and the user-state hooks do nothing.
 */
package com.bralevo.unified.header.subheader

import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.main.OnSearchListener
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.CustomButtonWithImageView

class SearchHeaderViewHolder(
    headerView: View,
    searchListener: OnSearchListener
) : HeaderViewHolder(headerView) {

    private var searchView: EditText? = headerView.findViewById(R.id.searchView) as EditText?
    private var balance: CustomButtonWithImageView? = null

    init {
        // Returning true consumes the search action; any other action returns false, so default
        // handling still runs.
        searchView?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchListener.onSearch(searchView?.text.toString())
                    true
                }
                else -> false
            }
        }
    }

    override fun setUserState(viewParent: ViewParent) {
    }

    override fun setInitialState() {
    }

    override fun applyStyle(viewParent: ViewParent, style: Style) {
        super.applyStyle(viewParent, style)
        StyleHelper.applyBackground(headerView, style)
        searchView?.also {
            StyleHelper.applyTextFieldStyle(it, style.getContentStyle("textfield:field"))
        }

        // Showing the search header collapses the app bar; other parents are left alone.
        if (viewParent is AppBarLayout) {
            viewParent.setExpanded(false)
        }
    }

    override fun getBalance(): CustomButtonWithImageView? = balance

    override fun hideSeparator() {

    }
}
