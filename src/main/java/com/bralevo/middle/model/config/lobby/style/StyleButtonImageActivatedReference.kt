/*
 * Binds one Style's buttonImageActivated string as a bound mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleButtonImageActivatedReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "buttonImageActivated",
    "getButtonImageActivated()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).buttonImageActivated
    }

    /**
     * Null is stored as given, and a value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).buttonImageActivated = value as String?
    }
}
