/*
 * Bundles an event id, name and EventParam map; toString prints all three as one bracketed string.
 */
package com.bralevo.middle.analytics

import com.bralevo.middle.model.sdk.EventParam

data class TrackerEvent(val id: String, val name: String, val params: Map<String, EventParam>) {
    override fun toString(): String {
        return "[{id = ${id}}, {name = ${name}}, {params = ${params}}]"
    }
}
