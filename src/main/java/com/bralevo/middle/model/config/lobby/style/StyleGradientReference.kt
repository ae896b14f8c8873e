/*
 * Returns a bound reference to this Style's gradient; the out-projection blocks typed writes.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleGradientReference: KMutableProperty0<out List<*>?>
  get() = this::gradient
