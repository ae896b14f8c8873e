/*
 * Shows the detail screen of one bingo game and acts as the view half of a presenter pair. The
 * presenter is built from the game and start time that newInstance stores in the fragment
 * arguments. onViewCreated caches the child views and, when the presenter has a game, bind styles
 * them from the lobby style keyed by the screen config name and starts the countdown. The
 * presenter then calls back with loading, detail text, error and tick events, and the end of the
 * countdown pops this screen off the back stack.
 */
package com.bralevo.unified.bingo

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.middle.bingolobby.getImageIcon
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

import kotlinx.coroutines.launch

class BingoDetailsFragment : HeaderFragment<BingoDetailsContract.Presenter, ICommonNavigator>(),
    BingoDetailsContract.View {
    private var gameTitleSecond: TextView? = null
    private var gameIcon: ImageView? = null
    private var gameTimer: TextView? = null
    private var gameDetailIcon: ImageView? = null
    private var gameText: TextView? = null
    private var playButton: TextView? = null
    private var loadingView: View? = null

    /**
     * Looks up the same key that configType returns; it returns null when the lobby has no style
     * for this screen, and then bind and showNoAvailable do nothing.
     */
    private fun getBingoInfoStyle(middle: MiddleLayer): Style? {
        return middle.lobbyRepository.commonStyles["screen_bingo_game_info:bingo_game_info"]
    }

    fun bind(game: BingoGameDomain) {
        // Without a style the whole bind is skipped, so the icon, title, play click listener and
        // timer start are not set up either.
        val style: Style = getBingoInfoStyle(middle) ?: return

        val iconUrl = game.getImageIcon(middle.gamesRepository.bingoImagesUrl)
        gameIcon?.let {
            val placeholderId = middle.repository.configs.layoutInfo.placeholderImage
            GlideImageProvider.ImageLoaderBuilder.forView(it)
                .path(iconUrl)
                .placeholderDrawable(
                    resources.getDrawable(
                        AndroidUtils.drawableByName(
                            context,
                            placeholderId
                        ), null
                    )
                )
                .build()
        }
        gameTitleSecond?.text = game.ticketName
        StyleHelper.applyLabelStyle(
            gameTitleSecond,
            style.getContentStyle("label:game_name")
        )

        headerView.setTitleWithMode(game.displayName)

        val bgColor = style.backgroundColor
        // Color.parseColor throws IllegalArgumentException when the configured colour string is
        // not a valid colour.
        view?.setBackgroundColor(Color.parseColor(bgColor))
        StyleHelper.applyImageStyle(
            gameIcon,
            style.getContentStyle("imageview:game_icon")
        )

        gameDetailIcon?.let {
            StyleHelper.setBgImage(it, game.infoIcon)
        }

        StyleHelper.applyButtonStyle(
            playButton,
            style.getContentStyle("button:play_button")
        )
        // Play is wired only here, so it responds only after a successful bind.
        playButton?.setOnClickListener {
            presenter?.runGame()
        }

        StyleHelper.applyLabelStyle(
            gameTimer,
            style.getContentStyle("label:timer")
        )
        StyleHelper.applyLabelStyle(
            gameText,
            style.getContentStyle(LABEL_DESCRIPTION)
        )
        // Starting the timer is the last step of bind; the presenter's onStart may start it again,
        // or close the screen if the time is already up.
        presenter?.startTimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bingo_game_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gameTitleSecond = view.findViewById(R.id.game_title_second)
        gameIcon = view.findViewById(R.id.game_icon)
        gameTimer = view.findViewById(R.id.game_timer)
        gameDetailIcon = view.findViewById(R.id.game_info_icon)
        gameText = view.findViewById(R.id.text)
        playButton = view.findViewById(R.id.play_button)
        loadingView = findViewById(R.id.loading) as View?
        presenter?.getData()?.let { bind(it) }
        // Tags the icon with SHARED_VIEW so a shared-element transition can pair it with a view
        // that carries the same name.
        ViewCompat.setTransitionName(view.findViewById(R.id.game_icon) as View, SHARED_VIEW)
    }

    override fun onError() {

        // lifecycleScope runs these UI changes on the main thread and drops them once the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            loadingView?.visibility = View.GONE
            showNoAvailable()
        }
    }

    override fun showDetailInfo(info: String) {
        lifecycleScope.launch {
            loadingView?.visibility = View.GONE
            gameText?.text = AndroidUtils.fromHtml(info);
        }
    }

    override fun showLoading() {
        lifecycleScope.launch {
            loadingView?.visibility = View.VISIBLE
        }
    }

    override fun scrollContentUp() {
        findViewById<NestedScrollView>(R.id.scroll_view)?.smoothScrollTo(0, 0)
    }

    /**
     * Reads the game and start time written by newInstance; requireArguments throws if the
     * fragment has no arguments bundle.
     */
    override fun createPresenter(savedInstanceState: Bundle?): BingoDetailsPresenter {
        return BingoDetailsPresenter(
            this,
            navigator,
            middle,
            this.requireArguments().getParcelable(KEY_GAME),
            this.requireArguments().getLong(STARTED_TIME)
        )
    }

    override val configType: String get() {
        return "screen_bingo_game_info:bingo_game_info"
    }

    override fun getGameId(): String? {
        return presenter?.getData()?.gameId
    }

    /**
     * Called when the countdown ends, so the user goes back to the previous screen.
     */
    override fun onFinishTicking() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * The starts_in resource is formatted with printTime as its argument.
     */
    override fun onTick(printTime: String, timerEnding: Boolean) {
        gameTimer?.text = resources.getString(R.string.starts_in, printTime)
    }

    /**
     * Hides the spinner and restyles the description label with the not-available style; the label
     * text itself is left unchanged.
     */
    private fun showNoAvailable() {
        loadingView?.visibility = View.GONE
        val style: Style = getBingoInfoStyle(middle) ?: return
        StyleHelper.applyLabelStyle(
            gameText,
            style.getContentStyle(LABEL_NOT_AVAILABLE)
        )
    }

    class Builder : HeaderFragment.Builder<BingoDetailsFragment>() {
        override fun createFragment(): BingoDetailsFragment {
            return BingoDetailsFragment()
        }
    }

    companion object {
        const val SHARED_VIEW = "SHARED_VIEW"
        private const val KEY_GAME = "game"
        private const val STARTED_TIME = "startedTime"

        fun newInstance(game: BingoGameDomain, startedTime: Long): BingoDetailsFragment {
            val fragment = Builder()
                .withBack()
                .noSearch()
                .build()
            // The safe calls mean these values are stored only if the Builder created an arguments
            // bundle.
            fragment.arguments?.putParcelable(KEY_GAME, game)
            fragment.arguments?.putLong(STARTED_TIME, startedTime)
            return fragment
        }

        private const val LABEL_NOT_AVAILABLE = "label:game_not_available"
        private const val LABEL_DESCRIPTION = "label:description"
    }
}
