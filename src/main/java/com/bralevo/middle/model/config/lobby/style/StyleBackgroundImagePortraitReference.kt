/*
 * Binds one Style's backgroundImagePortrait string as a mutable property reference. The receiver
 * is cast on each get and set.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBackgroundImagePortraitReference(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        Style::class.java,
        "backgroundImagePortrait",
        "getBackgroundImagePortrait()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as Style).backgroundImagePortrait
    }

    /**
     * Null is stored as given, and a value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).backgroundImagePortrait = value as String?
    }
}
