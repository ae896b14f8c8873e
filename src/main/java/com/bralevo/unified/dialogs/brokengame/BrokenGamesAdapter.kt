/*
 * Binds lobby games into a RecyclerView where exactly one position, selectedItem, is drawn larger
 * and with its name label visible, while every other item is drawn at itemWidth and carries its
 * name only as the placeholder's description. Tapping an item moves the selection and rebinds the
 * whole list. The selection survives recreation through onSaveInstanceState and
 * onRestoreInstanceState, which share one bundle key.
 */
package com.bralevo.unified.dialogs.brokengame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class BrokenGamesAdapter(
    private val itemWidth: Int,
    private val selectedItemWidth: Int,
    private val games: List<LobbyGameInfo>,
    private val isLoggedIn: Boolean,
    private val style: Style?,
    private val placeHolderImage: String,
    private val placeHolderColor: String?,
) : RecyclerView.Adapter<BrokenGamesAdapter.ViewHolder>() {

    /**
     * Position of the enlarged item; starts at the first game and is never checked against the
     * list size.
     */
    var selectedItem: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.view_broken_game_item, parent, false)
    )

    override fun getItemCount() = games.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val gameInfo = games[position]

        StyleHelper.applyLabelStyle(holder.gameNameView, style?.getContentStyle("label:alert_message"))

        holder.gameNameView.text = gameInfo.name
        holder.gameNameView.isVisible = selectedItem == position

        // With itemWidth 100 and selectedItemWidth 150 and selection 2, position 2 gets 150 for
        // the container width and both square image sizes, while every other position gets 100.
        holder.imageContainer.layoutParams.width = if (selectedItem == position) selectedItemWidth else itemWidth
        holder.imagePlaceholder.layoutParams.height = if (selectedItem == position) selectedItemWidth else itemWidth
        holder.imagePlaceholder.layoutParams.width = if (selectedItem == position) selectedItemWidth else itemWidth
        holder.gameImageView.layoutParams.height = if (selectedItem == position) selectedItemWidth else itemWidth
        holder.gameImageView.layoutParams.width = if (selectedItem == position) selectedItemWidth else itemWidth
        // The selected item shows its name in the visible label, so its description is left empty.
        holder.setDescription(if (selectedItem == position) "" else gameInfo.name)

        //show game icon
        val radiusPx = holder
            .imageContainer
            .context
            .resources
            .getDimension(R.dimen.dialog_image_corner_radius)
        StyleHelper.setViewBackground(holder.imagePlaceholder, placeHolderColor, radiusPx)
        AndroidUtils.setPlaceholder(holder.imagePlaceholder, placeHolderImage)
        val imageSize = "10x10"

        // A missing style or missing flag falls back to true for both options.
        val isUseDefaultBackground = style?.gameIconWithBackground ?: true
        val isIconWithLabel = style?.gameIconWithName ?: true

        val imageIcon = gameInfo.getImageIcon(
            imageSize,
            isUseDefaultBackground,
            isIconWithLabel,
            isLoggedIn
        )

        GlideImageProvider.ImageLoaderBuilder.forView(holder.gameImageView)
            .path(imageIcon)
            .radius(holder.imageContainer.context.resources.getDimension(R.dimen.dialog_image_corner_radius).toInt())
            .build()

        // The position captured at bind time becomes the selection; notifyDataSetChanged rebinds
        // all rows so the old item shrinks and the new one grows.
        holder.view.setOnClickListener {
            selectedItem = position
            notifyDataSetChanged()
        }
    }

    fun onRestoreInstanceState(bundle: Bundle) {
        // Without the key the current selection is kept.
        if (bundle.containsKey(SELECTED_POSITION)) {
            selectedItem = bundle.getInt(SELECTED_POSITION)
        }
    }

    fun onSaveInstanceState(bundle: Bundle) {
        bundle.putInt(SELECTED_POSITION, selectedItem)
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val gameNameView: TextView = view.findViewById(R.id.gameName)
        val gameImageView: ImageView = view.findViewById(R.id.gameImageView)
        val imageContainer: RelativeLayout = view.findViewById(R.id.imageContainer)
        val imagePlaceholder: ImageView = view.findViewById(R.id.imagePlaceholder)

        fun setDescription(description: String) {
            // Passes the text to StyleHelper for the placeholder image, not for the name label.
            StyleHelper.applyDescription(imagePlaceholder, description)
        }
    }

    private companion object {
        @Deprecated("WIP")
        private const val SELECTED_POSITION = "SELECTED_POSITION"

    }
}
