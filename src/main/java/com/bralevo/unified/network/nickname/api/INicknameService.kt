/*
 * Declares the nickname update request: calling updateNickname builds an UpdateNicknameRequest and
 * binds the given nickname to its setNickname setter.
 */
package com.bralevo.unified.network.nickname.api

import com.bralevo.casino.gateway.game.messages.common.UpdateNicknameRequest
import com.bralevo.core.client.api.IService
import com.bralevo.core.client.api.annotations.BindToMethod
import com.bralevo.core.client.api.annotations.RequestPOJO

/**
 * INicknameService
 * Requests:
 *  - UpdateNickname
 */
interface INicknameService : IService {
    @RequestPOJO(value = UpdateNicknameRequest::class)
    fun updateNickname(@BindToMethod(value = "setNickname") nickName: String?);
}
