/*
 * Declares the commands a header accepts for balance popup buttons, deposit, login, join-now and
 * chat listeners, and balance display. Callers can use these without knowing the header's layout.
 */
package com.bralevo.unified.header.subheader

import android.view.View

interface UserStateView {
    fun hideDepositButton()
    fun showBalancePopupButtons()
    fun hideBalancePopupButtons()
    fun switchToCloseBalancePopupButton()
    fun switchToShowBalancePopupButton()
    fun makeInvisibleBalancePopupButtons()

    fun setShowBalancePopupListener(listener: View.OnClickListener)
    fun setLoginButtonListener(listener: View.OnClickListener)
    fun setJoinNowButtonListener(listener: View.OnClickListener)
    fun setDepositButtonListener(listener: View.OnClickListener)
    fun setChatButtonListener(listener: View.OnClickListener)

    fun setShowBalance(hideBalanceInLobby: Boolean)
}
