/*
 * Gives a bound, writable property reference to one Style's actionData and reads or writes that
 * field directly.
 */
package com.bralevo.middle.model.config.lobby.style

import com.bralevo.middle.model.LobbyActionData
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class StyleActionDataReference(receiver: Any?) : MutablePropertyReference0Impl(receiver, Style::class.java, "actionData", "getActionData()Lcom/bralevo/middle/model/LobbyActionData;", 0) {
    override fun get(): Any? {
        return (receiver as Style).actionData
    }

    /**
     * Null is stored as given. A non-null value that is not LobbyActionData fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as Style).actionData = value as LobbyActionData?
    }
}
