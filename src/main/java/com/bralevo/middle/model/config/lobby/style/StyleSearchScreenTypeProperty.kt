/*
 * Writable reference to searchScreenType on one Style; the descriptor string names its String
 * getter.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleSearchScreenTypeProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "searchScreenType", "getSearchScreenType()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).searchScreenType

    override fun set(value: Any?) {
        (receiver as Style).searchScreenType = value as String?
    }
}
