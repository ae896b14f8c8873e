/*
 * Binds one Style's buttonImageSelected string as a bound mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleButtonImageSelectedReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "buttonImageSelected",
    "getButtonImageSelected()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).buttonImageSelected
    }

    /**
     * Null is stored as given, and a value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).buttonImageSelected = value as String?
    }
}
