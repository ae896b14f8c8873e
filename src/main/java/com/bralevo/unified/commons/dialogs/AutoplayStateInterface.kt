/*
 * Read-only StateFlows exposing an autoplay busy-state pair and a stop-autoplay flag.
 */
package com.bralevo.unified.commons.dialogs

import kotlinx.coroutines.flow.StateFlow

interface AutoplayStateInterface {
    val busyState: StateFlow<Pair<Boolean, Boolean>>
    val stopAutoplay: StateFlow<Boolean>
}
