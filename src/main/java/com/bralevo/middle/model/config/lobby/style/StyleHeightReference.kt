/*
 * Binds height of this Style, so callers can read it or assign an Int or null.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleHeightReference: KMutableProperty0<Int?>
  get() = this::height
