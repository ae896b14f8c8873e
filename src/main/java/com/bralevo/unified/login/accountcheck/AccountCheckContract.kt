/*
 * Groups the view, presenter and navigator roles of one screen; the view adds no members to IView.
 */
package com.bralevo.unified.login.accountcheck

import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

/**
 * The account check screen asks one yes/no question; the answer goes to the screen that opened
 * it through TargetNavigator.
 */
interface AccountCheckContract {

    interface View : IView

    /**
     * Also carries the header's presenter duties from HeaderContract.
     */
    interface Presenter : HeaderContract.Presenter {

        fun yesClicked()

        fun noClicked()
    }

    interface TargetNavigator {

        fun accountCheckYesClicked()

        fun accountCheckNoClicked()
    }
}
