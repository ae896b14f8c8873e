/*
 * Builds a lobby game flow handler, shaped for Flow.catch, that logs each error.
 */
package com.bralevo.unified

import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

internal fun logLobbyGameError(logger: Logger): suspend FlowCollector<LobbyGameInfo>.(e: Throwable) -> Unit =
    { e ->
        logger.e(e)
    }
