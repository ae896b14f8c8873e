/*
 * Shows the location progress dialog for the errors carried by a GeoComplyException, using the
 * given fragment manager.
 */
package com.bralevo.middle.features.geocomply

import androidx.fragment.app.FragmentManager

class GeoComplyErrorProgressDialogBlock(
    private val helper: GeoComplyHelper,
    private val error: Throwable,
    private val manager: FragmentManager
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException when error is any other Throwable type.
        val errors = (error as GeoComplyException).errors
        helper.showLocationProgressDialog(errors, manager)
    }
}
