/*
 * Keeps age-verification state in memory. Verification is needed only while demo-mode age checking
 * is enabled, nothing has been verified yet, and the user is logged out.
 */
package com.bralevo.middle.userservice.ageverification

import com.bralevo.middle.data.AgeVerificationInDemoModeContainer
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.game.LaunchGameParams

class TemporaryAgeVerificationImpl(
    private val userService: UserService,
    private val modeContainer: AgeVerificationInDemoModeContainer
) : TemporaryAgeVerification {

    override var gameParams: LaunchGameParams? = null

    /**
     * Only setVerified changes this, and nothing here resets it, so one verification lasts for
     * this instance's lifetime.
     */
    private var verified = false

    override fun needToVerify(): Boolean {
        return modeContainer.isAgeVerificationInDemoModeEnabled() &&
                !verified &&
                !userService.userState.isLoggedIn
    }

    override fun setVerified() {
        verified = true
    }
}
