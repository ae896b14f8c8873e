/*
 * Callable that writes a player info request straight to the manager's connector, asking for every
 * code from PlayerInfo.allCodes without waiting for a reply.
 */
package com.bralevo.middle.ums

import com.bralevo.middle.ums.message.GetPlayerInfoRequest
import com.bralevo.middle.ums.message.data.PlayerInfo
import com.bralevo.unified.network.NCNetworkManager

internal object UmsServicePlayerInfoRequest : (NCNetworkManager) -> Unit {
    override fun invoke(manager: NCNetworkManager) {
        manager.connector.write(
            GetPlayerInfoRequest(
                "marked",
                PlayerInfo.allCodes(),
                null,
                false
            )
        )
    }
}
