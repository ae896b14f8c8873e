/*
 * Enum of two filter modes, each carrying a fixed string value.
 */
package com.bralevo.middle.model.config.filters

enum class FilterMode(val value: String) {
    FILTERS("filters_bar"),
    SORT_FILTERS("sort_filters_search")
}
