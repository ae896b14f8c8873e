/*
 * Shows the location progress dialog with an empty message on the helper's lastActivity.
 */
package com.bralevo.middle.features.geocomply

class EmptyMessageProgressDialogBlock(
    private val helper: GeoComplyHelper
) {
    suspend operator fun invoke() {
        helper.showLocationProgressDialog("", helper.lastActivity)
    }
}
