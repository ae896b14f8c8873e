/*
 * Lobby contract: list the categories, then fetch the games for a chosen one.
 */
package com.bralevo.middle.ingamelobby

import com.bralevo.middle.model.Category
import com.bralevo.unified.commons.model.LobbyGameInfo

interface InGameLobby {

    fun getCategories(): List<Category>

    fun gamesForCategory(category: Category): List<LobbyGameInfo>
}
