/*
 * Gives read and write access to scrollTime of the bound Style, which holds it as a nullable
 * String.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleScrollTimeProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "scrollTime", "getScrollTime()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).scrollTime

    /**
     * A numeric value is rejected by the String cast rather than converted.
     */
    override fun set(value: Any?) {
        (receiver as Style).scrollTime = value as String?
    }
}
