/*
 * Writable reference to textColors on the bound Style; the descriptor names a java.util.List
 * getter.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleTextColorsProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "textColors", "getTextColors()Ljava/util/List;", 0) {
    override fun get() = (receiver as Style).textColors

    /**
     * The cast checks only that the value is a List; element types and mutability are not verified
     * at run time.
     */
    override fun set(value: Any?) {
        (receiver as Style).textColors = value as MutableList<String>?
    }
}
