/*
 * A LinkedHashMap of styles keyed by name, which keeps the order in which entries are added.
 * applySharedConfig hands each entry's key and the shared style to that style's
 * applySharedConfigStyle.
 */
package com.bralevo.middle.model.config.lobby

import com.bralevo.middle.model.config.lobby.style.Style

class LobbyStyles : LinkedHashMap<String, Style>() {
    /**
     * sharedStyle must be non-null whenever the map has entries, or the !! throws. An empty map
     * never evaluates it.
     */
    fun applySharedConfig(sharedStyle: Style?) {
        for ((key, value) in entries) {
            value.applySharedConfigStyle(key, sharedStyle!!)
        }
    }
}
