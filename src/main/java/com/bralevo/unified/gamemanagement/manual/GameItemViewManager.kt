/*
 * Shows one game as a row in a game-management list, with its icon, title, favourite toggle,
 * selection checkbox, last-played date, size and download progress bar. newInstance inflates the
 * layout, and inflation runs onFinishInflate, which binds the child views. It then sets
 * middleLayer and applies the Style. update must supply a LobbyGameInfo before the view is
 * attached, because onAttachedToWindow reads gameInfo. While attached, the view collects
 * game-state and download-progress flows in uiScope and loads the game size off the main thread;
 * detaching cancels that work, and selection and favourite clicks flip local state and report to
 * the ICallback.
 */
package com.bralevo.unified.gamemanagement.manual

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.percentlayout.widget.PercentRelativeLayout
import com.bralevo.game.download.GameState
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.gamemanagement.manual.tiles.GameTile
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.ProgressViewWithAnimation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class GameItemViewManager : PercentRelativeLayout {

    /**
     * Both constructors take an AttributeSet, so instances are made by layout inflation, as
     * newInstance does.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private lateinit var icon: ImageView
    private lateinit var iconBackground: ImageView
    private lateinit var iconFav: ImageView
    private lateinit var title: TextView
    internal lateinit var progressBar: ProgressViewWithAnimation
    private lateinit var selectedCheckBox: ImageView
    private lateinit var gameInfoContainer: LinearLayout
    private lateinit var lastPlayedLabel: TextView
    private lateinit var lastPlayed: TextView
    private lateinit var sizeLabel: TextView

    internal lateinit var size: TextView
    private var callback: ICallback? = null
    /**
     * Set by createGameTile from the active tile; while null, update builds a default icon path
     * from gameInfo.
     */
    private var iconUri: Uri? = null
    private var style: Style? = null
    private lateinit var iconContainer: View
    private var contentBackgroundView: View? = null
    /**
     * Holds the flow collectors and the size loader; only its children are cancelled on detach, so
     * the same scope serves the next attach.
     */
    private val uiScope = newUiScope

    internal lateinit var middleLayer: IMiddleLayer
    internal lateinit var gameInfo: LobbyGameInfo

    /**
     * Read fresh from the game layer on every access; reading it before middleLayer and gameInfo
     * are set throws UninitializedPropertyAccessException.
     */
    internal val gameState: GameState
        get() = middleLayer.gameLayer.getGameState(gameInfo)

    internal fun onDownloadStateChanged(gameState: GameState) {
        val progress = middleLayer.gameLayer.getGameDownloadingProgress(gameInfo)

        // Runs before the state switch, so for downloading or installing states the favourite icon
        // it may show is hidden again just below.
        updateFavoriteIconState()

        when (gameState) {
            GameState.Downloading, GameState.WaitingForUpdate -> {
                switchToDownloading()
                progressBar.progress = progress
            }
            GameState.Installing, GameState.InstallingUpdate -> switchToInstalling()
            // Paused changes no visibility, so the row keeps whatever the previous state showed.
            GameState.Paused -> {}
            GameState.Installed -> switchToDownloaded()
            else -> switchToDownloaded()
        }
    }

    private fun switchToDownloaded() {
        updateFavoriteVisibility()
        progressBar.visibility = View.GONE
    }

    internal fun switchToDownloading() {
        iconFav.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun switchToInstalling() {
        iconFav.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun switchToPaused() {
        iconFav.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun updateFavoriteIconState() {
        val isFavorite = middleLayer.gameLayer.isFavorite(gameInfo)
        iconFav.isSelected = isFavorite

        updateFavoriteVisibility()
    }

    private fun updateFavoriteVisibility() {
        val isFavorite = middleLayer.gameLayer.isFavorite(gameInfo)
        // When this resource flag is true the icon shows for every game and stays clickable; when
        // false only favourites show it, and it is disabled so it cannot be toggled.
        val showOnNotFavorite = resources.getBoolean(R.bool.gameManagementShowFavoriteIconForNotBookmarkedItem)

        iconFav.visibility = if (showOnNotFavorite || isFavorite) View.VISIBLE else View.GONE
        iconFav.isEnabled = showOnNotFavorite
    }

    private fun updateGameTile() {
        // style!! throws if applyStyle has not run; newInstance always runs it first. A null or
        // empty gameManagementStyle builds no tile and leaves iconUri unchanged.
        if (!TextUtils.isEmpty(style!!.gameManagementStyle)) {
            GameTileFactory.createGameTile(style, style!!.gameManagementStyle!!)?.let {
                createGameTile(it)
            }
        }
    }

    private fun updateScaleType() {
        icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    internal fun applyStyle(style: Style) {
        this.style = style

        // A null isRoundedCorners throws here, as does a null isNoElevation further down.
        if (style.isRoundedCorners!!) {
            val drawable = iconBackground.drawable
            StyleHelper.setCorners(iconBackground.context, drawable, true, true, true, true, R.dimen.game_icon_corner_radius)
            StyleHelper.setCorners(icon, true, true, true, true, resources.getDimension(R.dimen.game_icon_corner_radius))
        }

        // On tablets labels are scaled by 1.3; null passes no scale.
        val scaleValue = if (AndroidUtils.isTablet(context)) 1.3f else null
        StyleHelper.applyViewStyle(this, style)
        contentBackgroundView?.let { StyleHelper.applyViewStyle(it, style.getContentStyle("content_background")) }
        StyleHelper.applyLabelStyle(title, style.getContentStyle("game_title"), scaleValue)
        StyleHelper.applyButtonStyle(iconFav, style.getContentStyle("favorites_button"))
        StyleHelper.applyButtonStyle(selectedCheckBox, style.getContentStyle("button_game_checker_id"))

        StyleHelper.applyLabelStyle(lastPlayedLabel, style.getContentStyle("label_key"), scaleValue)
        StyleHelper.applyLabelStyle(lastPlayed, style.getContentStyle("label_value"), scaleValue)
        StyleHelper.applyLabelStyle(sizeLabel, style.getContentStyle("label_key"), scaleValue)
        StyleHelper.applyLabelStyle(size, style.getContentStyle("label_value"), scaleValue)
        // The placeholder colour from the layout config is passed along with the icon_background
        // style.
        StyleHelper.applyGameIconBackgroundColor(iconBackground, 
                style.getContentStyle("icon_background"),
                middleLayer.repository.configs.layoutInfo.placeholderBgColor)

        // Both icon and placeholder get the same inset, so the background stays aligned under the
        // image: the padding dimension with image borders, 0 without.
        val margin: Int
        if (style.hasImageBorders() == true) {
            margin = resources.getDimensionPixelOffset(R.dimen.game_view_icon_padding)
        } else {
            margin = 0
        }
        // The cast throws ClassCastException if the icon's parent does not use
        // RelativeLayout.LayoutParams.
        val layoutParams = icon.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(margin, margin, margin, margin)
        val layoutParamsIconBackground = iconBackground.layoutParams as RelativeLayout.LayoutParams
        layoutParamsIconBackground.setMargins(margin, margin, margin, margin)

        if (style.isNoElevation!!) {
            elevation = 0f
        }

        updateScaleType()
        style.borderColor?.let { StyleHelper.setViewBorderColor(this, R.dimen.phone_1dp_h, it) }
        // The progress bar takes the icon corner radius, so its rounding matches the icon.
        style.getContentStyle("loading_bar:progress_game_item_download")?.also { styleItem ->
            styleItem.cornerRadius = resources.getDimensionPixelSize(R.dimen.game_icon_corner_radius)
            progressBar.applyStyle(styleItem)
        }
    }

    /**
     * Hands each child view to the tile to configure, then asks the tile for the icon URI for the
     * current login state.
     */
    fun createGameTile(gameTile: GameTile) {
        gameTile.gameTileContainer(iconContainer as ViewGroup)
        gameTile.gameTileImage(icon)
        gameTile.placeholder(iconBackground)
        gameTile.favouriteIcon(iconFav)
        gameTile.selectCheckbox(selectedCheckBox)
        gameTile.gameTitle(title)
        gameTile.gameInfoContainer(gameInfoContainer)

        iconUri = gameTile.getIconSize(gameInfo, middleLayer.userService.userState.isLoggedIn)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds the current game when the view is reattached, for example after being recycled;
        // gameInfo must already be set.
        update(gameInfo, selectedCheckBox.isSelected)
        // The emitted value is ignored: each emission re-reads this row's own state, so an event
        // for any game refreshes this row.
        middleLayer.gameLayer.gameStateFlow.flowOn(Dispatchers.IO)
                .onEach { onDownloadStateChanged(gameState) }
                .onCompletion {}
                .catch { Logger.e(it) }
                .launchIn(uiScope)

        // Every progress emission forces the downloading visuals, whatever state was shown before.
        middleLayer.gameLayer.getGameDownloadProgressFlow(gameInfo).flowOn(Dispatchers.IO)
                .onEach {
                    switchToDownloading()
                    progressBar.progress = it.percentageProgress
                }
                .onCompletion {}
                .catch { Logger.e(it) }
                .launchIn(uiScope)

        val context: CoroutineContext = Dispatchers.IO + Job()
        uiScope.launch {
            try {
                val size: Long = withContext(context){ middleLayer.gameLayer.getGameSize(gameInfo) }
                // Qualified so that it names the size TextView field, not the local Long.
                this@GameItemViewManager.size.text = Utils.formatFileSize(size)
            } catch (t: Throwable) {
                // Cancellations are logged with the class that was running
                Logger.e(
                    if (t is CancellationException) {
                        CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, t)
                    } else {
                        // Errors other than cancellation are logged unchanged, and the size text
                        // keeps its previous value.
                        t
                    }
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        uiScope.cancelChildren()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        icon = findViewById(R.id.view_game_icon)
        iconBackground = findViewById(R.id.placeholder_background)
        iconContainer = findViewById(R.id.image_container)
        // Stays null if the layout has no such view; applyStyle then skips the content background
        // style.
        contentBackgroundView = findViewById(R.id.content_background_view)
        gameInfoContainer = findViewById(R.id.game_info_container)
        iconFav = findViewById(R.id.view_game_icon_favourite)
        title = findViewById(R.id.view_game_title)
        progressBar = findViewById(R.id.view_game_progress)
        selectedCheckBox = findViewById(R.id.game_select_checkbox)

        lastPlayedLabel = findViewById(R.id.lastPlayedLabel)
        lastPlayed = findViewById(R.id.lastPlayed)
        sizeLabel = findViewById(R.id.sizeLabel)
        size = findViewById(R.id.size)

        selectedCheckBox.setOnClickListener(selectCheckboxListener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass finds measuredHeight; the icon height is then set from it and the second
        // pass measures again so the new height takes effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //always set he icon height equal to self height.
        icon.layoutParams.height = measuredHeight
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private val selectCheckboxListener = OnClickListener {
        // The checkbox is toggled before the callback runs, so the callback receives the new
        // state.
        val selected = !selectedCheckBox.isSelected
        selectedCheckBox.isSelected = selected
        callback?.selectClicked(this, gameInfo, selectedCheckBox.isSelected)
    }

    fun setCallback(callback: ICallback) {
        this.callback = callback
    }

    /**
     * Rebinds the whole row for a model: tile, title, favourite, icon, download state, labels and
     * selection.
     */
    fun update(model: LobbyGameInfo, selected: Boolean) {
        this.gameInfo = model
        updateGameTile()
        title.text = gameInfo.name
        updateFavoriteIconState()

        val config = middleLayer.repository.configs.layoutInfo
        // The local copy shadows the field, so the fallback URI built here is never stored and is
        // rebuilt on each update.
        var iconUri = iconUri
        if (iconUri == null) {
            // With no style, both icon options default to true.
            val withBackground = if (style == null) true else style!!.gameIconWithBackground
            val withName = if (style == null) true else style!!.gameIconWithName
            iconUri = gameInfo.getImageIcon("30x10", withBackground, withName, middleLayer.userService.userState.isLoggedIn)
        }
        GlideImageProvider.ImageLoaderBuilder.forView(icon)
            .path(iconUri)
            .placeholder(AndroidUtils.drawableByName(context, config.placeholderImage)).build()
        iconFav.setOnClickListener(onFavClickListener)
        // Sets the favourite and progress visibility for the current state at once, without
        // waiting for a flow emission.
        onDownloadStateChanged(gameState)

        lastPlayedLabel.text = I18N.get("LOBBY_GAME_MANAGEMENT_LAST_PLAYED")
        sizeLabel.text = I18N.get("LOBBY_GAME_MANAGEMENT_SIZE")

        gameInfo.lastPlayedDate.let { 
            // A lastPlayedDate of 0 means never played. Any other value is treated as epoch
            // milliseconds and shown as dd/MM/yy in the default locale, for example 0 gives the
            // not-played text.
            if (it == 0L) {
                lastPlayed.text = I18N.get("LOBBY_GAME_MANAGEMENT_NOT_PLAYED")
            } else {
                val fmt = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                lastPlayed.text = fmt.format(Date(it))
            }
        }
        // Set last, so the caller's selection overrides the stored selection passed in by
        // onAttachedToWindow.
        selectedCheckBox.isSelected = selected

        updateScaleType()
    }

    private val onFavClickListener = OnClickListener { v ->
        val selected = !v.isSelected
        v.isSelected = selected
        callback?.onFavouritesToggle(gameInfo, selected)
    }

    companion object {

        /**
         * Inflates without attaching to parent, so the caller must add the view. middleLayer is
         * set before applyStyle because applyStyle reads its repository configs.
         */
        fun newInstance(ctx: Context, parent: ViewGroup, middleLayer: IMiddleLayer, style: Style): GameItemViewManager {
            val view: GameItemViewManager = LayoutInflater.from(ctx)
                .inflate(
                    R.layout.view_game_item_manager, parent, false
                ) as GameItemViewManager
            view.middleLayer = middleLayer
            view.applyStyle(style)
            return view
        }
    }

    /**
     * Adds selection reporting to the shared game-item callback, which also supplies
     * onFavouritesToggle.
     */
    interface ICallback : IGameItemView.ICallback {

        fun selectClicked(view: GameItemViewManager, game: LobbyGameInfo?, selected: Boolean)
    }
}
