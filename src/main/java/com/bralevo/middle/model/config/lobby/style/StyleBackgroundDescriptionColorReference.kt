/*
 * Binds one Style's background_description_color as a mutable property reference. The underscore
 * name is used verbatim as the reference name and in the getter descriptor.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleBackgroundDescriptionColorReference(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        Style::class.java,
        "background_description_color",
        "getBackground_description_color()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as Style).background_description_color
    }

    override fun set(value: Any?) {
        (receiver as Style).background_description_color = value as String?
    }
}
