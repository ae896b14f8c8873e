/*
 * Binds one Style's buttonColorDisabled as a read-only property reference. It overrides get and
 * has no set.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.PropertyReference0Impl

internal class StyleButtonColorDisabledReference(receiver: Any?) :
    PropertyReference0Impl(receiver, Style::class.java, "buttonColorDisabled", "getButtonColorDisabled()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return (receiver as Style).buttonColorDisabled
    }
}
