/*
 * Builds the lobby's single-row game tour section. createViewHolder inflates the layout and hands
 * the model, style and click listener to ViewHolder. ViewHolder's bind sets the title, the click
 * handling, the background image and the button styles on each call. One shared listener routes
 * every tap. The info button asks for tour info, while the row and the start button both pass the
 * model to onClick.
 */
package com.bralevo.unified.gametour

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class GameTourSection(
    context: Context,
    private val gameTourModel: GameTourModel,
    private val itemClickListener: OnItemClickListener,
    private val style: Style
) : SingleRowSection<GameTourSection.ViewHolder>(context) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_game_tour_section, parent, false)
        // The section's own listener is never null, but ViewHolder also accepts null, and then
        // taps do nothing.
        return ViewHolder(v, gameTourModel, style, itemClickListener)
    }

    class ViewHolder(
        itemView: View,
        private val gameTourModel: GameTourModel,
        private val style: Style,
        private val itemClickListener: OnItemClickListener?
    ) : BaseViewHolder(itemView) {
        private val gameTourImage: ImageView = itemView.findViewById(R.id.game_tour_image)
        private val startGameTour: Button = itemView.findViewById(R.id.start_game_tour)
        private val infoButton: Button = itemView.findViewById(R.id.game_tour_info)
        override fun bind(position: Int) {
            startGameTour.text = I18N.get("LOBBY_GAME_TOUR_TITLE")
            // One listener serves the row, the start button and the info button, so it tells them
            // apart by the clicked view.
            val listener = View.OnClickListener { v ->
                itemClickListener?.let {
                    // This compares view identity: only the info button shows tour info, while
                    // taps on itemView or startGameTour start the tour with the bound model.
                    if (v == infoButton) {
                        it.showGameTourInfo()
                    } else {
                        it.onClick(gameTourModel)
                    }
                }
            }
            itemView.setOnClickListener(listener)
            startGameTour.setOnClickListener(listener)
            infoButton.setOnClickListener(listener)

            val context = itemView.context
            // Orientation is read on every bind, so a rebind after rotation picks the matching
            // background; if that orientation's URL is null, the image view keeps whatever it
            // showed last.
            if (AndroidUtils.isLandscape(context)) {
                gameTourModel.mainScreenBackgroundLandscape?.let {
                    GlideImageProvider().setImageURI(
                        gameTourImage, Uri.parse(
                            StyleHelper.resolveImageUrlNoDpi(
                                it
                            )
                        )
                    )
                }
            } else {
                gameTourModel.mainScreenBackground?.let {
                    GlideImageProvider().setImageURI(
                        gameTourImage,
                        Uri.parse(StyleHelper.resolveImageUrlNoDpi(it))
                    )
                }
            }
            StyleHelper.applyButtonStyle(
                startGameTour,
                style.getContentStyle("button:game_tour")
            )
            StyleHelper.applyButtonStyle(
                infoButton,
                style.getContentStyle("button:game_tour_info")
            )
        }
    }

    interface OnItemClickListener {
        fun onClick(gameTour: GameTourModel)
        fun showGameTourInfo()
    }

}
