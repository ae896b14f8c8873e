/*
 * Builds a handler shaped like a Flow catch action that hands each throwable to logger.e.
 */
package com.bralevo.unified.externalpage

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

fun externalPageFragmentInitWebViewCollectIn12(logger: Logger): suspend FlowCollector<String>.(Throwable) -> Unit = { e -> logger.e(e) }
