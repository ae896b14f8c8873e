/*
 * Binds one Style's backgroundImageLandscape string as a mutable property reference. The receiver
 * is cast to Style on each access.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBackgroundImageLandscapeReference(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        Style::class.java,
        "backgroundImageLandscape",
        "getBackgroundImageLandscape()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as Style).backgroundImageLandscape
    }

    /**
     * Null is accepted. Any value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).backgroundImageLandscape = value as String?
    }
}
