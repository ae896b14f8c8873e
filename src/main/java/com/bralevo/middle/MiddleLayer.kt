/*
 * Builds and wires the app's service graph, then drives the startup sequence that loads
 * configuration and brings those services online. Properties and init blocks run in the order they
 * are written, so each service is built from ones declared above it, and the shared OkHttpClient
 * and Realm are set up first. loadInitialConfigs assembles one long Rx chain and caches it in
 * initialConfigLoadCompletable, so repeated calls share one run. That chain installs the config,
 * resolves domains, connects to IMS, starts the SDKs and validates the country. Every call then
 * adds a tail that loads URLs, processes external JSON, handles errors and marks the layer
 * initialized. invalidate and reloadConfig clear that cached chain, so the next load runs from the
 * start, and runGame routes game launches behind a three-second gate.
 */
package com.bralevo.middle

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.preference.PreferenceManager

import androidx.fragment.app.FragmentActivity

import com.akaita.java.rxjava2debug.RxJava2Debug
import com.bralevo.game.GameLayer
import com.bralevo.game.GameLayerImpl
import com.bralevo.game.GameManagement
import com.bralevo.game.GamePreferencesImpl
import com.bralevo.game.download.GameDownloadInfoProvider
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.analytics.AnalyticsImpl
import com.bralevo.middle.analytics.statistics.Statistics
import com.bralevo.middle.analytics.statistics.StatisticsImpl
import com.bralevo.middle.bingolobby.BingoLobbyClient
import com.bralevo.middle.chat.Chat
import com.bralevo.middle.chat.ChatImpl
import com.bralevo.middle.initializeInstaller as initializeInstallerFromStorage
import com.bralevo.middle.configmanager.CacheFilesLoaderImpl
import com.bralevo.middle.configmanager.ConfigJsonParser
import com.bralevo.middle.configmanager.ConfigManager
import com.bralevo.middle.configmanager.FileCache
import com.bralevo.middle.configmanager.FileCacheImpl
import com.bralevo.middle.configmanager.FileLoaderImpl
import com.bralevo.middle.configmanager.FilesLoader
import com.bralevo.middle.configmanager.FilesLoaderCachingInterceptor
import com.bralevo.middle.configmanager.ImsConnectionException
import com.bralevo.middle.configmanager.JsonAdapter
import com.bralevo.middle.configmanager.JsonReferencesProcessorImpl
import com.bralevo.middle.configmanager.OnlineFilesLoaderImpl
import com.bralevo.middle.cookie.Cookies
import com.bralevo.middle.cookie.CookiesImpl
import com.bralevo.middle.data.LobbyRepositoryImpl
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.SharedPreferencesDataSource
import com.bralevo.middle.data.content.ContentFilter
import com.bralevo.middle.data.content.ContentFilterImpl
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.data.games.GamesRepositoryImpl
import com.bralevo.middle.deeplink.DeepLinkNavigator
import com.bralevo.middle.deviceprint.DevicePrint
import com.bralevo.middle.deviceprint.DevicePrintImpl
import com.bralevo.middle.downloadmanager.DownloadItemProvider
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.features.depositacknowledgment.DepositAcknowledgmentHelper
import com.bralevo.middle.features.geocomply.GeoComplyHelper
import com.bralevo.middle.features.landingpage.LandingPageHelper
import com.bralevo.middle.features.landingpage.LandingPageHelperImpl
import com.bralevo.middle.features.phoneverification.PhoneVerificationHelper
import com.bralevo.middle.features.popupmessages.PopUpMessagesManagerImpl
import com.bralevo.middle.features.ratemyapp.RateMyAppController
import com.bralevo.middle.features.toastermessage.ToasterMessageManagerImpl
import com.bralevo.middle.features.userverification.UserVerificationHelper
import com.bralevo.middle.fingerprint.FingerprintLogin
import com.bralevo.middle.fingerprint.FingerprintLoginImpl
import com.bralevo.middle.fingerprint.FingerprintManager
import com.bralevo.middle.fingerprint.FingerprintManagerImpl
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.frontend.multidomain.MultiDomainImpl
import com.bralevo.middle.gameadvisor.GameAdvisorManager
import com.bralevo.middle.gameadvisor.GameAdvisorManagerImpl
import com.bralevo.middle.gametour.GameTourIml
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.geturls.GetUrlsImpl
import com.bralevo.middle.geturls.UrlIdParameterStore
import com.bralevo.middle.geturls.UrlIdParameterStoreImpl
import com.bralevo.middle.globalsearch.SystemSearchManager
import com.bralevo.middle.ingamelobby.InGameLobby
import com.bralevo.middle.ingamelobby.InGameLobbyImpl
import com.bralevo.middle.language.LanguageManager
import com.bralevo.middle.language.LanguageManagerIml
import com.bralevo.middle.leaderboards.LeaderboardHelper
import com.bralevo.middle.liveagent.LiveAgentChatHelper
import com.bralevo.middle.lobby.LobbyRepository
import com.bralevo.middle.location.LocationHelper
import com.bralevo.middle.location.LocationService
import com.bralevo.middle.maintenance.Maintenance
import com.bralevo.middle.maintenance.MaintenanceImpl
import com.bralevo.middle.model.config.DynamicErrorManager
import com.bralevo.middle.model.config.GameContentConfig
import com.bralevo.middle.model.config.filters.FilterMode
import com.bralevo.middle.model.config.lobby.sortFiltersSection.SortFiltersSectionState
import com.bralevo.middle.model.config.lobby.sortFiltersSection.SortFiltersSectionStateImpl
import com.bralevo.middle.moreapps.MoreAppsModel
import com.bralevo.middle.moreapps.MoreAppsModelImpl
import com.bralevo.middle.network.Network
import com.bralevo.middle.network.NetworkImpl
import com.bralevo.middle.notifications.INotificationManager
import com.bralevo.middle.notifications.LocalNotificationManagerImpl
import com.bralevo.middle.permissions.PermissionManager
import com.bralevo.middle.permissions.PermissionManagerImpl
import com.bralevo.middle.promotions.Promotions
import com.bralevo.middle.promotions.PromotionsImpl
import com.bralevo.middle.push.Push
import com.bralevo.middle.push.PushImpl
import com.bralevo.middle.realitycheck.RealityCheck
import com.bralevo.middle.realitycheck.RealityCheckImpl
import com.bralevo.middle.reconnection.BaseReconnectionManager
import com.bralevo.middle.reconnection.DefaultReconnectionManager
import com.bralevo.middle.regulation.LobbyRegulationManager
import com.bralevo.middle.regulation.RegulationManagerImpl
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.settings.SettingsImpl
import com.bralevo.middle.ums.UmsService
import com.bralevo.middle.update.UpdateManager
import com.bralevo.middle.update.UpdateManagerImpl
import com.bralevo.middle.urltemplate.UrlTemplate
import com.bralevo.middle.urltemplate.UrlTemplateImpl
import com.bralevo.middle.userservice.UserService
import com.bralevo.middle.userservice.UserServiceImpl
import com.bralevo.middle.userservice.ageverification.TemporaryAgeVerification
import com.bralevo.middle.userservice.ageverification.TemporaryAgeVerificationImpl
import com.bralevo.middle.userservice.game.UserGameServiceImpl
import com.bralevo.middle.waitingmessages.WaitingMessagesManagerImpl
import com.bralevo.middle.windowsession.WindowSessionManager
import com.bralevo.middle.windowsession.WindowSessionServiceImpl
import com.bralevo.prefs.MultiProcessPrefsDB
import com.bralevo.unified.commons.GamePreferences
import com.bralevo.unified.commons.WaitingMessagesManager
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.dialogs.Suspendable
import com.bralevo.unified.commons.dialogs.SuspendableImpl
import com.bralevo.unified.commons.game.GameTour
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.game.user.UserGameService
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.Duration
import com.bralevo.unified.commons.utils.corouatines.newIoScope
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.JsonMergerImpl

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable

import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Kotlin runs property initializers and init blocks from top to bottom, so moving a declaration
 * above one it uses would hand it an unassigned (null) reference during construction.
 */
class MiddleLayer(internal val context: Application, override val lobby: Lobby): IMiddleLayer {

    /**
     * Assigned in the init block after userService, because userService's logout callback forwards
     * to this field. The callback reads it only when logout actually happens, after construction
     * has finished.
     */
    override lateinit var waitingMessagesManager: WaitingMessagesManager

    companion object {
        private val LOG_TAG = "MiddleLayer"
        /**
         * Passed to RealmConfiguration together with DBMigration; Realm runs the migration when a
         * stored database has a lower schema version.
         */
        private const val DB_SCHEMA_VERSION = 4
        /**
         * Name of the FileCacheImpl store that backs both the online and the offline file loaders.
         */
        private const val CONFIG_CACHE_NAME = "config"
        /**
         * Log tag used by the log extensions below, so every startup step is reported under one
         * tag.
         */
        private const val INITIALIZATION_FLOW = "Initialization"
    }

    override val uiScope = newUiScope
    override val ioScope = newIoScope

    /**
     * Has no replay, so only collectors that are active when a reload finishes see the "" signal.
     * reloadConfig and reloadExternalJson send it.
     */
    private val configChangedSharedFlow = MutableSharedFlow<String>()
    /**
     * Carries events such as the login-for-game request raised by runGame.
     */
    private val appEventSubject = MutableSharedFlow<IMiddleLayer.AppEvent>()
    /**
     * Starts as ""; a StateFlow does not re-emit a value equal to its current one, so setting the
     * same category twice notifies collectors once.
     */
    private val categoryCheckedMutableStateFlow = MutableStateFlow("")

    override val appEventFlow: Flow<IMiddleLayer.AppEvent>
        get() = appEventSubject
    override val categoryCheckedStateFlow: StateFlow<String>
        get() = categoryCheckedMutableStateFlow

    override val configChangedFlow: Flow<String> = configChangedSharedFlow

    override val suspendable: Suspendable = SuspendableImpl

    /**
     * Assigned in the init block below, and shared by downloads, the online file loader, the game
     * layer, chat, live-agent chat and the bingo client.
     */
    val okHttpClient: OkHttpClient

    /**
     * Runs before every property declared after it, so okHttpClient and Realm exist by the time
     * the file loaders and services below are built.
     */
    init {
        // Connect and read timeouts are both 10 seconds.
        val builder = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Logger.d("OkHttp", message) })
        // BASIC logs only request and response lines with timing, not headers or bodies.
        logging.level = HttpLoggingInterceptor.Level.BASIC
        okHttpClient = builder.addInterceptor(logging).readTimeout(10, TimeUnit.SECONDS)
                .hostnameVerifier { hostname, session ->
                    val trustedHosts = context.resources.getStringArray(R.array.trusted_host_names)
                    // Every hostname ends up checked by OkHostnameVerifier; the resource array is
                    // re-read on each verification, and a match only returns that same check
                    // early.
                    trustedHosts.forEach { if (it == hostname) return@hostnameVerifier OkHostnameVerifier.INSTANCE.verify(hostname, session) }
                    OkHostnameVerifier.INSTANCE.verify(hostname, session)
                }.build()
        // Installing a global handler stops RxJava from rethrowing undeliverable errors, for
        // example those arriving after disposal, which would otherwise crash the process; they are
        // logged instead.
        RxJavaPlugins.setErrorHandler { throwable -> Logger.e(throwable) }
        // Must run before any Realm instance is opened.
        initRealm()
        // Gives downloads the same client, timeouts and logging as the rest of the layer.
        DownloadItemProvider.get().setOkHttpClient(okHttpClient)
        DownloadManager.init(context)
    }

    override val permissionManager: PermissionManager = PermissionManagerImpl(context)

    /**
     * Can be true only in SORT_FILTERS mode. If the style or the filter button is missing,
     * filterButtonStyle is null, null != true holds, and the result then depends only on
     * gamesRepository.
     */
    override val isAutoscrollCategoryEnabled: Boolean
        get() {
            if(gamesRepository.filterMode == FilterMode.SORT_FILTERS) {
                val sortFiltersSearchStyle = lobbyRepository.styles.get("sort_filters_search:sort_filters_search_")
                val filterButtonStyle = sortFiltersSearchStyle?.getContentStyle("button:filter_list_button")
                return (filterButtonStyle?.isHidden != true) && gamesRepository.isAutoscrollCategoryEnabled()
            }
            return false
        }

    override val isAutoscrollCategoryPause: Boolean
    get() = sortFiltersSectionState.tagFilterCategorySelected.isNullOrBlank()

    // Shared by the repository, the config manager and the json adapter
    private val configJsonParser = ConfigJsonParser()
    override val repository: Repository = Repository(SharedPreferencesDataSource(PreferenceManager.getDefaultSharedPreferences(context), configJsonParser))
    private val fileCache: FileCache = FileCacheImpl(context, CONFIG_CACHE_NAME)
    /**
     * Records files fetched by the online loader; the startup chain flushes them to fileCache and
     * then resets the interceptor.
     */
    private val cachingInterceptor: FilesLoaderCachingInterceptor = FilesLoaderCachingInterceptor()

    override val settings: Settings = SettingsImpl(context, repository)
    override val analytics: Analytics = AnalyticsImpl(context, settings, this)
    override val statistics: Statistics = StatisticsImpl(settings, analytics)
    override val languageManager: LanguageManager = LanguageManagerIml(settings)

    override val network: Network = NetworkImpl(repository, languageManager, context, analytics)
    /**
     * Typed as LocationService, but geoComplyHelper casts it back to LocationHelper, so swapping
     * in another implementation would throw ClassCastException during construction.
     */
    val locationService: LocationService = LocationHelper(context, network)

    override val umsService: UmsService = UmsService(network, repository, settings)

    override val regulationManager: LobbyRegulationManager = RegulationManagerImpl(context, locationService, repository)

    override val moreAppsModel: MoreAppsModel = MoreAppsModelImpl(repository)

    private val systemSearchManager = SystemSearchManager(context)


    override val push: Push = PushImpl(lobby)
    override val urlTemplate: UrlTemplate = UrlTemplateImpl(context, this)
    override val multiDomain: MultiDomain = MultiDomainImpl(context, repository, analytics)
    override val urlIdParameterStore: UrlIdParameterStore = UrlIdParameterStoreImpl(repository)
    override val getUrls: GetUrls = GetUrlsImpl(network, umsService, repository, urlTemplate, multiDomain, urlIdParameterStore, MultiProcessPrefsDB(context), settings)
    override val cookies: Cookies = CookiesImpl(context, repository, settings, getUrls)

    /**
     * Needs okHttpClient, which is why the init block that builds the client sits above this line.
     */
    private val onlineFilesLoader : FilesLoader = OnlineFilesLoaderImpl(fileCache, cookies, okHttpClient)

    init{
        // Attached straight after the loader is built, before any load can run, so every online
        // fetch is recorded.
        onlineFilesLoader.addInterceptor(cachingInterceptor)
    }

    private val offlineFilesLoader : FilesLoader = CacheFilesLoaderImpl(fileCache)
    /**
     * This combined loader is what configManager.loadConfigs and jsonAdapter.processJson receive,
     * while the jsonAdapter constructor is given the online loader directly.
     */
    val fileLoader: FilesLoader = FileLoaderImpl(onlineFilesLoader, offlineFilesLoader)

    override val updateManager: UpdateManager = UpdateManagerImpl(context, this, lobby)

    val gamePreferences: GamePreferences = GamePreferencesImpl(context)
    val userGameService: UserGameService = UserGameServiceImpl(this, gamePreferences)

    // Fingerprint classes should be instantiated before the user service
    override val fingerprintManager: FingerprintManager = FingerprintManagerImpl.getInstance(context, settings)
    override val fingerprintLogin: FingerprintLogin = FingerprintLoginImpl(settings, repository, cookies, fingerprintManager)

    override val devicePrint: DevicePrint = DevicePrintImpl(context)
    override val landingPageHelper: LandingPageHelper = LandingPageHelperImpl(network)
    /**
     * The anonymous callback resolves waitingMessagesManager only when logout happens, so it may
     * be created here before that field is assigned.
     */
    override val userService: UserService = UserServiceImpl(context, network, umsService, cookies, multiDomain, repository, settings, analytics, statistics, getUrls, updateManager, regulationManager, userGameService, object : WaitingMessagesManager.OnBeforeLogoutCallback {
        override fun onBeforeLogout(isKickOutRedirect: Boolean) {
            waitingMessagesManager.onBeforeLogout(isKickOutRedirect)
        }
    }, fingerprintLogin, this)

    override val windowSessionManager: WindowSessionManager = WindowSessionManager(WindowSessionServiceImpl(network, userService, repository), umsService, lobby)

    init {
        // Needs userService, so it cannot be assigned before that property.
        waitingMessagesManager = WaitingMessagesManagerImpl(network, umsService, userService, lobby, repository)
    }

    override val contentFilter: ContentFilter = ContentFilterImpl(userService, repository)

    override val sortFiltersSectionState: SortFiltersSectionState = SortFiltersSectionStateImpl()
    override val gamesRepository: GamesRepository = GamesRepositoryImpl(repository, contentFilter, multiDomain)
    override val gameAdvisorManager: GameAdvisorManager = GameAdvisorManagerImpl(repository, umsService)
    override val lobbyRepository: LobbyRepository = LobbyRepositoryImpl(repository, gamesRepository)

    /**
     * Reads the account phase from userService's state flow, so it must be declared after
     * userService.
     */
    override val userVerificationHelper: UserVerificationHelper = UserVerificationHelper(userService.accountBusinessPhaseStateFlow, repository, lobby.getCommonDialogs())

    /**
     * invalidate pauses this manager.
     */
    override val reconnectionManager: BaseReconnectionManager =  DefaultReconnectionManager(context, lobby, network, userService, repository, this)

    /**
     * Only constructed here; gameLayer.init(this, lobby) is called later in the startup chain,
     * once configs are loaded.
     */
    override val gameLayer: GameLayer = GameLayerImpl(context, network, userService, repository, gamesRepository, reconnectionManager, multiDomain,
            analytics, okHttpClient, contentFilter, settings, userGameService)

    /**
     * Subscribed during startup only when isPopupMessagesEnabled is set, but its enabled flag is
     * applied on every load.
     */
    val popupMessagesManager: PopUpMessagesManagerImpl =  PopUpMessagesManagerImpl(network, lobby.getCommonDialogs(), userService, gamesRepository, gameLayer, suspendable, repository)
    override val toasterMessagesManager = ToasterMessageManagerImpl(network, lobby.getCommonDialogs(), userService, gamesRepository, gameLayer, suspendable, repository)

    override val promotions: Promotions = PromotionsImpl(contentFilter, repository, gamesRepository, settings, getUrls, context, umsService)
    override val inGameLobby: InGameLobby = InGameLobbyImpl(repository, gamesRepository)

    /**
     * Shares configJsonParser with the repository and jsonAdapter, as the comment above the parser
     * notes.
     */
    private val configManager = ConfigManager(repository, gamesRepository, languageManager, multiDomain, context, configJsonParser, JsonMergerImpl(), JsonReferencesProcessorImpl())
    private val jsonAdapter: JsonAdapter = JsonAdapter(context, getUrls, onlineFilesLoader, repository, gamesRepository, GameDownloadInfoProvider, gameLayer, configJsonParser)
    override val maintenance: Maintenance = MaintenanceImpl(getUrls, repository, languageManager, context)

    init {
        // Runs as soon as lobbyRepository exists, so the lobby holds the repository before any
        // loading starts.
        lobby.injectRepository(lobbyRepository)
    }

    override val rateMyAppController = RateMyAppController(lobby.getCommonDialogs(), context, repository)
    override val realityCheck: RealityCheck = RealityCheckImpl(this, lobby)
    /**
     * Its handleErrors step runs after external JSON is processed, both at startup and in
     * reloadExternalJson.
     */
    private val errorManager = DynamicErrorManager(context, repository, lobby)
    override val chat: Chat = ChatImpl(context, repository, getUrls, userService, okHttpClient)
    override val gameTour: GameTour = GameTourIml(gameLayer, lobbyRepository, userService, lobby)
    override val localNotificationsManager: INotificationManager = LocalNotificationManagerImpl(context, repository)

    val leaderboardHelper = LeaderboardHelper(this)

    /**
     * The cast relies on locationService being built as LocationHelper above.
     */
    override val geoComplyHelper: GeoComplyHelper = GeoComplyHelper(userService, repository, lobby.getCommonDialogs(), locationService as LocationHelper, context)
    override val phoneVerificationHelper: PhoneVerificationHelper = PhoneVerificationHelper(repository, network, lobby.getCommonDialogs(), userService)
    override val depositAcknowledgmentHelper: DepositAcknowledgmentHelper = DepositAcknowledgmentHelper(umsService, userService, network, lobby.getCommonDialogs())

    val temporaryAgeVerification: TemporaryAgeVerification = TemporaryAgeVerificationImpl(userService, repository)
    /**
     * Built on first access and kept; the lazy value is never rebuilt on reload.
     */
    override val liveAgentChatHelper: LiveAgentChatHelper by lazy {
        LiveAgentChatHelper(repository, okHttpClient, getUrls)
    }

    /**
     * bingoDomain is read once, on first access, so that access must come after the config load;
     * later config reloads do not change the domain this client uses.
     */
    override val bingoLobbyClient: BingoLobbyClient by lazy {
        BingoLobbyClient(
                okHttpClient,
                repository.licenseeEnvironmentConfig.bingoDomain,
                userService
        )
    }

    /**
     * Gates the entrance and app-launch analytics to the first successful load; only
     * invalidateOnExit sets it back to true.
     */
    private var isFirstEntrance = true
    /**
     * Set to true by initialize() near the end of loadInitialConfigs and cleared by invalidate and
     * reloadConfig; needValidation reports its inverse.
     */
    private var isInitialized = false
    /**
     * Null means the next loadInitialConfigs builds a fresh startup chain; non-null means that
     * chain is reused.
     */
    private var initialConfigLoadCompletable: Completable? = null
    /**
     * Reading it before prepareDeepLinkNavigator is called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deepLinkNavigator: DeepLinkNavigator
        private set

    override val gameManagement: GameManagement
        get() = gameLayer.gameManagement

    override fun needValidation() = !isInitialized

    override suspend fun loadGameContentConfig(loadPhpUrl: String?, envUrl: String?, onConfigsObtained: (GameContentConfig) -> Unit) {
        // Storing the Completable means a later loadInitialConfigs finds the field set and reuses
        // it instead of building its own startup chain.
        initialConfigLoadCompletable = startLoadGameContentConfig(loadPhpUrl, envUrl, onConfigsObtained)
        initialConfigLoadCompletable!!.await()
    }

    /**
     * startWith puts its argument first: installer initialization (on the IO scheduler), then the
     * config load, and only after both multiDomain.initializeByCdn().
     */
    private fun startLoadGameContentConfig(loadPhpUrl: String?, envUrl: String?, onConfigsObtained: ((GameContentConfig) -> Unit)? = null): Completable {
        return multiDomain.initializeByCdn().startWith(
            rxCompletable { initializeInstaller() }
                .subscribeOn(Schedulers.io())
                .andThen((Completable.defer {
                    // Deferred so the loader and URLs are read at subscription time, and each
                    // subscription starts its own load.
                    configManager.loadConfigs(context, fileLoader, loadPhpUrl, envUrl, onConfigsObtained)
                        .doOnSubscribe { Duration.start("configuration_download_time") }
                        .doOnComplete {
                            // Runs only after a successful load: saves the notification config,
                            // stops the download timer read later by the analytics step, and sets
                            // the default currency from the new config.
                            localNotificationsManager.saveConfig()
                            Duration.end("configuration_download_time")
                            userService.balanceManager.setDefaultCurrency()
                        }
                }))
        )

    }

    /**
     * Has two parts: a cached startup chain, built only when none is stored, and a tail that runs
     * on every call.
     */
    override suspend fun loadInitialConfigs(checkMaintenancePage: Boolean, loadPhpUrl: String?, envUrl: String?, initialIntent: Intent) {
        // Skipped when loadGameContentConfig or an earlier call already stored a chain, so the IMS
        // connect and the SDK setup are not repeated.
        if (initialConfigLoadCompletable == null) {
            initialConfigLoadCompletable = startLoadGameContentConfig(loadPhpUrl, envUrl, null)
                    .log("apply installer configuration")
                    .onErrorResumeNext {
                        Logger.e(RxJava2Debug.getEnhancedStackTrace(it))
                        when (it) {
                            is FileCache.NoCachedFileException -> Completable.error(Network.NoInternetException(it.toString()))
                            else -> Completable.error(it)
                        }
                    }
                    .andThen(Completable.defer {
                        // The inner subscribe is not awaited, so the chain moves on at once while
                        // the OGW check runs.
                        Completable.fromAction { multiDomain.checkInitializationByOgw().subscribe() }
                        // We want updateDomains to be done after initialization
                    }
                            .doOnComplete {
                                // Also fire-and-forget; onErrorComplete stops a failed domain
                                // update from reaching the chain.
                                multiDomain.updateDomains().onErrorComplete().subscribe()
                            }
                            .log("updateDomains")
                    )
                    .andThen(Completable.defer { network.connect(context, repository.licenseeEnvironmentConfig.port, multiDomain.processUrl(repository.licenseeEnvironmentConfig.address), repository.licenseeEnvironmentConfig.isSslEnabled) }
                            .log("connect to IMS")
                            .onErrorResumeNext { Completable.error(ImsConnectionException(it)) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    )
                    .andThen(Completable.defer {
                        // Runs after the IMS connect, which uses the address from
                        // licenseeEnvironmentConfig through multiDomain.processUrl, wraps failures
                        // in ImsConnectionException and hands results to the main thread.
                        windowSessionManager.subscribeWindowSessionService()
                        // When location checks are off, this step completes at once.
                        if(isLocationCheckEnabled) locationService.initialize() else Completable.complete()
                    }.log("define location"))
                    .andThen(Completable.defer { Completable
                            .fromAction {
                                analytics.init(initialIntent)
                                // Requires repository.sdkConfig to be set by the config load; if
                                // it is null, the !! throws and the whole chain fails.
                                userService.initSdks(repository.sdkConfig!!)
                                // Sends entrance, on_app_launch and the app_launch screen once,
                                // until invalidateOnExit resets the flag.
                                if (isFirstEntrance) {
                                    isFirstEntrance = false
                                    analytics.sendEvent(Events.just("entrance"))
                                    analytics.sendEvent(Events.just("on_app_launch"))
                                    analytics.tagScreen(Events.screen("app_launch"))
                                }
                                // Reports the time measured between the Duration start and end
                                // calls around configManager.loadConfigs.
                                analytics.sendEvent(Events.just("configuration_download_time")
                                    .withPlaceholder("{configurationDonwloadTime}", Duration.duration("configuration_download_time").toString())
                                )
                                updateManager.checkAppWasUpdated().doOnSuccess { analytics.sendEvent(Events.just("application_updated")) }
                                // Receives this layer and the lobby only after the config has
                                // loaded.
                                gameLayer.init(this, lobby)
                                if (repository.licenseeSettings.isSystemSearchEnabled) {
                                    // Indexes lobby games together with the current login state.
                                    systemSearchManager.updateIndex(gamesRepository.getLobbyGames(), userService.userState.isLoggedIn)
                                }
                                // subscribe is called only when enabled, but setEnabled below
                                // always runs, so a flag turned off in a reloaded config disables
                                // an already subscribed manager.
                                if (repository.licenseeSettings.toasts.isToasterMessagesEnabled) {
                                    toasterMessagesManager.subscribe()
                                }
                                if (repository.licenseeSettings.isPopupMessagesEnabled) {
                                    popupMessagesManager.subscribe()
                                }
                                toasterMessagesManager.setEnabled(repository.licenseeSettings.toasts.isToasterMessagesEnabled)
                                popupMessagesManager.setEnabled(repository.licenseeSettings.isPopupMessagesEnabled)
                            }
                            .subscribeOn(Schedulers.io())}.log("init analytics, updateManager, gameLayer, toastermanager, popupManager")
                            .observeOn(AndroidSchedulers.mainThread())
                    )
                    .andThen(Completable.defer { Completable
                            .fromAction {
                                // Push is initialized, tied to userService and registered in that
                                // order, inside one step.
                                push.init(context, this)
                                push.subscribe(userService)
                                push.registerPushApplication(context, this)
                            } }.log("init Push"))
                    .andThen(Completable.defer { Completable
                            .fromAction { devicePrint.init(repository.sdkConfig!!,
                                    repository.licenseeSettings.iovation.isRegistrationEnabled,
                                    repository.licenseeSettings.iovation.isPasEnabled) } }.log("init devicePrint"))
                    .observeOn(Schedulers.io())
                    .andThen(Single.defer {
                        // singleOrError needs exactly one result; an empty or multi-item source
                        // fails the chain. When location checks are off, the result is Success at
                        // once, and flatMapCompletable ignores the value either way.
                        if(isLocationCheckEnabled) regulationManager.validateCounty().observeOn(Schedulers.io()).singleOrError() else Single.just(LobbyRegulationManager.Success())
                    }.log("validate country"))
                    .flatMapCompletable { getUrls.loadPredefinedUrls().log("loadPredefinedUrls") }
                    .andThen(Completable.defer {
                        // Runs on the IO scheduler set above, so blockingAwait blocks a background
                        // thread while the captured files are written. reset then clears the
                        // interceptor so the next load records fresh files.
                        Completable.fromAction {
                            cookies.clear()
                            cachingInterceptor.writeToCache(fileCache).blockingAwait()
                            cachingInterceptor.reset()
                        }
                        .log("cachingInterceptor.writeToCache")
                    })
                    .doOnError { it.printStackTrace() }
                    .cache()
        }

        // The chain was built with cache(), so it runs once and later awaits replay its result,
        // including a failure, until invalidate or reloadConfig clears the field.
        val prevConfigLoadCompletable = initialConfigLoadCompletable!!
        prevConfigLoadCompletable
                .andThen(getUrls.loadConfigurableUrls().log("loadConfigurableUrls"))
                .andThen(updateManager.checkImagesCache().log("updateManager.checkImagesCache()"))
                .andThen(Completable.defer {
                    // processJson is deferred until the preceding steps have loaded the URLs and
                    // checked the image cache.
                    jsonAdapter.processJson(fileLoader)
                }.log("jsonAdapter.processJson"))
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(errorManager.handleErrors().log("errorManager.handleErrors"))
                .andThen(initialize())
                .andThen(Completable.defer { if (checkMaintenancePage) maintenance.checkIsMaintenanceHappening() else Completable.complete() }.log("maintenance check"))
                .andThen(Completable.defer { updateManager.checkUpdates().subscribeOn(Schedulers.io()) }.log("checkUpdates"))
                .await()
    }

    /**
     * Real-mode launches need a logged-in user; game tours take priority over the real-mode
     * restriction check.
     */
    override fun runGame(context: FragmentActivity, params: LaunchGameParams) {
        // Gate against double launches: it closes for 3000 ms. Example: a second tap 1 s after the
        // first is ignored. Handler() binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        if (allowedGameLaunch) {
            allowedGameLaunch = false
            Handler().postDelayed({ allowedGameLaunch = true }, 3000)
            when {
                // Asks for a login instead of launching, and reopens the gate at once so a launch
                // can follow the login.
                params.isRealMode && !repository.userInfo.isLoggedIn -> {
                    appEventSubject.onNext(IMiddleLayer.AppEvent.loginForGame(params.gameInfo, params.analyticsParams, params.gameTour))
                    allowedGameLaunch = true
                }
                params.gameTour != null -> gameTour.startGameTour(context, params.gameTour!!)
                params.isRealMode -> if (userVerificationHelper.isShowRealGameRestriction()) {
                    userVerificationHelper.showRealGameRestrictionDialog(context)
                } else {
                    // The waiting-message hook runs only if startGame returns without throwing;
                    // any exception is logged, and the gate still waits for its timer.
                    uiScope.launch {
                        try {
                            gameLayer.startGame(context, params)
                            waitingMessagesManager.onRealModeLaunch()
                        } catch (e: Exception) {
                            Logger.e(e)
                        }
                    }

                }
                else -> gameLayer.startGame(context, params)
            }
        }
    }

    /**
     * Member extensions, so they are usable only inside this class. start belongs to each log
     * call, so subscribing twice to the same wrapped source overwrites it. Output looks like
     * "completed loadPredefinedUrls, 120ms".
     */
    fun <T> Observable<T>.log(name: String): Observable<T> {
        var start = 0L
        return doOnSubscribe {
            Logger.d(INITIALIZATION_FLOW, "started $name")
            start = System.currentTimeMillis() }
                .doOnComplete { Logger.d(INITIALIZATION_FLOW, "completed $name, ${System.currentTimeMillis() - start}ms") }
                .doOnError { Logger.e(INITIALIZATION_FLOW, "error $name, ${System.currentTimeMillis() - start}ms") }
    }

    /**
     * Same timing as the Observable version, but a Single reports completion through onSuccess.
     */
    fun <T> Single<T>.log(name: String): Single<T> {
        var start = 0L
        return doOnSubscribe { start = System.currentTimeMillis(); Logger.d(INITIALIZATION_FLOW, "started $name") }
                .doOnSuccess { Logger.d(INITIALIZATION_FLOW, "completed $name, ${System.currentTimeMillis() - start}ms") }
                .doOnError { Logger.e(INITIALIZATION_FLOW, "error $name, ${System.currentTimeMillis() - start}ms") }
    }

    /**
     * The Completable form used by almost every step of the startup chain.
     */
    fun Completable.log(name: String): Completable {
        var start = 0L
        return doOnSubscribe { start = System.currentTimeMillis(); Logger.d(INITIALIZATION_FLOW, "started $name") }
                .doOnComplete { Logger.d(INITIALIZATION_FLOW, "completed $name, ${System.currentTimeMillis() - start}ms") }
                .doOnError { Logger.e(INITIALIZATION_FLOW, "error $name, ${System.currentTimeMillis() - start}ms") }
    }

    /**
     * The flags are cleared synchronously, so the next loadInitialConfigs rebuilds the whole
     * chain; pausing the reconnection manager runs later on IO, and its failures are only logged.
     */
    override fun invalidate() {
        uiScope.launch {
            try {
                withContext(Dispatchers.IO + Job()) {
                    reconnectionManager.onPause()
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
        isInitialized = false
        initialConfigLoadCompletable = null
    }

    /**
     * Acts only once configs, the regulation config, the language repository and I18N are all
     * ready. ISO codes are compared ignoring case, so "de" against "DE" keeps state, while "de"
     * against "en" invalidates it.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        if ((if (repository.isConfigInitialized) repository.regulationConfig else null) != null && languageManager.hasRepository()
                && I18N.get().isInitialized) {
                val currentLangIso = languageManager.getLocalizedLanguage(context).isoCode
                if (!currentLangIso.equals(I18N.get().currentLocale, true)) {
                    invalidate()
                }
        }
    }

    override fun onLogout() {
        // On logout the external JSON is reloaded, when that feature is enabled.
        reloadExternalJson()
    }

    override fun updateCategoryCheckedStateFlow(value: String) {
        // tryEmit on a StateFlow always succeeds, so this never suspends or drops the value.
        categoryCheckedMutableStateFlow.tryEmit((value))
    }

    fun prepareDeepLinkNavigator(navigator: DeepLinkNavigator) {
        deepLinkNavigator = navigator
    }

    /**
     * Clears the cached chain so the whole startup runs again, with the maintenance check on. The
     * change is signalled only after the load succeeds; if it throws, nothing is emitted.
     */
    override suspend fun reloadConfig(loadPhpUrl: String?, envUrl: String?, intent: Intent) {
        initialConfigLoadCompletable = null
        isInitialized = false
        loadInitialConfigs(true, loadPhpUrl, envUrl, initialIntent = intent)
        configChangedSharedFlow.emit("")
    }

    @SuppressLint("CheckResult")
    override fun reloadExternalJson() {
        // Does nothing when external config is disabled. The subscription is not kept, so it
        // cannot be cancelled, and failures are only logged.
        if(repository.licenseeSettings.isExternalConfigEnabled) reloadExternalJsonCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(errorManager.handleErrors())
                .subscribe({ configChangedSharedFlow.onNext("") }, {
                    Logger.e(RxJava2Debug.getEnhancedStackTrace(it))
                    it.printStackTrace()
                })
    }

    /**
     * Deferred so each subscription processes the JSON again with the current fileLoader.
     */
    override fun reloadExternalJsonCompletable(): Completable =  Completable.defer {
        jsonAdapter.processJson(fileLoader)
    }

    /**
     * Besides invalidating, re-arms the first-entrance analytics and drops the promotion cash.
     */
    fun invalidateOnExit() {
        invalidate()
        isFirstEntrance = true
        promotions.promotionCash = null
    }

    private fun initialize(): Completable {
        // This method isn't async, Completable is used to chain it
        return Completable.defer { isInitialized = true ; Completable.complete() }
    }

    /**
     * Registers DB_SCHEMA_VERSION and DBMigration as the default configuration for every later
     * default Realm.
     */
    private fun initRealm() {
        Realm.init(context)
        Realm.setDefaultConfiguration(
                RealmConfiguration.Builder()
                        .schemaVersion(DB_SCHEMA_VERSION.toLong())
                        .migration(DBMigration())
                        .build()
        )
    }

    /**
     * Unconfined runs the work on the caller's thread until it first suspends. The import alias
     * lets this member call the package-level initializeInstaller instead of recursing into
     * itself.
     */
    suspend fun initializeInstaller() {
        withContext(Dispatchers.Unconfined) {
            this@MiddleLayer.initializeInstallerFromStorage()
        }
    }


    /**
     * Reads repository.configs, so it is valid only after the config load; a Google Play build
     * forces the check on even when the licensee setting is off.
     */
    private val isLocationCheckEnabled: Boolean
        get() {
            return  repository.configs.licenseeSettings.locationCheck.isEnabled ||
                    context.resources.getBoolean(com.bralevo.middle.R.bool.is_google_play_build)
        }


    /**
     * Cleared by runGame and restored by its 3000 ms timer, or at once when a login is requested
     * first.
     */
    private var allowedGameLaunch = true

}
