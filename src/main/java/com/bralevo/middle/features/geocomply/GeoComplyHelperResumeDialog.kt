/*
 * Reshows the progress dialog using the helper's errorMessage, which must be non-null.
 */
package com.bralevo.middle.features.geocomply

internal class GeoComplyHelperResumeDialog(
    private val helper: GeoComplyHelper
) {
    suspend fun run() {
        helper.showLocationProgressDialog(helper.errorMessage!!, helper.lastActivity)
    }
}
