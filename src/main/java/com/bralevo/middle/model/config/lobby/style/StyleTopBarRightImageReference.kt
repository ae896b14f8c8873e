/*
 * Bound mutable reference to topBarRightImage on a Style receiver; get returns it typed as Any?.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleTopBarRightImageReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "topBarRightImage",
    "getTopBarRightImage()Ljava/lang/String;",
    0
) {
    override fun get(): Any? = (receiver as Style).topBarRightImage

    /**
     * Writes accept only a String or null; any other type throws on the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).topBarRightImage = value as String?
    }
}
