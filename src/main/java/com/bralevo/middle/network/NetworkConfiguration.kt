/*
 * Lists the values a network client reads to describe the licensee, client build, device and OS in
 * its requests, and looks up tokens by type. Service type names are string constants, and the
 * ServiceType annotation limits matching parameters to them at source level.
 */
package com.bralevo.middle.network

import androidx.annotation.StringDef
import com.bralevo.middle.model.config.TokenInfo
import kotlin.annotation.AnnotationRetention.SOURCE

interface NetworkConfiguration {

    val deliveryPlatform: String

    val casinoName: String

    val passAddress: String

    val clientType: String

    val clientVersion: String

    val mode: String

    val clientPlatform: String

    val responseType: String

    val language: String

    val deviceType: String

    val deviceFamily: String

    val deviceBrowser: String

    val deviceId: String?

    val osName: String

    val osVersion: String?

    val multiDialogSupport: String

    /**
     * The type should be one of the values allowed by TokenInfo.TokenType; null is accepted, and
     * the result may be null.
     */
    fun getTokenInfo(@TokenInfo.TokenType tokenType: String?): TokenInfo?

    @Retention(SOURCE)
    @StringDef(CASHIER_SERVICE_TYPE, SECRET_SERVICE_TYPE, GAME_PLAY_SERVICE_TYPE)
    annotation class ServiceType

    /**
     * These are the only strings the ServiceType annotation accepts; with SOURCE retention the
     * check happens only in the source, not at runtime.
     */
    companion object {

        const val CASHIER_SERVICE_TYPE = "Cashier"

        const val SECRET_SERVICE_TYPE = "Secret"

        const val GAME_PLAY_SERVICE_TYPE = "GamePlay"
    }
}
