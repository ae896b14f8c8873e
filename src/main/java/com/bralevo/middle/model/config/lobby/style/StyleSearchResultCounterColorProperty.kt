/*
 * Reads and assigns searchResultCounterColor on the Style passed to the constructor, which is kept
 * as the receiver.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSearchResultCounterColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "searchResultCounterColor", "getSearchResultCounterColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).searchResultCounterColor

    /**
     * Any value that is neither a String nor null throws ClassCastException here.
     */
    override fun set(value: Any?) {
        (receiver as Style).searchResultCounterColor = value as String?
    }
}
