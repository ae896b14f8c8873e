/*
 * Binds isRoundLeftTop of this Style, so callers can read it or assign true, false or null.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleIsRoundLeftTopReference: KMutableProperty0<Boolean?>
  get() = this::isRoundLeftTop
