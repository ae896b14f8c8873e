/*
 * Binds one Style's applyInstallerBackgroundColor flag as a mutable property reference. The Z
 * descriptor marks the flag as a primitive boolean.
 */
package com.bralevo.middle.model.config.lobby.style

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleApplyInstallerBackgroundColorReference(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        Style::class.java,
        "applyInstallerBackgroundColor",
        "getApplyInstallerBackgroundColor()Z",
        0
    ) {
    override fun get(): Any? {
        return (receiver as Style).applyInstallerBackgroundColor
    }

    /**
     * The cast is to non-null Boolean, so passing null throws instead of clearing the flag.
     */
    override fun set(value: Any?) {
        (receiver as Style).applyInstallerBackgroundColor = value as Boolean
    }
}
