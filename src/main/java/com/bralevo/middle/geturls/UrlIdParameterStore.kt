package com.bralevo.middle.geturls

/**
 * Holds extra query parameters per url type and merges them into urls built for that type.
 */
interface UrlIdParameterStore {

    /**
     * Method to add parameters for UrlId
     */
    fun addUrlIdParameters(urlType: String, parameterMap: Map<String, Any?>)

    /**
     * Method to clear all parameters for UrlId
     */
    fun clearUrlIdParameters(urlType: String?)

    /**
     * Method to process UrlId with all saved parameters
     */
    fun processUrlId(urlType: String, url: String): String

}
