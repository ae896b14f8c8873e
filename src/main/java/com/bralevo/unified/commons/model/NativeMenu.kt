/*
 * Gson-mapped native menu settings, choosing the element list by login status and play mode.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

class NativeMenu(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("position") val menuPosition: String? = null,
    @SerializedName("elements_logged_in") val elementsLoggedIn: List<String>? = null,
    @SerializedName("elements_logged_out") val elementsLoggedOut: List<String>? = null
) {
    /**
     * The logged-in list is returned only for a logged-in status in real mode, so a logged-in
     * player not in real mode gets the logged-out list, which may be null.
     */
    fun getElementsFor(status: String, isRealMode: Boolean): List<String>? {
        return if (status.contains("section_logged_in") && isRealMode) elementsLoggedIn else elementsLoggedOut
    }
}
