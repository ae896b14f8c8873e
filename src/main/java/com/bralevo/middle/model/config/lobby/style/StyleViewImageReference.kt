/*
 * Bound mutable reference to viewImage on a Style receiver, reading and writing that property
 * directly.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleViewImageReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "viewImage",
    "getViewImage()Ljava/lang/String;",
    0
) {
    override fun get(): Any? = (receiver as Style).viewImage

    /**
     * Null is stored as is; a non-String value throws on the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).viewImage = value as String?
    }
}
