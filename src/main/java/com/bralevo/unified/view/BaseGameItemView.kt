/*
 * Binds one lobby game to a RelativeLayout tile: it loads the tile's icon, applies a lobby Style
 * and mirrors the game's download and install state in its child views. onFinishInflate looks up
 * the optional child views and wires their listeners. applyStyle stores the Style, which update
 * later reads to decide whether titles show. update records the game, cancels the previous game's
 * collectors, positions the play icon, loads the image and ends in onDownloadStateChanged. That
 * method switches view visibilities and may start download-progress and jackpot flow collectors in
 * uiScope, whose children are cancelled on detach. middleLayer must be assigned before update,
 * applyStyle or any read of gameState.
 */
package com.bralevo.unified.view

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.game.download.GameState
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.dialogs.dropdown.DropDownDialog
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

abstract class BaseGameItemView : RelativeLayout, IGameItemView, GlideImageProvider.RecyclableView {

    /**
     * Shared by the download-progress and jackpot collectors. onDetachedFromWindow cancels only
     * its children, so a reattached tile can subscribe again on its next update.
     */
    val uiScope: CoroutineScope = newUiScope

    /**
     * Dereferenced by update, applyStyle, the listeners and the gameState getter, so it must be
     * assigned before any of them runs.
     */
    lateinit var middleLayer: IMiddleLayer

    override var callback: IGameItemView.ICallback? = null

    /**
     * Assigned by the three-argument update. The listeners and gameState read it, so a click or
     * state query before the first update throws UninitializedPropertyAccessException.
     */
    lateinit var gameInfo: LobbyGameInfo

    /**
     * Selects the icon size key in getIconByType; the three-argument update overwrites it, while
     * the other update overloads keep the current value.
     */
    var type: IGameItemView.Type = IGameItemView.Type.TILE_10x10

    lateinit var icon: ImageView
    var iconBackground: ImageView? = null
    var iconContainer: View? = null
    var iconPlay: ImageView? = null
    var iconUpdating: ImageView? = null
    var iconFav: ImageView? = null
    var contentBackgroundView: View? = null
    var rippleView: View? = null
    private var suggestedGameLabel: Button? = null

    var progressBar: ProgressViewWithAnimation? = null
    var jackpotView: View? = null
    var jackpotValueTv: TextView? = null
    /**
     * A job that is still active means the jackpot flow is being collected;
     * subscribeToJackpotEvents checks isActive so repeated state changes do not start a second
     * collector.
     */
    var jackpotEventsJob: Job? = null
    /**
     * Same contract as jackpotEventsJob, but for the download-progress flow.
     */
    var gameDownloadingJob: Job? = null
    var dotsMenu: View? = null
    lateinit var dotsMenuStyle: Style
    var title: TextView? = null
    var detailedTitle: TextView? = null

    var isShowJackpot = true
    var sectionId: String? = null
    var hideNotFavoritesIcon = false
    var columns = 0f

    var isEditMode: Boolean = false
    var selectedCheckBox: ImageView? = null
    var recyclerParent: RecyclerView? = null
    var style: Style? = null
    var wasMeasured = false
        private set

    /**
     * Queried from the game layer on every read rather than cached, so switchToDownloaded and
     * switchToInstalling may see a state newer than the one passed to onDownloadStateChanged.
     */
    val gameState: GameState
        get() = middleLayer.gameLayer.getGameState(gameInfo)

    private val onFavClickListener = View.OnClickListener {
        // The selected flag is flipped before the callback, so the callback receives the new
        // value: clicking an unselected icon reports true.
        it.isSelected = !it.isSelected
        callback?.onFavouritesToggle(gameInfo, it.isSelected)
    }

    private val onMenuClickListener = View.OnClickListener {
        // The menu does nothing while a download, install or update is in progress. Otherwise it
        // needs callback to be set and the click context to be an Activity.
        when (gameState) {
            GameState.Downloading,
            GameState.Installing,
            GameState.Updating,
            GameState.InstallingUpdate -> {}
            else ->  {
                val gameWrapper = DropDownDialog.GameInfoWrapper(this, gameInfo, callback!!)
                val dialogFragment = DropDownDialog().apply {
                    setGameInfoWrapper(gameWrapper)
                }
                dialogFragment.showDialog(middleLayer, (it.context as Activity).fragmentManager)
                // Marks the tile activated so its state drawables can show that a menu is open for
                // it.
                isActivated = true
            }
        }
    }

    /**
     * Requires selectedCheckBox to exist. onItemClicked also invokes this listener with a null
     * view, which is fine because the listener ignores its argument.
     */
    private val selectCheckboxListener = View.OnClickListener {
        setCheckBoxSelected(!selectedCheckBox!!.isSelected)
        callback?.selectClicked(this, gameInfo, selectedCheckBox!!.isSelected)
    }

    /**
     * Set on rippleView. DOWN shows the pressed state and returns false so the event keeps
     * flowing. UP runs onItemClicked and returns true, which consumes the event, so the ripple's
     * own onTouchEvent never turns that UP into a click.
     */
    private val selfTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setPressedState(true)
                false
            }
            MotionEvent.ACTION_UP -> {
                onItemClicked()
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                setPressedState(false)
                false
            }
            else -> false
        }
    }

    /**
     * A progress collector is kept only for Downloading, Updating and Paused; every other state,
     * Installing included, cancels it.
     */
    private fun checkGameDownloadingSubscription(gameState: GameState) {
        when(gameState) {
            GameState.Downloading,
            GameState.Updating,
            GameState.Paused -> {
                subscribeToGameDownloading()
            }
            else -> unsubscribeFromGameDownloading()
        }
    }

    /**
     * When no style is applied, the icon variant defaults to with background and without name; the
     * user's login state is also passed on to the image selection.
     */
    private fun getIconImageUri(game: LobbyGameInfo, iconSize: String): Uri =
            game.getImageIcon(iconSize,
                    style?.gameIconWithBackground ?: true,
                    style?.gameIconWithName ?: false,
                    middleLayer.userService.userState.isLoggedIn)

    private fun onItemClicked() {
        callback?.let {
            // In edit mode a tap toggles the selection checkbox instead of opening the game.
            if (isEditMode) {
                selectCheckboxListener.onClick(null)
            } else {
                it.onItemClicked(gameInfo, this)
            }
        }
        // Clears the pressed state even when callback is null, so the tile never stays pressed
        // after the gesture.
        setPressedState(false)
    }

    /**
     * Updates the checkbox and its accessibility description together, formatting the selected or
     * not-selected text with the game name.
     */
    private fun setCheckBoxSelected(isSelected: Boolean) {
        selectedCheckBox?.isSelected = isSelected
        selectedCheckBox?.let {
            StyleHelper.applyDescription(it,
                    I18N.getFormatted(if (isSelected)
                        "GAME_SELECTED_DESCRIPTION"
                    else
                        "GAME_NOT_SELECTED_DESCRIPTION", gameInfo.name))
        }
    }

    /**
     * The requested visibility applies only when favorites are enabled and the icon is either
     * shown for every game or this game is a favorite. Example: hideNotFavoritesIcon is true, the
     * game is not a favorite and VISIBLE is requested, so the icon becomes GONE.
     */
    private fun setFavoriteIconVisibility(visibility: Int) {
        if (iconFav != null) {
            if (middleLayer.settings.favoritesEnabled) {
                if (hideNotFavoritesIcon) {
                    val isFav = middleLayer.gameLayer.isFavorite(gameInfo)
                    iconFav!!.visibility = if (isFav) visibility else View.GONE
                } else {
                    iconFav!!.visibility = visibility
                }
            } else {
                iconFav!!.visibility = View.GONE
            }
        }
    }

    private fun setFavoriteIconState() {
        iconFav?.let {
            it.isSelected = middleLayer.gameLayer.isFavorite(gameInfo)
        }
    }

    /**
     * Passes the pressed state on to the play icon, updating icon and title so their state
     * drawables follow the tile.
     */
    private fun setPressedState(isPressed: Boolean) {
        this.isPressed = isPressed
        iconPlay?.isPressed = isPressed
        iconUpdating?.isPressed = isPressed
        title?.isPressed = isPressed
    }

    /**
     * The flow is collected on IO and the progress bar is written in uiScope. catch handles only
     * upstream errors: it logs them and the job ends, so a later state change can resubscribe.
     */
    private fun subscribeToGameDownloading() {
        if (gameDownloadingJob?.isActive != true) {
            gameDownloadingJob = middleLayer.gameLayer.getGameDownloadProgressFlow(gameInfo)
                .flowOn(Dispatchers.IO)
                .onEach { progress ->
                    progressBar?.progress = progress.percentageProgress
                }
                .onCompletion {
                }
                .catch {
                    Logger.e(it)
                }
                .launchIn(uiScope)
        }
    }

    /**
     * With isShowJackpot false no collector starts and the jackpot views keep whatever visibility
     * they had.
     */
    private fun subscribeToJackpotEvents() {
        if (!isShowJackpot) {
            return
        }
        if (jackpotEventsJob?.isActive != true) {
            jackpotEventsJob = middleLayer.gameLayer.getSimpleGameJackpotFlow(gameInfo)
                .flowOn(Dispatchers.IO)
                .onEach{ simpleGameJackpot ->
                    jackpotView?.visibility = View.VISIBLE
                    jackpotValueTv?.visibility = View.VISIBLE
                    jackpotValueTv?.text = simpleGameJackpot
                }
                .onCompletion {
                }
                .catch {
                    Logger.e(it)
                }
                .launchIn(uiScope)
        }
    }

    /**
     * Idle layout with the updating badge shown; the favorite icon returns, subject to
     * setFavoriteIconVisibility's rules.
     */
    private fun switchToCheckingUpdate() {
        setFavoriteIconVisibility(View.VISIBLE)
        progressBar?.visibility = View.GONE
        rippleView?.visibility = View.VISIBLE
        iconPlay?.visibility = View.GONE
        iconUpdating?.visibility = View.VISIBLE
    }

    /**
     * Also the fallback for states not listed in onDownloadStateChanged, so the play icon appears
     * only when the current state is exactly Installed.
     */
    private fun switchToDownloaded() {
        setFavoriteIconVisibility(View.VISIBLE)
        progressBar?.visibility = View.GONE
        rippleView?.visibility = View.VISIBLE
        if (gameState == GameState.Installed) {
            iconPlay?.visibility = View.VISIBLE
        } else {
            iconPlay?.visibility = View.GONE
        }
        iconUpdating?.visibility = View.GONE
    }

    /**
     * Progress layout: the favorite icon, ripple and badges are hidden while the bar is shown.
     */
    private fun switchToDownloading() {
        setFavoriteIconVisibility(View.GONE)
        progressBar?.visibility = View.VISIBLE
        rippleView?.visibility = View.GONE
        iconPlay?.visibility = View.GONE
        iconUpdating?.visibility = View.GONE
    }

    /**
     * Same as the download layout, except that the updating badge stays visible when the current
     * state is InstallingUpdate.
     */
    private fun switchToInstalling() {
        setFavoriteIconVisibility(View.GONE)
        progressBar?.visibility = View.VISIBLE
        rippleView?.visibility = View.GONE
        iconPlay?.visibility = View.GONE
        iconUpdating?.visibility =
            if (gameState == GameState.InstallingUpdate) View.VISIBLE
            else View.GONE
    }

    /**
     * Identical to the download layout; only the progress value, set by the caller, differs.
     */
    private fun switchToPaused() {
        setFavoriteIconVisibility(View.GONE)
        progressBar?.visibility = View.VISIBLE
        rippleView?.visibility = View.GONE
        iconPlay?.visibility = View.GONE
        iconUpdating?.visibility = View.GONE
    }

    /**
     * Download layout plus the updating badge.
     */
    private fun switchToUpdating() {
        setFavoriteIconVisibility(View.GONE)
        progressBar?.visibility = View.VISIBLE
        rippleView?.visibility = View.GONE
        iconPlay?.visibility = View.GONE
        iconUpdating?.visibility = View.VISIBLE
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Keeps the style for later update calls and then styles each child that exists.
     * isRippleDisabled, isNoElevation and iconBackground must be non-null here.
     */
    override fun applyStyle(style: Style?) {
        this.style = style
        style?.let {
            StyleHelper.applyViewStyle(this, it)
            // A pressed colour or a disabled ripple removes the ripple background, so the two
            // pressed effects do not stack.
            if (!TextUtils.isEmpty(it.backgroundPressedColor) || it.isRippleDisabled!!) {
                rippleView?.background = null
            }
            StyleHelper.applyLabelStyle(detailedTitle, it.getContentStyle(LABEL_GAME_DETAILED_TITLE))
            StyleHelper.applyImageStyle(iconPlay, it.getContentStyle(DOWNLOADED))
            StyleHelper.applyImageStyle(iconUpdating, it.getContentStyle(UPDATING))
            StyleHelper.applyButtonStyle(iconFav, it.getContentStyle(FAVORITES))
            StyleHelper.applyButtonStyle(selectedCheckBox, it.getContentStyle(BUTTON_GAME_CHECKER_ID))

            if (it.getContentStyle(JACKPOT_BACKGROUND) != null) {
                val styleBottom = it.getContentStyle(JACKPOT_BACKGROUND)
                // The jackpot strip rounds only its bottom corners, using the tile's radius.
                // Example: cornerRadius 8 gives bottom corners of 8 and square top corners; an
                // explicit 0 skips this block.
                if (it.cornerRadius == null || it.cornerRadius != 0) {
                    styleBottom?.isRoundRightBottom = true
                    styleBottom?.isRoundLeftBottom = true
                    styleBottom?.isRoundRightTop = false
                    styleBottom?.isRoundLeftTop = false
                    styleBottom?.isRoundLeftTop = false
                    styleBottom?.cornerRadius = it.cornerRadius
                }
                // jackpotView must exist whenever the style defines a jackpot background.
                StyleHelper.applyViewStyle(jackpotView!!, it.getContentStyle(JACKPOT_BACKGROUND))
            }
            if (it.getContentStyle(JACKPOT_LABEL) != null) {
                StyleHelper.applyLabelStyle(jackpotValueTv, it.getContentStyle(JACKPOT_LABEL))
            }
            if (contentBackgroundView != null) {
                StyleHelper.applyViewStyle(contentBackgroundView!!, it.getContentStyle(CONTENT_BACKGROUND))
            }
            if (suggestedGameLabel != null) {
                StyleHelper.applyButtonStyle(suggestedGameLabel, it.getContentStyle(SUGGESTED_LABEL))
                suggestedGameLabel?.text = I18N.get("LOBBY_GAME_TILE_SUGGESTED_LABEL")
            }
            if (title != null) {
                StyleHelper.applyLabelStyle(title, it.getContentStyle(GAME_TITLE))
            }
            StyleHelper.applyGameIconBackgroundColor(iconBackground!!, it, middleLayer.repository.configs.layoutInfo.placeholderBgColor)
            // The progress bar takes the tile's corner radius so its ends match the tile's shape.
            val barStyle = it.getContentStyle("loading_bar:progress_game_item_download")
            if (barStyle != null) {
                barStyle.cornerRadius = it.cornerRadius
                progressBar?.applyStyle(barStyle)
            }
            // The same inset is applied to the icon, the play icon and the jackpot strip below,
            // and update reuses it for the play icon.
            val iconPadding = if (it.hasImageBorders() == true) resources.getDimensionPixelOffset(R.dimen.game_view_icon_padding) else 0
            val borderColor = it.borderColor
            if (borderColor != null) {
                StyleHelper.setViewBorderColor(this, R.dimen.phone_1dp_h, borderColor)
            }
            // LayoutParams here resolves to RelativeLayout.LayoutParams, so the icon must be a
            // direct child of a RelativeLayout; the play icon uses a safe cast instead.
            val gameIconLayoutParams = icon.layoutParams as LayoutParams
            gameIconLayoutParams.setMargins(iconPadding, iconPadding, iconPadding, iconPadding)
            val playIconLayoutParams = iconPlay?.layoutParams as? LayoutParams
            playIconLayoutParams?.setMargins(iconPadding, iconPadding, iconPadding, iconPadding)
            val jackLayoutParams = jackpotView?.layoutParams
            val jackToppadding = 0
            if (jackLayoutParams is LayoutParams) {
                // The jackpot strip uses iconPadding on its left, top and right, but its bottom
                // margin stays 0.
                jackLayoutParams.setMargins(iconPadding, iconPadding, iconPadding, jackToppadding)
            }
            if (it.isNoElevation!!) {
                elevation = 0f
            }
        }
    }

    /**
     * Walks up from view, itself included, to the nearest RecyclerView. If none is found,
     * recyclerParent keeps its previous value.
     */
    fun findParent(view: View) {
        if (view is RecyclerView) {
            recyclerParent = view
        } else if (view.parent != null && view.parent is View) {
            findParent(view.parent as View)
        }
    }

    /**
     * Recursively sums the horizontal margins and paddings of view and each ancestor until a
     * parent that is not a View. Example: a parent with 8+8 margins and 4+4 padding under a root
     * with no margins or padding returns 24. Margins count only when the params are
     * MarginLayoutParams.
     */
    fun getContainerOffset(view: ViewParent?): Int {
        var padding = 0
        if (view != null && view is View) {
            if (view.layoutParams != null &&
                    view.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                padding = padding + (params.leftMargin + params.rightMargin)
            }
            padding = padding + (view.paddingLeft + view.paddingRight)
            return padding + getContainerOffset(view.parent)
        }
        return padding
    }

    fun getIconByType(model: LobbyGameInfo): Uri {
        // Exhaustive over Type, so adding a tile type requires a new size key here.
        return when (type) {
            IGameItemView.Type.TILE_15x20 -> getIconImageUri(model, "15x20")
            IGameItemView.Type.TILE_15x10 -> getIconImageUri(model, "15x10")
            IGameItemView.Type.TILE_30x10 -> getIconImageUri(model, "30x10")
            IGameItemView.Type.TILE_10x10 -> getIconImageUri(model, "10x10")
        }
    }

    override fun getTransitionView(): View = icon

    fun hideNotFavoritesIcon(hideNotFavoritesIcon: Boolean) {
        this.hideNotFavoritesIcon = hideNotFavoritesIcon
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The job fields keep references to cancelled jobs whose isActive is false, so the
        // subscribe methods will start fresh collectors.
        uiScope.cancelChildren()
    }

    fun onDownloadStateChanged(gameState: GameState) {
        // Progress is read once as a snapshot; afterwards the live collector, if one was started,
        // updates it.
        val progress = middleLayer.gameLayer.getGameDownloadingProgress(gameInfo)
        setFavoriteIconState()
        when (gameState) {
            GameState.Downloading -> {
                switchToDownloading()
                progressBar?.progress = progress
            }
            GameState.Installing,
            GameState.InstallingUpdate -> {
                switchToInstalling()
                progressBar?.progress = progress
            }
            GameState.Updating -> {
                switchToUpdating()
                progressBar?.progress = progress
            }
            GameState.Paused -> {
                switchToPaused()
                progressBar?.progress = progress
            }
            GameState.CheckingUpdate,
            GameState.WaitingForUpdate -> {
                switchToCheckingUpdate()
            }
            GameState.Installed -> {
                switchToDownloaded()
            }
            else -> switchToDownloaded()
        }
        progressBar?.isClickable = false
        progressBar?.isFocusable = false
        // Runs after the switch, so the ripple, which carries the touch listener, ends up visible
        // in every state.
        rippleView?.visibility = View.VISIBLE
        // Download subscriptions follow the new state, and the jackpot collector starts if it is
        // not already running.
        checkGameDownloadingSubscription(gameState)
        subscribeToJackpotEvents()
    }

    /**
     * Every child except icon is optional in the inflated layout, and each listener is attached
     * only when its view exists.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()

        icon = findViewById(R.id.view_game_icon)
        iconBackground = findViewById(R.id.placeholder_background)
        iconContainer = findViewById(R.id.image_container)
        iconPlay = findViewById(R.id.view_game_icon_play)
        iconUpdating = findViewById(R.id.view_game_icon_updating)
        rippleView = findViewById(R.id.ripple_effect_button)
        iconFav = findViewById(R.id.view_game_icon_favourite)
        contentBackgroundView = findViewById(R.id.content_background_view)
        title = findViewById(R.id.view_game_title)
        detailedTitle = findViewById(R.id.game_detailed_title)
        progressBar = findViewById<View>(R.id.view_game_progress) as? ProgressViewWithAnimation
        jackpotView = findViewById(R.id.jackpot_view)
        jackpotValueTv = findViewById<TextView>(R.id.jackpot_value)
        suggestedGameLabel = findViewById<Button>(R.id.suggested_game_icon)
        selectedCheckBox = findViewById(R.id.game_select_checkbox)
        dotsMenu = findViewById(R.id.view_game_dots_menu)

        iconFav?.setOnClickListener(onFavClickListener)
        dotsMenu?.setOnClickListener(onMenuClickListener)
        rippleView?.setOnTouchListener(selfTouchListener)
        // Handles clicks that do not come from a touch on the ripple, because the touch listener
        // consumes UP itself.
        rippleView?.setOnClickListener{ onItemClicked() }
        selectedCheckBox?.setOnClickListener(selectCheckboxListener)
        // Spring animation driven by the checkbox's state changes.
        selectedCheckBox?.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.xml.animate_spring)
    }

    /**
     * Releases Glide-loaded images from every image view, for example when a recycled tile is
     * reused.
     */
    override fun recycle() {
        GlideImageProvider().run {
            iconPlay?.let { recycleImage(it) }
            iconFav?.let { recycleImage(it) }
            iconBackground?.let { recycleImage(it) }
            iconUpdating?.let { recycleImage(it) }
            recycleImage(icon)
        }
    }

    fun setFavoritesClickable(isClickable: Boolean) {
        iconFav?.isClickable = isClickable
    }

    fun setTitleSingleLine() {
        title?.apply {
            isSingleLine = true
            maxLines = 1
        }
    }

    fun unsubscribeFromGameDownloading() {
        gameDownloadingJob.cancelSafely()
    }

    fun unsubscribeFromJackpotEvents() {
        jackpotView?.visibility = View.INVISIBLE
        jackpotValueTv?.visibility = View.INVISIBLE
        jackpotEventsJob.cancelSafely()
    }

    override fun update(game: LobbyGameInfo, transitionName: String?) {
        update(game, type, transitionName)
    }

    /**
     * Rebinds the game first and then applies edit mode, so the explicit selected value wins over
     * the checkbox state that update re-applies.
     */
    override fun update(game: LobbyGameInfo, isEditMode: Boolean, selected: Boolean) {
        update(game, type, null)
        this.isEditMode = isEditMode
        selectedCheckBox?.visibility = if (isEditMode) View.VISIBLE else View.GONE
        setCheckBoxSelected(selected)
    }

    /**
     * Main bind path. It also serves a recycled tile, so it clears what the previous game left
     * behind before it applies the new one.
     */
    fun update(game: LobbyGameInfo, type: IGameItemView.Type, transitionName: String?){
        this.type = type
        gameInfo = game
        // Re-applies the current checkbox state so the accessibility description uses the new
        // game's name.
        setCheckBoxSelected(selectedCheckBox?.isSelected ?: false)
        // Cancels the previous game's collectors so their emissions no longer write into this
        // tile; onDownloadStateChanged below resubscribes for the new game.
        unsubscribeFromJackpotEvents()
        unsubscribeFromGameDownloading()
        rippleView?.contentDescription = game.name
        ViewCompat.setTransitionName(icon, transitionName)
        title?.let {
            // Requires a style with isHideGameTitle set; the detailed title below requires the
            // same.
            if (!style?.isHideGameTitle!!) {
                it.text = game.name
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        detailedTitle?.let {
            if (!style!!.isHideGameTitle!!) {
                it.text = middleLayer.gamesRepository.getLocalizedGameType(gameInfo)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        suggestedGameLabel?.visibility = if (game.isSuggestedGame) { View.VISIBLE } else { View.GONE }

        val iconPadding = if (style?.hasImageBorders() == true) {
            resources.getDimensionPixelOffset(R.dimen.game_view_icon_padding)
        } else {
            0
        }
        // The play icon is either a fixed square badge in the icon's bottom-right corner or a
        // play-sized icon in its top-left corner, inset by the same padding.
        if (gameInfo.isPlayIconBottomRight) {
           val mainMargin = iconPadding
            var iconParams = RelativeLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.phone_31dp_h),
                context.resources.getDimensionPixelSize(R.dimen.phone_31dp_h))
            iconParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image_container)
            iconParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.image_container)
            iconParams.setMargins(mainMargin, mainMargin, mainMargin, mainMargin)
            iconPlay?.layoutParams = iconParams
        } else {
            val mainMargin = iconPadding
            var iconParams = RelativeLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.play_icon_width),
                context.resources.getDimensionPixelSize(R.dimen.play_icon_height))
            iconParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image_container)
            iconParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.image_container)
            iconParams.setMargins(mainMargin, mainMargin, mainMargin, mainMargin)
            iconPlay?.layoutParams = iconParams
        }

        // Loads the icon for the current tile type, with corners rounded by the 3dp width
        // dimension.
        GlideImageProvider.ImageLoaderBuilder.forView(icon)
                .path(getIconByType(gameInfo))
                .radius(context.resources.getDimension(R.dimen.phone_3dp_w).toInt())
                .build()

        iconBackground?.setImageResource(AndroidUtils.drawableByName(context, middleLayer.repository.configs.layoutInfo.placeholderImage))

        // Uses the freshly queried state so the visibilities and subscriptions match the new game.
        onDownloadStateChanged(gameState)
    }

    /**
     * Content-style keys passed to Style.getContentStyle, each written as the kind of view, a
     * colon and an identifier.
     */
    companion object {
        const val BUTTON_GAME_CHECKER_ID = "button:button_game_checker_id"
        const val COLOR_BACKGROUND = "color:background"
        const val CONTENT_BACKGROUND = "imageview:content_background"
        const val DOWNLOADED = "imageview:downloaded"
        const val FAVORITES = "button:favorites"
        const val GAME_TITLE = "label:game_title"
        const val JACKPOT_BACKGROUND = "view:jackpot_background"
        const val JACKPOT_LABEL = "label:jackpot_label"
        const val LABEL_GAME_DETAILED_TITLE = "label:game_detailed_title"
        const val SUGGESTED_LABEL = "button:suggested_label"
        const val UPDATING = "imageview:updating"
    }
}
