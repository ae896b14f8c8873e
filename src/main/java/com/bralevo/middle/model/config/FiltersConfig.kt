/*
 * Gson model holding the home-page filter, sort-filter-search and sorting rules, each as an
 * OrderedJSONObject. Each serialized name is one literal key that contains a colon, and Gson
 * matches it whole.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.filters.FilterSection
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.unified.commons.model.OrderedJSONObject

class FiltersConfig {
    @SerializedName("home_filters:home_page_filters")
    var filterRules: OrderedJSONObject<FilterSection>? = null

    @SerializedName("home_sort_filters_search:home_page_sort_filters_search")
    var sortFiltersContent: OrderedJSONObject<ContentRule>? = null

    @SerializedName("home_sorts:home_page_sorting")
    var sortingRules: OrderedJSONObject<ContentRule>? = null
}
