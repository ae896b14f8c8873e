/*
 * Bound mutable reference to textFieldImageLeft on a Style receiver, whose get and set pass
 * straight through to that property.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleTextFieldImageLeftReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "textFieldImageLeft",
    "getTextFieldImageLeft()Ljava/lang/String;",
    0
) {
    override fun get(): String? = (receiver as Style).textFieldImageLeft

    /**
     * Null is accepted and clears the property; any non-String value fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).textFieldImageLeft = value as String?
    }
}
