/*
 * Declares the contract for login, logout, password changes, terms acceptance and token retrieval.
 * Most results are RxJava Completable or Single values, while location validation returns its
 * response message directly.
 */
package com.bralevo.middle.userservice.login

import com.bralevo.middle.userservice.pas.messages.GeocomplyResponseMessage
import com.bralevo.unified.commons.model.LoginCredentials
import io.reactivex.Completable
import io.reactivex.Single

interface UserAuthService {
    /**
     * This is nullable, and the interface gives no guarantee about when it has a value.
     */
    val flowId: String?

    fun getAuthTokens(loginCredentials: LoginCredentials): Completable

    fun setLoginWithCookies(loginWithCookies : Boolean)

    fun login(userName:String?, password: String?,
              sessionToken: String?,
              externalToken: String?,
              iovationBlackbox: String?
    ): Completable

    fun logout():Completable

    /**
     * Every parameter defaults to null, so callers pass only the location or error fields they
     * have.
     */
    fun sendValidateLocation(longitude: Double? = null,
                             latitude: Double? = null,
                             error: Int? = null,
                             transactionId: String? = null,
                             geopacket: String? = null): GeocomplyResponseMessage

    fun changePassword(userName: String?, oldPassword: String?, newPassword: String?): Completable
    fun forgotPassword(userName: String?, dateOfBirth: String?, email: String?): Completable
    fun getSessionTokenLive2(): Single<String>

    fun getSessionTokenCasinoAuth(): Single<String>
    fun getLiveToken(): Single<String>
    fun getPopToken(): Single<String>
    fun getCashierTempToken(): Single<String>
    fun getWebChatTempToken(): Single<String>

    fun getHtmlTempToken(): Single<String>

    /**
     * Unlike the other token getters, this one suspends and may return null instead of emitting
     * through a Single.
     */
    suspend fun getToken(): String?

    fun acceptTermsAndConditions(): Completable
}
