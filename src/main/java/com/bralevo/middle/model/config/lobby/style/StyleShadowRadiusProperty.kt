/*
 * Writable reference to shadowRadius, stored on the bound Style as a nullable Integer.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleShadowRadiusProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "shadowRadius", "getShadowRadius()Ljava/lang/Integer;", 0) {
    override fun get() = (receiver as Style).shadowRadius

    /**
     * Accepts only an Int or null; other numeric types throw.
     */
    override fun set(value: Any?) {
        (receiver as Style).shadowRadius = value as Int?
    }
}
