/*
 * Bound mutable reference to urlHidePasswordToggle on a Style receiver, passing get and set
 * through to that property.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleUrlHidePasswordToggleReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "urlHidePasswordToggle",
    "getUrlHidePasswordToggle()Ljava/lang/String;",
    0
) {
    override fun get(): Any? = (receiver as Style).urlHidePasswordToggle

    /**
     * Null clears the property; a value of any type other than String throws on the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).urlHidePasswordToggle = value as String?
    }
}
