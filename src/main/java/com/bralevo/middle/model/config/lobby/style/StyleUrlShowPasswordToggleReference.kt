/*
 * Bound mutable reference to urlShowPasswordToggle on a Style receiver, passing get and set
 * through to that property.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleUrlShowPasswordToggleReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "urlShowPasswordToggle",
    "getUrlShowPasswordToggle()Ljava/lang/String;",
    0
) {
    override fun get(): Any? = (receiver as Style).urlShowPasswordToggle

    /**
     * Null clears the property; a value of any type other than String throws on the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).urlShowPasswordToggle = value as String?
    }
}
