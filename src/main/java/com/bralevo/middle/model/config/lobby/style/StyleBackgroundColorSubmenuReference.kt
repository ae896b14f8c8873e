/*
 * Binds one Style's backgroundColorSubmenu string as a mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBackgroundColorSubmenuReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "backgroundColorSubmenu",
    "getBackgroundColorSubmenu()Ljava/lang/String;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).backgroundColorSubmenu
    }

    /**
     * Null is stored unchanged. A value that is not a String fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).backgroundColorSubmenu = value as String?
    }
}
