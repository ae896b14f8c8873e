/*
 * Bound mutable reference to textFieldInputType on a Style receiver, reading and writing that
 * property directly.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleTextFieldInputTypeReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "textFieldInputType",
    "getTextFieldInputType()Ljava/lang/String;",
    0
) {
    override fun get(): String? = (receiver as Style).textFieldInputType

    /**
     * The value is cast to String?, so null is stored as is and other types throw.
     */
    override fun set(value: Any?) {
        (receiver as Style).textFieldInputType = value as String?
    }
}
