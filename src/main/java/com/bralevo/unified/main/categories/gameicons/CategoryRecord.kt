/*
 * Pairs a category with the games whose icons its tile shows.
 */
package com.bralevo.unified.main.categories.gameicons

import com.bralevo.middle.model.Category
import com.bralevo.unified.commons.model.LobbyGameInfo

class CategoryRecord(
        val category: Category,
        val gamesToShow: List<LobbyGameInfo>)
