/*
 * Wraps one Style's action string as a bound mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleActionReference(receiver: Any?) : MutablePropertyReference0Impl(receiver, Style::class.java, "action", "getAction()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return (receiver as Style).action
    }

    /**
     * Null is stored as given. Any value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).action = value as String?
    }
}
