/*
 * Shows one game's details screen, with preview and icon images, title, description, a details
 * table, a screenshots strip, and download, play and favourite controls. Builder packs the game,
 * an optional tour and a source string into the fragment arguments; createPresenter reads them
 * back and hands them to GameDetailsPresenter together with lifecycleScope. onCreateView resolves
 * the root style and wires the buttons, and onViewCreated binds and styles every other view. The
 * presenter then drives the screen through the View callbacks, which switch the download,
 * progress, play and favourite views between states. Clicks come back through onClick to the
 * presenter, and gameInfo is set only in createPresenter, so that must run before onViewCreated or
 * any click.
 */
package com.bralevo.unified.gamedetails

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.footer.FooterCoordinatorLayout
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.CustomButtonWithImageView
import com.bralevo.unified.view.ProgressViewWithAnimation

/**
 * Acts as both the contract's View and the single click listener for the play, demo, download,
 * progress and favourite views; onClick tells them apart by reference.
 */
class GameDetailsFragment : HeaderFragment<GameDetailsContract.Presenter, GameDetailsContract.Navigator>(), GameDetailsContract.View, View.OnClickListener {
    /**
     * Root style resolved in onCreateView; every sub-style is looked up with getContentStyle using
     * the companion keys, and most lookups are checked for null before use.
     */
    private lateinit var gameInfoConfig: Style
    /**
     * Assigned only in createPresenter; when the argument is missing it falls back to
     * LobbyGameInfo.empty().
     */
    private lateinit var gameInfo: LobbyGameInfo
    /**
     * The nullable view fields below are assigned in onViewCreated, and many presenter callbacks
     * dereference them with !!, so those callbacks must arrive after onViewCreated and the layout
     * must contain the ids.
     */
    private var detailsPopup: View? = null
    private var detailsTable: View? = null
    private var buttonsContainer: View? = null
    private var iconButtonLayout: View? = null
    private var downloadButton: AppCompatButton? = null
    private var playRealButton: CustomButtonWithImageView? = null
    private var playDemoButton: CustomButtonWithImageView? = null
    private var progressView: ProgressViewWithAnimation? = null
    private var favoriteIcon: ImageView? = null
    private lateinit var gameIcon: ImageView
    /**
     * Computed once in onViewCreated; it decides the favourite icon's visibility in the idle and
     * installed states.
     */
    private var showFavouriteStar = false
    private var appBarLayout: AppBarLayout? = null
    private var jackpotRow: View? = null
    private var jackpotLabel: TextView? = null
    private var jackpotValue: TextView? = null
    private var linesRow: View? = null
    private var linesLabel: TextView? = null
    private var linesValue: TextView? = null
    private var betPerLineRow: View? = null
    private var rtpRow: View? = null
    private var rtpLabel: TextView? = null
    private var rtpValue: TextView? = null
    private var betPerLineLabel: TextView? = null
    private var betPerLineValue: TextView? = null
    private var tableSeparatorJackpot: View? = null
    private var tableSeparatorLines: View? = null
    private var tableSeparatorBetPerLine: View? = null
    private var tableSeparatorRtp: View? = null
    /**
     * lateinit, so getDependencyLayoutParams and scrollContentUp throw if they are called before
     * onViewCreated assigns it.
     */
    private lateinit var scrollView: NestedScrollView
    private lateinit var gameIsUnavailableLabel: TextView

    /**
     * Screen identifier returned to the base fragment.
     */
    override fun getScreenName() = "game_info"

    /**
     * Collects the screen arguments; setupArgs writes them under the companion keys that
     * createPresenter reads back.
     */
    class Builder : HeaderFragment.Builder<GameDetailsFragment> {
        private val gameInfo: LobbyGameInfo
        private var gameTour: GameTourModel? = null
        private var gameSource: String? = null
        /**
         * Only the game is required; tour and source stay null unless their setters are called.
         */
        constructor(gameInfo: LobbyGameInfo) {
            this.gameInfo = gameInfo
        }

        override fun createFragment(): GameDetailsFragment {
            return GameDetailsFragment()
        }

        /**
         * Calls super first so the base builder's arguments are kept next to these three; a null
         * tour or source is stored as null and read back as null.
         */
        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            args.putParcelable(KEY_GAME, gameInfo)
            args.putParcelable(GAME_TOUR, gameTour)
            args.putString(GAME_SOURCE, gameSource)
        }

        /**
         * Fluent setter that returns this for chaining, like withGameSource below.
         */
        fun withGameTour(gameTour: GameTourModel?): Builder {
            this.gameTour = gameTour
            return this
        }

        fun withGameSource(gameSource: String?): Builder {
            this.gameSource = gameSource
            return this
        }
    }

    /**
     * Reads the three arguments back. lifecycleScope ties any coroutine the presenter launches to
     * this fragment's lifecycle.
     */
    override fun createPresenter(savedInstanceState: Bundle?): GameDetailsContract.Presenter {
        gameInfo = requireArguments().getParcelable(KEY_GAME) ?: LobbyGameInfo.empty()
        val gameTour = requireArguments().getParcelable<GameTourModel>(GAME_TOUR)
        val gameSource = requireArguments().getString(GAME_SOURCE)
        return GameDetailsPresenter(this, navigator, middle, gameInfo, gameTour, gameSource, lifecycleScope)
    }

    override fun getDependencyLayoutParams(): ViewGroup.LayoutParams? {
        return scrollView.layoutParams
    }

    /**
     * attachToRoot is false because the fragment system adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_game_details, container, false)

        // Resolved here rather than in onViewCreated, which reads gameInfoConfig in its first
        // lines.
        gameInfoConfig = middle.lobbyRepository.commonStyles.requireConfigStyle(STYLE_CONFIG_TYPE)

        downloadButton = view.findViewById(R.id.download_btn)
        playRealButton = view.findViewById(R.id.play_real_btn)
        playDemoButton = view.findViewById(R.id.play_demo_btn)

        // Both play buttons start hidden; only showPlayButtons reveals them once the presenter
        // reports an installed state.
        playDemoButton?.visibility = View.GONE
        playRealButton?.visibility = View.GONE

        // The download listener set here can later be removed and restored by
        // enableDownloadButton.
        playDemoButton?.setOnClickListener(this)
        playRealButton?.setOnClickListener(this)
        downloadButton?.setOnClickListener(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // layoutInfo supplies the placeholder image and background colour shared by the preview,
        // the icon and the screenshots.
        val layoutInfo = middle.repository.configs.layoutInfo
        val gamePreviewBgStyle = gameInfoConfig.getContentStyle(STYLE_ICON_BACKGROUND)

        headerView.setTitleWithMode(gameInfo.name)

        appBarLayout = findViewById(R.id.main_appbar) as AppBarLayout?

        progressView = findViewById(R.id.progress) as ProgressViewWithAnimation?
        progressView?.setOnClickListener(this)

        scrollView = view.findViewById(R.id.scroll_view)
        // Resets the scroll position to the top each time the view is created.
        scrollView.smoothScrollTo(0, 0)
        // Raises the popup by 10dp, converted to pixels, so it draws above its siblings with a
        // shadow.
        detailsPopup = (findViewById(R.id.details_popup) as View?)?.also {
            ViewCompat.setElevation(it, AndroidUtils.dpToPixels(context, 10).toFloat())
        }

        view.findViewById<ImageView>(R.id.game_preview_bg)?.apply {
            // When the resource flag is set, the height is the screen width divided by the
            // TILE_30x10 ratio and truncated by toInt; if ratio() returned 3, a 1080px-wide screen
            // would give 360px.
            if (resources.getBoolean(R.bool.gameInfoPreviewCalculateSize)) {
                layoutParams.height = ((AndroidUtils.getScreenWidth() / IGameItemView.Type.TILE_30x10.ratio()).toInt())
            }
            StyleHelper.applyGameIconBackgroundColor(this, null, layoutInfo.placeholderBgColor)
            StyleHelper.applyViewStyle(this, gamePreviewBgStyle)
            AndroidUtils.setPlaceholder(this, layoutInfo.placeholderImage)
            // Uses the url from the header image style when that style is present, otherwise the
            // key "30x10".
            val headerImageKey = resolveStyleImageUrl(gameInfoConfig, STYLE_PREVIEW, "30x10")
            GlideImageProvider.ImageLoaderBuilder.forView(this)
                    .path(gameInfo.getImageIcon(headerImageKey, true, true, middle.userService.userState.isLoggedIn))
                    .listener(object : RequestListener<Drawable> {
                        // On failure, restores the placeholder and centres it; returning true
                        // tells Glide the failure is handled, so it does not apply its own error
                        // drawable.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            AndroidUtils.setPlaceholder(this@apply, layoutInfo.placeholderImage)
                            scaleType = ImageView.ScaleType.CENTER
                            return true
                        }

                        // Returning false lets Glide still put the loaded drawable into the view,
                        // now cropped to fill the preview.
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            return false
                        }

                    }).build()
        }

        detailsPopup?.apply {
            StyleHelper.applyViewStyle(this, gameInfoConfig)
        }

        StyleHelper.applyViewStyle(scrollView, gameInfoConfig)

        val gameIconBackground = view.findViewById<ImageView>(R.id.placeholder_background)
        val cardView = view.findViewById<CardView>(R.id.icon_container)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // placeholderBgColor must be a valid colour string.
        cardView.setCardBackgroundColor(Color.parseColor(middle.repository.configs.layoutInfo.placeholderBgColor))
        AndroidUtils.setPlaceholder(gameIconBackground, middle.repository.configs.layoutInfo.placeholderImage)
        StyleHelper.applyGameIconBackgroundColor(gameIconBackground, null, middle.repository.configs.layoutInfo.placeholderBgColor)
        gameIcon = view.findViewById(R.id.game_icon)
        // Gives the icon the public transition name, so a shared-element transition from another
        // screen can target it by SHARED_VIEW_TRANSITION_NAME.
        ViewCompat.setTransitionName(gameIcon, SHARED_VIEW_TRANSITION_NAME)
        // Falls back to the key "10x10" when the icon style has no url; the config flags decide
        // whether the icon is drawn with background and name.
        val iconImageKey = resolveStyleImageUrl(gameInfoConfig, STYLE_ICON, "10x10")
        GlideImageProvider.ImageLoaderBuilder.forView(gameIcon)
                .path(gameInfo.getImageIcon(iconImageKey, gameInfoConfig.gameIconWithBackground, gameInfoConfig.gameIconWithName, middle.userService.userState.isLoggedIn))
                .priority(Priority.IMMEDIATE) //to load it as fast as possible
                .build()

        val gameTitleLabel = view.findViewById<TextView>(R.id.game_title)
        val gameDetailedTitleLabel = view.findViewById<TextView>(R.id.game_detailed_title)
        val gameDescriptionLabel = view.findViewById<TextView>(R.id.game_description)
        val gameInfoLabelTxt = view.findViewById<TextView>(R.id.gameInfoLabel)
        gameIsUnavailableLabel = view.findViewById(R.id.gameIsUnavailableLabel)
        gameIsUnavailableLabel.text = I18N.get("LOBBY_GAME_INFO_GAME_UNAVAILABLE")

        StyleHelper.applyLabelStyle(gameTitleLabel, gameInfoConfig.getContentStyle(STYLE_GAME_TITLE))
        StyleHelper.applyLabelStyle(gameDetailedTitleLabel, gameInfoConfig.getContentStyle(STYLE_GAME_DETAILED_TITLE))
        StyleHelper.applyLabelStyle(gameDescriptionLabel, gameInfoConfig.getContentStyle(STYLE_GAME_DESCRIPTION))
        StyleHelper.applyLabelStyle(gameInfoLabelTxt, gameInfoConfig.getContentStyle(STYLE_GAME_INFO_LABEL))
        // Falls back to the description style when no dedicated not-available style is configured.
        StyleHelper.applyLabelStyle(gameIsUnavailableLabel,
                gameInfoConfig.getContentStyle(STYLE_GAME_NOT_AVAILABLE) ?: gameInfoConfig.getContentStyle(STYLE_GAME_DESCRIPTION))

        gameInfoLabelTxt.text = I18N.get("LOBBY_GAMEINFO_GAMEINFO_LABEL")
        gameTitleLabel.text = gameInfo.name
        gameDetailedTitleLabel.text = middle.gamesRepository.getLocalizedGameType(gameInfo)
        // A null or empty description hides the label instead of leaving it blank.
        if (!gameInfo.description.isNullOrEmpty()) {
            gameDescriptionLabel.text = gameInfo.description
        } else {
            gameDescriptionLabel.visibility = View.GONE
        }

        // The jackpot, lines and bet-per-line rows start hidden. The matching show* callbacks
        // reveal them and apply style and label only the first time each row becomes visible.
        detailsTable = findViewById(R.id.details_table) as View?
        jackpotRow = findViewById(R.id.jackpot_row) as View?
        jackpotLabel = findViewById(R.id.jackpot) as TextView?
        jackpotValue = findViewById(R.id.jackpot_value) as TextView?
        jackpotRow!!.visibility = View.GONE
        linesRow = findViewById(R.id.lines_row) as View?
        linesLabel = findViewById(R.id.lines) as TextView?
        linesValue = findViewById(R.id.lines_value) as TextView?
        linesRow!!.visibility = View.GONE
        betPerLineRow = findViewById(R.id.bet_per_line_row) as View?
        betPerLineLabel = findViewById(R.id.bet_per_line) as TextView?
        betPerLineValue = findViewById(R.id.bet_per_line_value) as TextView?
        betPerLineRow!!.visibility = View.GONE
        // The RTP row is not hidden here; it keeps its layout visibility unless showRtp makes it
        // visible.
        rtpRow = view.findViewById(R.id.rtp_row)
        rtpLabel = view.findViewById(R.id.rtp)
        rtpValue = view.findViewById(R.id.rtp_value)

        buttonsContainer = findViewById(R.id.rl_buttons_container) as View?
        iconButtonLayout = findViewById(R.id.icon_button_layout) as View?

        val list = view.findViewById<RecyclerView>(R.id.screenshots_list)
        // Nested scrolling is turned off so the horizontal strip does not pass its scrolls to the
        // outer NestedScrollView.
        list.isNestedScrollingEnabled = false
        // The adapter always receives exactly three URIs from resolveScreenshotList, even when the
        // list is hidden just below.
        list.adapter = ScreenshotsAdapter(resolveScreenshotList(gameInfoConfig), middle.repository.configs.layoutInfo.placeholderImage, gamePreviewBgStyle)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // With no screenshots_view style the list is hidden; otherwise dividers are applied only
        // if that style contains a divider sub-style.
        if (gameInfoConfig.getContentStyle(SCREENSHOTS_SCREENSHOTS_VIEW) == null) {
            list.visibility = View.GONE
        } else {
            gameInfoConfig.getContentStyle(SCREENSHOTS_SCREENSHOTS_VIEW)!!.apply {
                getContentStyle(STYLE_SCREENSHOTS_DIVIDER)?.apply {
                    StyleHelper.applyListDividers(list, this, RecyclerView.HORIZONTAL, true)
                }
            }
        }
        // The container style is applied whether or not the list was hidden above.
        gameInfoConfig.getContentStyle(SCREENSHOTS_CONTAINER)?.apply {
            StyleHelper.applyViewStyle(list, this)
        }

        // The star is enabled only when both the resource flag and the favorites setting are true.
        showFavouriteStar = resources.getBoolean(R.bool.showFavouriteStarOnGameDetails) && middle.settings.favoritesEnabled
        favoriteIcon = findViewById(R.id.icon_favourite) as ImageView?
        favoriteIcon?.apply {
            if (showFavouriteStar) {
                // The selected state starts from the current favourite status, and the click
                // listener is attached only when the star is enabled.
                this.isSelected = middle.gameLayer.isFavorite(gameInfo)
                StyleHelper.applyButtonStyle(this, gameInfoConfig.getContentStyle(STYLE_FAVORITES_BUTTON))
                this.setOnClickListener(this@GameDetailsFragment)
            }
        }

        // When the loading bar style exists, its cornerRadius is set to the icon corner dimension
        // converted from pixels to dp before it is applied to the progress view, which must then
        // exist.
        val loadingBarStyle = gameInfoConfig.getContentStyle("loading_bar:progress_game_item_download")
        loadingBarStyle?.let {
            it.cornerRadius = AndroidUtils.pixelsToDp(context, resources.getDimensionPixelSize(R.dimen.game_details_game_icon_corner_radius))
            progressView!!.applyStyle(it)
        }
        val separatorStyle = gameInfoConfig.getContentStyle(STYLE_SEPARATOR)
        tableSeparatorJackpot = findViewById(R.id.jackpotSeparator) as View?
        tableSeparatorLines = findViewById(R.id.linesSeparator) as View?
        tableSeparatorBetPerLine = findViewById(R.id.betPerLineSeparator) as View?
        tableSeparatorRtp = findViewById(R.id.rtp_separator) as View?
        tableSeparatorJackpot!!.visibility = View.GONE
        tableSeparatorLines!!.visibility = View.GONE
        tableSeparatorBetPerLine!!.visibility = View.GONE
        // With a separator style, all four separators are styled. Without one, the three row
        // separators stay hidden and the RTP separator is left unstyled.
        separatorStyle?.apply {
            StyleHelper.applyViewStyle(tableSeparatorRtp!!, this)
            StyleHelper.applyViewStyle(tableSeparatorJackpot!!, this)
            StyleHelper.applyViewStyle(tableSeparatorLines!!, this)
            StyleHelper.applyViewStyle(tableSeparatorBetPerLine!!, this)
        } ?: kotlin.run {
            tableSeparatorJackpot!!.visibility = View.GONE
            tableSeparatorLines!!.visibility = View.GONE
            tableSeparatorBetPerLine!!.visibility = View.GONE
        }
        // RTP is taken straight from gameInfo here rather than supplied by a presenter callback.
        showRtp(gameInfo.rtp)

        // The coordinator must exist; it tracks the scroll view as its dependent child and the app
        // bar as its dependency when there is one.
        val coordinator = findViewById(R.id.footer_coordinator_layout) as FooterCoordinatorLayout?
        coordinator!!.setDependantChildView(scrollView)
        appBarLayout?.apply {
            coordinator.setDependency(this)
        }
        // On tablets the sub header scroll flags depend on orientation
        if (AndroidUtils.isTablet(context)) {
            // In landscape, SCROLL plus ENTER_ALWAYS lets the sub header scroll away and return on
            // any downward scroll; in portrait, without SCROLL, the sub header does not scroll
            // with the content.
            subHeaderView!!.apply {
                val layoutParams = this.layoutParams as AppBarLayout.LayoutParams
                if (AndroidUtils.isLandscape(context)) {
                    layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                } else {
                    layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                }
                // The modified params are set back so the view lays itself out again with the new
                // flags.
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * A view that matches none of the branches is ignored, and with no presenter each branch does
     * nothing.
     */
    override fun onClick(view: View) {
        when (view) {
            playDemoButton -> {
                presenter?.onPlayForFunClicked(gameInfo, null)
            }
            playRealButton -> {
                presenter?.onPlayForRealClicked(gameInfo, null)
            }
            downloadButton -> {
                presenter?.downloadGame(gameInfo)
            }
            // Flips the selected state first and then passes the new value, so the presenter
            // receives the state now shown; the flip happens even if the presenter is null.
            favoriteIcon -> {
                favoriteIcon?.apply {
                    isSelected = !isSelected
                }
                presenter?.onFavoriteClicked(gameInfo, favoriteIcon!!.isSelected)
            }
        }
    }

    /**
     * Reuses the same config type that onCreateView resolves the root style with.
     */
    override val configType: String
        get() = STYLE_CONFIG_TYPE

    override val fragmentScope: FragmentScope
        get() = FragmentScope.CASINO

    /**
     * Expands the app bar with animation, then scrolls the content back to the top, so both parts
     * of the screen reset together.
     */
    override fun scrollContentUp() {
        appBarLayout!!.setExpanded(true, true)
        scrollView.smoothScrollTo(0, 0)
    }

    /**
     * The unavailability label always has the opposite visibility of the details table, the
     * buttons container and the icon button layout.
     */
    override fun setGameIsAvailable(isAvailable: Boolean) {
        gameIsUnavailableLabel.visibility = if (isAvailable) View.GONE else View.VISIBLE
        detailsTable?.visibility = if (isAvailable) View.VISIBLE else View.GONE
        buttonsContainer?.visibility = if (isAvailable) View.VISIBLE else View.GONE
        iconButtonLayout?.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    /**
     * The toast uses the application context, and its text is a literal string, not an I18N
     * lookup.
     */
    override fun showDownloadingError() {
        Toast.makeText(requireContext().applicationContext, "Downloading error", Toast.LENGTH_SHORT).show()
    }

    /**
     * The value text is updated on every call, but style, label and visibility are set only while
     * the row is not yet visible, so repeat calls only refresh the value.
     */
    override fun showGameBetPerLine(betPerLine: String?) {
        betPerLineValue!!.text = betPerLine
        if (betPerLineRow!!.visibility != View.VISIBLE) {
            var labelStyle = gameInfoConfig.getContentStyle(STYLE_BET_PER_LINE_GAME_INFO_KEY)
            var valueStyle = gameInfoConfig.getContentStyle(STYLE_BET_PER_LINE_GAME_INFO_VALUE)
            StyleHelper.applyLabelStyle(betPerLineLabel!!, labelStyle)
            StyleHelper.applyLabelStyle(betPerLineValue!!, valueStyle)
            betPerLineLabel!!.text = I18N.get("LOBBY_GAMEINFO_BETPERLINE")
            betPerLineRow!!.visibility = View.VISIBLE

            // The separator is shown only when both the label and the value styles exist and are
            // marked visible.
            if (labelStyle?.isVisible == true && valueStyle?.isVisible == true) {
                tableSeparatorBetPerLine!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same pattern as the bet-per-line row: the value is refreshed on every call, and the row is
     * set up once.
     */
    override fun showGameJackpot(jackpot: String?) {
        jackpotValue!!.text = jackpot
        if (jackpotRow!!.visibility != View.VISIBLE) {
            var labelStyle = gameInfoConfig.getContentStyle(STYLE_JACKPOT_GAME_INFO_KEY)
            var valueStyle = gameInfoConfig.getContentStyle(STYLE_JACKPOT_GAME_INFO_VALUE)
            StyleHelper.applyLabelStyle(jackpotLabel!!, labelStyle)
            StyleHelper.applyLabelStyle(jackpotValue!!, valueStyle)
            jackpotLabel!!.text = I18N.get("LOBBY_GAMEINFO_JACKPOT")
            jackpotRow!!.visibility = View.VISIBLE

            if (labelStyle?.isVisible == true && valueStyle?.isVisible == true) {
                tableSeparatorJackpot!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same pattern again; the lines count is shown as a decimal string, for example 25 becomes
     * "25".
     */
    override fun showGameLines(lines: Int) {
        linesValue?.text = lines.toString()
        if (linesRow == null || linesRow!!.visibility != View.VISIBLE) {
            var labelStyle = gameInfoConfig.getContentStyle(STYLE_LINES_GAME_INFO_KEY)
            var valueStyle = gameInfoConfig.getContentStyle(STYLE_LINES_GAME_INFO_VALUE)
            StyleHelper.applyLabelStyle(linesLabel!!, labelStyle)
            StyleHelper.applyLabelStyle(linesValue!!, valueStyle)
            linesLabel!!.text = I18N.get("LOBBY_GAMEINFO_LINES")
            linesRow!!.visibility = View.VISIBLE

            if (labelStyle?.isVisible == true && valueStyle?.isVisible == true) {
                tableSeparatorLines!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Downloading state: hides the star and the play buttons, shows the download button disabled,
     * and shows the progress view at the given value.
     */
    override fun showProgress(progress: Int) {
        favoriteIcon!!.visibility = View.GONE
        showDownloadButton()
        enableDownloadButton(false)
        playRealButton!!.visibility = View.GONE
        playDemoButton!!.visibility = View.GONE
        progressView!!.visibility = View.VISIBLE
        progressView!!.progress = progress
    }

    /**
     * The deleting state makes no change to the views.
     */
    override fun switchToDeletingView() {}
    /**
     * Idle state: the download button is enabled, progress is hidden, and the star follows
     * showFavouriteStar.
     */
    override fun switchToIdleView() {
        favoriteIcon!!.visibility = if (showFavouriteStar) View.VISIBLE else View.GONE
        showDownloadButton()
        enableDownloadButton(true)
        playRealButton!!.visibility = View.GONE
        playDemoButton!!.visibility = View.GONE
        progressView!!.visibility = View.GONE
    }

    /**
     * Both installed states share showPlayButtons; only the flag decides whether the demo button
     * appears.
     */
    override fun switchToInstalledLoggedInView(supportedDemoButton: Boolean) {
        showPlayButtons(supportedDemoButton)
    }

    override fun switchToInstalledLoggedOutView(showDemoButton: Boolean) {
        showPlayButtons(showDemoButton)
    }

    /**
     * Same layout as showProgress, except the progress value is left as it was.
     */
    override fun switchToInstallingView() {
        favoriteIcon!!.visibility = View.GONE
        showDownloadButton()
        enableDownloadButton(false)
        playRealButton!!.visibility = View.GONE
        playDemoButton!!.visibility = View.GONE
        progressView!!.visibility = View.VISIBLE
    }

    /**
     * Identical to showProgress, including setting the progress value.
     */
    override fun switchToPausedView(progress: Int) {
        favoriteIcon!!.visibility = View.GONE
        showDownloadButton()
        enableDownloadButton(false)
        playRealButton!!.visibility = View.GONE
        playDemoButton!!.visibility = View.GONE
        progressView!!.visibility = View.VISIBLE
        progressView!!.progress = progress
    }

    /**
     * Disabling dims the button to 0.6 alpha, removes its listener and makes it unclickable;
     * enabling restores full alpha and the fragment as listener.
     */
    private fun enableDownloadButton(enable: Boolean) {
        downloadButton?.apply {
            alpha = if (enable) 1f else 0.6f
            setOnClickListener(if (enable) this@GameDetailsFragment else null)
            isClickable = enable
        }
    }

    /**
     * True only when neither tablet resource flag is set.
     */
    private val isPhone: Boolean
        get() {
            val isTablet10 = resources.getBoolean(R.bool.isTablet10)
            val isTablet7 = resources.getBoolean(R.bool.isTablet7)
            return !isTablet7 && !isTablet10
        }

    /**
     * Always returns three URIs in order, using the style urls when present or the defaults
     * "main", "bonus" and "big_win"; the logged-in state is passed to each getScreenshot call.
     */
    private fun resolveScreenshotList(gameInfoConfig: Style): List<Uri> {
        val image1 = resolveStyleImageUrl(gameInfoConfig, STYLE_SCREENSHOT_1, "main")
        val image2 = resolveStyleImageUrl(gameInfoConfig, STYLE_SCREENSHOT_2, "bonus")
        val image3 = resolveStyleImageUrl(gameInfoConfig, STYLE_SCREENSHOT_3, "big_win")
        val list = ArrayList<Uri>()
        val userLoggedIn = middle.userService.userState.isLoggedIn
        list.add(gameInfo.getScreenshot(image1, userLoggedIn))
        list.add(gameInfo.getScreenshot(image2, userLoggedIn))
        list.add(gameInfo.getScreenshot(image3, userLoggedIn))
        return list
    }

    /**
     * Returns the style's url only when the style exists and its url is non-null. For example, a
     * config without "imageview:icon_image" yields "10x10".
     */
    private fun resolveStyleImageUrl(configStyle: Style, elementId: String, defaultImageUrl: String): String {
        var imageUrl = defaultImageUrl
        val styleForImage = configStyle.getContentStyle(elementId)
        styleForImage?.url?.let {
            imageUrl = it
        }
        return imageUrl
    }

    /**
     * The download button style is applied again on every state change that shows the button.
     */
    private fun showDownloadButton() {
        downloadButton!!.visibility = View.VISIBLE
        val style = gameInfoConfig.getContentStyle(STYLE_DOWNLOAD_BUTTON)
        StyleHelper.applyButtonStyle(downloadButton!!, style, true)
    }

    /**
     * The star follows showFavouriteStar, and the play buttons are made INVISIBLE, keeping their
     * space without drawing. The lambdas passed to applyButtonStyle then set their final
     * visibility, and a demo button that is not wanted goes straight to GONE.
     */
    private fun showPlayButtons(showForFun: Boolean) {
        favoriteIcon!!.visibility = if (showFavouriteStar) View.VISIBLE else View.GONE
        playRealButton!!.visibility = View.INVISIBLE
        playDemoButton!!.visibility = if (showForFun) View.INVISIBLE else View.GONE
        playRealButton?.invalidate()
        playDemoButton?.invalidate()
        playRealButton?.apply {
            applyButtonStyle(gameInfoConfig.getContentStyle(STYLE_PLAY_NOW_BUTTON), true) {
                playRealButton?.visibility = View.VISIBLE
            }
        }
        playDemoButton?.apply {

            applyButtonStyle(gameInfoConfig.getContentStyle(STYLE_PLAY_FOR_FUN_BUTTON), true) {
                playDemoButton?.visibility = if (showForFun) View.VISIBLE else View.GONE
            }

        }
        // The download button and the progress view are hidden in every installed state.
        downloadButton!!.visibility = View.GONE
        progressView!!.visibility = View.GONE
    }

    /**
     * A null or empty RTP returns early, leaving the row and its separator as the layout set them.
     */
    private fun showRtp(rtp: String?) {
        if (rtp.isNullOrEmpty()) {
            return
        }
        var rtpKeyStyle = gameInfoConfig.getContentStyle(STYLE_RTP_KEY)
        var rtpValueStyle = gameInfoConfig.getContentStyle(STYLE_RTP_VALUE)
        rtpRow?.visibility = View.VISIBLE
        rtpLabel?.text = I18N.get("LOBBY_GAMEINFO_RTP")
        StyleHelper.applyLabelStyle(rtpLabel, rtpKeyStyle)
        StyleHelper.applyLabelStyle(rtpValue, rtpValueStyle)
        rtpValue?.text = rtp

        // As with the other rows, the RTP separator appears only when both the key and value
        // styles exist and are visible.
        if (rtpKeyStyle?.isVisible == true && rtpValueStyle?.isVisible == true) {
            tableSeparatorRtp?.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Argument keys shared by Builder.setupArgs and createPresenter; changing one without the
         * other breaks the round trip.
         */
        private const val KEY_GAME = "game"
        private const val GAME_TOUR = "gameTour"
        const val SHARED_VIEW_TRANSITION_NAME = "gameDetailsFragmentGameIcon"

        private const val STYLE_GAME_TITLE = "label:game_title"
        private const val STYLE_GAME_DETAILED_TITLE = "label:game_detailed_title"
        private const val STYLE_GAME_DESCRIPTION = "label:game_description"
        private const val STYLE_GAME_INFO_LABEL = "label:game_info_label"
        private const val STYLE_GAME_NOT_AVAILABLE = "label:game_not_available_title"

        private const val STYLE_JACKPOT_GAME_INFO_KEY = "label:jackpot_game_info_key"
        private const val STYLE_LINES_GAME_INFO_KEY = "label:lines_game_info_key"
        private const val STYLE_BET_PER_LINE_GAME_INFO_KEY = "label:bet_per_line_game_info_key"
        private const val STYLE_RTP_KEY = "label:rtp_key"

        private const val STYLE_JACKPOT_GAME_INFO_VALUE = "label:jackpot_game_info_value"
        private const val STYLE_LINES_GAME_INFO_VALUE = "label:lines_game_info_value"
        private const val STYLE_BET_PER_LINE_GAME_INFO_VALUE = "label:bet_per_line_game_info_value"
        private const val STYLE_RTP_VALUE = "label:rtp_value"

        private const val STYLE_ICON = "imageview:icon_image"
        private const val STYLE_ICON_BACKGROUND = "imageview:icon_background"
        private const val STYLE_PREVIEW = "imageview:header_image"
        private const val STYLE_SCREENSHOT_1 = "imageview:screenshot_image_1"
        private const val STYLE_SCREENSHOT_2 = "imageview:screenshot_image_2"
        private const val STYLE_SCREENSHOT_3 = "imageview:screenshot_image_3"
        private const val STYLE_SCREENSHOTS_DIVIDER = "separator:screenshots_divider"
        private const val STYLE_PLAY_NOW_BUTTON = "button:game_button"
        private const val STYLE_PLAY_FOR_FUN_BUTTON = "button:game_demo_button"
        private const val STYLE_DOWNLOAD_BUTTON = "button:download_button"
        private const val STYLE_FAVORITES_BUTTON = "button:favorites_button"
        private const val STYLE_SEPARATOR = "separator:separator_view"
        const val SCREENSHOTS_SCREENSHOTS_VIEW = "screenshots:screenshots_view"
        const val SCREENSHOTS_CONTAINER = "view:screenshots_container"
        /**
         * Also returned by configType, so the base fragment and onCreateView resolve the same
         * style.
         */
        @LobbyCommonStyles.ConfigType
        private val STYLE_CONFIG_TYPE = "screen_game_info:game_info"
        private const val GAME_SOURCE = "game_source"

        /**
         * withBack returns the base builder type, so the result is cast back to Builder before
         * withGameSource; here gameSource is non-null even though the Builder accepts null.
         */
        fun newInstance(gameInfo: LobbyGameInfo, gameTour: GameTourModel? = null, gameSource: String): GameDetailsFragment {
            return (Builder(gameInfo)
                    .withGameTour(gameTour)
                    .withBack() as Builder)
                    .withGameSource(gameSource)
                    .noSearch()
                    .build()
        }
    }
}
