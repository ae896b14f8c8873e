/*
 * Gson-mapped flags enabling demo mode for logged-in and logged-out users, both false by default.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class DemoMode(

    @SerializedName("logged_in_enabled")

    val isLoggedInEnabled: Boolean = false,

    @SerializedName("logged_out_enabled")

    val isLoggedOutEnabled: Boolean = false

)
