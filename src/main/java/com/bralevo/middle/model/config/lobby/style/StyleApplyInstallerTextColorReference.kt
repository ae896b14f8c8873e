/*
 * Binds one Style's primitive applyInstallerTextColor flag as a bound mutable property reference.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleApplyInstallerTextColorReference(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    Style::class.java,
    "applyInstallerTextColor",
    "getApplyInstallerTextColor()Z",
    0
) {
    override fun get(): Any? {
        return (receiver as Style).applyInstallerTextColor
    }

    /**
     * Null fails the non-null Boolean cast, so this reference cannot clear the flag.
     */
    override fun set(value: Any?) {
        (receiver as Style).applyInstallerTextColor = value as Boolean
    }
}
