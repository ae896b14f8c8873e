/*
 * Binds one Style's buttonFontColorHighlighted string as a mutable property reference. The
 * receiver is cast to Style on each get and set.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleButtonFontColorHighlightedReference(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        Style::class.java,
        "buttonFontColorHighlighted",
        "getButtonFontColorHighlighted()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as Style).buttonFontColorHighlighted
    }

    /**
     * Null is accepted. Any value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).buttonFontColorHighlighted = value as String?
    }
}
