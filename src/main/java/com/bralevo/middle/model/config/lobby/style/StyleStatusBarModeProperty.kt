/*
 * Bound writable reference to statusBarMode, a nullable String on one Style.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleStatusBarModeProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "statusBarMode", "getStatusBarMode()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).statusBarMode

    /**
     * Null passes; any other non-String value throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as Style).statusBarMode = value as String?
    }
}
