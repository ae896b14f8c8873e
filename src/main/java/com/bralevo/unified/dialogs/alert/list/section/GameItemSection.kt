/*
 * Builds a list section of lobby games from game codes and renders each game as a clickable icon
 * tile. At construction the codes are resolved through the games repository into LobbyGameInfo
 * entries, which become the section's data. Each view holder loads the icon using the style flags
 * and login state, and shows a placeholder image and background taken from the layout config. A
 * click dismisses the alert, then passes the game id to the item listener.
 */
package com.bralevo.unified.dialogs.alert.list.section

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.dialogs.alert.OnAlertDismissClickListener
import com.bralevo.unified.dialogs.alert.list.OnItemClickListener
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.ViewHolderWithData
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper
import java.lang.ref.WeakReference

class GameItemSection(
    context: Context,
    private val middleLayer: MiddleLayer,
    private val onAlertDismissClickListener: OnAlertDismissClickListener?,
    private val onItemClickListener: OnItemClickListener<String>?,
    private val style: Style?,
    gameCodes : List<String>
    ) : ArraySection<LobbyGameInfo, GameItemSection.ViewHolder>(context) {

    /**
     * Held weakly so row click handlers do not keep the creating Context alive; once it is
     * collected, a click still dismisses but reports no item.
     */
    private val contextWeakReference: WeakReference<Context> = WeakReference(context)

    init {
        setData(parseLobbyGameList(middleLayer, gameCodes))
    }

    /**
     * Keeps the order of gameCodes and drops codes the repository returns null for, e.g. codes [a,
     * b, c] with b unknown gives [infoA, infoC]; a duplicate code that resolves is added twice.
     */
    private fun parseLobbyGameList(middleLayer: MiddleLayer, gameCodes: List<String>) : ArrayList<LobbyGameInfo> {
        return ArrayList<LobbyGameInfo>().apply {
            gameCodes.forEach { gameCode ->
                middleLayer.gamesRepository.getLobbyGame(gameCode)?.let {
                    add(it)
                }
            }
        }
    }

    /**
     * Inflated with a null root, so layout params on the item's XML root are not resolved against
     * the parent.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(View.inflate(parent.context, R.layout.dialog_game_item, null))

    inner class ViewHolder(private val viewItem: View) : ViewHolderWithData<LobbyGameInfo>(viewItem) {

        private val gameImageView: ImageView = viewItem.findViewById(R.id.iv_game)
        private val placeholderImageView: ImageView = viewItem.findViewById(R.id.iv_placeholder)

        override fun bindItem(data: LobbyGameInfo, position: Int) {
            // Both style flags default to true when no style is given; the size string and the
            // login state go straight to the icon lookup.
            val imageIcon = data.getImageIcon(
                "10x10",
                style?.gameIconWithBackground ?: true,
                style?.gameIconWithName ?: true,
                middleLayer.userService.userState.isLoggedIn
            )

            // The placeholder drawable is looked up by name from the layout config on every bind.
            val drawable = viewItem.resources.getDrawable(
                AndroidUtils.drawableByName(
                    viewItem.context,
                    middleLayer.repository.configs.layoutInfo.placeholderImage
                ),
                null
            )
            placeholderImageView.setImageDrawable(drawable)
            GlideImageProvider.ImageLoaderBuilder
                .forView(gameImageView)
                .path(imageIcon)
                .radius(itemView.resources.getDimension(R.dimen.dialog_image_corner_radius).toInt())
                .build()

            with(viewItem) {
                // The listener is set again on each bind, so a recycled row reports its current
                // item; dismissal runs even when no item listener or Context is left.
                setOnClickListener {
                    onAlertDismissClickListener?.dismissDialog()
                    if(onItemClickListener != null && contextWeakReference.get() != null)
                        onItemClickListener.onItemClick(contextWeakReference.get()!!, data.id)
                }
            }

            // Rounded background in the configured placeholder colour, using the same corner
            // radius as the loaded icon so the two layers line up.
            placeholderImageView.background = GradientDrawable().apply {
                val color = StyleHelper.parseColor(middleLayer.repository.configs.layoutInfo.placeholderBgColor)
                setColor(color)
                cornerRadius = itemView.resources.getDimension(R.dimen.dialog_image_corner_radius)
            }
        }
    }
}
