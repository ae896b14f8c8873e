/*
 * Writable reference to shadowOffsetY, held by the bound Style as a nullable Integer.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleShadowOffsetYProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "shadowOffsetY", "getShadowOffsetY()Ljava/lang/Integer;", 0) {
    override fun get() = (receiver as Style).shadowOffsetY

    /**
     * Numbers are not widened or narrowed, so 2L throws rather than storing 2.
     */
    override fun set(value: Any?) {
        (receiver as Style).shadowOffsetY = value as Int?
    }
}
