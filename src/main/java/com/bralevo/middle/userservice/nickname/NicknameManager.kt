/*
 * Contract for changing the user's nickname and for observing nickname notifications as a Flow.
 */
package com.bralevo.middle.userservice.nickname

import com.bralevo.system.gateway.security.authentication.messages.NicknameNotification
import kotlinx.coroutines.flow.Flow

interface NicknameManager {
    suspend fun updateNickname(nickname: String)
    fun userNicknameNotificationFlow(): Flow<NicknameNotification>
}
