/*
 * Binds gradientStyleSelected of this Style; the out-projection allows reads but not typed writes.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleGradientStyleSelectedReference: KMutableProperty0<out GradientStyle?>
  get() = this::gradientStyleSelected
