/*
 * Binds hasImageBorders of this Style, so callers can read it or assign true, false or null.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleHasImageBordersReference: KMutableProperty0<Boolean?>
  get() = this::hasImageBorders
