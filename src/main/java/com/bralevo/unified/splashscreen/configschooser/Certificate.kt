/*
 * Gson-mapped certificate record holding a configs path and an environment path.
 */
package com.bralevo.unified.splashscreen.configschooser

import com.google.gson.annotations.SerializedName

data class Certificate(
        @SerializedName("configs_path")
        val confPath: String,
        @SerializedName("env_path")
        val envPath: String
)
