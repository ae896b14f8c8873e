package com.bralevo.unified

import com.bralevo.middle.IMiddleLayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Discards the given error without any handling.
 */
internal fun FlowCollector<in IMiddleLayer.AppEvent>.ignoreAppEventError(e: Throwable?) {}
