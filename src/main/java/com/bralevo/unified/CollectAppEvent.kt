/*
 * Forwards each middle-layer app event to the activity's own event handler, adding no filtering.
 */
package com.bralevo.unified

import com.bralevo.middle.IMiddleLayer

internal fun MainActivity.collectAppEvent(appEvent: IMiddleLayer.AppEvent) {
    handleAppEvent(appEvent)
}
