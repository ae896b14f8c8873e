/*
 * Tracks the player's leaderboards for the app by fetching leaderboard details over the network,
 * storing them in state flows, and exposing them filtered by game. On login, init() requests a
 * summary, fetches details for each summary entry, reads the player's primary leaderboard id from
 * a player tag, and then publishes the resulting list. Server notifications re-fetch details and
 * emit (current, previous) pairs on a shared flow. Timers emit a pair 30 minutes before each
 * leaderboard starts. leaderboardDetailsList mirrors the latest published list, and reset() tears
 * down only the per-login jobs, subscriptions and timers and empties the state.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.core.client.ums.info.PlayerTagData
import com.bralevo.core.client.ums.messages.GetPlayerTagsErrorResponse
import com.bralevo.core.client.ums.messages.GetPlayerTagsResponse
import com.bralevo.core.client.ums.messages.SetPlayerTagsErrorResponse
import com.bralevo.core.client.ums.messages.SetPlayerTagsResponse
import com.bralevo.core.client.ums.proxy.api.IUmsService
import com.bralevo.leaderboards.common.types.domain.PlayerLeaderboardSummary
import com.bralevo.leaderboards.common.types.notification.LeaderboardSummaryNotificationInfo
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_DetailsErrorResponse
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_DetailsRequest
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_DetailsResponse
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_SubscribeSummaryNotificationsErrorResponse
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_SubscribeSummaryNotificationsRequest
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_SubscribeSummaryNotificationsResponse
import com.bralevo.leaderboards.gateway.messages.LEADERBOARD_SummaryNotification
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.leaderboard.ILeaderboardHelper
import com.bralevo.middle.leaderboard.LeaderboardInfo
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.network.NCNetworkManager
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.splitAtChar
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subscribers.DisposableSubscriber
import java.text.SimpleDateFormat
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.rx2.asFlow

/**
 * Per-login work goes into jobs, disposables and notificationTimerDisposables, so reset() can stop
 * it without touching the collectors started in init.
 */
class LeaderboardHelper(private val middleLayer: IMiddleLayer) : ILeaderboardHelper {
    internal val networkManager: NCNetworkManager by lazy { middleLayer.network.networkManager }
    private val disposables = CompositeDisposable()
    /**
     * Holds the coroutine jobs started by init() and sendSetPrimaryWidgetRequest; reset() cancels
     * them and empties the list.
     */
    internal val jobs = mutableListOf<Job>()
    /**
     * Holds the full detailed list; every value pushed here is copied into leaderboardDetailsList
     * and reschedules the start timers.
     */
    var leaderboardsStateFlow: MutableStateFlow<List<LeaderboardInfo>> = MutableStateFlow(emptyList())
    /**
     * Feeds leaderBoardSummary(); entries from the detailed list are appended here when their id
     * is not yet present.
     */
    var leaderBoardsSummaryStateFlow: MutableStateFlow<List<LeaderboardInfo>> = MutableStateFlow(emptyList())
    /**
     * Emits (current, previous) pairs; with no replay or buffer, emit waits for active collectors
     * and a pair is dropped if none are collecting.
     */
    internal val leaderBoardStateChangedSharedFlow = MutableSharedFlow<Pair<LeaderboardInfo, LeaderboardInfo>>()

    /**
     * A copy-on-write list because makeDetailsRequest changes it from the IO dispatcher while
     * UI-side readers filter it.
     */
    internal val leaderboardDetailsList = CopyOnWriteArrayList<LeaderboardInfo>()
    private val notificationTimerDisposables = CompositeDisposable()
    /**
     * The pattern has no zone, so calculateMillisTillStart parses times in the device's default
     * time zone before serverTimeOffset is added.
     */
    val serverTimeFormat = "yyyy-MM-dd'T'HH:mm:ss"
    override val leaderBoardHtml5Enabled: Boolean by lazy {
        middleLayer.repository.licenseeSettings.leaderBoards.isHtml5Enabled
    }
    /**
     * Name of the player tag that stores the primary leaderboard, for both reading and writing.
     */
    internal val TAG_NAME = "pub/casino/client/widgets/primary"
    /**
     * For id 42 the written tag value is "type=leaderboard;leaderboard_id=42".
     */
    internal val ID_VALUE_TEMPLATE = "type=leaderboard;leaderboard_id="
    var topMostLeaderBoardInfo: LeaderboardInfo? = null

    var leaderBoardPrimaryId: String? = null
    internal val uiScope = newUiScope

    init {
        // These two run for the app's life; reset() cancels only what a login's init() started.
        with(Logger) {
            // Each distinct login state is logged and passed to LeaderboardLoginHandler; because
            // catch sits at the end, an exception ends this collection for good.
            middleLayer.userService.loginEventFlow
                .distinctUntilChanged(LoginStateEquality)
                .flowOn(Dispatchers.IO)
                .onEach {
                    d("LEADER_BOARD", "UserLoginState status $it")
                }
                .onEach(LeaderboardLoginHandler(this@LeaderboardHelper))
                .onCompletion { d("LEADER_BOARD", "UserLoginState.loginEventFlow completed $it") }
                .catch { e(it) }
                .launchIn(uiScope)

            leaderboardsStateFlow
                .onEach {
                    d("LEADER_BOARD", "leaderboardsStateFlow  Put ${it.map { it.displayName }}")
                    // Replaces the mirror wholesale, so getLeaderboardsByGameId sees exactly the
                    // last published list.
                    leaderboardDetailsList.apply {
                        clear()
                        addAll(it)
                    }
                    // Rescheduling clears every earlier timer first, so each emission leaves one
                    // timer per leaderboard that starts more than 30 minutes from now.
                    scheduleTimedNotifications(it)
                    leaderBoardsSummaryStateFlow.update {
                        it.plus(
                            leaderboardDetailsList.filter { d -> it.any { u -> u.leaderboardId == d.leaderboardId }.not() }
                        )
                    }
                }
                .onCompletion { d("LEADER_BOARD", "leaderboardsStateFlow Flow completed  $it") }
                .catch { e(it) }
                .launchIn(uiScope)
        }
    }


    /**
     * For a leaderboard starting in 45 minutes, timeTillStart is 2,700,000 ms, so the timer fires
     * after 900,000 ms; one starting in 30 minutes or less, or already started, gets no timer.
     */
    internal fun scheduleTimedNotifications(leaderboards: List<LeaderboardInfo>) {
        notificationTimerDisposables.clear()

        for (leaderBoard in leaderboards) {
            val timeTillStart = leaderBoard.calculateMillisTillStart()
            // notification fires 30 minutes before the leaderboard starts
            if (timeTillStart > 30 * 60 * 1000) {
                Logger.d(
                    "LEADER_BOARD",
                    "Scheduled leaderBoard's 30minBeforeStart notification for ${leaderBoard.displayName} ${formatTime(
                        timeTillStart - 30 * 60 * 1000
                    )}"
                )
                val disposable = Observable
                    .timer(
                        (timeTillStart - 30 * 60 * 1000),
                        TimeUnit.MILLISECONDS,
                    )
                    .subscribe(
                        {
                            Logger.d("LEADER_BOARD", "Post scheduled notification  ${leaderBoard.displayName}}")
                            // The leaderboard is paired with itself because its state did not
                            // change; only the time has come.
                            leaderBoardStateChangedSharedFlow.onNext(leaderBoard to leaderBoard)
                        },
                        {
                            Logger.e(it)
                        }
                    )

                notificationTimerDisposables.add(disposable)
            }
        }
    }

    /**
     * The subscription's disposable goes into disposables, so reset() stops it; each notification
     * is handled in its own UI coroutine, and a failure is logged without ending the subscription.
     */
    internal fun subscribeOnLeaderBoardNotification() {
        notificationSubscription()
            .subscribeWith(object : DisposableSubscriber<LeaderboardSummaryNotificationInfo>() {
                override fun onNext(notification: LeaderboardSummaryNotificationInfo) {
                    uiScope.launch {
                        try {
                            // Details are re-fetched before the list is updated, so the new entry
                            // also replaces the older one in leaderboardDetailsList.
                            requestDetails(notification).also {
                                leaderboardsStateFlow.update { leaderboards ->
                                    val index = leaderboards.indexOfFirst { it.leaderboardId == notification.leaderboardId }

                                    // Known leaderboard: fill applies the notification in place,
                                    // then the instance is emitted paired with a copy of its state
                                    // before, and the same list is returned.
                                    if (index > -1) {
                                        val previousState = leaderboards[index].copy()
                                        leaderboards[index].fill(notification)
                                        leaderBoardStateChangedSharedFlow.emit(leaderboards[index] to previousState)
                                        // Returning the same list object gives StateFlow an equal
                                        // value, so it does not re-emit, and collectors of
                                        // leaderboardsStateFlow see this change only through the
                                        // shared flow.
                                        leaderboards
                                    } else {
                                        // first notification arrived
                                        val element = leaderboards.firstOrNull { element ->
                                            element.primaryFlag && leaderBoardPrimaryId?.toLong() == element.leaderboardId
                                        }

                                        if (element == null) {
                                            // The new details are appended and emitted paired with
                                            // a copy of themselves, because no earlier state
                                            // exists.
                                            leaderboards.plus(it.also {
                                                leaderBoardStateChangedSharedFlow.emit(it to it.copy())
                                            })
                                        } else {
                                            // The copy is taken before any fill, so the pair
                                            // carries the primary entry's state before this
                                            // notification.
                                            val previousState = element.copy()
                                            val elementFirst = it
                                            leaderBoardStateChangedSharedFlow.emit(elementFirst to previousState)
                                            elementFirst.fill(notification)

                                            // The resulting list keeps every leaderboard and adds
                                            // either the primary entry or the new details.
                                            val el = if (element.leaderboardId == notification.leaderboardId) {
                                                element.fill(notification)
                                                element
                                            } else {
                                                it
                                            }
                                            leaderboards.plus(el)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Logger.e(e)
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.e(t)
                }

                override fun onComplete() {
                }
            })
            .also { disposables.add(it) }
    }

    /**
     * Hours are dropped: 3,723,000 ms gives 62 minutes, reduced mod 60 to 2, and 3 seconds, giving
     * "02:03".
     */
    fun formatTime(milliSeconds: Long): String {
        val minutes = (milliSeconds / (1000 * 60)) % 60
        val seconds = (milliSeconds / 1000) % 60
        return "%02d:%02d".format(minutes, seconds)
    }

    /**
     * The notification subscription starts right after the fetch is launched, so notifications can
     * arrive before initLeaderboards has published the first list.
     */
    override fun init() {
        uiScope
            .launch {
                try {
                    // The network work stays a child of the launching coroutine's job.
                    withContext(Dispatchers.IO) {
                        initLeaderboards()
                    }
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }
            .also {
                jobs += it
            }


        subscribeOnLeaderBoardNotification()

        // Each reSubscribe event is only logged here; the collection joins jobs so reset() stops
        // it.
        jobs += middleLayer.network.reSubscribeEventObservable
            .asFlow()
            .flowOn(Dispatchers.IO)
            .onEach {
                Logger.d("LEADER_BOARD", "reSubscribeEventObservable scribed")

            }
            .onCompletion {
                Logger.d("LEADER_BOARD", "reSubscribeEventObservable completed $it")
            }
            .catch {
                Logger.e(it)
            }
            .launchIn(uiScope)
    }


    /**
     * Summary comes first because each details fetch fills leaderboardDetailsList, which is then
     * published as a snapshot.
     */
    private suspend fun initLeaderboards() {
        if (isFeatureEnabled == false) {
            Logger.d("LEADER_BOARD", "Feature disabled")
            return
        }
        initSummary()
        initPrimary()

        Logger.d("LEADER_BOARD", "Init leaderboards ${leaderboardDetailsList.map { it.displayName }}")
        // toList gives the flow its own list, since the collector in init clears
        // leaderboardDetailsList and refills it from this value.
        leaderboardsStateFlow.onNext(leaderboardDetailsList.toList())
    }

    private suspend fun initPrimary() {
        leaderBoardPrimaryId = requestPrimaryLeaderBoardId()
    }

    private suspend fun initSummary() {
        // Details are fetched one after another for each summary entry, and the summary flow is
        // replaced by the detailed results; one failing fetch aborts the whole init.
        leaderBoardsSummaryStateFlow.update { makeSummaryRequest().map { requestDetails(it) } }
    }

    override fun reset() {
        // clear() disposes the current subscriptions while leaving the composites usable for the
        // next init().
        disposables.clear()
        jobs.forEach { it.cancelSafely() }
        jobs.clear()
        notificationTimerDisposables.clear()
        leaderboardsStateFlow.onNext(emptyList())
        leaderBoardsSummaryStateFlow.onNext(emptyList())
        leaderboardDetailsList.clear()
    }

    override val isFeatureEnabled: Boolean
        get() = middleLayer.repository.licenseeSettings.leaderBoards.isEnabled

    override suspend fun getLeaderboardsDiscoveryPage(): String? {
        return middleLayer.getUrls.getUrl(ILeaderboardHelper.discoveryCode)
    }

    override suspend fun getLeaderboardsDetailsViewPage(): String? {
        return middleLayer.getUrls.getUrl(ILeaderboardHelper.detailsCode)
    }

    /**
     * With a null gameId every leaderboard passes; otherwise only those suitable for that game do.
     */
    override fun getLeaderboardsUpdatesEmitter(gameId: String?): Flow<List<LeaderboardInfo>> {
        return leaderboardsStateFlow.map {
            if (gameId == null) {
                it
            } else {
                it.filter { isSuitableForGame(it, gameId) }
            }
        }
    }

    /**
     * Reads the TAG_NAME tag and stores the parsed id in leaderBoardPrimaryId as well as returning
     * it.
     */
    override suspend fun requestPrimaryLeaderBoardId(): String? {
        return networkManager.apiCall(
            GetPlayerTagsResponse::class.java,
            GetPlayerTagsErrorResponse::class.java,
        ) {
            it.getServiceImplementation(IUmsService::class.java).getPlayerTags(
                "fadf",
                TAG_NAME,
                0,
            )
        }.let {
            it.getLeaderboardId().also {
                leaderBoardPrimaryId = it
            }
        }
    }

    override fun sendSetPrimaryWidgetRequest(id: Long) {
        // Because this context carries its own Job(), the withContext block is not a child of the
        // launched coroutine, so cancelling that job from reset() does not cancel the running
        // request.
        val context = Dispatchers.IO + Job()
        uiScope.launch(EmptyCoroutineContext) {
            try {
                withContext(context) {
                    networkManager.apiCall(
                        SetPlayerTagsResponse::class.java,
                        SetPlayerTagsErrorResponse::class.java,
                    ) {
                        // Writes the id in the same "type=leaderboard;leaderboard_id=" layout that
                        // getLeaderboardId parses back.
                        val tagValue = "$ID_VALUE_TEMPLATE${id}"
                        val service = it.getServiceImplementation(IUmsService::class.java)

                        val playerTagData = PlayerTagData().also { tagData ->
                            tagData.name = TAG_NAME
                            tagData.value = tagValue
                            tagData.type = "text"
                        }
                        service.setPlayerTags(
                            mutableListOf(playerTagData),
                            emptyList(),
                            "fadf",
                            0
                        )
                    }.let {
                        it.getLeaderBoardId()
                    }.also {
                        // The id comes from the tag echoed in the response, not from the id
                        // argument.
                        leaderBoardPrimaryId = it
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
            }
        }.also {
            jobs += it
        }
    }

    override fun leaderBoardNotification(gameId: String): Flow<Pair<LeaderboardInfo, LeaderboardInfo>> {

        return leaderBoardStateChangedSharedFlow.filter {
            isSuitableForGame(it.first, gameId)
        }
    }

    /**
     * When suitableGames.second is true, the leaderboard matches any game; otherwise gameId must
     * appear in suitableGames.first.
     */
    internal fun isSuitableForGame(it: LeaderboardInfo, gameId: String) =
        it.suitableGames.second || it.suitableGames.first.contains(gameId)

    override fun leaderBoardSummary(gameId: String): Flow<List<LeaderboardInfo>> {
        return leaderBoardsSummaryStateFlow.map {
            it.filter {
                isSuitableForGame(it, gameId)
            }
        }
    }

    /**
     * Reads the mirror list synchronously, so it reflects the last published or fetched state.
     */
    override fun getLeaderboardsByGameId(gameId: String): List<LeaderboardInfo> =
        leaderboardDetailsList.filter { isSuitableForGame(it, gameId) }


    internal suspend fun requestDetails(
        summary: PlayerLeaderboardSummary
    ): LeaderboardInfo {
        return makeDetailsRequest(summary.leaderboardId)
    }

    internal suspend fun requestDetails(
        info: LeaderboardSummaryNotificationInfo
    ): LeaderboardInfo {
        return makeDetailsRequest(info.leaderboardId)
    }

    /**
     * Sends the subscribe request with the configured platform, client type, language and the
     * player's currency, and returns the leaderboard summaries from the response.
     */
    internal suspend fun makeSummaryRequest(): List<PlayerLeaderboardSummary> {
        return networkManager.apiCall(
            LEADERBOARD_SubscribeSummaryNotificationsResponse::class.java,
            LEADERBOARD_SubscribeSummaryNotificationsErrorResponse::class.java,
        ) {
            it.sendMessage(
                LEADERBOARD_SubscribeSummaryNotificationsRequest().also {
                    it.clientPlatform = middleLayer.network.networkConfiguration.clientPlatform
                    it.clientType = middleLayer.network.networkConfiguration.clientType
                    it.languageCode = middleLayer.network.networkConfiguration.language
                    it.currencyCode = middleLayer.repository.userInfo.playerInfoData?.currency
                }
            ).subscribe()
        }.data.leaderboards
    }

    /**
     * Each successful call replaces any entry with the same id in leaderboardDetailsList, so this
     * method keeps at most one entry per id.
     */
    override suspend fun makeDetailsRequest(leaderbordId: Long): LeaderboardInfo {
        Logger.d("LEADER_BOARD", leaderbordId.toString())
        val response = networkManager
            .apiCall(
                LEADERBOARD_DetailsResponse::class.java,
                LEADERBOARD_DetailsErrorResponse::class.java,
            ) {
                it.sendMessage(
                    LEADERBOARD_DetailsRequest().also { request ->
                        request.leaderboardId = leaderbordId
                    }
                ).subscribe()
            }
        // Removal happens only after the response arrives, so a failed request leaves the old
        // entry in place.
        leaderboardDetailsList.removeAll { it.leaderboardId == leaderbordId }
        val info = LeaderboardInfo(response.data.leaderboardDetails)
        // The offset is stored on the info so that calculateMillisTillStart can shift the parsed
        // start time.
        info.serverTimeOffset = middleLayer.umsService
            .serverTimeOffsetValue
            .offsetFromCurrentTimezone
        leaderboardDetailsList.add(info)
        return info
    }

    /**
     * Both tag responses share the same parsing, via the list extension below.
     */
    private fun GetPlayerTagsResponse.getLeaderboardId() = data
        .tags
        .firstOrNull { it.name == TAG_NAME }
        ?.value
        ?.split(";")
        .getLeaderboardId()

    internal fun SetPlayerTagsResponse.getLeaderBoardId() = data
        .tags
        .firstOrNull { it.name == TAG_NAME }
        ?.value
        ?.split(";")
        .getLeaderboardId()

    /**
     * For ["type=leaderboard","leaderboard_id=42"], the marker is present, the "leaderboard_id"
     * part is split at '=', and the second half "42" is returned.
     */
    private fun List<String>?.getLeaderboardId(): String? {
        return if (this?.contains("type=leaderboard") == true) {
            this
                .firstOrNull { it.startsWith("leaderboard_id") }
                .splitAtChar('=')
                .second
        } else {
            ""
        }
    }

    /**
     * BUFFER keeps every notification that the subscriber has not yet handled, with no upper
     * bound.
     */
    private fun notificationSubscription(): Flowable<LeaderboardSummaryNotificationInfo> {
        return networkManager
            .registerEventHandlerRx(LEADERBOARD_SummaryNotification::class.java)
            .map { it.data }
            .toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * The result is negative once the start time has passed, which is why
     * scheduleTimedNotifications sets no timer for it.
     */
    fun LeaderboardInfo.calculateMillisTillStart(): Long {

        val startTime = SimpleDateFormat(serverTimeFormat).parse(leaderboardStartTime).time
        return (startTime + serverTimeOffset) - System.currentTimeMillis()
    }

}
