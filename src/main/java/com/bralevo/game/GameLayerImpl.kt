/*
 * Coordinates the lobby's game lifecycle: downloading, updating, removing and launching games, and
 * it also passes calls through to favorites, jackpots, search, recently played and game switching.
 * The init block wires the download and update helpers to three shared channels (state events,
 * download errors, finished downloads), which the helpers publish into and this class exposes as
 * flows. init(middleLayer, lobby) must run before any launch, because it stores the lobby and
 * registers the network handlers. A launch goes from startGame or switchGame through launchGame,
 * which checks the content filter, install state and a 3-second throttle, sends analytics and then
 * hands off to the game's wrapper.
 */
package com.bralevo.game

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bralevo.casino.gateway.game.messages.GameLimitsResponse
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.game.download.GameDownloadHelper
import com.bralevo.game.download.GameDownloadInfoProvider
import com.bralevo.game.download.GamePackageManager
import com.bralevo.game.download.GameState
import com.bralevo.game.download.GameUpdateHelper
import com.bralevo.game.dynamicload.AssetsGamesUtils
import com.bralevo.game.multiplegames.MultipleGamesManagerImpl
import com.bralevo.middle.GamesInterface
import com.bralevo.middle.Lobby
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.content.ContentFilter
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.favorites.FavoritesImpl
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.jackpot.JackpotManagerImpl
import com.bralevo.middle.model.Category
import com.bralevo.middle.network.Network
import com.bralevo.middle.recentlyplayed.RecentlyPlayed
import com.bralevo.middle.recentlyplayed.RecentlyPlayedImpl
import com.bralevo.middle.search.SearchImpl
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.suggestedgames.SuggestedGamesImpl
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.ReconnectionManager
import com.bralevo.unified.commons.analytics.AnalyticsEvent
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.game.user.UserGameService
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.AppPreferences
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.multiple.MultipleGamesPlatform
import com.bralevo.unified.utils.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient

/**
 * Of the constructor arguments, multiDomain, okHttpClient, settings and userGameService are not
 * kept as fields. They are only handed to the collaborators built during construction.
 */
class GameLayerImpl(
    private val context: Context,
    private val network: Network,
    private val userService: UserService,
    private val repository: Repository,
    private val gamesRepository: GamesRepository,
    private val reconnectionManager: ReconnectionManager,
    multiDomain: MultiDomain,
    private val analytics: Analytics,
    okHttpClient: OkHttpClient,
    private val contentFilter: ContentFilter,
    settings: Settings,
    userGameService: UserGameService
) : GameLayer {

    /**
     * Becomes true only as the last step of init(). Nothing here sets it back to false.
     */
    override var isInitialized: Boolean = false
    /**
     * Assigned only in init(). launchGame reads it for the unavailable-game dialog and the game
     * info screen, so launching before init() throws UninitializedPropertyAccessException.
     */
    private lateinit var lobby: Lobby

    /**
     * Shared with both GameDownloadHelper and GameUpdateHelper, which push state changes into it.
     * It feeds gameStateObservable and so gameStateFlow, and as a PublishSubject it only reaches
     * subscribers that are already attached.
     */
    private val gamesStateSubject = PublishSubject.create<GameLayer.StateChangedEvent>()
    /**
     * Shared with GameDownloadHelper and with the publish*Error methods below. It is exposed
     * unchanged as gameDownloadErrorsFlow.
     */
    private val gameErrorsSharedFlow = MutableSharedFlow<Throwable>()
    /**
     * Filled by GameDownloadHelper and exposed as gameDownloadedFlow.
     */
    private val gameDownloadedSubject = PublishSubject.create<LobbyGameInfo>()
    /**
     * Receives this before the init block has run, so fields declared further down are still
     * unassigned while GameManagementImpl is being built.
     */
    override val gameManagement: GameManagement = GameManagementImpl(context, this, gamesRepository, settings)
    override val search = SearchImpl(gamesRepository)
    override val recentlyPlayed: RecentlyPlayed = RecentlyPlayedImpl(gamesRepository)
    private val suggestedGames =  SuggestedGamesImpl(gamesRepository, repository)
    /**
     * Depends on recentlyPlayed, so this declaration has to stay below it.
     */
    override val gameSwitcher = GameSwitcherImpl(repository, gamesRepository, this, recentlyPlayed, contentFilter)
    private val jackpotManager = JackpotManagerImpl(
        network,
        userService,
        repository,
        gamesRepository,
        multiDomain,
        context,
        okHttpClient
    )
    private val favoritesImpl = FavoritesImpl(network, userService, gamesRepository, analytics)
    override val multipleGamesManager = MultipleGamesManagerImpl(context, gamesRepository, recentlyPlayed, userGameService)
    /**
     * This field and the next three are assigned in the init block, after the property
     * initializers above.
     */
    private val gamePackageManager: GamePackageManager
    private val downloadManager: DownloadManager
    private val gameDownloadHelper: GameDownloadHelper
    private val gameUpdateHelper: GameUpdateHelper
    /**
     * Handles GameLimitsResponse events from the network. It stores the coin sizes as the
     * bets-per-line array for the game group, and getGameBetsPerLine later reads them back. If
     * either coinSizes or gameGroup is null the event is ignored, and a save failure is only
     * logged.
     */
    private val gameLimitsHandler = IEventHandler<GameLimitsResponse> { event ->
        val gameLimits = event.data
        val gameId = gameLimits.gameGroup
        val coinSizes = gameLimits.coinSizes
        if (coinSizes != null) {
            val betsPerLine = coinSizes.toLongArray()
            if (gameId != null) {
                gamesRepository.saveBetsPerLine(gameId, betsPerLine)
                    .subscribe({}) { throwable ->
                        Logger.e(throwable)
                    }
            }
        }
    }

    /**
     * Launch throttle: launchGame clears it, and a main-thread callback sets it back 3000 ms
     * later.
     */
    private var allowedGameLaunch = true

    /**
     * GameDownloadInfoProvider is initialised before any helper is built. The download helper must
     * exist before the update helper, because GameUpdateHelper takes it as an argument.
     */
    init {
        GameDownloadInfoProvider.init(context)
        gamePackageManager = GamePackageManager(context)
        downloadManager = DownloadManager.get()
        gameDownloadHelper = GameDownloadHelper(
            context, gamesRepository,
            downloadManager, gamePackageManager,
            gamesStateSubject, gameErrorsSharedFlow, gameDownloadedSubject, okHttpClient
        )
        gameUpdateHelper = GameUpdateHelper(
            context, repository, gamesRepository, downloadManager,
            gamePackageManager, recentlyPlayed, gamesStateSubject, gameDownloadHelper
        )
    }

    /**
     * Gives MultipleGamesPlatform a GamesInterface built from the middle layer and lobby.
     */
    private fun initPlatforms(middleLayer: MiddleLayer, lobby: Lobby) {
        val gamesInterface = GamesInterface(context, middleLayer, lobby)
        MultipleGamesPlatform.init(gamesInterface)
    }

    /**
     * Resolves the game, then stops early in one of four cases: the content filter hides it, an
     * update is pending, it is not installed, or the throttle is active. Otherwise it records play
     * history, sends analytics and starts the wrapper.
     */
    private fun launchGame(activity: FragmentActivity, params: LaunchGameParams) {

        // If the caller gave no GameInfo, it is looked up by id. When neither source yields one, a
        // NullPointerException is thrown rather than a quiet return.
        val gameInfo = params.gameInfo ?: gamesRepository.getLobbyGame(params.gameId, params.htmlGameLaunch)
            ?: throw NullPointerException("gameInfo == null")
        params.gameInfo = gameInfo

        // A null result from the filter means the game is hidden for this user. The user then gets
        // the unavailable dialog instead of a launch.
        val filteredGame = contentFilter.filterItem(params.gameInfo)
        if (filteredGame == null) {
            lobby.getCommonDialogs()
                .builder()
                .message(I18N.get("LOBBY_GAME_INFO_GAME_UNAVAILABLE"))
                .show(activity)
            return
        }

        val wrapper = GameWrapperFactory.getGameWrapper(gameInfo)
        val gameState = getGameState(gameInfo)
        // A game with a pending update is not launched. updateGame runs with the Wi-Fi check
        // enforced.
        if (gameState == GameState.CheckingUpdate || gameState == GameState.WaitingForUpdate) {
            updateGame(gameInfo, false)
            return
        }

        val gameTechnologySettings = repository.configs.gameContent.gameTechnologiesSettings[gameInfo.gameTechnology]
        gameTechnologySettings?.setting?.getGameVersion(gameInfo.id)
        // Falls back to "unknown" when the caller set no game source.
        val sourceOfGameStart: String = params.analyticsParams["{game_source}"] ?: "unknown"

        // A game that is not installed opens its info screen, where download can start, with 0
        // passed as the second argument.
        if (gameState != GameState.Installed) {
            lobby.openGameInfo(activity, gameInfo.id, 0, sourceOfGameStart)
            return
        } else if (!allowedGameLaunch && !params.isGameSwitch) {
            Logger.e("GameLayerImpl", "Game launch has been prevented due to launch timeout")
            return
        }
        allowedGameLaunch = false
        Handler(Looper.getMainLooper()).postDelayed({ allowedGameLaunch = true }, 3000)

        // Recorded before the wrapper starts, so history is updated even if the game itself fails
        // to open.
        recentlyPlayed.saveLastPlayedDate(gameInfo, Date())

        if (params.isGameSwitch) {
            gameSwitcher.onGameSwitch(context, gameInfo)
        } else {
            gameSwitcher.onGameStart(context, gameInfo)
        }

        val returnedGameInfo : LobbyGameInfo
        // Bingo and live games keep the resolved GameInfo. Other types are fetched again from the
        // repository, and requireNotNull throws IllegalArgumentException if that lookup returns
        // null.
        if(gameInfo.gameTechnology == GameInfo.GameTechnology.BINGO.value ||
            gameInfo.gameTechnology == GameInfo.GameTechnology.LIVE.value) {
            returnedGameInfo = gameInfo
        } else {
            returnedGameInfo = requireNotNull(gamesRepository.getLobbyGame(gameInfo.id, params.htmlGameLaunch))
        }
        val gameType = returnedGameInfo.gameType

        val gameName: String = returnedGameInfo.name
        // The old game type comes from the repository record and the new one from the wrapper.
        // Both go into the analytics placeholders.
        val gameTypeOld = gameType
        val gameTypeNew = wrapper.gameType
        val sourceOfGameStartParam = sourceOfGameStart
        // A missing key gives an empty string, not null. The same holds for quickSwitchDirection
        // below.
        val source: String? = if (params.analyticsParams.containsKey("{source}")) params.analyticsParams["{source}"] else ""
        val quickSwitchDirection : String? = if (params.analyticsParams.containsKey("{quickSwitchDirection}")) params.analyticsParams["{quickSwitchDirection}"] else ""

        var eventPlayForRealOrFun = Events.just(if (params.isRealMode) "game_start_play_for_real" else "game_start_play_for_fun")
        var gameStartSource: AnalyticsEvent? = null
        // Only these three sources add an extra event. For example, "push_msg" in real mode sends
        // game_start_play_for_real, game_start_push and game_start, in that order. Any other
        // source sends only the first and last.
        when (sourceOfGameStartParam) {
            "promo_banner" -> {
                gameStartSource = Events.just("game_start_promotion")
                // The promotion name placeholder is empty when the caller gave none.
                gameStartSource.withPlaceholder(
                    "{promotion_name}",
                    if (params.analyticsParams.containsKey("{promotion_name}"))
                        params.analyticsParams.getValue("{promotion_name}")
                    else
                        ""
                )
            }
            "bonus_msg" -> gameStartSource =
                Events.just("game_start_bonus")
            "push_msg" -> gameStartSource =
                Events.just("game_start_push")
        }
        var gameStart: AnalyticsEvent? = Events.just("game_start")

        // listOfNotNull drops gameStartSource when no source matched.
        var eventsToSend = listOfNotNull(
            eventPlayForRealOrFun, gameStartSource, gameStart)
        for (event in eventsToSend) {
            analytics.sendEvent(event.withCommonLaunchGamePlaceholders(
                gameInfo.id,
                gameType,
                gameTypeNew,
                gameTypeOld,
                source,
                sourceOfGameStartParam,
                quickSwitchDirection,
                gameName))
        }

        // The launch params are enriched with the licensee's multiple-games flag and brand name
        // before being passed on.
        wrapper.startGame(
            activity,
            params.multipleGamesEnabled(repository.configs.licenseeSettings.isEnableMultipleGames)
                .brandName(repository.configs.licenseeSettings.brandName)
        )
    }

    /**
     * Each publish*Error method wraps the game in a GameLayer exception and emits it on the shared
     * error flow that gameDownloadErrorsFlow exposes.
     */
    private fun publishGameLimitError(gameInfo: GameInfo) {
        gameErrorsSharedFlow.onNext(GameLayer.GameLimitReachedException(gameInfo))
    }

    private fun publishNoInternetError(gameInfo: GameInfo) {
        gameErrorsSharedFlow.onNext(GameLayer.NoInternetException(gameInfo))
    }

    private fun publishSpaceLimitError() {
        gameErrorsSharedFlow.onNext(GameLayer.NotEnoughSpaceException())
    }

    private fun publishWifiError(gameInfo: GameInfo) {
        gameErrorsSharedFlow.onNext(GameLayer.OnlyWifiException(gameInfo))
    }

    /**
     * Fetches the size asynchronously and stores it in AppPreferences under the game id, where
     * getDownloadedGameSize reads it. Failures are only printed.
     */
    private fun saveGameSize(gameInfo: GameInfo) {
        rxSingle {
            getGameSize(gameInfo)
        }.subscribe({ gameSize ->
            val appPreferences: AppPreferences = AppPreferences.instance(context)
            appPreferences.putGameSize(gameInfo.id, gameSize)
        }) { error -> error.printStackTrace() }
    }

    /**
     * Called from init() and again on every connect and resubscribe event. Each call restarts the
     * jackpot manager and registers the game-limits handler once more.
     */
    private fun subscribe() {
        jackpotManager.onStart()
        network.networkManager.registerEventHandler(
            gameLimitsHandler,
            GameLimitsResponse::class.java
        )
    }

    /**
     * Mutates this event and returns the same instance. The game name is written under both
     * "{gameName}" and "{game_name}".
     */
    private fun AnalyticsEvent.withCommonLaunchGamePlaceholders(
        gameId: String?,
        gameType: String?,
        gameTypeNew: String?,
        gameTypeOld: String?,
        source: String?,
        sourceOfGameStart: String,
        quickSwitchDirection: String?,
        gameName: String
    ): AnalyticsEvent {

        withPlaceholder("{gameId}", gameId)
        withPlaceholder("{gameType}", gameType)
        withPlaceholder("{game_type_new}", gameTypeNew)
        withPlaceholder("{game_type}", gameTypeOld)
        withPlaceholder("{source}", source)
        withPlaceholder("{game_source}", sourceOfGameStart)
        withPlaceholder("{quickSwitchDirection}", quickSwitchDirection)
        withPlaceholder("{gameName}", gameName)
        withPlaceholder("{game_name}", gameName)
        return this;
    }

    override fun addFavorite(gameInfo: GameInfo){
        favoritesImpl.addFavorite(gameInfo)
    }

    override fun cancelDownload(gameInfo: GameInfo) {
        gameDownloadHelper.cancelDownload(gameInfo)
    }

    /**
     * Games copied from the bundled assets are marked Installed through their download info. Ids
     * the repository does not know are skipped.
     */
    override fun copyGamesFromAssets() {
        val result: Collection<List<String>> = AssetsGamesUtils.copyGamesFromAssets(context, gamesRepository).values

        for (ids in result.filter { it.isNotEmpty() }) {
            for (id in ids) {
                val gameInfo = gamesRepository.getLobbyGame(id) ?: continue
                val wrapper = GameWrapperFactory.getGameWrapper(gameInfo)
                val gameDownloadInfo = wrapper.createDownloadInfo(context, gameInfo)
                gameDownloadInfo.state = GameState.Installed
            }
        }
    }

    /**
     * Checks run in this order: connectivity, then the Wi-Fi-only setting (unless skipped), then
     * the game-count limit, then free space. Each failure emits one error and starts nothing.
     */
    override fun downloadGame(gameInfo: GameInfo, skipWifiCheck: Boolean) {
        if (!AndroidUtils.hasConnection(context)) {
            publishNoInternetError(gameInfo)
            return
        }
        if (!skipWifiCheck && !gameManagement.checkWifiOnly()) {
            publishWifiError(gameInfo)
            return
        }
        // A Paused download is exempt from the game-count limit check.
        if (getGameState(gameInfo) != GameState.Paused && !gameManagement.checkGameLimit()) {
            publishGameLimitError(gameInfo)
            return
        }

        rxSingle {
            getGameSize(gameInfo)
        }.subscribe({ gameSize ->
            if (gameManagement.freeSpace >= gameSize * GameDownloadHelper.FREE_SPACE_LIMIT_MULTIPLIER)
            {
                val wrapper = GameWrapperFactory.getGameWrapper(gameInfo)
                wrapper.prepareForDownloading(context, gameInfo, emptyList())
                // saveGameSize requests the size again on its own, separately from the value
                // already in hand here.
                saveGameSize(gameInfo)
                gameDownloadHelper.startDownload(gameInfo)
            }
            else{
                publishSpaceLimitError()
            }
        }) { error -> error.printStackTrace() }
    }

    override fun downloadGame(gameInfo: GameInfo) {
        downloadGame(gameInfo, false)
    }

    /**
     * Old-build games are removed from every wrapper whether or not the licensee setting is on.
     * The setting only decides whether the ones still in the repository are downloaded again.
     */
    override fun downloadGamesFromPreviousBuilds() {
        val gamesDoNotExist: ArrayList<GameInfo> = ArrayList()
        for (wrapper in GameWrapperFactory.ALL) {
            if (wrapper.hasGamesFromPreviousBuilds(context)) {
                val gamesWithOldVersion = wrapper.removeGamesFromPreviousBuilds(context)
                for (gameWithOldVersion in gamesWithOldVersion) {
                    val gameLobbyInfo: GameInfo? = gamesRepository.getGame(gameWithOldVersion)
                    if(gameLobbyInfo != null) {
                        gamesDoNotExist.add(gameLobbyInfo)
                    }
                }
            }
        }

        if (!repository.licenseeSettings.isCopyGamesFromPreviousBuilds) {
            return
        }

        for (gameInfo in gamesDoNotExist) {
            downloadGame(gameInfo)
        }
    }

    override fun getCategory(id: String): Category? {
        return gamesRepository.getCategory(id)
    }

    /**
     * Returns whatever saveGameSize stored for this id.
     */
    override suspend fun getDownloadedGameSize(gameInfo: GameInfo): Long {
        return AppPreferences.instance(context).getGameSize(gameInfo.id)
    }

    override val favorites: Flow<List<LobbyGameInfo>> get() = favoritesImpl.favorites.asFlow()

    /**
     * The server-provided bets-per-line are used only when the user is logged in and config game
     * details are disabled. Any failure there is swallowed and the code falls back to the game's
     * own betPerLine, throwing NoSuchFieldException if that is null too.
     */
    override suspend fun getGameBetsPerLine(gameInfo: GameInfo): LongArray? {
        if (userService.userState.isLoggedIn && !repository.licenseeSettings.isConfigGameDetailsEnabled) {
            try {
                return gamesRepository.getBetsPerLine(gameInfo.id)
            } catch (throwable: Throwable) {}
        }

        val betsPerLine = gameInfo.betPerLine ?: throw NoSuchFieldException()
        return betsPerLine.toLongArray()
    }

    override val gameDownloadErrorsFlow: Flow<Throwable> get() = gameErrorsSharedFlow

    override fun getGameDownloadProgressFlow(gameInfo: GameInfo): Flow<GameLayer.ProgressEvent> =
        gameDownloadHelper.getGameDownloadProgressObservable(gameInfo).asFlow()

    override val gameDownloadedFlow: Flow<LobbyGameInfo> get() = gameDownloadedSubject.asFlow()

    /**
     * This method and the next ones each build a fresh download info from the game's wrapper, then
     * read a single field from it.
     */
    override fun getGameDownloadingProgress(gameInfo: GameInfo): Int {
        val wrapper = GameWrapperFactory.getGameWrapper(gameInfo)
        return wrapper.createDownloadInfo(context, gameInfo).progress
    }

    override fun getGameInstallationDate(game: LobbyGameInfo): Long {
        val wrapper = GameWrapperFactory.getGameWrapper(game)
        return wrapper.createDownloadInfo(context, game).installationDate
    }

    override suspend fun getGameSize(gameInfo: GameInfo): Long {
        return gameDownloadHelper.getGameSize(gameInfo).await()
    }

    override fun getGameState(gameInfo: GameInfo): GameState {
        val wrapper = GameWrapperFactory.getGameWrapper(gameInfo)
        val gameDownloadInfo = wrapper.createDownloadInfo(context, gameInfo)
        return gameDownloadInfo.state
    }

    override val gameStateFlow: Flow<GameLayer.StateChangedEvent> get() = gameStateObservable.asFlow()

    @Deprecated("use gameStateFlow")
    override val gameStateObservable: Observable<GameLayer.StateChangedEvent> get() = Observable
        .merge(
            gamesStateSubject,
            favoritesImpl.favorites.map {
                GameLayer.StateChangedEvent
            })
        .sample(16, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The recently-played id matches case-insensitively. For that id, recent games are merged with
     * suggestions instead of being read from the repository.
     */
    override fun getLobbyGames(category: Category): List<LobbyGameInfo> {
        return if (category.id.equals(RECENTLY_PLAYED, true))
            suggestedGames.getMergedGamesList(recentlyPlayed.getRecentlyPlayedList().toMutableList())
        else
            gamesRepository.getLobbyGames(category)
    }

    override fun getSimpleGameJackpotFlow(gameInfo: GameInfo): Flow<String> =
        getSimpleGameJackpotObservable(gameInfo).asFlow()

    @Deprecated(
        message = "Use coroutine",
        replaceWith = ReplaceWith("this.getSimpleGameJackpotFlow(gameInfo)")
    )
    override fun getSimpleGameJackpotObservable(gameInfo: GameInfo): Observable<String> =
        jackpotManager.getSimpleGameJackpotObservable(gameInfo)

    @SuppressLint("CheckResult")
    override fun init(middleLayer: MiddleLayer, lobby: Lobby) {
        GameDownloadInfoProvider.reset()
        this.lobby = lobby

        initPlatforms(middleLayer, lobby)
        subscribe()
        network.connectEventObservable.subscribe({ subscribe() }, { throwable ->
            Logger.e(
                throwable
            )
        })
        network.reSubscribeEventObservable.subscribe({ subscribe() }, { throwable ->
            Logger.e(
                throwable
            )
        })
        gameDownloadHelper.onStart()
        gameUpdateHelper.onStart()
        // Subscribed with no consumer, so the recently-played stream starts running without its
        // values being used here.
        recentlyPlayed.allRecentlyPlayed.subscribe()
        isInitialized = true
    }

    /**
     * Demo mode for logged-in users needs all three: the licensee flag on, fun mode not disabled
     * on the game, and wrapper support. isDemoModeSupported below is the same check with the
     * logged-out flag.
     */
    override fun isDemoModeLoggedInSupported(gameInfo: GameInfo): Boolean
            = repository.licenseeSettings.demoMode.isLoggedInEnabled
            && !gameInfo.isFunModeDisabled
            && GameWrapperFactory.getGameWrapper(gameInfo).isDemoModeSupported

    override fun isDemoModeSupported(gameInfo: GameInfo): Boolean
            = repository.licenseeSettings.demoMode.isLoggedOutEnabled
            && !gameInfo.isFunModeDisabled
            && GameWrapperFactory.getGameWrapper(gameInfo).isDemoModeSupported

    override fun isFavorite(gameInfo: GameInfo): Boolean {
        return favoritesImpl.isFavorite(gameInfo)
    }

    /**
     * Uses Kotlin's nullable equals. With no current game, the result is true only when gameCode
     * is also null.
     */
    override fun isGameInForeground(gameCode: String?): Boolean
        = gameSwitcher.currentGameInfo?.id.equals(gameCode)

    override fun isQuickSwitchSupported(gameInfo: GameInfo): Boolean {
        return GameWrapperFactory.getGameWrapper(gameInfo).isQuickSwitchSupported
    }

    override fun pauseDownload(gameInfo: GameInfo) {
        gameDownloadHelper.pauseDownload(gameInfo, false)
    }

    override fun removeFavorite(gameInfo: GameInfo) {
        favoritesImpl.removeFavorite(gameInfo)
    }

    /**
     * Any download or update in progress is cancelled before deletion. Deletion runs with no
     * completion callback, and the game's recently-played records are cleared.
     */
    override fun removeGame(gameInfo: GameInfo) {
        val gameState = getGameState(gameInfo)
        if (gameState == GameState.Downloading || gameState == GameState.Paused || gameState == GameState.CheckingUpdate || gameState == GameState.WaitingForUpdate) {
            cancelDownload(gameInfo)
        }
        gameDownloadHelper.deleteGame(gameInfo, null)
        recentlyPlayed.removeRecords(gameInfo)
    }

    @SuppressLint("CheckResult")
    override fun removeUnnecessaryGames() {
        if (!repository.licenseeSettings.isLeaveDownloadedGames) {
            val gamesToLeave = HashSet<String>()
            // Passes true to getGames, so the ids collected here are those that call returns with
            // that flag.
            for (gameInfo in gamesRepository.getGames(true)) {
                gamesToLeave.add(gameInfo.id)
            }
            for (wrapper in GameWrapperFactory.ALL) {
                wrapper.observeDownloadedGames(context).subscribe({ gamesList ->
                    for (id in gamesList) {
                        if (!gamesToLeave.contains(id)) {
                            // Only the id, engine type and the wrapper's technology are known for
                            // a game no longer in the repository, so a minimal GameInfo is built to
                            // drive removal.
                            val gameInfo = GameInfo.create(id, wrapper.engineType)
                                .apply { gameTechnology = wrapper.gameTechnology.value }
                            removeGame(gameInfo)
                        }
                    }
                }) { error -> error.printStackTrace() }
            }
        }
    }

    /**
     * The start timestamp is saved before launchGame runs, so it is recorded even when the launch
     * is stopped early.
     */
    override fun startGame(activity: FragmentActivity, launchGameParams: LaunchGameParams) {

        // saves the timestamp of the start game process
        analytics.saveEventStartTime("game_launch_success", System.currentTimeMillis())

        launchGame(activity, launchGameParams.gameSwitch(false))
    }

    override fun switchGame(activity: FragmentActivity, launchGameParams: LaunchGameParams) {
        // Launches as a switch, which bypasses the throttle, and then asks the network to
        // resubscribe.
        launchGame(activity, launchGameParams.gameSwitch(true))
        network.reSubscribe()
    }

    /**
     * The size is saved before the connectivity check, so it is requested even offline. After
     * cancelling any download in progress, the game is deleted and downloaded again in the
     * completion callback. That re-download goes through downloadGame(gameInfo), which always runs
     * the Wi-Fi check, even when skipWifiCheck was true here.
     */
    override fun updateGame(gameInfo: GameInfo, skipWifiCheck: Boolean) {
        saveGameSize(gameInfo)
        if (!AndroidUtils.hasConnection(
                context
            )
        ) {
            publishNoInternetError(gameInfo)
            return
        }
        if (!skipWifiCheck && !gameManagement.checkWifiOnly()) {
            publishWifiError(gameInfo)
            return
        }
        val gameState = getGameState(gameInfo)
        if (gameState == GameState.Downloading || gameState == GameState.Paused || gameState == GameState.CheckingUpdate || gameState == GameState.WaitingForUpdate) {
            cancelDownload(gameInfo)
        }
        gameDownloadHelper.deleteGame(gameInfo, object : GameUpdateHelper.CompletableAction {
            override fun onCompleted() {
                downloadGame(gameInfo)
            }
        })
    }

    override fun updateGames(gameTechnology: String) {
        gameUpdateHelper.updateGames(gameTechnology)
    }

    override fun updateGames(gameTechnology: String, gamesToUpdate: List<GameInfo>) {
        gameUpdateHelper.updateGames(gameTechnology, gamesToUpdate)
    }

    companion object {

        /**
         * Category id compared case-insensitively in getLobbyGames.
         */
        private const val RECENTLY_PLAYED = "recently_played"
    }
}
