/*
 * Bound mutable reference to timeFormat on a Style receiver; get and set act on that property
 * only.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleTimeFormatReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "timeFormat",
    "getTimeFormat()Ljava/lang/String;",
    0
) {
    override fun get(): String? = (receiver as Style).timeFormat

    /**
     * Null is stored as is; a non-String value throws on the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).timeFormat = value as String?
    }
}
