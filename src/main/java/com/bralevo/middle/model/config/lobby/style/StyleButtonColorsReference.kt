/*
 * Binds one Style's buttonColors, an OrderedJSONObject of strings, as a mutable property
 * reference.
 */
package com.bralevo.middle.model.config.lobby.style

import com.bralevo.unified.commons.model.OrderedJSONObject
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleButtonColorsReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "buttonColors",
    "getButtonColors()Lcom/bralevo/unified/commons/model/OrderedJSONObject;",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).buttonColors
    }

    /**
     * The cast checks only the OrderedJSONObject type. Its String type argument is not verified,
     * and null is accepted.
     */
    override fun set(value: Any?) {
        (receiver as Style).buttonColors = value as OrderedJSONObject<String>?
    }
}
