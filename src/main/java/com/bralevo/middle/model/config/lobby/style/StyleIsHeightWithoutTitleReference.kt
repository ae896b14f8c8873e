/*
 * Binds isHeightWithoutTitle of this Style, so callers can read it or assign true, false or null.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleIsHeightWithoutTitleReference: KMutableProperty0<Boolean?>
  get() = this::isHeightWithoutTitle
