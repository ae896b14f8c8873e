/*
 * Builds the floating image button that opens the in-game HTML menu, and later swaps its image
 * when the game is busy. addGameMenuButton creates a square ImageView, picks the left or right
 * button style from the lobby repository by the game technology's native menu position, adds the
 * view to a ConstraintLayout and pins it to parent edges. A click creates the menu dialog and
 * hides the button until the dialog's dismiss callback shows it again. updateBusyStateButton
 * expects a button made by addGameMenuButton and reads the same position setting to choose the
 * same style.
 */
package com.bralevo.unified.html_game_menu

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bralevo.middle.lobby.LobbyRepository
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.HtmlMenuFragmentInterface
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.StyleHelper

object HtmlMenuHelper {

        /**
         * Keys passed to getContentStyle; a position containing "left" uses the left key, and any
         * other position uses the right key.
         */
        const val BUTTON_LEFT: String = "button:menu_left_side"
        const val BUTTON_RIGHT: String = "button:menu_right_side"
        /**
         * These are dimension resource ids, not pixels; generateImageView converts them with
         * getDimension.
         */
        private val MENU_ICON_WIDTH: Int = R.dimen.phone_40dp_w
        private val MENU_ICON_HEIGHT: Int = R.dimen.phone_40dp_h


        /**
         * A generated id is required because ConstraintSet addresses views by id. With null
         * resources both sides fall back to 0, giving a 0x0 view; padding is 7dp on all sides.
         */
        private fun ViewGroup.generateImageView() : ImageView {
            val imageView = ImageView(context).apply { id = View.generateViewId() }
            imageView.layoutParams = ViewGroup.LayoutParams(resources?.getDimension(MENU_ICON_WIDTH)?.toInt() ?: 0, resources?.getDimension(MENU_ICON_HEIGHT)?.toInt() ?: 0)
            val padding: Int = AndroidUtils.dpToPixels(context, 7)
            (imageView as View).setPadding(padding, padding, padding, padding)
            return imageView
        }

        /**
         * Passes the same image to every argument of setBgImageOrDefault.
         */
        private fun ImageView.setBgToImage(image: String) {
            StyleHelper.setBgImageOrDefault(this, image, image, image)
        }

        /**
         * Only positive values are applied, so a null, zero or negative margin keeps the current
         * one. The cast needs MarginLayoutParams, which ConstraintLayout gives the view when it is
         * added, so this must run after addView.
         */
        private fun setMarginToButton(style: Style, view: View) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            style.marginLeft?.let { if (it > 0) layoutParams.leftMargin = AndroidUtils.dpToPixels(view.context, it) }
            style.marginRight?.let { if (it > 0) layoutParams.rightMargin = AndroidUtils.dpToPixels(view.context, it) }
            style.marginTop?.let { if (it > 0) layoutParams.topMargin = AndroidUtils.dpToPixels(view.context, it) }
            style.marginBottom?.let { if (it > 0) layoutParams.bottomMargin = AndroidUtils.dpToPixels(view.context, it) }
            view.layoutParams = layoutParams
        }

        fun addGameMenuButton(layout: ViewGroup, isRealMode: Boolean, repository: LobbyRepository, targetFragmentInterface: HtmlMenuFragmentInterface, gameInfo: LobbyGameInfo): ImageView {
            val button = layout.generateImageView()
            // If the parent is not a ConstraintLayout, or no menu position is set, the button is
            // returned without being added or styled.
            val constraint = layout as? ConstraintLayout ?: return button

            val menuPosition = repository.getGameTechnologySetting(gameInfo.gameTechnology).nativeMenu?.menuPosition ?: return button
            // For example, "top_left" selects BUTTON_LEFT, while "bottom_end" selects
            // BUTTON_RIGHT.
            val buttonStyle = if (menuPosition.contains("left")) repository.menuConfig.htmlMenuStyle?.getContentStyle(BUTTON_LEFT)
                else repository.menuConfig.htmlMenuStyle?.getContentStyle(BUTTON_RIGHT)

            StyleHelper.applyButtonStyle(button, buttonStyle)
            // Adding the view before setPosition matters, because ConstraintSet.applyTo only
            // updates children already in the layout.
            layout.addView(button)
            val imageUrl = StyleHelper.resolveImageUrl(layout.context, buttonStyle?.buttonImage)
            StyleHelper.setBgImageOrDefault(button, imageUrl, imageUrl, imageUrl)
            //setting buttonPosition
            repository.getGameTechnologySetting(gameInfo.gameTechnology).nativeMenu?.menuPosition?.let { position ->  setPosition(constraint, position, button)}
            buttonStyle?.let { setMarginToButton(it, button)}
            button.setOnClickListener {
                // The button stays GONE until the dialog reports dismissal.
                HtmlMenuDialog.newInstance(targetFragmentInterface, isRealMode, gameInfo.gameTechnology).apply { onDissmisListener = { button.visibility = View.VISIBLE } }
                button.visibility = View.GONE
            }
            return button
        }






        /**
         * Clones the layout's current constraints, then connects one parent edge per keyword
         * found. Several keywords can match, so "top_right" pins both TOP and RIGHT, while an axis
         * with no keyword is left unconstrained.
         */
        private fun setPosition(constraint: ConstraintLayout, position: String, view: View) {
            val set = ConstraintSet()
            set.clone(constraint)
            if (position.contains("top")) {
                set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
            if (position.contains("right") || position.contains("end")) {
                set.connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            }
            if (position.contains("left") || position.contains("start")) {
                set.connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            }
            if (position.contains("bottom")) {
                set.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
            set.applyTo(constraint)
        }

    /**
     * Does not reset the image when the technology has no menu position.
     */
    fun updateBusyStateButton(button: ImageView, isBusy: Boolean, repository: LobbyRepository, gameInfo: LobbyGameInfo) {
        repository.getGameTechnologySetting(gameInfo.gameTechnology).nativeMenu?.menuPosition?.let { position ->
            val buttonStyle = if (position.contains("left")) repository.menuConfig.htmlMenuStyle?.getContentStyle(BUTTON_LEFT)
                else repository.menuConfig.htmlMenuStyle?.getContentStyle(BUTTON_RIGHT)
            when {
                isBusy -> button.setBgToImage(StyleHelper.resolveImageUrl(button.context, buttonStyle?.buttonImageDisabled))
                else -> button.setBgToImage(StyleHelper.resolveImageUrl(button.context, buttonStyle?.buttonImage))
            }
        }
        // Enablement is toggled even when the image was not changed.
        button.isEnabled = !isBusy
    }
}
