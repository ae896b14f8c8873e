/*
 * Implements the nickname contract on top of the shared Network object's networkManager: updates
 * go through apiCall, and notifications come from registerEventHandler.
 */
package com.bralevo.middle.userservice.nickname

import com.bralevo.casino.gateway.game.messages.common.UpdateNicknameErrorResponse
import com.bralevo.casino.gateway.game.messages.common.UpdateNicknameResponse
import com.bralevo.middle.network.Network
import com.bralevo.system.gateway.security.authentication.messages.NicknameNotification
import com.bralevo.unified.network.nickname.api.INicknameService
import kotlinx.coroutines.flow.Flow

class NicknameManagerImpl(
    val network: Network,
) : NicknameManager {

    /**
     * Hands apiCall the success and error response classes plus a lambda that looks up the
     * nickname service on the supplied client and sends the new name; whatever apiCall returns is
     * dropped.
     */
    override suspend fun updateNickname(nickname: String) {
        network.networkManager.apiCall(
            UpdateNicknameResponse::class.java,
            UpdateNicknameErrorResponse::class.java,
        ) { client ->
            client.getServiceImplementation(INicknameService::class.java)
                .updateNickname(nickname)
        }
    }

    override fun userNicknameNotificationFlow(): Flow<NicknameNotification> {
        return network.networkManager.registerEventHandler(NicknameNotification::class.java)
    }
}
