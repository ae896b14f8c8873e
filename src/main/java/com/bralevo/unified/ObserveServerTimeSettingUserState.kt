package com.bralevo.unified

import com.bralevo.unified.commons.model.UserState

/**
 * Callback on user state change to check for server time setting.
 *
 * Class that checks the server time setting when the user state changes.
 */
class ObserveServerTimeSettingUserState(private val activity: BaseActivity) {
    /**
     * Checks the server time setting when the user state changes.
     *
     * @param userState The new user state.
     */
    suspend operator fun invoke(userState: UserState) {
        // The new state is ignored; any change just triggers a fresh server time check on the
        // activity.
        activity.checkServerTimeSetting()
    }
}
