/*
 * Bound mutable reference to textFieldHintColor on the given Style receiver: get reads the
 * property and set writes it.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleTextFieldHintColorReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "textFieldHintColor",
    "getTextFieldHintColor()Ljava/lang/String;",
    0
) {
    override fun get(): String? = (receiver as Style).textFieldHintColor

    /**
     * A receiver that is not a Style, or a non-null value that is not a String, makes the cast
     * throw.
     */
    override fun set(value: Any?) {
        (receiver as Style).textFieldHintColor = value as String?
    }

}
