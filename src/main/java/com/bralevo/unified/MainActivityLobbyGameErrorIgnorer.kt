/*
 * Lobby game flow handler, shaped for Flow.onCompletion, that ignores its cause.
 */
package com.bralevo.unified

import com.bralevo.unified.commons.model.LobbyGameInfo
import kotlinx.coroutines.flow.FlowCollector

internal inline val ignoreLobbyGameError: suspend FlowCollector<LobbyGameInfo>.(cause: Throwable?) -> Unit
    get() = {}
