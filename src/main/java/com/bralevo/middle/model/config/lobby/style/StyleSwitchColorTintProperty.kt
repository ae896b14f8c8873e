/*
 * Writable reference to switchColorTint, a nullable String held by one Style.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSwitchColorTintProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "switchColorTint", "getSwitchColorTint()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).switchColorTint

    /**
     * A non-String value throws ClassCastException before assignment.
     */
    override fun set(value: Any?) {
        (receiver as Style).switchColorTint = value as String?
    }
}
