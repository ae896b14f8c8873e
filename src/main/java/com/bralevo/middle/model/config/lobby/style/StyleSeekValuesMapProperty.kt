/*
 * Writable reference to seekValuesMap, an Int-to-String map held by the bound Style.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSeekValuesMapProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "seekValuesMap", "getSeekValuesMap()Ljava/util/Map;", 0) {
    override fun get() = (receiver as Style).seekValuesMap

    /**
     * Only the Map type is checked at run time, not its keys or values, so a wrongly typed entry
     * fails later when it is used.
     */
    override fun set(value: Any?) {
        (receiver as Style).seekValuesMap = value as Map<Int, String>?
    }
}
