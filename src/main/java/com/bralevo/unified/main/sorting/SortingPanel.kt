/*
 * Provides a frame view, inflated from a layout at construction, that holds the sort and filter
 * buttons. It styles its children from a Style and shows a badge when any filter is selected.
 * While attached, it collects the game-content flow and recomputes the badge on each emission;
 * detaching cancels that collection.
 */
package com.bralevo.unified.main.sorting

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.main.gamelist.ContentManaging
import com.bralevo.unified.main.gamelist.GameListInteractor
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class SortingPanel(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Only this scope's children are cancelled on detach, so a later attach can start a new
     * collection in the same scope.
     */
    private val uiScope: CoroutineScope = newUiScope

    init {
        addView(
            LayoutInflater.from(context).inflate(
                R.layout.view_filtering_controls,
                this,
                false
            )
        )
    }

    internal fun updateBadge(isAnyFilterSelected: Boolean) {
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so the buttons do not
        // shift when it toggles.
        findViewById<ImageView>(R.id.filtering_badge).visibility =
            if (isAnyFilterSelected) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Each child is looked up by id and given the content style stored under a fixed key, such as
     * label:filters for the filters label.
     */
    fun applyStyles(style: Style) {
        StyleHelper.applyButtonStyle(
            findViewById<View>(R.id.button_filters),
            style.getContentStyle("view:filters")
        )
        StyleHelper.applyButtonStyle(
            findViewById<View>(R.id.button_sort),
            style.getContentStyle("view:sorting")
        )
        StyleHelper.applyImageStyle(
            findViewById<ImageView>(R.id.filtering_badge),
            style.getContentStyle("imageview:filters_badge")
        )
        StyleHelper.applyLabelStyle(
            findViewById<TextView>(R.id.label_filter),
            style.getContentStyle("label:filters")
        )
        StyleHelper.applyLabelStyle(
            findViewById<TextView>(R.id.label_sort),
            style.getContentStyle("label:sorting")
        )
        StyleHelper.applyImageStyle(
            findViewById<ImageView>(R.id.image_filter),
            style.getContentStyle("imageview:filters")
        )
        StyleHelper.applyImageStyle(
            findViewById<ImageView>(R.id.image_sort),
            style.getContentStyle("imageview:sorting")
        )

        val separator = style.getContentStyle("separator:separator_")
        StyleHelper.applyViewStyle(findViewById<View>(R.id.divider), separator)

        val container = style.getContentStyle("view:container")
        StyleHelper.applyViewStyle(findViewById<View>(R.id.container_buttons), container)

        val containerFilters = style.getContentStyle("view:background")
        StyleHelper.applyViewStyle(findViewById<View>(R.id.container_filters), containerFilters)
    }

    /**
     * Looked up on every read rather than cached.
     */
    val filtersView: View
        get() = findViewById<View>(R.id.button_filters)

    val sortView: View
        get() = findViewById<View>(R.id.button_sort)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The emitted value is ignored, and each emission only triggers a fresh filter check.
        // flowOn moves just the upstream flow to the IO dispatcher, so onEach and the badge update
        // run in uiScope's context.
        GameListInteractor.gamesContentFlow
            .flowOn(Dispatchers.IO)
            .onEach { _ ->
                val application = (context as Activity).application as LobbyApplication
                val isAnyFilterSelected = ContentManaging.isAnyFilterSelected(
                    application.middleLayer
                )
                updateBadge(isAnyFilterSelected)
            }
            .onCompletion { }
            .catch { throwable -> Logger.e(throwable) }
            .launchIn(uiScope)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the scope's children stops the collection started on attach.
        uiScope.coroutineContext.cancelChildren()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        measureAllChildren

        findViewById<ConstraintLayout>(R.id.button_filters).minimumWidth =
            findViewById<ConstraintLayout>(R.id.button_filters).minimumWidth
        // Gives the sort button the same minimum width as the filters button.
        findViewById<LinearLayoutCompat>(R.id.button_sort).minimumWidth =
            findViewById<ConstraintLayout>(R.id.button_filters).minimumWidth
    }
}
