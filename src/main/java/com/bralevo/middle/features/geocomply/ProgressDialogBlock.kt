/*
 * Shows the default location progress dialog, but only when the helper holds a lastActivity.
 */
package com.bralevo.middle.features.geocomply

class ProgressDialogBlock(
    private val helper: GeoComplyHelper
) {
    suspend operator fun invoke() {
        if (helper.lastActivity == null) return
        helper.showLocationProgressDialog()
    }
}
