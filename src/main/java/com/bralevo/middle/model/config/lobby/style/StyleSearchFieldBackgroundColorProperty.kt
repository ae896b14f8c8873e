/*
 * Bound writable reference to searchFieldBackgroundColor of one Style; each call reads or writes
 * that object's current field.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSearchFieldBackgroundColorProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "searchFieldBackgroundColor", "getSearchFieldBackgroundColor()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).searchFieldBackgroundColor

    override fun set(value: Any?) {
        (receiver as Style).searchFieldBackgroundColor = value as String?
    }
}
