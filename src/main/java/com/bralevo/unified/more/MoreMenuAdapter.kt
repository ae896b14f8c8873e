/*
 * Shows a list of menu entries as rows. Each row has a background icon, a styled and localized
 * label, and a trailing arrow image. ListAdapter holds the list and uses the diff callback to work
 * out which rows changed. onCreateViewHolder inflates a row, and onBindViewHolder hands the holder
 * the menu-wide style, that row's item and the click callback. Taps are not handled here; they go
 * back to the caller through that callback.
 */
package com.bralevo.unified.more

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.middle.model.menu.MenuStyle
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class MoreMenuAdapter(
    private val menuProperties: MenuStyle?,
    private val onItemClicked: (MenuItemWrapperStyle) -> Unit,
) : ListAdapter<MenuItemWrapperStyle, MoreMenuAdapter.ViewHolder>(UserItemDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(menuProperties, getItem(position), onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.more_menu_item, parent, false)
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val iconImageView: AppCompatImageView = view.findViewById(R.id.iconImageView)
        private val menuTextView: AppCompatTextView = view.findViewById(R.id.menuTextView)
        private val arrowImageView: AppCompatImageView = view.findViewById(R.id.arrowImageView)

        /**
         * Loads the arrow image from the menu-wide style rather than from the item, so every row
         * gets the same arrow URL. With a null style, null is passed to the URL resolver.
         */
        private fun loadIconToImageView(item: MenuStyle?) {
            GlideImageProvider.ImageLoaderBuilder.forView(arrowImageView)
                .path(Uri.parse(StyleHelper.resolveImageUrl(itemView.context, item?.nextArrowUrl)))
                .build()
        }

        fun bindData(
            menuProperties: MenuStyle?,
            item: MenuItemWrapperStyle,
            onItemClicked: (MenuItemWrapperStyle) -> Unit,
        ) {
            StyleHelper.setBgImage(iconImageView, item.buttonImage)
            StyleHelper.applyButtonFontStyle(menuTextView, item)
            loadIconToImageView(menuProperties)

            menuTextView.text = I18N.get(item.text)

            // Each bind replaces the previous listener, so a recycled row reports the item it
            // currently shows, not one it showed before.
            itemView.setOnClickListener {
                onItemClicked(item)
            }
            StyleHelper.applyDescription(itemView, I18N.get(item.contentDescription))
        }
    }
}
