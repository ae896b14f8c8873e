/*
 * Gives a chip an icon that changes with its checked state: both bitmaps are loaded through
 * asyncIO, then both are awaited before the icon is assigned.
 */
package com.bralevo.unified.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable

import com.google.android.material.chip.Chip
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.unified.commons.utils.corouatines.asyncIO

/**
 * Adding to chip StateListDrawable selectable icons: checked and unchecked state
 */
suspend fun setIconToChip(chip: Chip, context: Context, contentRule: ContentRule) {
    // Both loads start before either is awaited, so they may overlap; a failure in either is
    // thrown at its await.
    val chipUnCheckedBitmap = asyncIO { context.loadUncheckedChipBitmap(contentRule) }
    val chipCheckedBitmap = asyncIO { context.loadCheckedChipBitmap(contentRule) }

    chip.chipIcon = StateListDrawable().apply {
        // StateListDrawable picks the first added state set that matches, so the order of these
        // calls sets precedence.
        addState(
            StyleHelper.uncheckedState,
            BitmapDrawable(context.resources, chipUnCheckedBitmap.await())
        )
        addState(
            StyleHelper.checkedState,
            BitmapDrawable(context.resources, chipCheckedBitmap.await())
        )
    }
}
