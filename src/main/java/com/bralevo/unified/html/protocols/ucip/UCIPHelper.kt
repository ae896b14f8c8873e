package com.bralevo.unified.html.protocols.ucip

import com.bralevo.unified.commons.model.GameIntegrationInterfaceFeatures

object UCIPHelper {

    /**
     * Return set of supported features for UCIP clients.
     *
     * If feature is a priority list, only its first available feature is taken.
     *
     * Import From Backend:
     * [[new vos.GameIntegrationFeature("ucip.loadingstatus.g2wLoadingStartNotification","ucip.loadingstatus.g2wLoadingEndNotification")],
     * new vos.GameIntegrationFeature( "ucip.loadingstatus.g2wGameReadyNotification"),
     * new vos.GameIntegrationFeature("ucip.basic.g2wCloseGameFrameCommand")]
     *
     * Supported features:
     * "ucip.loadingstatus.g2wGameReadyNotification"
     * "ucip.loadingstatus.g2wLoadingStartNotification"
     *
     * Results Set:
     * [ "ucip.loadingstatus.g2wLoadingStartNotification", "ucip.loadingstatus.g2wGameReadyNotification" ]
     */
    fun filterSupportedFeatures(availableFeatures: Set<String>, supportedFeatures: GameIntegrationInterfaceFeatures?): Set<String> {
        // A null feature description means no features are supported, not all of them.
        if (supportedFeatures == null) return emptySet()
        val result = mutableSetOf<String>()
        // add first supported priority feature
        supportedFeatures.priorityFeatures.forEach {
            // Each priority list adds at most one entry, the first the game also offers; a list
            // with no match adds nothing.
            it.firstOrNull { availableFeatures.contains(it) }?.also { result.add(it) }
        }
        // add array of features
        supportedFeatures.also { feature ->
            result.addAll(availableFeatures.intersect(feature.simpleFeatures))
        }

        // Priority picks and simple features share one set, so a feature found by both appears
        // once.
        return result
    }

}
