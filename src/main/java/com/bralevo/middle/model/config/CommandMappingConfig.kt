/*
 * Keeps an HtcmdConfig per scope in insertion order. Indexing by scope never returns null; it
 * builds a new HtcmdConfig each time.
 */
package com.bralevo.middle.model.config

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class CommandMappingConfig : LinkedHashMap<String, HtcmdConfig>() {
    companion object Scope {
        const val DEFAULT = "lobby"
        const val OPEN_BOX = "openBox"
        const val DEEP_LINKING = "deepLinking"
    }

    @StringDef(Scope.DEFAULT, Scope.OPEN_BOX, Scope.DEEP_LINKING)
    @Retention(AnnotationRetention.SOURCE)
    annotation class MappingScope

    // Merges the default scope config with the requested scope's overrides
    override operator fun get(@MappingScope key: String): HtcmdConfig {
        return HtcmdConfig().apply {
            super.get(Scope.DEFAULT)?.let { putAll(it) }
            if (key != Scope.DEFAULT) {
                // Scope entries are added after the lobby ones, so on a shared key the scope's
                // value wins. A missing scope leaves only the lobby entries.
                super.get(key)?.let { putAll(it) }
            }
        }
    }

    fun get(): HtcmdConfig {
        return get(Scope.DEFAULT)
    }
}
