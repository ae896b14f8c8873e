/*
 * Binds gradientStylePressed of this Style; the out-projection allows reads but not typed writes.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleGradientStylePressedReference: KMutableProperty0<out GradientStyle?>
  get() = this::gradientStylePressed
