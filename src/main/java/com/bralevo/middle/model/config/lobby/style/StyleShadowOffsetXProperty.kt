/*
 * Writable reference to shadowOffsetX, a nullable Integer on the bound Style.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleShadowOffsetXProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "shadowOffsetX", "getShadowOffsetX()Ljava/lang/Integer;", 0) {
    override fun get() = (receiver as Style).shadowOffsetX

    /**
     * Only a boxed Int or null passes; a Long or Double throws ClassCastException instead of being
     * converted.
     */
    override fun set(value: Any?) {
        (receiver as Style).shadowOffsetX = value as Int?
    }
}
