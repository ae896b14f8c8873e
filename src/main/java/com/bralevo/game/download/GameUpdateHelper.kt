/*
 * Schedules game updates. It finds games whose state is CheckingUpdate, orders them by how
 * recently they were played, keeps their ids in a FIFO queue and hands each one to the Delegate. A
 * download listener registered at construction watches update downloads. A finished check download
 * puts the game id into pendingList and a failed one into failedList, and each is followed by a
 * pass over the queue. That pass only releases ids from the head, so a game whose check download
 * is still running holds back every id behind it. A released pending game has its obsolete
 * packages uninstalled through GamePackageManager before the Delegate is called again, and the
 * queue state lives on one lazily started HandlerThread.
 */
package com.bralevo.game.download

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.bralevo.game.GameLayer
import com.bralevo.game.GameWrapperFactory
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.downloadmanager.DownloadItemProvider
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.downloadmanager.DownloadService
import com.bralevo.middle.recentlyplayed.RecentlyPlayed
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.multiple.MultipleGamesPlatform
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.Utils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedList
import java.util.Locale
import kotlin.jvm.JvmOverloads

class GameUpdateHelper(
    private val context: Context,
    private val repository: Repository,
    private val gamesRepository: GamesRepository,
    downloadManager: DownloadManager,
    private val gamePackageManager: GamePackageManager,
    private val recentlyPlayed: RecentlyPlayed,
    private val gamesStateSubject: Subject<GameLayer.StateChangedEvent>,
    private val delegate: Delegate
) {

    /**
     * Every queue and list below is read and written on this single worker thread only, so they
     * need no locking.
     */
    private val workerThread = WorkerThread()
    /**
     * Update order: ids are appended at the tail and only the head is ever released by
     * processUpdateQueue.
     */
    private val updateQueueList: LinkedList<String> = LinkedList()
    /**
     * Ids whose CheckingUpdate download reached Downloaded but which have not yet reached the head
     * of updateQueueList.
     */
    private val pendingList: MutableList<String> = LinkedList()
    /**
     * Ids whose CheckingUpdate download failed; processUpdateQueue drops them from the queue once
     * they reach the head.
     */
    private val failedList: MutableList<String> = LinkedList()

    /**
     * Emits true as soon as one installed package of the game ends with the given suffix, and
     * false if none does or the list is empty.
     */
    private fun checkGameForTranslation(gameInfo: GameInfo, languageEnding: String): Single<Boolean> {
        return gamePackageManager.getInstalledPackages(gameInfo.id)
            .map { packageList ->
                Logger.d("UPDATE TAG", "[checkGameForTranslation] Installed packages for${gameInfo.id}: $packageList")
                for (gamePackage: String in packageList) {
                    if (gamePackage.endsWith(languageEnding)) {
                        return@map true
                    }
                }
                return@map false
            }
    }

    /**
     * Combines the per-game checks with zip, so it emits true only if every game has a matching
     * package; for language "fr" the suffix is "_fr.zip", which matches "slots_fr.zip". An empty
     * list short-circuits to true, because zip over no sources would emit nothing.
     */
    private fun checkGameListForTranslation(gameInfoList: List<GameInfo>, language: String): Observable<Boolean> {
        Logger.d("UPDATE TAG", "[checkGameListForTranslation]")
        if (gameInfoList.isEmpty()) {
            return Observable.just(true)
        }

        val languageEnding = "_$language.zip"
        val list: MutableList<Observable<Boolean>> = LinkedList()
        for (gameInfo: GameInfo in gameInfoList) {
            val observable = checkGameForTranslation(gameInfo, languageEnding).toObservable()
            list.add(observable)
        }

        // zip waits for one value from each source; the first false found ends the loop, so one
        // untranslated game makes the result false.
        return Observable.zip(list) { args ->
            for (translated in args) {
                if (translated is Boolean) {
                    if (!translated) {
                        return@zip translated
                    }
                }
            }
            return@zip true
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Builds the uninstall list from two sources: installed files that the update will download
     * again, and installed language packs that are neither the current nor the default language.
     */
    private fun getObsoleteFileList(installedList: List<String>, updatingList: List<String>): List<String> {
        val installedUpdatingFileList: MutableList<String> = ArrayList()
        for (file: String in updatingList) {
            if (installedList.contains(file)) {
                installedUpdatingFileList.add(file)
            }
        }
        val language = Utils.getLanguage(context, repository)
        val defaultLanguage = repository.configs.licenseeSettings.language.defaultLanguage
        val languages = Arrays.asList(*Locale.getISOLanguages())
        Logger.d("UPDATE TAG", "[getObsoleteFileList] installedList:$installedList")
        Logger.d("UPDATE TAG", "[getObsoleteFileList] updatingList:$updatingList")
        // Installed language packs for languages other than the current and the default one are obsolete
        for (file: String in installedList) {
            // The language code is the text between the last '_' and the last '.'. For
            // "game_de.zip" with current and default language "en", this gives "de", which is an
            // ISO code and differs from both, so the file is marked obsolete.
            val start = file.lastIndexOf('_')
            val end = file.lastIndexOf('.')
            // Skips names without '_' or '.', and names where the last '.' comes before or right
            // after the last '_', such as "v1.2_x" or "a_.zip".
            if (start != -1 && end != -1 && end - (start + 1) > 0) {
                val currentLang = file.substring(start + 1, end)
                if (languages.contains(currentLang) && currentLang != language && currentLang != defaultLanguage) {
                    installedUpdatingFileList.add(file)
                }
            }
        }
        Logger.d("UPDATE TAG", "[getObsoleteFileList] installedUpdatingList:$installedUpdatingFileList")
        return installedUpdatingFileList
    }

    /**
     * Emits the ids of all repository games whose download info is in CheckingUpdate, preparing
     * each one for download along the way. They are sorted by their position in the recently
     * played list, so the most recent games get updated first.
     */
    private fun getUpdatingGames(): Single<List<String>> {
        return recentlyPlayed.allRecentlyPlayed
            .toObservable()
            .flatMapIterable { recentlyPlayedList: List<LobbyGameInfo?> ->
                recentlyPlayedList
            }
            .map { gameInfo: LobbyGameInfo? -> gameInfo!!.id }
            .toList()
            .map<List<String>> { recentlyPlayedIdList ->
                val updatingGameList: MutableList<String> = ArrayList()
                for (gameInfo in gamesRepository.getGames()) {
                    val gameWrapper = GameWrapperFactory.getGameWrapper(gameInfo)
                    val downloadInfo = gameWrapper.createDownloadInfo(context, gameInfo)
                    val gameId = gameInfo.id
                    if (downloadInfo.state === GameState.CheckingUpdate) {
                        updatingGameList.add(gameId)
                        val packageList = gamePackageManager.getInstalledPackageList(gameId)
                        gameWrapper.prepareForDownloading(context, gameInfo, packageList)
                    }
                }

                if (updatingGameList.isNotEmpty()) {
                    // Games that were never played get Int.MAX_VALUE, so they sort last; two such
                    // games compare equal and keep repository order. With recent [b, a] and
                    // updating [a, c, b], the result is [b, a, c]. Indices are never negative, so
                    // the subtraction cannot overflow.
                    updatingGameList.sortWith { gameId1: String, gameId2: String ->
                        var index1 = recentlyPlayedIdList.indexOf(gameId1)
                        var index2 = recentlyPlayedIdList.indexOf(gameId2)
                        if (index1 == -1) {
                            index1 = Int.MAX_VALUE
                        }
                        if (index2 == -1) {
                            index2 = Int.MAX_VALUE
                        }
                        index1 - index2
                    }
                }
                updatingGameList
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Starts the thread on first use and then builds its Handler. HandlerThread.getLooper blocks
     * until the looper exists, so prepare can run right after start.
     */
    private fun postToWorkerThread(task: Runnable) {
        if (!workerThread.isAlive) {
            workerThread.start()
            workerThread.prepare()
        }
        workerThread.post(task)
    }

    /**
     * Posted as a separate task, so a call made from inside a worker task runs only after the
     * current task ends. The loop stops at the first head id that is in neither list, and also on
     * an empty queue, because peek returns null and neither list contains it.
     */
    private fun processUpdateQueue() {
        postToWorkerThread {
            var processNext = true
            while (processNext) {
                val gameId = updateQueueList.peek()
                val pendingListContains = pendingList.contains(gameId)
                val failedListContains = failedList.contains(gameId)
                Logger.d(
                    "UPDATE TAG",
                    "[processUpdateQueue] " + gameId + " pendingListContains - " + pendingListContains +
                        " failedListContains - " + failedListContains
                )
                Logger.d("UPDATE TAG", "updateQueueList" + updateQueueList)
                if (pendingListContains) {
                    pendingList.remove(gameId)
                    updateQueueList.remove()
                    val gameInfo: GameInfo? = gamesRepository.getGame(gameId)
                    processNext = true
                    startGameUpdate(gameInfo)
                } else if (failedListContains) {
                    failedList.remove(gameId)
                    updateQueueList.remove()
                    processNext = true
                } else {
                    processNext = false
                }
            }
        }
    }

    /**
     * Completes once every obsolete package has been uninstalled. An error from the package lookup
     * or from any single uninstall ends the Completable with that error.
     */
    private fun removeUpdatingFiles(gameDownloadInfo: GameDownloadInfo): Completable {
        val gameId = gameDownloadInfo.id

        return Completable.fromObservable(
            Single.zip(
                gamePackageManager.getInstalledPackages(gameId),
                Observable.fromIterable(gameDownloadInfo.downloadFiles.values).map { file -> file.name }.toList(),
                BiFunction<List<String>, MutableList<String>, List<String>> { installedList, updatingList -> getObsoleteFileList(installedList, updatingList) }
            )
                .flatMapObservable { packageList ->
                    Observable.fromIterable(packageList)
                }
                .flatMap { packageName ->
                    gamePackageManager.uninstallPackage(gameId, packageName).toObservable<Any>()
                }
                .subscribeOn(Schedulers.io())
        )
    }

    /**
     * Prepares the game again with its current packages so the download info matches what is
     * installed. It then clears obsolete files and re-queues the game through the Delegate.
     * Nothing happens if there is no download info for the id.
     */
    private fun startGameUpdate(gameInfo: GameInfo?) {
        Logger.d("UPDATE TAG", "[startGameUpdate] " + gameInfo!!.id)
        val gameWrapper = GameWrapperFactory.getGameWrapper(gameInfo)
        val gameId = gameInfo.id
        val packageList = gamePackageManager.getInstalledPackageList(gameId)
        gameWrapper.prepareForDownloading(context, gameInfo, packageList)
        val downloadInfo = GameDownloadInfoProvider.getGameDownloadInfo(gameId)
        if (downloadInfo != null) {
            removeUpdatingFiles(downloadInfo)
                .subscribe({
                    delegate.queueGameUpdate(gameInfo)
                }) { throwable ->
                    Logger.e(throwable)
                }
        }
    }

    /**
     * Ids that are already in the queue are skipped, so repeated calls do not queue a game twice
     * or notify the Delegate twice.
     */
    @SuppressLint("CheckResult")
    fun startUpdateGames() {
        Logger.d("UPDATE TAG", "[startUpdateGames] ")
        getUpdatingGames()
            .subscribe(
                { gameIdList ->
                    if (gameIdList.isNotEmpty()) {
                        postToWorkerThread {
                            Logger.d("UPDATE TAG", "[startUpdateGames] $gameIdList")
                            for (gameId: String in gameIdList) {
                                if (!updateQueueList.contains(gameId)) {
                                    updateQueueList.add(gameId)
                                    val gameInfo: GameInfo? = gamesRepository.getGame(gameId)
                                    if (gameInfo != null) {
                                        delegate.queueGameUpdate(gameInfo)
                                    }
                                }
                            }
                        }
                    }
                }) { throwable ->
                Logger.e(throwable)
            }
    }

    /**
     * A game that is already queued but not at the head is moved to the tail and a queue pass is
     * posted. A game that is not queued yet is forced into CheckingUpdate, prepared for download,
     * appended and handed to the Delegate.
     */
    fun updateGame(gameInfo: GameInfo) {
        Logger.d("UPDATE TAG", "[updateGame] " + gameInfo)
        postToWorkerThread {
            val gameId = gameInfo.id
            Logger.d("UPDATE TAG", "[updateGame] " + updateQueueList)
            if (updateQueueList.contains(gameId)) {
                if (updateQueueList.peek() != gameId) {
                    updateQueueList.remove(gameId)
                    updateQueueList.offer(gameId)
                    processUpdateQueue()
                }
            } else {
                val gameWrapper = GameWrapperFactory.getGameWrapper(gameInfo)
                val downloadInfo = gameWrapper.createDownloadInfo(context, gameInfo)
                downloadInfo.state = GameState.CheckingUpdate
                val packageList = gamePackageManager.getInstalledPackageList(gameId)
                gameWrapper.prepareForDownloading(context, gameInfo, packageList)

                updateQueueList.add(gameId)
                val gameInfoToQueue: GameInfo? = gamesRepository.getGame(gameId)
                if (gameInfoToQueue != null) {
                    delegate.queueGameUpdate(gameInfoToQueue)
                }
            }
        }
    }

    /**
     * Only games of the given technology are touched. A game with a version in any installed or
     * update state is reset to CheckingUpdate, one with no version becomes Non, and other states
     * stay as they are. Each change emits one StateChangedEvent.
     */
    @JvmOverloads
    fun updateGames(gameTechnology: String, gamesToUpdate: List<GameInfo> = gamesRepository.getGames()) {
        for (game in gamesToUpdate) {
            if (game.gameTechnology == gameTechnology) {
                val wrapper = GameWrapperFactory.getGameWrapper(game)
                val info = wrapper.createDownloadInfo(context, game)
                if (info.gameVersion != null) {
                    when (info.state) {
                        GameState.Installed, GameState.CheckingUpdate, GameState.WaitingForUpdate, GameState.Updating, GameState.InstallingUpdate, GameState.Paused -> {
                            info.state = GameState.CheckingUpdate
                            gamesStateSubject.onNext(GameLayer.StateChangedEvent)
                        }
                        else -> {}
                    }
                } else {
                    info.state = GameState.Non
                    gamesStateSubject.onNext(GameLayer.StateChangedEvent)
                }
            }
        }
    }

    fun onConnectionLost() {
        // Like onStart, the clearing runs on the worker thread.
        postToWorkerThread {
            updateQueueList.clear()
            pendingList.clear()
            failedList.clear()
        }
    }

    /**
     * Drops all queued, pending and failed ids so that the next start begins from an empty queue.
     */
    fun onStart() {
        postToWorkerThread {
            updateQueueList.clear()
            pendingList.clear()
            failedList.clear()
        }
    }

    /**
     * Reacts only while the game is in an update state, so ordinary installs are left alone.
     */
    private val downloadServiceListener: DownloadService.DownloadServiceListener = object : DownloadService.DownloadServiceListener {
        override fun stateChanged(downloadItem: DownloadItem) {
            val gameId = DownloadItemProvider.gameIdForDownloadItem(downloadItem)
            val gameDownloadInfo = GameDownloadInfoProvider.getGameDownloadInfo(gameId)
            if (gameDownloadInfo != null) {
                val currentGameState = gameDownloadInfo.state
                if (GameState.isUpdate(currentGameState)) {
                    val downloadState = downloadItem.state
                    val newGameState = GameState.mapFromDownloadState(currentGameState, downloadState)
                    if (downloadState === DownloadItem.State.Downloaded) {
                        // Records the version the lobby reports for the downloaded item, so the
                        // game info reflects the new version.
                        gameDownloadInfo.gameVersion = MultipleGamesPlatform.lobby.getGameVersionById(downloadItem.id)
                    }
                    // The end of the check download is what makes the game eligible for release
                    // from the queue; the list change is posted, so it runs on the worker thread
                    // after the state below is set.
                    if (currentGameState === GameState.CheckingUpdate && downloadState === DownloadItem.State.Downloaded) {
                        postToWorkerThread {
                            pendingList.add(gameId)
                            processUpdateQueue()
                        }
                    }
                    gameDownloadInfo.state = newGameState
                    gamesStateSubject.onNext(GameLayer.StateChangedEvent)
                }
            }
        }

        override fun onProgress(downloadItem: DownloadItem, downloadedSize: Long, totalSize: Long) {}

        override fun onFailed(downloadItem: DownloadItem, exception: Exception?) {
            val gameId = DownloadItemProvider.gameIdForDownloadItem(downloadItem)
            Logger.d("UPDATE TAG", "[onFailed] DownloadService, download failed $gameId ${exception?.message}")
            val gameDownloadInfo = GameDownloadInfoProvider.getGameDownloadInfo(gameId)
            if (gameDownloadInfo != null) {
                val currentGameState = gameDownloadInfo.state
                if (GameState.isUpdate(currentGameState)) {
                    // A failure during the check phase is recorded so that the queue can move past
                    // this game. A failure in a later update phase puts the game back into
                    // CheckingUpdate and notifies observers.
                    if (currentGameState === GameState.CheckingUpdate) {
                        postToWorkerThread {
                            failedList.add(gameId)
                            processUpdateQueue()
                        }
                    } else {
                        gameDownloadInfo.state = GameState.CheckingUpdate
                        gamesStateSubject.onNext(GameLayer.StateChangedEvent)
                    }
                }
            }
        }
    }

    init {
        downloadManager.addListener(downloadServiceListener)
    }

    /**
     * post throws until prepare has created the Handler, so callers must start the thread and then
     * call prepare, as postToWorkerThread does.
     */
    class WorkerThread : HandlerThread("GameUpdateHelper.WorkerThread") {
        private var handler: Handler? = null
        fun post(task: Runnable) {
            if (handler == null) {
                throw IllegalStateException("WorkerThread is not prepared")
            }
            handler!!.post(task)
        }

        fun prepare() {
            handler = Handler(looper)
        }
    }

    fun interface CompletableAction {
        fun onCompleted()
    }

    /**
     * Of these callbacks, this class only calls queueGameUpdate.
     */
    interface Delegate {
        fun queueGameUpdate(gameInfo: GameInfo)
        fun downloadGameUpdate(gameInfo: GameInfo)
        fun installGameUpdate(gameDownloadInfo: GameDownloadInfo, downloadItem: DownloadItem)
    }
}
