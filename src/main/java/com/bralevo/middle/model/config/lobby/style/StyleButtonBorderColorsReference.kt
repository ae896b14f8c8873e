/*
 * Binds one Style's buttonBorderColors list as a mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleButtonBorderColorsReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "buttonBorderColors",
    "getButtonBorderColors()Ljava/util/List;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).buttonBorderColors
    }

    /**
     * The cast checks only that the value is a List. Element types are not checked, which is why
     * the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as Style).buttonBorderColors = value as MutableList<String>?
    }
}
