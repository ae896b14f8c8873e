/*
 * Fills in the shared games-with-explanation screen for favorites by supplying a style config key,
 * a source tag, column counts and a localized title. It also builds a FavoritesPresenter bound to
 * the fragment's lifecycle scope. The base fragment then asks getGamesSection for a tile section
 * whose clicks route back through that presenter, so the presenter has to exist before a section
 * is built.
 */
package com.bralevo.unified.favorites

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.common.GameItemCallbackWithPresenter
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.games.GamesWithExplanationContract
import com.bralevo.unified.games.GamesWithExplanationFragment
import com.bralevo.unified.main.openedcategory.fixedcolumns.GamesSection
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.recycler.ArraySection

class FavoritesFragment : GamesWithExplanationFragment(), GamesWithExplanationContract.View {

    override val configType = STYLE_CONFIG_TYPE

    override val source = "favorites_screen"

    override val tabletListColumnCount: Int
        get() = resources.getInteger(R.integer.games_with_explanation_screen_list_view_columns)

    /**
     * Phones and tablets read the same integer resource, so both layouts get one column count.
     */
    override val deviceListColumnCount: Int
        get() = resources.getInteger(R.integer.games_with_explanation_screen_list_view_columns)

    override val title: String
        get() = I18N.get("LOBBY_MENU_FAVORITES")

    /**
     * The presenter gets the same source tag the section below uses as its transition name, and
     * its coroutines run in lifecycleScope, so they are cancelled when the fragment's lifecycle is
     * destroyed.
     */
    override fun createPresenter(savedInstanceState: Bundle?): GamesWithExplanationContract.Presenter {
        return FavoritesPresenter(
                view = this,
                navigator = navigator,
                middleLayer = middle,
                source = source,
                uiScope = lifecycleScope
        )
    }

    /**
     * presenter!! throws NullPointerException if this runs before createPresenter has set it; tile
     * clicks reach that presenter through GameItemCallbackWithPresenter.
     */
    override fun getGamesSection(style: Style): ArraySection<LobbyGameInfo, GamesSection.GameViewHolder> {
        val section = GamesSection(
                context = context,
                middleLayer = middle,
                listener = GameItemCallbackWithPresenter(presenter!!),
                gameItemStyle = style,
                type = IGameItemView.Type.TILE_15x10,
                transitionName = source
        )

        return section.apply {
            setGameItemType(IGameItemView.ViewType.READY_AND_FAVORITES)
        }
    }

    companion object {

        @LobbyCommonStyles.ConfigType
        private const val STYLE_CONFIG_TYPE = "screen_favorites:favorites_new"

        fun newInstance(): GamesWithExplanationFragment {
            return FavoritesFragment()
        }
    }
}
