/*
 * Gson-mapped pair of country code lists read from black_list and white_list, either of which may
 * be null.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class CountryCodesConfig(

    @SerializedName("black_list")

    val blackList: List<String>? = null,

    @SerializedName("white_list")

    val whiteList: List<String>? = null

)
