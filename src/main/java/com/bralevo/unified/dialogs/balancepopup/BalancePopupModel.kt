/*
 * Implements the balance popup's model by reading user state, its flow and the K-rise balance flow
 * from the middle layer on every access, without caching.
 */
package com.bralevo.unified.dialogs.balancepopup

import com.bralevo.middle.IMiddleLayer
import com.bralevo.unified.commons.model.UserState

import kotlinx.coroutines.flow.Flow

class BalancePopupModel(override val middleLayer: IMiddleLayer) : BalancePopupContract.Model {

    override val kriseBalanceSubject: Flow<Long>
        get() = middleLayer.repository.userInfo.kriseBalanceSubject

    /**
     * A snapshot read at the moment of access; userStateFlow carries later changes.
     */
    override val userState: UserState
        get() = middleLayer.userService.userState

    override val userStateFlow: Flow<UserState>
        get() = middleLayer.userService.userStateFlow

    /**
     * Only triggers a refresh. The new value arrives through kriseBalanceSubject.
     */
    override fun requestKriseBalanceUpdate() = middleLayer.userService.requestKRiseBalanceUpdate()
}
