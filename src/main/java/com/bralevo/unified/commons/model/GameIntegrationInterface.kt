/*
 * Gson wrapper that holds the features parsed from "supported_features".
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName

data class GameIntegrationInterface(
        @SerializedName("supported_features")
        val supportedFeatures: GameIntegrationInterfaceFeatures

)
