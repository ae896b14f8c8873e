/*
 * Shows the helper's location progress dialog through the activity's fragment manager; a null
 * activity makes run return null.
 */
package com.bralevo.middle.features.geocomply

import androidx.fragment.app.FragmentActivity

internal class GeoComplyHelperShowProgressDialog(
    private val activity: FragmentActivity?,
    private val helper: GeoComplyHelper,
    private val message: String
) {
    suspend fun run() = activity?.supportFragmentManager?.let {
        helper.commonDialogs.showLocationProgressDialog(message, it)
    }
}
