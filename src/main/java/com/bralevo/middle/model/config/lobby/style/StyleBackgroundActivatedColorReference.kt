/*
 * Binds one Style's backgroundActivatedColor string as a mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBackgroundActivatedColorReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "backgroundActivatedColor",
    "getBackgroundActivatedColor()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).backgroundActivatedColor
    }

    /**
     * Null is stored as given, and a value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).backgroundActivatedColor = value as String?
    }
}
