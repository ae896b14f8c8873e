/*
 * Bound mutable reference to the url property of a Style receiver; get and set act on it directly.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleUrlReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "url",
    "getUrl()Ljava/lang/String;",
    0
) {
    override fun get(): Any? = (receiver as Style).url

    /**
     * Null is stored as is; a non-String value throws.
     */
    override fun set(value: Any?) {
        (receiver as Style).url = value as String?
    }
}
