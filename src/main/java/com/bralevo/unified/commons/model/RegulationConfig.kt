/*
 * Gson model of regulation settings: type name, GeoComply settings, player tags, responses, panel
 * and button configs, and a demo-mode age-verification flag. Only the GeoComply accessor and the
 * watermark check add logic on top of the parsed fields.
 */
package com.bralevo.unified.commons.model

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.geocomply.GeoComplyConfig
import com.bralevo.unified.commons.model.regulation.panel.RegulationPanelConfig

class RegulationConfig(
    @SerializedName("type")
    val type: String = RegulationType.COM.name,

    @SerializedName("geocomply")
    private val valGeoComplyConfig: GeoComplyConfig? = GeoComplyConfig(),

    @SerializedName("window_session_player_tags")
    val playerTags: List<String>? = null,

    @SerializedName("Game_Regulation_Responses")
    val regulationResponse: RegulationResponse,

    @SerializedName("regulation_panel_config")
    val panelConfig: RegulationPanelConfig = RegulationPanelConfig(),

    @SerializedName("regulation_button")
    val regulationButton: RegulationButtonConfig = RegulationButtonConfig(),

    @SerializedName("age_verification_in_demo_mode_enabled")
    val ageVerificationInDemoModeEnabled: Boolean = false
) {

    companion object {
        private const val AUSTRALIA_COUNTRY_CODE = "AU"
    }

    /**
     * Falls back to a fresh default GeoComplyConfig when the stored value is null, so callers
     * always get a non-null config.
     */
    val geoComplyConfig: GeoComplyConfig
        get() = valGeoComplyConfig ?: GeoComplyConfig()

    /**
     * Case-insensitive against "AU": "au" or "AU" gives false, while any other code, including
     * null, gives true.
     */
    fun isWatermarkOnLoadingScreenEnabled(countryCode: String?): Boolean =
        !AUSTRALIA_COUNTRY_CODE.equals(countryCode, ignoreCase = true)
}
