package com.bralevo.middle.configmanager

/**
 * Processes references inside the given [json] and returns the resulting JSON string.
 */
interface JsonReferencesProcessor {
    /**
     * Input and output are both JSON text.
     */
    fun processReferences(json: String): String
}
