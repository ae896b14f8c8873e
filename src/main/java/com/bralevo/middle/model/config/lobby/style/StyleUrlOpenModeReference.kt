/*
 * Bound mutable reference to urlOpenMode on a Style receiver, reading and writing that property
 * directly.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleUrlOpenModeReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "urlOpenMode",
    "getUrlOpenMode()Ljava/lang/String;",
    0
) {
    override fun get(): Any? = (receiver as Style).urlOpenMode

    /**
     * Accepts a String or null; other types throw on the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).urlOpenMode = value as String?
    }
}
