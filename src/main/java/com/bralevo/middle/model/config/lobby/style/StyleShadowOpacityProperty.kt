/*
 * Reference to shadowOpacity, a nullable Float on one Style, readable and writable.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleShadowOpacityProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "shadowOpacity", "getShadowOpacity()Ljava/lang/Float;", 0) {
    override fun get() = (receiver as Style).shadowOpacity

    /**
     * A Double such as 0.5 throws ClassCastException; the value must arrive as a Float such as
     * 0.5f.
     */
    override fun set(value: Any?) {
        (receiver as Style).shadowOpacity = value as Float?
    }
}
