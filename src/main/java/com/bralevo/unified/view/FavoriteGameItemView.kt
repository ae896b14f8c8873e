/*
 * Inflates a game tile that switches between a favorites look and a recently-searched look. The
 * factory sets the private search-mode flag right after inflation, before the shared
 * initialization runs, and pads the game info view when favorites are disabled. Each update call
 * then shows either the favorite icon or a remove button according to that flag, and in search
 * mode styles the remove button and routes its clicks to the callback.
 */
package com.bralevo.unified.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.utils.StyleHelper

class FavoriteGameItemView : NewGameItemView {

    companion object {
        fun newInstance(
            ctx: Context,
            parent: ViewGroup,
            type: IGameItemView.Type,
            style: Style?,
            middleLayer: IMiddleLayer,
            columns: Float,
            sectionId: String,
            recentlySearchMode: Boolean
        ): BaseGameItemView {

            val view = (LayoutInflater.from(ctx)
                .inflate(R.layout.view_game_item_default_favorite, parent, false) as FavoriteGameItemView)
                .also { it.recentlySearchMode = recentlySearchMode }
            val gameItemView = initView(view, type, style, middleLayer, columns, sectionId)
            // setMargins replaces all four margins, so only the right margin keeps a value and
            // left, top and bottom become 0. The cast requires the info view to sit inside a
            // RelativeLayout.
            if (middleLayer.lobbyRepository.licenseeSettingsConfig.isFavoritesEnabled.not()) {
                gameItemView.findViewById<View>(R.id.view_game_info).apply {
                    layoutParams = (layoutParams as RelativeLayout.LayoutParams).apply {
                        setMargins(
                            0,
                            0,
                            ctx.resources.getDimension(R.dimen.phone_16dp_h)
                                .toInt(),
                            0
                        )
                    }
                }
            }
            return gameItemView
        }
    }

    /**
     * Stays false unless newInstance sets it, because no constructor touches it.
     */
    private var recentlySearchMode = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun update(model: LobbyGameInfo, transitionName: String?) {
        super.update(model, transitionName)
        val imageButton = findViewById<Button>(R.id.view_game_remove)
        // The favorite icon and the remove button are mutually exclusive, and the padding view is
        // shown only together with the icon.
        iconFav?.visibility = if (recentlySearchMode.not()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        imageButton?.visibility = if (recentlySearchMode) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<View>(R.id.padding_view).visibility = if (recentlySearchMode) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (recentlySearchMode) {
            // Here the button is used without a null check, so search-mode layouts must contain
            // it. Each update replaces the previous click listener, and gameInfo is read when the
            // click happens.
            StyleHelper.applyButtonStyle(imageButton, style?.getContentStyle("button:clear_recently_searched"))
            imageButton.setOnClickListener { callback?.onDeleteRecentlyClick(gameInfo) }
        }
    }
}
