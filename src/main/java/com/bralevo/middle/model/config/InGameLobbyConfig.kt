/*
 * Holds the in-game lobby's category list, empty when the key is missing.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.Category

class InGameLobbyConfig {
    @SerializedName("categories")
    val categories : List<Category> = arrayListOf()
}
