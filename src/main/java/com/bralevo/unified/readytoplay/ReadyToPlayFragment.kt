/*
 * Sets up the shared games-with-explanation screen to list ready-to-play games. Its overrides
 * supply the source string, localized title, style config type and column counts. getGamesSection
 * builds the tile grid for a given style, and createPresenter builds the ReadyToPlayPresenter that
 * feeds it. The presenter must exist before getGamesSection runs, because that method dereferences
 * it with a non-null assertion.
 */
package com.bralevo.unified.readytoplay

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

class ReadyToPlayFragment : GamesWithExplanationFragment(), GamesWithExplanationContract.View {

    /**
     * The same string goes to both the game section and the presenter, so both name this screen
     * the same way.
     */
    override val source: String get() = "my_games_screen"
    override val title: String get() = I18N.get("LOBBY_MENU_READY_TO_PLAY")
    override val configType: String get() = STYLE_CONFIG_TYPE
    /**
     * Phone and tablet read the same resource id, so any difference between them can only come
     * from resource qualifiers.
     */
    override val deviceListColumnCount: Int get() = resources.getInteger(R.integer.games_with_explanation_screen_list_view_columns)
    override val tabletListColumnCount: Int get() = resources.getInteger(R.integer.games_with_explanation_screen_list_view_columns)

    override fun getGamesSection(style: Style): ArraySection<LobbyGameInfo, GamesSection.GameViewHolder> {
        // Throws a NullPointerException if the presenter has not been created yet.
        return GamesSection(
            context,
            middle,
            GameItemCallbackWithPresenter(presenter!!),
            style,
            source,
            IGameItemView.Type.TILE_15x10
        ).apply {
            setGameItemType(IGameItemView.ViewType.READY_AND_FAVORITES)
            // setColumnsCount takes a Float, so the Int column count from the base class is
            // converted.
            setColumnsCount(listColumnCount.toFloat())
        }
    }

    /**
     * The presenter gets this fragment as its view and lifecycleScope as its coroutine scope,
     * which is cancelled when the fragment's lifecycle is destroyed.
     */
    override fun createPresenter(savedInstanceState: Bundle?): GamesWithExplanationContract.Presenter {
        return ReadyToPlayPresenter(
            this,
            navigator,
            middle,
            source,
            lifecycleScope
        )
    }

    companion object {
        @LobbyCommonStyles.ConfigType
        private const val STYLE_CONFIG_TYPE = "screen_my_games:my_games_new"

        /**
         * The return type is the base class, so callers depend only on
         * GamesWithExplanationFragment.
         */
        fun newInstance(): GamesWithExplanationFragment = ReadyToPlayFragment()
    }
}
