/*
 * Declares the contract of a central access point that exposes the app's repositories, managers,
 * helpers and coroutine scopes as read-only properties. It also declares operations for config
 * loading, game launching, logout and category state. App-wide events reach observers as AppEvent
 * values on appEventFlow, and the only type the IntDef allows is ShowLogin, built through the
 * AppEvent factories. Config work is split into suspend functions for initial loading, reloading
 * and the game content config, beside Rx and fire-and-forget variants for reloading external JSON.
 * Category selection is held in a StateFlow written through updateCategoryCheckedStateFlow.
 */
package com.bralevo.middle

import android.content.Intent
import androidx.annotation.IntDef
import androidx.fragment.app.FragmentActivity
import com.bralevo.game.GameLayer
import com.bralevo.game.GameManagement
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.analytics.statistics.Statistics
import com.bralevo.middle.bingolobby.BingoLobbyClient
import com.bralevo.middle.chat.Chat
import com.bralevo.middle.cookie.Cookies
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.content.ContentFilter
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.deviceprint.DevicePrint
import com.bralevo.middle.features.depositacknowledgment.DepositAcknowledgmentHelper
import com.bralevo.middle.features.geocomply.GeoComplyHelper
import com.bralevo.middle.features.landingpage.LandingPageHelper
import com.bralevo.middle.features.phoneverification.PhoneVerificationHelper
import com.bralevo.middle.features.ratemyapp.RateMyAppController
import com.bralevo.middle.features.userverification.UserVerificationHelper
import com.bralevo.middle.fingerprint.FingerprintLogin
import com.bralevo.middle.fingerprint.FingerprintManager
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.gameadvisor.GameAdvisorManager
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.geturls.UrlIdParameterStore
import com.bralevo.middle.ingamelobby.InGameLobby
import com.bralevo.middle.language.LanguageManager
import com.bralevo.middle.liveagent.LiveAgentChatHelper
import com.bralevo.middle.lobby.LobbyRepository
import com.bralevo.middle.maintenance.Maintenance
import com.bralevo.middle.model.config.GameContentConfig
import com.bralevo.middle.model.config.lobby.sortFiltersSection.SortFiltersSectionState
import com.bralevo.middle.moreapps.MoreAppsModel
import com.bralevo.middle.network.Network
import com.bralevo.middle.notifications.INotificationManager
import com.bralevo.middle.permissions.PermissionManager
import com.bralevo.middle.promotions.Promotions
import com.bralevo.middle.push.Push
import com.bralevo.middle.realitycheck.RealityCheck
import com.bralevo.middle.reconnection.BaseReconnectionManager
import com.bralevo.middle.regulation.LobbyRegulationManager
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.ums.UmsService
import com.bralevo.middle.update.UpdateManager
import com.bralevo.middle.urltemplate.UrlTemplate
import com.bralevo.middle.userservice.UserService
import com.bralevo.middle.windowsession.WindowSessionManager
import com.bralevo.unified.commons.IMSEngagementMessagesManager
import com.bralevo.unified.commons.WaitingMessagesManager
import com.bralevo.unified.commons.dialogs.Suspendable
import com.bralevo.unified.commons.game.GameTour
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameInfo
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface IMiddleLayer {
    val repository: Repository
    val gamesRepository: GamesRepository
    val lobbyRepository: LobbyRepository
    val regulationManager: LobbyRegulationManager
    val lobby: Lobby
    val statistics: Statistics
    val gameLayer: GameLayer
    val gameManagement: GameManagement
    val realityCheck: RealityCheck
    val analytics: Analytics
    val getUrls: GetUrls
    val moreAppsModel: MoreAppsModel
    val network: Network
    val settings: Settings
    val cookies: Cookies
    val updateManager: UpdateManager
    val push: Push
    val windowSessionManager: WindowSessionManager
    val localNotificationsManager: INotificationManager
    val liveAgentChatHelper: LiveAgentChatHelper
    val fingerprintManager: FingerprintManager
    val fingerprintLogin: FingerprintLogin
    val rateMyAppController: RateMyAppController
    val urlIdParameterStore: UrlIdParameterStore
    val geoComplyHelper: GeoComplyHelper
    val devicePrint: DevicePrint
    val gameAdvisorManager: GameAdvisorManager
    val landingPageHelper: LandingPageHelper
    val bingoLobbyClient: BingoLobbyClient
    // Deposit acknowledgment helper
    val depositAcknowledgmentHelper: DepositAcknowledgmentHelper
    val userVerificationHelper: UserVerificationHelper
    val phoneVerificationHelper: PhoneVerificationHelper
    val ioScope: CoroutineScope
    val uiScope: CoroutineScope
    val chat: Chat
    val contentFilter: ContentFilter
    val toasterMessagesManager: IMSEngagementMessagesManager
    val waitingMessagesManager: WaitingMessagesManager
    val reconnectionManager: BaseReconnectionManager
    val suspendable: Suspendable
    val languageManager: LanguageManager
    val gameTour: GameTour
    val multiDomain: MultiDomain
    val urlTemplate: UrlTemplate
    val maintenance: Maintenance
    val permissionManager: PermissionManager
    val userService: UserService
    val inGameLobby: InGameLobby
    /**
     * Stream of app-wide events, such as the login requests built by AppEvent's factories; as a
     * plain Flow its type promises no replay of earlier events to late collectors.
     */
    val appEventFlow: Flow<AppEvent>
    val sortFiltersSectionState: SortFiltersSectionState
    val isAutoscrollCategoryPause: Boolean
    val umsService: UmsService
    val promotions: Promotions

    class AppEvent @JvmOverloads constructor(
        @AppEventType val type: Int,
        val gameInfo: GameInfo? = null,
        val analyticsParams: Map<String, String>? = null,
        val gameTour: GameTourModel? = null
    ) {
        companion object {
            /**
             * Builds a ShowLogin event with every optional field left null.
             */
            fun login(): AppEvent {
                return AppEvent(ShowLogin)
            }

            /**
             * Like login, but carries the game, its analytics parameters and its tour;
             * analyticsParams must be non-null here even though the AppEvent property allows null.
             */
            fun loginForGame(
                gameInfo: GameInfo?,
                analyticsParams: Map<String, String>,
                gameTour: GameTourModel?
            ): AppEvent {
                return AppEvent(ShowLogin, gameInfo, analyticsParams, gameTour)
            }
        }
    }

    fun invalidate()

    fun onLogout()
    val isAutoscrollCategoryEnabled: Boolean
    /**
     * Setter paired with categoryCheckedStateFlow, which exposes the written value read-only.
     */
    fun updateCategoryCheckedStateFlow(value: String)

    /**
     * As a StateFlow, it gives each new collector the current value first, and setting a value
     * equal to the current one emits nothing.
     */
    val categoryCheckedStateFlow: StateFlow<String>

    fun runGame(context: FragmentActivity, params: LaunchGameParams)

    /**
     * Emits a String for each config change; its Flow type does not promise that collectors
     * started after a change will see it.
     */
    val configChangedFlow: Flow<String>
    /**
     * Rx form of reloadExternalJson that lets callers observe completion or failure through the
     * returned Completable.
     */
    fun reloadExternalJsonCompletable(): Completable
    /**
     * Returns nothing, so a caller cannot tell when the reload ends or whether it failed; the
     * Completable form gives that.
     */
    fun reloadExternalJson()

    fun needValidation(): Boolean

    /**
     * A source-retained IntDef limits AppEvent.type to the listed constants at lint time only; at
     * runtime type is a plain Int and any value passes. A new event type needs its constant both
     * here and in the companion.
     */
    @IntDef(ShowLogin)
    @Retention(AnnotationRetention.SOURCE)
    annotation class AppEventType

    companion object {
        /**
         * As a compile-time constant it is inlined into callers and can serve as an annotation
         * argument, as in the IntDef above.
         */
        const val ShowLogin = 1
    }


    /**
     * At first startup the app loads the hierarchy of config files.
     *
     * @param checkMaintenancePage - whether the maintenance page should be checked.
     * @param loadPhpUrl - optional url of the config file.
     * @param envUrl - optional environment url.
     * @param initialIntent - intent to launch the app.
     */
    suspend fun loadInitialConfigs(
        checkMaintenancePage: Boolean,
        loadPhpUrl: String? = null,
        envUrl: String? = null,
        initialIntent: Intent,
    )

    /**
     * Loads and stores the hierarchy of config files again.
     *
     * @param loadPhpUrl - optional url of the config file.
     * @param envUrl - optional environment url.
     * @param intent - intent to launch the app.
     */
    suspend fun reloadConfig(
        loadPhpUrl: String?,
        envUrl: String?,
        intent: Intent,
    )

    /**
     * Loads the game content config.
     *
     * @param loadPhpUrl - optional url of the config file.
     * @param envUrl - optional environment url.
     * @param onConfigsObtained - callback that receives the obtained game content config.
     */
    suspend fun loadGameContentConfig(
        loadPhpUrl: String?,
        envUrl: String?,
        onConfigsObtained: (GameContentConfig) -> Unit
    )
}
