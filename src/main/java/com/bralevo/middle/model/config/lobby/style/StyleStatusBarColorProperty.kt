/*
 * Forwards reads and writes of statusBarColor to the wrapped Style instance.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleStatusBarColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "statusBarColor", "getStatusBarColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).statusBarColor

    /**
     * A non-String argument throws before the field changes.
     */
    override fun set(value: Any?) {
        (receiver as Style).statusBarColor = value as String?
    }
}
