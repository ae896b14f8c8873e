/*
 * DiffUtil checks contents only for pairs whose ids match, and the result decides between moving
 * and rebinding a row.
 */
package com.bralevo.unified.more

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import com.bralevo.middle.model.menu.MenuItemWrapperStyle

/**
 * Menu rows are the same row when their ids match; a row is redrawn when its style object was
 * replaced.
 */
class UserItemDiffCallback : DiffUtil.ItemCallback<MenuItemWrapperStyle>() {

    override fun areItemsTheSame(oldItem: MenuItemWrapperStyle, newItem: MenuItemWrapperStyle): Boolean =
        oldItem.id == newItem.id

    /**
     * The annotation silences lint's warning about == here; == calls MenuItemWrapperStyle's
     * equals.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: MenuItemWrapperStyle, newItem: MenuItemWrapperStyle): Boolean =
        oldItem == newItem
}
