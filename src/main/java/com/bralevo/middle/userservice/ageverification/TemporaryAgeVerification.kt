/*
 * Contract for a per-session age check that also holds pending game launch parameters.
 */
package com.bralevo.middle.userservice.ageverification

import com.bralevo.unified.commons.game.LaunchGameParams

interface TemporaryAgeVerification {
    var gameParams: LaunchGameParams?
    fun needToVerify(): Boolean
    fun setVerified()
}
