/*
 * Shows the location progress dialog with a caller-supplied message on the given FragmentActivity.
 */
package com.bralevo.middle.features.geocomply

import androidx.fragment.app.FragmentActivity

class MessageProgressDialogBlock(
    private val helper: GeoComplyHelper,
    private val message: String,
    private val activity: FragmentActivity
) {
    suspend operator fun invoke() {
        helper.showLocationProgressDialog(message, activity)
    }
}
