/*
 * Bound mutable reference to the type property of a Style receiver, reading and writing it
 * directly.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleTypeReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "type",
    "getType()Ljava/lang/String;",
    0
) {
    override fun get(): Any? = (receiver as Style).type

    /**
     * Null is stored as is; a non-String value throws.
     */
    override fun set(value: Any?) {
        (receiver as Style).type = value as String?
    }
}
