/*
 * Groups the interfaces of the balance popup's view, presenter, model and navigator. The model
 * exposes user state and the balance as flows. The presenter's onViewCreated and onViewDestroyed
 * mark the view's lifetime.
 */
package com.bralevo.unified.dialogs.balancepopup

import com.bralevo.middle.IMiddleLayer
import com.bralevo.unified.commons.model.Balance
import com.bralevo.unified.commons.model.UserState
import kotlinx.coroutines.flow.Flow

class BalancePopupContract {

    interface View {
        fun showUserBalance(userState: UserState)
        fun showKingdomRiseView(balance: Balance)
        fun dismissView()
    }

    interface Presenter {
        fun onViewCreated()
        fun navigateToKRiseShop()
        fun onViewDestroyed()
    }

    interface Model {
        val middleLayer: IMiddleLayer
        val userState: UserState
        val userStateFlow: Flow<UserState>
        val kriseBalanceSubject: Flow<Long>
        /**
         * Returns nothing; callers observe results through kriseBalanceSubject.
         */
        fun requestKriseBalanceUpdate()
    }

    interface Navigator {
        /**
         * noHeader defaults to false, so callers may pass only the URL.
         */
        fun openUrlInWebView(url: String, noHeader: Boolean = false)
    }
}
