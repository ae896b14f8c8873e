/*
 * Bound mutable reference to userInfoFormat on a Style receiver; get reads it and set assigns it.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleUserInfoFormatReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "userInfoFormat",
    "getUserInfoFormat()Ljava/lang/String;",
    0
) {
    override fun get(): Any? = (receiver as Style).userInfoFormat

    /**
     * Accepts a String or null; any other type fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).userInfoFormat = value as String?
    }
}
