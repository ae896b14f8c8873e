/*
 * Binds one Style's buttonFontColorDisabled string as a mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleButtonFontColorDisabledReference(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        Style::class.java,
        "buttonFontColorDisabled",
        "getButtonFontColorDisabled()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as Style).buttonFontColorDisabled
    }

    /**
     * Null is stored as given. Any value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).buttonFontColorDisabled = value as String?
    }
}
