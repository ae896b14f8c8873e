/*
 * Suspends until umsService returns player info and passes it through unchanged.
 */
package com.bralevo.middle.userservice

import com.bralevo.middle.ums.message.data.GetPlayerInfoData

internal suspend fun fetchPlayerInfo(userService: UserServiceImpl): GetPlayerInfoData {
    return userService.umsService.getPlayerInfo()
}
