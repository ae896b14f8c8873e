/*
 * Binds one Style's backgroundActivatedColorAlpha string as a mutable property reference. The
 * receiver is cast to Style on each get and set, so a wrong receiver only fails when it is used.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBackgroundActivatedColorAlphaReference(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        Style::class.java,
        "backgroundActivatedColorAlpha",
        "getBackgroundActivatedColorAlpha()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as Style).backgroundActivatedColorAlpha
    }

    override fun set(value: Any?) {
        (receiver as Style).backgroundActivatedColorAlpha = value as String?
    }
}
