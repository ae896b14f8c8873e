/*
 * Gson-mapped adviser settings: an enabled flag, false by default, and an optional simplified
 * category.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class GameAdviser(

    @SerializedName("enabled")

    val isEnabled: Boolean = false,

    @SerializedName("simplified_category")

    val simplifiedCategory: String? = null

)
