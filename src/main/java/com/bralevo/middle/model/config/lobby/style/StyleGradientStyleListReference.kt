/*
 * Binds gradientStyleList of this Style as a reference; each get builds a new bound reference, and
 * the out-projection allows reads but not typed writes.
 */
package com.bralevo.middle.model.config.lobby.style

import com.bralevo.unified.commons.model.OrderedJSONObject
import kotlin.reflect.KMutableProperty0

internal val Style.styleGradientStyleListReference: KMutableProperty0<out OrderedJSONObject<GradientStyle>?>
  get() = this::gradientStyleList
