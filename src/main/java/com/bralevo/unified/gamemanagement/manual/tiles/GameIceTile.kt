/*
 * Restyles each part of a game-management row for the ice layout. Each method receives one view
 * and adjusts its size, layout rules, padding or text handling in place. The container width is
 * set as a fraction of the screen, computed so the fixed-size tile fits one column in portrait or
 * one of two in landscape. The icon URI depends on the style's background and name flags.
 */
package com.bralevo.unified.gamemanagement.manual.tiles

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.percentlayout.widget.PercentRelativeLayout
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.model.LobbyGameInfo

class GameIceTile(private val style: Style?) : GameTile {

    /**
     * Worked example for portrait, with width 1080, margin 10 and item 300: tilesWidth is 1060,
     * and 300*100/1060 gives 28 by integer division, so the result is 0.28. Doing the division in
     * two steps keeps two decimals and truncates rather than rounds.
     */
    private fun calcGameTileContainerPercent(context: Context): Float {
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val gameItemSize = context.resources.getDimensionPixelOffset(R.dimen.game_item_manager_size)
        val metrics = DisplayMetrics()
        val margin = context.resources.getDimensionPixelOffset(R.dimen.phone_4dp_w)
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        val containerWidth = metrics.widthPixels
        // Landscape splits the width minus four margins into two columns. Portrait uses the width
        // minus two margins.
        val tilesWidth = if (isLandscape) (containerWidth - 4 * margin) / 2 else containerWidth - 2 * margin
        return (gameItemSize * 100 / tilesWidth).toFloat() / 100
    }

    override fun favouriteIcon(favouriteIcon: ImageView) {
        // Assumes the icon sits in a RelativeLayout, and moves its anchor from the parent's right
        // edge to the image container's right edge.
        val layoutParams: RelativeLayout.LayoutParams = favouriteIcon.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.image_container)
    }

    override fun gameInfoContainer(gameInfoContainer: ViewGroup) {
        // Containers that are not a LinearLayout are left unchanged.
        if (gameInfoContainer is LinearLayout) {
            val context = gameInfoContainer.getResources()
            gameInfoContainer.setGravity(Gravity.BOTTOM)
            val padding = context.getDimensionPixelOffset(R.dimen.phone_10dp_h)
            gameInfoContainer.setPadding(0, 0, 0, padding)
        }
    }

    override fun gameTileContainer(container: ViewGroup) {
        // Only percent layouts carry a width fraction to set. requestLayout makes the new fraction
        // take effect.
        if (container.layoutParams is PercentRelativeLayout.LayoutParams) {
            val params = container.layoutParams as PercentRelativeLayout.LayoutParams
            val info = params.percentLayoutInfo
            info.widthPercent = calcGameTileContainerPercent(container.context)
            container.requestLayout()
        }
    }

    override fun gameTileImage(gameTileImage: ImageView) {
        val context = gameTileImage.resources
        val size =  context.getDimensionPixelOffset(R.dimen.game_item_manager_size)
        // Makes the image a square of the same item size that the container width fraction is
        // computed from.
        gameTileImage.layoutParams.height = size
        gameTileImage.layoutParams.width = size
        context.getDimension(R.dimen.game_item_view_corner_radius)
    }

    override fun gameTitle(title: TextView) {
        val layoutParams = title.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        // The title stretches up to the left edge of the checkbox and is cut to one line with an
        // ellipsis at the end.
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.game_select_checkbox)
        title.setSingleLine()
        title.ellipsize = TextUtils.TruncateAt.END
        layoutParams.topMargin =  title.resources.getDimensionPixelOffset(R.dimen.phone_10dp_h)
    }

    override fun getIconSize(gameInfo: LobbyGameInfo?, loginState: Boolean): Uri? {
        return if(gameInfo == null) {
            null
        } else {
            // A missing style defaults both icon flags to true.
            gameInfo.getImageIcon("10x10", style?.gameIconWithBackground ?: true, style?.gameIconWithName ?: true, loginState)
        }
    }

    override fun placeholder(placeholder: ImageView) {
        val size =  placeholder.resources.getDimensionPixelOffset(R.dimen.phone_88dp_h)
        placeholder.layoutParams.height = size
        placeholder.layoutParams.width = size
    }

    override fun selectCheckbox(selectCheckbox: ImageView) {
        val size = selectCheckbox.resources.getDimensionPixelOffset(R.dimen.phone_21dp_w)
        selectCheckbox.layoutParams.height = size
        selectCheckbox.layoutParams.width = size
        selectCheckbox.setPadding(0, 0, 0, 0)
    }

}
