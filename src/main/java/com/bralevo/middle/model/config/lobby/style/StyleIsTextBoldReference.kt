/*
 * Binds isTextBold of this Style, so callers can read it or assign true, false or null.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleIsTextBoldReference: KMutableProperty0<Boolean?>
  get() = this::isTextBold
