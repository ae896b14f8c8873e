/*
 * Binds gridStyle of this Style; the out-projected String reference allows reads but not typed
 * writes.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleGridStyleReference: KMutableProperty0<out String?>
  get() = this::gridStyle
