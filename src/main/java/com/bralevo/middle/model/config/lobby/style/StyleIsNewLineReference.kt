/*
 * Binds isNewLine of this Style, so callers can read it or assign true, false or null.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleIsNewLineReference: KMutableProperty0<Boolean?>
  get() = this::isNewLine
