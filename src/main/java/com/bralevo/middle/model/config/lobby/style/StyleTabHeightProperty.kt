/*
 * Writable reference to tabHeight, a nullable Integer on the bound Style.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleTabHeightProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "tabHeight", "getTabHeight()Ljava/lang/Integer;", 0) {
    override fun get() = (receiver as Style).tabHeight

    /**
     * A Long or Double throws rather than being converted to Int.
     */
    override fun set(value: Any?) {
        (receiver as Style).tabHeight = value as Int?
    }
}
