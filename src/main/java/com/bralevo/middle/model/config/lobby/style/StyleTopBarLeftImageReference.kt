/*
 * Bound mutable reference to topBarLeftImage on a Style receiver; get returns it typed as Any?.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleTopBarLeftImageReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "topBarLeftImage",
    "getTopBarLeftImage()Ljava/lang/String;",
    0
) {
    override fun get(): Any? = (receiver as Style).topBarLeftImage

    /**
     * Writes accept only a String or null, since the value is cast to String?.
     */
    override fun set(value: Any?) {
        (receiver as Style).topBarLeftImage = value as String?
    }
}
