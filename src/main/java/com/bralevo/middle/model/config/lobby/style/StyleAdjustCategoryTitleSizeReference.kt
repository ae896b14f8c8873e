/*
 * Binds one Style's nullable adjustCategoryTitleSize flag as a mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleAdjustCategoryTitleSizeReference(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        Style::class.java,
        "adjustCategoryTitleSize",
        "getAdjustCategoryTitleSize()Ljava/lang/Boolean;",
        0
    ) {
    /**
     * This can return null, since the getter descriptor names a boxed Boolean.
     */
    override fun get(): Any? {
        return (receiver as Style).adjustCategoryTitleSize
    }

    /**
     * Null clears the flag. Any value that is not a Boolean fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).adjustCategoryTitleSize = value as Boolean?
    }
}
