/*
 * Coordinates game downloads so that at most two games download at once and the rest wait in a
 * queue. The active and queued id deques are changed only inside tasks posted to one
 * HandlerThread, so those changes run one after another. Download service callbacks turn each
 * download item's state into a GameState on the game's GameDownloadInfo, then publish state,
 * progress and error events. A finished download is either installed as packages or marked
 * installed at once. Pause, cancel, delete, startup state reset and lazy size lookup work on the
 * same download info, and GameUpdateHelper's update requests go through the same start, queue and
 * install paths.
 */
package com.bralevo.game.download

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.akaita.java.rxjava2debug.RxJava2Debug
import com.bralevo.game.GameLayer
import com.bralevo.game.GameWrapperFactory
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.downloadmanager.DownloadItemProvider
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.downloadmanager.DownloadService
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.AppPreferences
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.multiple.MultipleGamesPlatform
import com.bralevo.unified.utils.Logger
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.ArrayDeque
import java.util.Deque
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient

class GameDownloadHelper(
    private val context: Context,
    private val gamesRepository: GamesRepository,
    internal val downloadManager: DownloadManager,
    private val gamePackageManager: GamePackageManager,
    private val gamesStateSubject: PublishSubject<GameLayer.StateChangedEvent>,
    private val gamesErrorShardFlow: MutableSharedFlow<Throwable>,
    private val gameDownloadedSubject: PublishSubject<LobbyGameInfo>,
    private val okHttpClient: OkHttpClient
) : GameUpdateHelper.Delegate {
    /**
     * Fed only by onProgress for every game; subscribers get a per-game, throttled view through
     * getGameDownloadProgressObservable.
     */
    private val gamesProgressSubject = PublishSubject.create<GameLayer.ProgressEvent>()

    /**
     * Not running at construction; postToWorkerThread starts and prepares it on first use.
     */
    private val workerThread = WorkerThread()

    /**
     * Ids waiting for a free slot, taken from the tail by startQueuedDownload.
     */
    internal val queuedDownloadDeque: Deque<String> = LinkedList()
    /**
     * The capacity argument is only an initial size, not a limit; the two-game cap is kept by the
     * checks in startDownload and queueDownload.
     */
    internal val activeDownloadDeque: Deque<String> = ArrayDeque(MAX_GAME_DOWNLOAD_PARALLEL_COUNT)

    private val downloadServiceListener = object : DownloadService.DownloadServiceListener {
        // A Failed item is handed to onFailed. For any other state, the new GameState is derived
        // from the previous state and the item state, and the slot is freed when that result ends
        // the download.
        override fun stateChanged(downloadItem: DownloadItem) {
            val gameId = DownloadItemProvider.gameIdForDownloadItem(downloadItem)
            val downloadInfo = GameDownloadInfoProvider.getGameDownloadInfo(gameId) ?: return
            val prevState = downloadInfo.state
            val downloadState = downloadItem.state
            if (downloadState == DownloadItem.State.Failed) {
                onFailed(downloadItem, downloadItem.exception)
                return
            }
            // A var because a finished non-update download replaces it with Installing or
            // Installed below.
            var state = GameState.mapFromDownloadState(prevState, downloadState)

            updateDownloadDeques(state, gameId)

            // For updates (previous state is an update state), this listener neither writes the
            // state nor publishes an event.
            val isPatch = GameState.isUpdate(prevState)
            if (downloadState == DownloadItem.State.Downloaded) {
                // Cleans up by the item's id, not by the game id derived from it.
                cleanUpDownloadInfo(downloadItem.id)

                if (!isPatch) {
                    if (downloadInfo.zipSupport()) {
                        state = GameState.Installing
                        installModule(downloadInfo, downloadItem)
                    } else {
                        state = GameState.Installed
                        // The !! throws if the repository has no lobby entry for a game that just
                        // finished downloading.
                        gameDownloadedSubject.onNext(gamesRepository.getLobbyGame(gameId)!!)
                    }
                }
            }

            if (!isPatch) {
                downloadInfo.state = state
                gamesStateSubject.onNext(GameLayer.StateChangedEvent)
            }
        }

        override fun onProgress(downloadItem: DownloadItem, downloadedSize: Long, totalSize: Long) {
            val gameId = DownloadItemProvider.gameIdForDownloadItem(downloadItem)
            val downloadInfo = GameDownloadInfoProvider.getGameDownloadInfo(gameId) ?: return
            if (gamesRepository.getGame(gameId) == null) {
                return
            }
            // While an update check is running, progress is reported as 0 of totalSize so no
            // partial bar shows.
            val progressEvent = if (downloadInfo.state == GameState.CheckingUpdate) {
                GameLayer.ProgressEvent(gameId, 0, totalSize)
            } else {
                GameLayer.ProgressEvent(gameId, downloadedSize, totalSize)
            }
            gamesProgressSubject.onNext(progressEvent)
            // Stores the percentage computed by ProgressEvent so later readers of the download
            // info see the last value.
            downloadInfo.progress = progressEvent.percentageProgress
        }

        override fun onFailed(downloadItem: DownloadItem, exception: Exception?) {
            // Runs even when no download info exists: the slot is still freed and the error still
            // published.
            val id = DownloadItemProvider.gameIdForDownloadItem(downloadItem)
            val downloadInfo = GameDownloadInfoProvider.getGameDownloadInfo(id)
            updateDownloadDeques(GameState.Failed, id)
            // Update flows keep their state on failure; other downloads fall back to Non.
            if (downloadInfo != null && !GameState.isUpdate(downloadInfo.state)) {
                downloadInfo.state = GameState.Non
                gamesStateSubject.onNext(GameLayer.StateChangedEvent)
            }
            // A failure reported without an exception is published as a generic error.
            gamesErrorShardFlow.onNext(exception ?: IllegalStateException("Download failed"))
        }

    }

    init {
        downloadManager.addListener(downloadServiceListener)
    }

    private fun cleanUpDownloadInfo(id: String) {
        DownloadItemProvider.get().cleanUp(id)
    }

    /**
     * Builds a fresh item list each call; start, pause and cancel all rebuild it so the download
     * manager is addressed with the same items.
     */
    internal fun createDownloadItems(gameInfo: GameInfo): List<DownloadItem> {
        val gameWrapper = GameWrapperFactory.getGameWrapper(gameInfo)
        return DownloadItemProvider.get().forGame(gameInfo, gameWrapper, context)
    }

    private fun cleanUpAfterDeleting(gameInfo: GameInfo, gameDownloadInfo: GameDownloadInfo) {
        DownloadItemProvider.get().cleanUp(gameInfo.id)
        gameDownloadInfo.state = GameState.Non
        gamesStateSubject.onNext(GameLayer.StateChangedEvent)
    }

    /**
     * The size lookup runs alongside the worker task and only caches the size in preferences; a
     * failure is printed and does not stop the download.
     */
    @SuppressLint("CheckResult")
    fun startDownload(gameInfo: GameInfo) {
        getGameSize(gameInfo)
            .subscribe({ size: Long ->
                AppPreferences
                    .instance(context)
                    .putGameSize(gameInfo.id, size)
            }) { throwable -> throwable.printStackTrace() }

        // If two games are active, the one at the tail is paused and requeued. That pause is
        // itself posted, so it runs after this task and the deque briefly holds three ids.
        // Example: active [B, A], start C gives [C, B, A], then A moves to the queue head.
        postToWorkerThread {
            if (activeDownloadDeque.contains(gameInfo.id)) {
                return@postToWorkerThread
            }
            if (activeDownloadDeque.size == MAX_GAME_DOWNLOAD_PARALLEL_COUNT) {
                activeDownloadDeque.peekLast()?.let {
                    pauseDownload(gamesRepository.getGame(it), true)
                }
            }
            // Removed from the queue so startQueuedDownload cannot start it a second time.
            queuedDownloadDeque.remove(gameInfo.id)
            activeDownloadDeque.offerFirst(gameInfo.id)
            createDownloadItems(gameInfo).forEach { downloadManager.download(it) }
        }
    }

    /**
     * shouldBeAddedToQueue true means pre-emption: the game goes to the queue head and no queued
     * game starts. False means the slot is freed and the next queued game starts.
     */
    fun pauseDownload(gameInfo: GameInfo?, shouldBeAddedToQueue: Boolean) {
        postToWorkerThread {
            activeDownloadDeque.remove(gameInfo!!.id)
            if (shouldBeAddedToQueue) {
                queuedDownloadDeque.offerFirst(gameInfo.id)
            }
            createDownloadItems(gameInfo).forEach { downloadManager.pauseDownload(it) }
            if (!shouldBeAddedToQueue) {
                startQueuedDownload()
            }
        }
    }

    fun cancelDownload(gameInfo: GameInfo) {
        // The state is set to Non at once on the caller's thread, before the worker cancels the
        // items.
        GameWrapperFactory.getGameWrapper(gameInfo).createDownloadInfo(context, gameInfo).state = GameState.Non
        postToWorkerThread {
            queuedDownloadDeque.remove(gameInfo.id)
            createDownloadItems(gameInfo).forEach { downloadManager.cancelDownload(it) }
        }
    }

    /**
     * The directory is removed on the io scheduler, so deleteGame's chain does not block the
     * caller.
     */
    private fun removeDirectoryCompletable(directory: File): Completable {
        return Completable.fromAction { AndroidUtils.removeDirectory(directory) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The Deleting state is published right away. When the game has no directory, nothing further
     * runs and completableAction is not called.
     */
    fun deleteGame(gameInfo: GameInfo, completableAction: GameUpdateHelper.CompletableAction?) {
        val gameWrapper = GameWrapperFactory.getGameWrapper(gameInfo)
        val dir = gameWrapper.getDownloadedGameDirectory(context, gameInfo)
        val downloadInfo = gameWrapper.createDownloadInfo(context, gameInfo)
            .apply {
                state = GameState.Deleting
            }
        gamesStateSubject.onNext(GameLayer.StateChangedEvent)
        dir?.let {
            removeDirectoryCompletable(dir)
                .andThen(gamePackageManager.onGameUninstalled(gameInfo.id))
                .subscribe({
                    cleanUpAfterDeleting(gameInfo, downloadInfo)
                    completableAction?.onCompleted()
                }, {
                    Logger.e(RxJava2Debug.getEnhancedStackTrace(it))
                    cleanUpAfterDeleting(gameInfo, downloadInfo)
                    completableAction?.onCompleted()
                })
        }
    }

    @SuppressLint("CheckResult")
    private fun installModule(gameDownloadInfo: GameDownloadInfo, downloadItem: DownloadItem) {
        val packageList = downloadItem.files
        val gameId = DownloadItemProvider.gameIdForDownloadItem(downloadItem)
        gamePackageManager.installPackages(gameId, packageList)
            .subscribe({
                gameDownloadInfo.gameVersion = MultipleGamesPlatform.lobby.getGameVersionById(downloadItem.id)
                gameDownloadInfo.state = GameState.Installed
                gameDownloadInfo.installationDate = System.currentTimeMillis()
                gamesStateSubject.onNext(GameLayer.StateChangedEvent)
                gameDownloadedSubject.onNext(gamesRepository.getLobbyGame(gameId)!!)
            }, { error ->
                Logger.e(RxJava2Debug.getEnhancedStackTrace(error))
                gameDownloadInfo.state = GameState.Non
                gamesStateSubject.onNext(GameLayer.StateChangedEvent)
                gamesErrorShardFlow.onNext(error)
                gamesRepository.getGame(gameId)?.let {
                    deleteGame(it, null)
                }
            })
    }

    fun getGameDownloadProgressObservable(gameInfo: GameInfo): Observable<GameLayer.ProgressEvent> {
        // The 16 ms throttleFirst runs before the per-game filter, so within one window only the
        // first event from any game passes. distinctUntilChanged relies on ProgressEvent equality,
        // and LATEST keeps the newest event when the main thread lags.
        return gamesProgressSubject
            .subscribeOn(Schedulers.computation())
            .throttleFirst(16, TimeUnit.MILLISECONDS)
            .filter(gameProgressEventFilter(gameInfo))
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun gameProgressEventFilter(gameInfo: GameInfo): Predicate<GameLayer.ProgressEvent> {
        return Predicate { event: GameLayer.ProgressEvent? ->
            event!!.gameId.equals(gameInfo.id, ignoreCase = true)
        }
    }

    /**
     * Resets every game that has a wrapper, since in-flight states from earlier are not continued
     * by this helper.
     */
    fun onStart() {
        gamesRepository.getGames().forEach { game ->
            if (GameWrapperFactory.hasGameWrapper(game)) {
                resetState(GameWrapperFactory.getGameWrapper(game).createDownloadInfo(context, game))
            }
        }
    }

    /**
     * Example: Downloading, Installing or Deleting becomes Non, and InstallingUpdate becomes
     * CheckingUpdate. Dependencies are reset the same way, recursively.
     */
    private fun resetState(downloadInfo: GameDownloadInfo) {
        when (downloadInfo.state) {
            GameState.Paused -> downloadInfo.state = GameState.Non

            GameState.Installed,
            GameState.CheckingUpdate -> {
                // Do nothing
            }

            GameState.Updating,
            GameState.WaitingForUpdate,
            GameState.InstallingUpdate -> downloadInfo.state = GameState.CheckingUpdate

            else -> downloadInfo.state = GameState.Non
        }
        downloadInfo.dependencies.forEach {
            resetState(it)
        }
    }

    /**
     * A positive cached totalSize is returned at once. Otherwise the sizes of all download files
     * are summed on io, stored back and delivered on the main thread. A total of 0 is recomputed
     * on every call.
     */
    fun getGameSize(gameInfo: GameInfo): Single<Long> {
        val downloadInfo = GameWrapperFactory.getGameWrapper(gameInfo).createDownloadInfo(context, gameInfo)
        val size = downloadInfo.totalSize
        return if (size > 0) {
            Single.just(size)
        } else {
            Single.defer {
                var total: Long = 0
                for ((key, value) in downloadInfo.downloadFiles) {
                    total += DownloadItem.DownloadFile(key!!, value!!, okHttpClient).size
                }
                downloadInfo.totalSize = total
                Single.just(total)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    }

    /**
     * prepare must be called after start, because the looper exists only once the thread runs;
     * post throws until then.
     */
    class WorkerThread : HandlerThread("GameDownloadHelper.WorkerThread") {
        private var handler: Handler? = null

        fun post(task: Runnable) {
            handler?.post(task) ?: throw IllegalStateException("WorkerThread is not prepared")
        }

        fun prepare() {
            handler = Handler(looper)
        }
    }

    private fun startQueuedDownload() {
        postToWorkerThread {
            // The queue is taken from its tail, and queueDownload adds at the head with offerFirst,
            // so queued items run first-in first-out; games pre-empted by a new start are also
            // placed at the head and resume after those queued earlier.
            val lastGameId = queuedDownloadDeque.peekLast() ?: return@postToWorkerThread
            // A game no longer in the repository is left in the queue, and the queue is not
            // advanced.
            val lastGameInfo = gamesRepository.getGame(lastGameId) ?: return@postToWorkerThread
            startDownload(lastGameInfo)
        }
    }

    /**
     * Starts and prepares the thread on first use; every deque change goes through here.
     */
    private fun postToWorkerThread(task: Runnable) {
        if (!workerThread.isAlive) {
            workerThread.start()
            workerThread.prepare()
        }
        workerThread.post(task)
    }

    private fun updateDownloadDeques(gameState: GameState, gameId: String) {
        // Only terminal states free a slot; each one also tries to start the next queued game.
        when (gameState) {
            GameState.Downloaded,
            GameState.Failed,
            GameState.Non -> postToWorkerThread(object : Runnable {
                override fun run() {
                    activeDownloadDeque.remove(gameId)
                    startQueuedDownload()
                }
            })

            else -> {
                //do nothing
            }
        }
    }

    /**
     * Update downloads share the same slots and queue as first downloads.
     */
    override fun downloadGameUpdate(gameInfo: GameInfo) {
        startDownload(gameInfo)
    }

    override fun installGameUpdate(gameDownloadInfo: GameDownloadInfo, downloadItem: DownloadItem) {
        installModule(gameDownloadInfo, downloadItem)
    }

    override fun queueGameUpdate(gameInfo: GameInfo) {
        queueDownload(gameInfo)
    }

    /**
     * Duplicates are ignored whether the id is active or queued. When both slots are busy, the id
     * goes to the head, and startQueuedDownload later takes ids from the tail.
     */
    fun queueDownload(gameInfo: GameInfo) {
        postToWorkerThread {
            val gameId = gameInfo.id
            if (activeDownloadDeque.contains(gameId)) {
                return@postToWorkerThread
            }
            if (queuedDownloadDeque.contains(gameId)) {
                return@postToWorkerThread
            }

            if (activeDownloadDeque.size < MAX_GAME_DOWNLOAD_PARALLEL_COUNT) {
                // The id is offered once, however many download items the game has, so the game
                // occupies a single active slot.
                activeDownloadDeque.offerLast(gameId)
                createDownloadItems(gameInfo).forEach { item ->
                    downloadManager.download(item)
                }
            } else {
                queuedDownloadDeque.offerFirst(gameId)
            }
        }
    }

    companion object {

        /**
         * Maximum number of games downloading at the same time, checked by startDownload and
         * queueDownload.
         */
        private const val MAX_GAME_DOWNLOAD_PARALLEL_COUNT = 2
        const val FREE_SPACE_LIMIT_MULTIPLIER = 3
    }
}
