/*
 * Binds iconHeight of this Style, so callers can read it or assign an Int or null.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleIconHeightReference: KMutableProperty0<Int?>
  get() = this::iconHeight
