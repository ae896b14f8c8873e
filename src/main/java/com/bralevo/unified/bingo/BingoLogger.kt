package com.bralevo.unified.bingo

import com.bralevo.unified.utils.Logger

/**
 * Debug log line of the bingo lobby, tagged with [BaseBingoPresenterImpl.LOG].
 */
internal fun Logger.bingo(message: () -> String) = d(BaseBingoPresenterImpl.LOG, message())
