/*
 * Shows a game tour's games in a styled grid with a start button and connects the screen to a
 * GameTourPresenter. newInstance passes the GameTourModel through the Builder into the fragment
 * arguments, and createPresenter reads it back to build the presenter. onViewCreated must run
 * before showGames, because it creates the adapter and the lateinit gamesSection that showGames
 * clears and refills. Tile taps reach the presenter through GameItemCallbackWithPresenter, and the
 * start button calls startTourClicked.
 */
package com.bralevo.unified.gametour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.unified.R
import com.bralevo.unified.common.GameItemCallbackWithPresenter
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.main.openedcategory.fixedcolumns.GamesSection
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.recycler.SectionableRecyclerAdapter
import com.bralevo.unified.recycler.SectionableSpanSizeLookup
import com.bralevo.unified.utils.StyleHelper

class GameTourFragment : HeaderFragment<GameTourContract.Presenter, GameTourContract.Navigator>(),
    GameTourContract.View {
    companion object {
        /**
         * Argument key shared by Builder.setupArgs, which writes the tour, and createPresenter,
         * which reads it back.
         */
        private const val GAME_TOUR = "gameTour"
        fun newInstance(gameTour: GameTourModel): GameTourFragment {
            return Builder(gameTour).withBack().noSearch().build()
        }
    }

    /**
     * Set up in onViewCreated, so it holds no value before the view exists.
     */
    private lateinit var adapter: SectionableRecyclerAdapter
    private var gamesList: RecyclerView? = null
    private lateinit var gamesSection: GamesSection

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        return inflater.inflate(R.layout.fragment_game_tour, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView.setTitleWithMode(I18N.get("LOBBY_GAME_TOUR_TITLE"))
        adapter = SectionableRecyclerAdapter(null, null)
        gamesList = findViewById(R.id.games_list)
        // The column count comes from an integer resource, so it can vary by device configuration
        // without code changes.
        val numColumns = resources.getInteger(R.integer.opened_category_fixed_columns_type_columns)
        val layoutManager = GridLayoutManager(context, numColumns)
        // The span lookup gets both the adapter and the layout manager so that each item's span
        // can follow the section it belongs to.
        layoutManager.spanSizeLookup = SectionableSpanSizeLookup(adapter, layoutManager)
        gamesList!!.layoutManager = layoutManager
        gamesList!!.adapter = adapter
        // With a cache size of zero, off-screen tiles are not kept detached and are rebound when
        // they scroll back into view.
        gamesList!!.setItemViewCacheSize(0)

        // Uses the same config key that configType returns, so the panel, the button and the tile
        // style all come from one config entry.
        val style = middle.lobbyRepository.commonStyles.requireConfigStyle("style:game_tour")

        val startGameTourBtn = findViewById<Button>(R.id.start_game_tour)!!
        StyleHelper.applyButtonStyle(startGameTourBtn, style.getContentStyle("button:start_game_tour"))

        val styles = middle.lobbyRepository.styles
        // Looks up the tile style by the name the config gives. The `!!` on the next call throws
        // if no style has that name.
        val contentStyle = styles[style!!.gameTileStyle]
        gamesSection = GamesSection(
            context,
            middle,
            GameItemCallbackWithPresenter(presenter!!),
            contentStyle!!,
            "gameTour",
            IGameItemView.Type.TILE_10x10
        )
        
        adapter.addSection(gamesSection)

        startGameTourBtn.text = I18N.get("LOBBY_GAME_TOUR_START_GAME_TOUR")
        // Starts the tour in the order the model stores. Tapping a tile instead starts it at that
        // tile.
        startGameTourBtn.setOnClickListener { presenter!!.startTourClicked() }

        val startGameTourPanel = findViewById<View>(R.id.start_game_tour_container)!!
        StyleHelper.applyViewStyle(startGameTourPanel, style)
    }

    /**
     * Replaces the whole list rather than merging, so games that are gone drop out on each
     * refresh.
     */
    override fun showGames(games: List<LobbyGameInfo>) {
        gamesSection.clear()
        gamesSection.addAll(games)
    }

    override fun createPresenter(savedInstanceState: Bundle?): GameTourContract.Presenter {
        // Falls back to a default GameTourModel when the argument key is missing.
        val gameTour = requireArguments().getParcelable<GameTourModel>(GAME_TOUR) ?: GameTourModel()
        return GameTourPresenter(
            this,
            navigator!!,
            middle,
            "GameTour",
            gameTour,
            lifecycleScope
        )
    }

    override val configType: String get() {
        return "style:game_tour"
    }

    /**
     * The base builder calls setupArgs and createFragment, and this builder adds the tour to the
     * arguments it prepares.
     */
    class Builder(private val gameTour: GameTourModel) : HeaderFragment.Builder<GameTourFragment>() {
        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            args.putParcelable(GAME_TOUR, gameTour)
        }

        override fun createFragment(): GameTourFragment {
            return GameTourFragment()
        }

    }
}
