package com.bralevo.unified.dialogs.balancepopup

import com.bralevo.middle.IMiddleLayer
import com.bralevo.unified.commons.model.UserState

import kotlinx.coroutines.flow.Flow

/**
 * Exposes middle-layer user and K-Rise balance data to the presenter without tying it to
 * MiddleLayer.
 */
class BalancePopupModel(override val middleLayer: IMiddleLayer) : BalancePopupContract.Model {

    override fun getKriseBalanceSubject(): Flow<Long> {
        return middleLayer.repository.userInfo.kriseBalanceSubject
    }

    override fun getUserState(): UserState = middleLayer.userService.userState

    override fun getUserStateFlow(): Flow<UserState> = middleLayer.userService.userStateFlow

    /**
     * Only triggers a refresh. The new value arrives through getKriseBalanceSubject.
     */
    override fun requestKriseBalanceUpdate() = middleLayer.userService.requestKRiseBalanceUpdate()
}
