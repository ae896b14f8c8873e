/*
 * Shows a per-game options dialog with the game's title, icon, jackpot and lines, install or play
 * buttons, and favorites, game-info and close rows. A caller must call setGameInfoWrapper and then
 * showDialog; showDialog builds the presenter and shows the fragment. onCreateView positions the
 * window and inflates a layout chosen by device type and orientation. onStart binds the views,
 * fills in the title and icon, forwards every click to the presenter, and finally calls
 * presenter.onViewCreated. After that, the presenter drives the dialog through the
 * DropDownContract.View methods: applyStyle, setFavourite, showGameJackpot, showGameLines and the
 * two switch methods.
 */
package com.bralevo.unified.dialogs.dropdown

import android.annotation.SuppressLint
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.dialogs.dropdown.view.DropDownItemView
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class DropDownDialog: DialogFragment(), DropDownContract.View {
    val TAG = "DropDownDialog"

    /**
     * Must be set before showDialog and onStart read it, or the lateinit access throws.
     */
    private lateinit var gameInfoWrapper: GameInfoWrapper

    private lateinit var middleLayer: IMiddleLayer
    private lateinit var rootDialogView: LinearLayout
    private lateinit var presenter: DropDownContract.Presenter

    /**
     * Stays null until the presenter calls applyStyle, so onStart may see null here and fall back
     * to defaults.
     */
    private var style: Style? = null

    private lateinit var gameTitle: TextView
    private lateinit var jackpotKey: TextView
    private lateinit var jackpotValue: TextView
    private lateinit var linesLabel: TextView
    private lateinit var linesValue: TextView

    private lateinit var installButton: TextView
    private lateinit var playForRealButton: TextView
    private lateinit var playForFunButton: TextView

    private lateinit var favoritesItem: DropDownItemView
    private lateinit var gameInfoItem: DropDownItemView
    private lateinit var closeItem: DropDownItemView

    fun setGameInfoWrapper(gameInfoWrapper: GameInfoWrapper) {
        this.gameInfoWrapper = gameInfoWrapper
    }

    /**
     * Reads views that are only bound in onStart, so it is only valid once presenter.onViewCreated
     * has run.
     */
    override fun applyStyle(style: Style) {
        this.style = style

        StyleHelper.applyViewStyle(rootDialogView, style)

        StyleHelper.applyLabelStyle(gameTitle, style.getContentStyle(gameTitleKey))
        StyleHelper.applyLabelStyle(jackpotKey, style.getContentStyle(gameInfoKey))
        StyleHelper.applyLabelStyle(jackpotValue, style.getContentStyle(gameInfoValueKey))
        StyleHelper.applyLabelStyle(linesLabel, style.getContentStyle(gameInfoKey))
        StyleHelper.applyLabelStyle(linesValue, style.getContentStyle(gameInfoValueKey))

        val paddingLeftInstall = installButton.resources.getDimensionPixelOffset(R.dimen._3dots_menu_button_image_padding_left)
        val paddingLeftPlayForReal= installButton.resources.getDimensionPixelOffset(R.dimen._3dots_menu_play_for_real_button_image_padding_left)
        // Writes localized captions into the style's content entries before the button styles are
        // applied, so applyButtonStyle receives text along with the styling. A key with no content
        // entry gets no caption because of the safe call.
        style.getContentStyle(installButtonKey)?.text = I18N.get("LOBBY_BUTTON_DOWNLOAD")
        style.getContentStyle(playForRealButtonKey)?.text = I18N.get("LOBBY_BUTTON_PLAYNOW")
        style.getContentStyle(playForFunButtonKey)?.text = I18N.get("LOBBY_BUTTON_PLAYFORFUN")
        StyleHelper.applyButtonStyle(installButton, style.getContentStyle(installButtonKey))
        StyleHelper.applyButtonStyle(playForRealButton, style.getContentStyle(playForRealButtonKey))
        StyleHelper.applyButtonStyle(playForFunButton, style.getContentStyle(playForFunButtonKey))


        // The favorites row gets no image here, because its icon depends on the favorite state and
        // setFavourite sets it.
        favoritesItem.applyItemStyle(style, 0)

        gameInfoItem.applyItemStyle(style, 1)
        gameInfoItem.applyImageStyle(style.getContentStyle(gameInfoImageKey))

        closeItem.applyItemStyle(style, 2)
        closeItem.applyImageStyle(style.getContentStyle(closeImageKey))
    }

    override fun dismissDialog() {
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fragment across configuration changes, so presenter and middleLayer survive.
        // They are assigned in showDialog, not in any lifecycle callback, and would otherwise be
        // lost.
        retainInstance = true
    }

    override fun onStart() {
        super.onStart()

        // Views are looked up again on every start. If the fragment has no view, none of the
        // lateinit fields get assigned and the next line throws.
        view?.run {
            rootDialogView = findViewById(R.id.root)

            gameTitle = findViewById(R.id.game_title)
            jackpotKey = findViewById(R.id.jackpot_label)
            jackpotValue = findViewById(R.id.jackpot_value)
            linesLabel = findViewById(R.id.lines_label)
            linesValue = findViewById(R.id.lines_value)

            installButton = findViewById(R.id.install_btn)
            playForRealButton = findViewById(R.id.play_real_btn)
            playForFunButton = findViewById(R.id.play_demo_btn)

            favoritesItem = findViewById(R.id.favorites_item)
            gameInfoItem = findViewById(R.id.game_info_item)
            closeItem = findViewById(R.id.close_item)
        }

        gameTitle.text = gameInfoWrapper.gameInfo.name
        gameInfoItem.setTitle(I18N.get("LOBBY_BUTTON_GAMEINFO"))
        closeItem.setTitle(I18N.get("LOBBY_BUTTON_CLOSE"))

        // This local shadows the fragment's view property for the rest of the method.
        val view = view?.findViewById<ImageView>(R.id.game_icon)

        view?.apply {

            // When no style has been applied yet, the icon is requested with both background and
            // name. For example, style null gives true and true.
            val gameIconWithBackground = style?.gameIconWithBackground ?: true
            val gameIconWithName = style?.gameIconWithName ?: true
            // The image URI also depends on whether the user is logged in, which is read from the
            // middle layer set in showDialog.
            val imageUri = gameInfoWrapper.gameInfo.getImageIcon(
                    "10x10", gameIconWithBackground, gameIconWithName, middleLayer.userService.userState.isLoggedIn
            )

            GlideImageProvider().setImageURI(view, imageUri)
        }

        // Every button and row only forwards its click to the presenter, which decides what
        // happens.
        installButton.setOnClickListener{ presenter.onInstallClick() }
        playForFunButton.setOnClickListener{ presenter.onPlayForFunClick() }
        playForRealButton.setOnClickListener{ presenter.onPlayForRealClick() }

        favoritesItem.setOnClickListener { presenter.onFavoritesClick() }
        gameInfoItem.setOnClickListener { presenter.onGameInfoClick() }
        closeItem.setOnClickListener { presenter.onCloseClick() }

        // Called last so the presenter's calls back into the view find every field bound and click
        // handler in place.
        presenter.onViewCreated()
    }

    override fun onCreateView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Throws if the fragment is not attached to an activity.
        val mContext = activity!!
        val isTablet = AndroidUtils.isTablet(mContext)

        // Tablets center the dialog both ways, while phones center it horizontally and pin it to
        // the bottom.
        dialog?.window?.setGravity(Gravity.CENTER_HORIZONTAL
                or if (isTablet) Gravity.CENTER_VERTICAL else Gravity.BOTTOM)
        // A transparent window background lets the inflated layout's own background and shape show
        // through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The non-null assertion throws if the inflater or its context is null.
        return inflater?.context?.let {
            inflater.inflate(resourceId(it), container)
        }!!
    }

    /**
     * Swaps both the caption and the icon between add and remove according to the current favorite
     * state.
     */
    override fun setFavourite(isFavourite: Boolean, style: Style) {
        favoritesItem.setTitle(I18N.get(if (isFavourite) "LOBBY_REMOVE_FROM_FAVORITES" else "LOBBY_ADD_TO_FAVORITES"))
        favoritesItem.applyImageStyle(style.getContentStyle(if (isFavourite) removeFromFavoritesImageKey else addToFavoritesImageKey))
    }

    /**
     * Requires setGameInfoWrapper first, since the presenter is built from the wrapper's view,
     * callback and game info. The presenter is created before show so that it already exists when
     * onStart runs.
     */
    fun showDialog(iMiddleLayer: IMiddleLayer, fragmentManager: FragmentManager) {
        this.middleLayer = iMiddleLayer
        this.presenter = DropDownPresenter(this, gameInfoWrapper.gameItemView, iMiddleLayer, gameInfoWrapper.gameItemCallback, gameInfoWrapper.gameInfo)

        show(fragmentManager, TAG)
    }

    @SuppressLint("SetTextI18n")
    override fun showGameJackpot(jackpot: String) {
        // Only the label is localized and gets ": " appended, while the value is shown exactly as
        // the presenter passes it.
        jackpotKey.text = I18N.get("LOBBY_GAMEINFO_JACKPOT") + ": "
        jackpotValue.text = jackpot
    }

    @SuppressLint("SetTextI18n")
    override fun showGameLines(lines: String) {
        linesLabel.text = I18N.get("LOBBY_GAMEINFO_LINES") + ": "
        linesValue.text = lines
    }

    /**
     * Hides install and always shows play-for-real, while play-for-fun appears only when fun mode
     * is available.
     */
    override fun switchToInstalledView(isFunModeAvailable: Boolean) {
        installButton.visibility = View.GONE
        playForFunButton.visibility = if (isFunModeAvailable) View.VISIBLE else View.GONE
        playForRealButton.visibility = View.VISIBLE

        // With play-for-fun gone, play-for-real has no neighbour to keep space from, so its left
        // margin is set to 0.
        if (!isFunModeAvailable) {
            val params: LinearLayout.LayoutParams = playForRealButton.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = 0
        }
    }

    /**
     * An uninstalled game offers only the install button.
     */
    override fun switchToUninstalledView() {
        installButton.visibility = View.VISIBLE
        playForRealButton.visibility = View.GONE
        playForFunButton.visibility = View.GONE
    }

    // Phones in landscape get a dedicated layout; tablets and portrait phones share the default one.
    @LayoutRes private fun resourceId(context: Context) =
            if (!AndroidUtils.isTablet(context) && AndroidUtils.isLandscape(context)) R.layout.view_3dots_menu_landscape_phone else R.layout.view_3dots_menu

    /**
     * Bundles the game tile view, its callback and the game data, all of which the presenter needs
     * and which onStart reads for the title and icon.
     */
    data class GameInfoWrapper(
            var gameItemView: IGameItemView,
            var gameInfo: LobbyGameInfo,
            var gameItemCallback: IGameItemView.ICallback)

    /**
     * Keys under which Style holds the content styles for the dialog's labels, buttons and row
     * images.
     */
    companion object {

        const val gameTitleKey = "game_title"
        const val gameInfoKey = "game_info_key"
        const val gameInfoValueKey = "game_info_value"

        const val installButtonKey = "install_button"
        const val playForRealButtonKey = "play_for_real_button"
        const val playForFunButtonKey = "game_for_fun_button"

        const val styleDivider = "item_divider"
        const val itemTitleKey = "item_title"
        const val addToFavoritesImageKey = "add_to_favorites_image"
        const val removeFromFavoritesImageKey = "remove_from_favorites_image"
        const val gameInfoImageKey = "game_info_image"
        const val closeImageKey = "close_image"

        /**
         * Returns the plain DialogFragment type, so callers must cast it before calling
         * setGameInfoWrapper or showDialog.
         */
        fun newInstance(): DialogFragment = DropDownDialog()
    }
}
