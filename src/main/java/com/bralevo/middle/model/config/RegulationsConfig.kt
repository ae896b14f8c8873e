package com.bralevo.middle.model.config

import com.bralevo.unified.commons.model.RegulationConfig
import java.util.Locale

/**
 * All regulations should be in lower case!!!
 */
class RegulationsConfig : HashMap<String, RegulationConfig>() {

    /**
     * Only reads are lowercased; put and containsKey use the key as given, so stored keys must
     * already be lowercase.
     */
    override fun get(key: String): RegulationConfig? {
        return super.get(key.lowercase(Locale.getDefault()))
    }
}
