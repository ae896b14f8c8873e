/*
 * After-login action that launches a game, with optional analytics and tour.
 */
package com.bralevo.middle.userservice

import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.model.GameInfo

data class LaunchGame(val gameInfo: GameInfo, val analyticParams: Map<String, String>?, val gameTour: GameTourModel?): AfterLoginAction()
