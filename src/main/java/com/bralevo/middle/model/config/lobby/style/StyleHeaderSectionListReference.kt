/*
 * Binds headerSectionList of this Style; the out-projection allows reads but not typed writes.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.reflect.KMutableProperty0

internal val Style.styleHeaderSectionListReference: KMutableProperty0<out List<*>?>
  get() = this::headerSectionList
