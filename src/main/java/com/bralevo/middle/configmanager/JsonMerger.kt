package com.bralevo.middle.configmanager

/**
 * Merges the [override] JSON on top of the [base] JSON and returns the resulting JSON string.
 */
interface JsonMerger {
    /**
     * Values in override take precedence over those in base.
     */
    fun merge(base: String, override: String): String
}
