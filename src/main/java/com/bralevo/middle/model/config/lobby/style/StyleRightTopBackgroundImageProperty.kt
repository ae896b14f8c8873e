/*
 * Binds one Style instance as a writable reference to its rightTopBackgroundImage field; get and
 * set forward to that instance.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

private class StyleRightTopBackgroundImageProperty(style: Style) : MutablePropertyReference0Impl(style, Style::class.java, "rightTopBackgroundImage", "getRightTopBackgroundImage()Ljava/lang/String;", 0) {
    override fun get() = (receiver as Style).rightTopBackgroundImage

    /**
     * Null is stored as is; a non-String argument throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as Style).rightTopBackgroundImage = value as String?
    }
}
