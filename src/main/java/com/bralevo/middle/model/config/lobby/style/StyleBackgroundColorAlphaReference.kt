/*
 * Binds one Style's backgroundColorAlpha string as a readable and writable property reference. The
 * reference accepts null on set.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBackgroundColorAlphaReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "backgroundColorAlpha",
    "getBackgroundColorAlpha()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).backgroundColorAlpha
    }

    override fun set(value: Any?) {
        (receiver as Style).backgroundColorAlpha = value as String?
    }
}
