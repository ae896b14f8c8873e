/*
 * Binds isHidden of this Style; its Boolean type is non-null, so null cannot be assigned through
 * it.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleIsHiddenReference: KMutableProperty0<Boolean>
  get() = this::isHidden
