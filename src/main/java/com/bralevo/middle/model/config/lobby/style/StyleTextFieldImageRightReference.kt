/*
 * Bound mutable reference to textFieldImageRight on a Style receiver, whose get and set pass
 * straight through to that property.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleTextFieldImageRightReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "textFieldImageRight",
    "getTextFieldImageRight()Ljava/lang/String;",
    0
) {
    override fun get(): String? = (receiver as Style).textFieldImageRight

    /**
     * Null clears the property; a value of any other type than String throws on the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).textFieldImageRight = value as String?
    }
}
