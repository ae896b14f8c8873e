/*
 * Gson-mapped brand record that pairs a brand name with its configs path.
 */
package com.bralevo.unified.splashscreen.configschooser

import com.google.gson.annotations.SerializedName

data class Brand(

        @SerializedName("brand_name")
        val name: String,

        @SerializedName("configs_path")
        val path: String
)
