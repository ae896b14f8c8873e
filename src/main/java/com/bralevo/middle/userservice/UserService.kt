/*
 * Declares the user session contract: logins by password, external token, temporary token or
 * cookies, plus logout, password change and recovery, and the streams that report login events,
 * user state, balances and player notifications. Legacy RxJava observables sit beside coroutine
 * Flows, and the deprecated members name their Flow or suspend replacement. Token getters are
 * RxJava Singles, so each token is produced only when a caller subscribes. The login methods
 * return nothing. LoginEvent values carry a LoginState along with broken-games info and
 * credentials.
 */
package com.bralevo.middle.userservice

import android.app.Activity
import android.content.Intent
import com.bralevo.middle.model.config.LicenseeSdkConfig
import com.bralevo.middle.ums.message.data.GetPlayerInfoData
import com.bralevo.middle.userservice.facebook.Facebook
import com.bralevo.middle.userservice.nickname.NicknameManager
import com.bralevo.middle.userservice.pas.messages.GeocomplyResponseMessage
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionAclRulesFailedInfo
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionIpChangedInfo
import com.bralevo.ums.common.types.authentication.notification.pojo.NotificationPlayerTagChangeInfo
import com.bralevo.unified.commons.model.BalanceState
import com.bralevo.unified.commons.model.NetPosition
import com.bralevo.unified.commons.model.UserState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlin.ReplaceWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface UserService {
    /**
     * Takes only cents, unlike PriceFormatter.formatMoney, which also needs a currencyId.
     */
    fun formatMoney(cents: Long): String

    /**
     * Writable, so callers can store one of the AfterLoginAction cases, such as LaunchGame,
     * MenuItemAction, OpenAccount, OpenDeposit or None.
     */
    var lastAfterLoginAction: AfterLoginAction?

    fun login(
        userName: String,
        password: String,
        customTokens: Map<String, String>
    )

    /**
     * Each login variant takes a customTokens map alongside the user name.
     */
    fun loginByExternalToken(
        userName: String,
        externalToken: String,
        customTokens: Map<String, String>
    )

    fun loginByTempToken(
        userName: String,
        token: String,
        customTokens: Map<String, String>
    )

    fun loginWithCookies(
        userName: String,
        customTokens: Map<String, String>
    )

    /**
     * Suspends, so it must be called from a coroutine; force defaults to false.
     */
    suspend fun logout(force: Boolean = false)

    /**
     * RxJava Completable form of logout with the same force default.
     */
    @Deprecated(message = "use logout")
    fun logoutRx(force: Boolean = false): Completable

    fun changePassword(
        oldPassword: String,
        newPassword: String
    )

    fun forgotPassword(
        userName: String,
        dateOfBirth: String,
        email: String
    )

    suspend fun restoreUsername(
        dateOfBirth: String,
        email: String
    )

    /**
     * Deprecated in favour of loginEventFlow.
     */
    @Deprecated(message = "use flow", replaceWith = ReplaceWith("loginEventFlow"))
    val loginEventObservable: Observable<LoginEvent>
    val loginEventFlow: Flow<LoginEvent>

    @Deprecated(message = "use flow", replaceWith = ReplaceWith("userStateFlow"))
    val userStateObservable: Observable<UserState>
    val userStateFlow: Flow<UserState>

    /**
     * Balance and player info are offered only as RxJava observables, with no Flow counterpart.
     */
    val gameBalanceStateObservable: Observable<BalanceState>
    val netPositionObservable: Observable<NetPosition>
    val totalBalanceObservable: Observable<Long>
    val playerInfoObservable: Observable<GetPlayerInfoData>
    val nicknameManager: NicknameManager
    var lastUserLogin: String?
    val lastUserSessionStartTime: Long
    fun getRealGameBalance()
    fun requestKRiseBalanceUpdate()
    /**
     * Unlike the other token Singles, this one is a var, so callers may replace it.
     */
    var nonIdToken: Single<String>
    val casinoPopPassToken: Single<String>
    val live2TempToken: Single<String>
    val liveTempToken: Single<String>
    val casinoAuthPassToken: Single<String>
    val htmlTempToken: Single<String>
    val webChatTempToken: Single<String>
    val cashierPassToken: Single<String>
    /**
     * Every argument defaults to null, so callers pass only the fields they have; the response
     * comes back directly instead of through a Single or suspend call.
     */
    fun sendValidateLocation(
        longitude: Double? = null,
        latitude: Double? = null,
        error: Int? = null,
        transactionId: String? = null,
        geopacket: String? = null
    ): GeocomplyResponseMessage

    val userState: UserState
    val currentState: LoginState?
    val latestLoginEvent: LoginEvent
    /**
     * updateUserSession defaults to false; completion is reported through the Completable.
     */
    fun reLogin(updateUserSession: Boolean = false): Completable
    fun stopLogin()
    fun forceLogout()
    fun initSdks(sdkConfig: LicenseeSdkConfig)
    fun acceptTermsAndConditions()
    /**
     * PublishSubjects give subscribers only the items emitted after they subscribe.
     */
    val aclRulesFailed: PublishSubject<ActionAclRulesFailedInfo>
    val ipChangedSubject: PublishSubject<ActionIpChangedInfo>
    val playerTagsChangeSubject: PublishSubject<NotificationPlayerTagChangeInfo>
    /**
     * Exposed as a MutableStateFlow, so any holder can write it, and it always holds a current
     * value.
     */
    val accountBusinessPhaseStateFlow: MutableStateFlow<String>
    fun loginViaFacebook(activity: Activity)
    suspend fun facebookRegistration(activity: Activity): Facebook.FacebookLoginResult?
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    val flowId: String?
    val unreadMessagesCountFlow: Flow<Int>

    val balanceManager: BalanceManager

    /**
     * Suspends and may return null.
     */
    suspend fun getToken(): String?
}
