/*
 * Holds the fragment manager, anchor view and deposit listener, and on each show() creates a new
 * BalancePopupDialog, copies the listener and anchor into it and shows it through the manager.
 */
package com.bralevo.unified.dialogs.balancepopup

import android.view.View
import androidx.fragment.app.FragmentManager

class BalancePopup private constructor(
        private val fragmentManager: FragmentManager,
        private var anchor: View,
        private val depositClickListener: View.OnClickListener
) {

    fun show() {
        BalancePopupDialog.newInstance().apply {
            this.depositClickListener = this@BalancePopup.depositClickListener
            this.anchor = this@BalancePopup.anchor
        }.showDialog(fragmentManager)
    }

    companion object {
        /**
         * The only way to build a BalancePopup, since the constructor is private.
         */
        fun newInstance(fragmentManager: FragmentManager, anchor: View, depositClickListener: View.OnClickListener) = BalancePopup(
                fragmentManager = fragmentManager,
                anchor = anchor,
                depositClickListener = depositClickListener
        )
    }

}
