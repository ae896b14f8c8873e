/*
 * Writable reference to textBoldsType, a list of Strings held by the bound Style.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleTextBoldsTypeProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "textBoldsType", "getTextBoldsType()Ljava/util/List;", 0) {
    override fun get() = (receiver as Style).textBoldsType

    /**
     * Only the List type is checked, not its elements, so a non-String element fails later when
     * used as a String.
     */
    override fun set(value: Any?) {
        (receiver as Style).textBoldsType = value as List<String>?
    }
}
