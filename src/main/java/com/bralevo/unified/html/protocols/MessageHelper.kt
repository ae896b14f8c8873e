/*
 * Turns a raw message string into an ExecutableMessage by picking the mapper that matches the
 * game's integration type and running it on the IO dispatcher. A null or blank message, a missing
 * integration type, or a null mapper result all come back as ExecutableMessage.NULL, so callers
 * never get null.
 */
package com.bralevo.unified.html.protocols

import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.html.protocols.evolution.EvolutionMapper
import com.bralevo.unified.html.protocols.igt.IGTMapper
import com.bralevo.unified.html.protocols.netent.NetEntMapper
import com.bralevo.unified.html.protocols.platform.mapper.MessageMapper
import com.bralevo.unified.html.protocols.scientificgames.SGMapper
import com.bralevo.unified.html.protocols.ucip.UCIPMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MessageHelper {

    suspend fun messageToExecutable(message: String?, gameInfo: GameInfo): ExecutableMessage {
        // Checked before switching threads, so empty input costs no dispatch.
        if (message.isNullOrBlank()) return ExecutableMessage.NULL
        return withContext(Dispatchers.IO) {
            when (gameInfo.integrationType) {
                null -> ExecutableMessage.NULL
                GameInfo.IntegrationType.UCIP -> UCIPMapper.map(message)
                GameInfo.IntegrationType.IGT -> IGTMapper.map(message)
                GameInfo.IntegrationType.SG -> SGMapper.map(message)
                GameInfo.IntegrationType.NET_ENT ->NetEntMapper.map(message)
                GameInfo.IntegrationType.EVOLUTION -> EvolutionMapper.map(message)
                else -> MessageMapper.map(message)
            }
        } ?: ExecutableMessage.NULL
    }
}
