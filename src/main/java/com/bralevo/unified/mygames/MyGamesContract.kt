/*
 * Declares the view, presenter and navigator roles for the my-games screen; its view adds only a
 * hook that scrolls content up.
 */
package com.bralevo.unified.mygames

import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

interface MyGamesContract {
    interface View: IView {
        fun scrollContentUp()
    }

    interface Presenter: HeaderContract.Presenter

    interface Navigator: ICommonNavigator
}
