/*
 * Single-method callback for a section's more action, given the category and its games.
 */
package com.bralevo.unified.main

import com.bralevo.middle.model.Category
import com.bralevo.unified.commons.model.LobbyGameInfo

fun interface OnMoreClickListener {
    fun onMoreClicked(category: Category, games: List<LobbyGameInfo>)
}
