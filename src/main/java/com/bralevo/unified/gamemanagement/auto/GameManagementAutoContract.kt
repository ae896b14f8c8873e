package com.bralevo.unified.gamemanagement.auto

import com.bralevo.unified.common.GoToMainNavigator
import com.bralevo.unified.gamemanagement.BaseGameManagementView
import com.bralevo.unified.header.HeaderContract

/**
 * Contract between the automatic game removal screen, its presenter and its navigation.
 */
interface GameManagementAutoContract {

    interface Presenter : HeaderContract.Presenter {
        fun setAutoRemovalStatus(enabled: Boolean)

        /**
         * The period after which an unplayed game is removed.
         */
        fun setAutoRemovalValue(days: Int)
    }

    interface Navigator : GoToMainNavigator

    interface View : BaseGameManagementView {
        /**
         * periodLabel is the period already formatted for display.
         */
        fun setAutoRemovalState(enabled: Boolean, period: Int, periodLabel: String)

        fun setAutoRemovalStatus(enabled: Boolean)
    }
}
