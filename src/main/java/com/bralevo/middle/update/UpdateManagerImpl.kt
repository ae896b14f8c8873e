/*
 * Checks whether the app and its downloadable game content are current, and runs an in-app update
 * either by opening a store page or by downloading an APK and launching the package installer.
 * checkUpdates first records the running build number and refreshes game content whose configured
 * version changed, then asks a delegate, chosen once from licensee settings, whether the app is
 * outdated. update() gets the update type and URL from that delegate; for non-store URLs it
 * registers a download item and a listener with the shared DownloadManager and creates a
 * BehaviorSubject that carries download events to subscribers. currentDownload, updateSubject and
 * currentUpdateType are shared between the listener and the observables, and clearDownload resets
 * the first two together, so isUpdateActive reflects whether a prepared APK update is still
 * pending.
 */
package com.bralevo.middle.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.bralevo.game.download.GameDownloadInfoProvider
import com.bralevo.middle.Lobby
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.R
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.downloadmanager.DownloadItemProvider
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.downloadmanager.DownloadService
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.update.cache.ImagesCacheManager
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.GameTechnologySetting
import com.bralevo.unified.commons.model.GameTechnologySettingWrapper
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.Logger
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Implements UpdateManager on top of the MiddleLayer's settings, repositories and game layer;
 * lobby is only handed to the images cache manager.
 */
class UpdateManagerImpl(
    private val context: Context,
    private val middleLayer: MiddleLayer,
    lobby: Lobby,
) : UpdateManager {
    companion object {
        /**
         * Custom settings key holding the build number seen on the previous run, read and
         * rewritten by checkAppWasUpdated.
         */
        private const val CURRENT_APP_BUILD_NUMBER = "currentBuildNumber"
        /**
         * Appended to a game technology key to form the settings key that stores the last applied
         * gamesVersion, e.g. key "x" becomes "x_gameEngineResourcesVersion".
         */
        private const val GAME_ENGINE_RESOURCES_VERSION = "_gameEngineResourcesVersion"
        /**
         * With the package name and file name this builds a relative path that
         * apkDownloadUpdateObservable resolves under context.filesDir.
         */
        private const val DESTINATION_PATH_PREFIX = "Android/data/"
        private const val DESTINATION_PATH_SUFFIX = "/files/"
        /**
         * Update URLs starting with either prefix are opened with a view intent instead of being
         * downloaded.
         */
        private const val PLAY_STORE_URL_PREXIX_HTTP = "http://play.google.com/"
        private const val PLAY_STORE_URL_PREXIX_HTTPS = "https://play.google.com/"
    }

    private val imagesCacheManager = ImagesCacheManager(middleLayer.settings, middleLayer.getUrls, lobby)

    /**
     * Created lazily by getDelegate and then kept for the lifetime of this object.
     */
    private var mUpdateDelegate: UpdateDelegate? = null
    /**
     * Set when an APK download is prepared; listener callbacks for items with a different id are
     * ignored.
     */
    private var currentDownload: DownloadItem? = null
    /**
     * Non-null while an APK update is pending; being a BehaviorSubject it replays the latest
     * event, so a later update() call rejoins the running download.
     */
    private var updateSubject: BehaviorSubject<UpdateEvent>? = null

    /**
     * Remembered so the download end event can report which update type was downloaded.
     */
    @UpdateManager.UpdateType
    private var currentUpdateType: Int = 0

    /**
     * Used by checkVersion: a GetUrls failure caused by no connection or an empty list lets the
     * version check complete silently; any other error propagates.
     */
    private val onErrorResumeNext =
        Function<Throwable, Completable> { throwable ->
            when (throwable) {
                is GetUrls.GetUrlsException -> {
                    when (throwable.error) {
                        GetUrls.Error.NO_CONNECTION, GetUrls.Error.IMS_LIST_IS_EMPTY -> {
                            Completable.complete()
                        }
                        else -> Completable.error(throwable)
                    }
                }
                else -> Completable.error(throwable)
            }
        }

    /**
     * Registered with the DownloadManager in apkDownloadUpdateObservable and removed in
     * clearDownload.
     */
    private val downloadServiceListener =
        object : DownloadService.DownloadServiceListener {
            override fun stateChanged(downloadItem: DownloadItem) {
                currentDownload?.let {
                    if (it.id == downloadItem.id) {
                        when (downloadItem.state) {
                            DownloadItem.State.Downloading -> {
                                updateSubject!!.onNext(UpdateEvent.downloadBeginEvent())
                            }
                            DownloadItem.State.Downloaded -> {
                                // A finished download that produced no files is reported to
                                // subscribers as an IOException.
                                if (downloadItem.getDownloadedFilesCount() > 0) {
                                    notifyNext(UpdateEvent.downloadEndEvent(currentUpdateType))
                                    // Kept in a local because handleUpdateDownloaded ends in
                                    // clearDownload, which sets updateSubject to null before
                                    // onComplete is sent.
                                    val subject = updateSubject!!
                                    // With no subscribers the install is deferred: updateSubject
                                    // stays set, and the Downloaded branch in wrappedUpdateSubject
                                    // installs when update() is subscribed again.
                                    if (subject.hasObservers()) {
                                        handleUpdateDownloaded(downloadItem)
                                    }
                                    subject.onComplete()
                                } else {
                                    notifyError(IOException())
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            override fun onProgress(
                downloadItem: DownloadItem,
                downloadedSize: Long,
                totalSize: Long,
            ) {
                currentDownload?.let {
                    if (it.id == downloadItem.id) {
                        // Percentage rounded to the nearest whole number, e.g. 2,500 of 10,000
                        // bytes gives 0.25 * 100 = 25.
                        val progress = Math.round((downloadedSize.toDouble() / totalSize) * 100.0).toInt()
                        notifyNext(UpdateEvent.downloadProgressEvent(progress))
                    }
                }
            }

            override fun onFailed(
                downloadItem: DownloadItem,
                exception: Exception?,
            ) {
                currentDownload?.let {
                    if (it.id == downloadItem.id) {
                        // The error is sent before cleanup because clearDownload nulls
                        // updateSubject, after which notifyError would do nothing.
                        notifyError(exception)
                        finishDownload()
                    }
                }
            }
        }

    /**
     * Both game checks run whenever checkAppWasUpdated succeeds, whatever boolean it returns; here
     * it is used for its side effect of storing the build number.
     */
    private fun checkGamesVersions() = checkAppWasUpdated().doOnSuccess {
        checkGamesWereUpdated()
        checkGamesWithUniqueGameVersion()
    }.toCompletable()

    private fun checkGamesWereUpdated() {
        val settings = middleLayer.settings
        val configs = middleLayer.repository.configs
        val gameLayer = middleLayer.gameLayer

        val gameTechnologiesSettings = configs.gameContent.gameTechnologiesSettings
        // Skips the NULL technology key and entries whose setting is NULL, leaving only real
        // technologies.
        val settingsWithGamesVersions: Map<String, GameTechnologySettingWrapper> =
            gameTechnologiesSettings
                .filter { entry ->
                    GameInfo.GameTechnology.NULL.value != entry.key &&
                        entry.value.setting != GameTechnologySetting.NULL
                }

        settingsWithGamesVersions.forEach {
            val gameCodeWithGameVersionKey = it.key + GAME_ENGINE_RESOURCES_VERSION
            val gamesVersionFromSettings = settings.getCustomString(gameCodeWithGameVersionKey)
            val setting = it.value.setting
            if (setting.isDownloadable) {
                // A stored version that differs, ignoring case, from a non-null configured
                // gamesVersion triggers updateGames, and the new version is stored so the next
                // check skips that technology.
                if (setting.gamesVersion != null && !setting.gamesVersion.equals(gamesVersionFromSettings, true)) {
                    gameLayer.updateGames(it.key)
                    settings.setCustomValue(gameCodeWithGameVersionKey, it.value.setting.gamesVersion!!)
                }
            }
        }
    }

    private fun checkGamesWithUniqueGameVersion() {
        val configs = middleLayer.repository.configs
        val gameLayer = middleLayer.gameLayer
        // Groups games by technology so updateGames is called once per technology with all its
        // outdated games.
        val gamesToUpdate = hashMapOf<String, List<LobbyGameInfo>>()

        val gameTechnologiesSettings = configs.gameContent.gameTechnologiesSettings
        val settingsWithGameVersions =
            gameTechnologiesSettings
                .filter {
                    // Only technologies that define per-game unique versions take part.
                    it.value.setting.gamesUniqueVersion != null
                }.values
                .map {
                    it.setting.gamesUniqueVersion!!
                }

        settingsWithGameVersions.forEach { settings ->
            settings.forEach { version ->
                version.gameCodes.forEach { gameCode ->
                    val game = middleLayer.lobbyRepository.getLobbyGame(gameCode)
                    game?.let {
                        val gameDownloadInfo = GameDownloadInfoProvider.getGameDownloadInfo(game.id)
                        // Games without download info are skipped; only games already downloaded
                        // at a different version are queued.
                        if (gameDownloadInfo != null && version.version != gameDownloadInfo.gameVersion) {
                            if (gamesToUpdate[game.gameTechnology] == null) {
                                gamesToUpdate[game.gameTechnology] = arrayListOf()
                            }
                            (gamesToUpdate[game.gameTechnology] as? ArrayList)?.add(game)
                        }
                    }
                }
            }
        }
        gamesToUpdate.forEach {
            gameLayer.updateGames(it.key, it.value)
        }
    }

    private fun checkVersion(): Completable {
        // Google Play builds leave the whole check to the delegate; other builds turn an outdated
        // result into a force or optional update exception.
        return if (context.resources.getBoolean(R.bool.is_google_play_build)) {
            getDelegate().checkGooglePlayVersion()
        } else {
            getDelegate()
                .isLatestVersion()
                .flatMapCompletable { isLatest ->
                    if (isLatest) {
                        Completable.complete()
                    } else {
                        updateException()
                    }
                }.onErrorResumeNext(onErrorResumeNext)
        }
    }

    private fun clearDownload() {
        // Requires currentDownload to be set; cleans up the download item's data before dropping
        // the references.
        DownloadItemProvider.get().cleanUp(currentDownload!!.id)
        val downloadManager = DownloadManager.get()!!
        downloadManager.removeListener(downloadServiceListener)

        // Clearing both fields is what makes isUpdateActive return false and lets the next
        // update() start a fresh download.
        currentDownload = null
        updateSubject = null
    }

    private fun copyFileToInternalMemory(source: File): File {
        // Any earlier copy with the same name is removed first so the copy starts from an empty
        // file.
        context.deleteFile(source.name)

        try {
            val inputStream = FileInputStream(source)
            val outputStream = context.openFileOutput(source.name, Context.MODE_PRIVATE)
            val buffer = ByteArray(1024)

            var length: Int
            while (inputStream.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.flush()
            inputStream.close()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            // I/O errors are only logged; the method still returns the destination path.
            Logger.e(e)
        } catch (e: IOException) {
            Logger.e(e)
        }

        val destFile = File(context.filesDir, source.name)
        // Made readable by all apps so the installer can open it through the file URI used below
        // API 24.
        destFile.setReadable(true, false)
        return destFile
    }

    /**
     * switchMap picks the update path from the URL: store links open the store, anything else is
     * downloaded as an APK.
     */
    private fun createUpdateObservable(@UpdateManager.UpdateType updateType: Int): Observable<UpdateEvent> =
        getDelegate()
            .getUpdateUrl(updateType)
            .toObservable()
            .switchMap { url ->
                when {
                    url.startsWith(PLAY_STORE_URL_PREXIX_HTTP) ||
                        url.startsWith(PLAY_STORE_URL_PREXIX_HTTPS) ->
                        playStoreUpdateObservable(url)
                    else -> {
                        apkDownloadUpdateObservable(updateType, url)
                    }
                }
            }

    private fun finishDownload() {
        val downloadManager = DownloadManager.get()!!
        downloadManager.removeListener(downloadServiceListener)

        clearDownload()
    }

    /**
     * The delegate is chosen once; a later change to isExternalConfigEnabled does not replace it.
     */
    private fun getDelegate(): UpdateDelegate {
        if (mUpdateDelegate == null) {
            if (middleLayer.repository.licenseeSettings.isExternalConfigEnabled) {
                mUpdateDelegate = ExternalJsonUpdateDelegate(middleLayer = middleLayer, context = context)
            } else {
                mUpdateDelegate = UrlTemplatesUpdateDelegate(middleLayer = middleLayer, context = context)
            }
        }
        return mUpdateDelegate!!
    }

    private fun handleUpdateDownloaded(downloadItem: DownloadItem) {
        if (downloadItem.getDownloadedFilesCount() > 0) {
            // Only the first downloaded file is copied and installed.
            installApk(copyFileToInternalMemory(downloadItem.files[0]))
        }
        finishDownload()
    }

    /**
     * Launch the Android package installer for the downloaded APK
     */
    private fun installApk(apkFile: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N, file URIs cannot be shared with other apps, so a FileProvider
            // content URI is used, with the package name as authority.
            val uri = FileProvider.getUriForFile(context, context.packageName, apkFile)
            context.grantUriPermission(context.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val intent: Intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the installer activity read the content URI it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            try {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.applicationContext.startActivity(intent)
            } catch (e: Exception) {
                Logger.e(e)
                Logger.e("FAILED TO COPY APK FILE AS WORLD READABLE")
            }
        }
    }

    private fun notifyCompleted() {
        updateSubject?.onComplete()
    }

    private fun notifyError(error: Throwable?) {
        updateSubject?.onError(error!!)
    }

    private fun notifyNext(updateEvent: UpdateEvent) {
        updateSubject?.onNext(updateEvent)
    }

    /**
     * Launches the store page when subscribed and then emits one empty event and completes.
     */
    private fun playStoreUpdateObservable(url: String): Observable<UpdateEvent> =
        Observable
            .fromCallable {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setData(Uri.parse(url))
                context.startActivity(intent)

                UpdateEvent.emptyEvent()
            }

    private fun updateException(): Completable =
        getDelegate()
            .updateType()
            .flatMapCompletable { updateType ->
                Completable.error(
                    // 1 is the forced update type
                    if (updateType == 1) {
                        // The delegate's update type decides whether the caller sees a forced or
                        // an optional update.
                        UpdateManager.ForceUpdateAvailableException()
                    } else {
                        UpdateManager.OptionalUpdateAvailableException()
                    },
                )
            }

    /**
     * On each subscription, a download that is not yet started, paused, failed or canceled is
     * (re)started, and a finished one is installed at once.
     */
    private fun wrappedUpdateSubject(): Observable<UpdateEvent> =
        updateSubject!!
            .doOnSubscribe {
                currentDownload?.let { downloadItem ->
                    when (downloadItem.state) {
                        DownloadItem.State.Non,
                        DownloadItem.State.Paused,
                        DownloadItem.State.Failed,
                        DownloadItem.State.Canceled,
                        -> {
                            val downloadManager = DownloadManager.get()!!
                            downloadManager.download(currentDownload!!)
                        }
                        DownloadItem.State.Downloaded -> {
                            handleUpdateDownloaded(currentDownload!!)
                        }
                        else -> {
                        }
                    }
                }
            }.toFlowable(BackpressureStrategy.LATEST)
            .toObservable()
            .distinct()

    private fun apkDownloadUpdateObservable(
        @UpdateManager.UpdateType updateType: Int,
        url: String,
    ): Observable<UpdateEvent> {
        // File name is the URL's last path segment, e.g. ".../app.apk?v=2" gives "app.apk", since
        // the query is not part of the path.
        val fileName = Uri.parse(url).lastPathSegment
        val destinationPath = DESTINATION_PATH_PREFIX + context.packageName + DESTINATION_PATH_SUFFIX + fileName
        val downloadedFolder = File(context.filesDir, destinationPath)

        currentUpdateType = updateType
        // The download item targets a path under filesDir, from which handleUpdateDownloaded
        // copies the APK.
        currentDownload = DownloadItemProvider.get().forSimpleUrl(url, downloadedFolder)

        val downloadManager = DownloadManager.get()!!
        downloadManager.addListener(downloadServiceListener)

        // Created after the listener is registered; download events arriving while it is still
        // null are dropped by the notify helpers.
        updateSubject = BehaviorSubject.create()

        return wrappedUpdateSubject()
    }

    /**
     * Stores the current build number on every call, so only the first call after a build change
     * returns true.
     */
    override fun checkAppWasUpdated(): Single<Boolean> =
        Single.just(middleLayer.settings.aboutInfo)
            .map {
                val currentBuildNumber = middleLayer.settings.getCustomInt(CURRENT_APP_BUILD_NUMBER)
                val buildNumber = it.buildNumber
                middleLayer.settings.setCustomInt(
                    CURRENT_APP_BUILD_NUMBER,
                    buildNumber,
                )
                return@map !(currentBuildNumber == buildNumber)
            }

    override fun checkAppVersion(): Completable = checkVersion()

    override fun checkImagesCache(): Completable = imagesCacheManager.clearCacheIfNeeded()

    /**
     * Game content checks run first; the app version check starts only after they complete.
     */
    override fun checkUpdates(): Completable = checkGamesVersions().andThen(checkVersion())

    override fun isUpdateActive(): Boolean = updateSubject != null

    /**
     * A pending update is rejoined through the existing subject; otherwise an up-to-date app fails
     * with NoUpdateAvailableException and an outdated one starts an update of the delegate's type.
     */
    override fun update(): Flow<UpdateEvent> =
        if (updateSubject != null) {
            wrappedUpdateSubject().asFlow()
        } else {
            getDelegate()
                .isLatestVersion()
                .flatMap { isLatest ->
                    if (isLatest) {
                        Single.error(UpdateManager.NoUpdateAvailableException())
                    } else {
                        getDelegate().updateType()
                    }
                }.flatMapObservable {
                    createUpdateObservable(it)
                }.asFlow()
        }
}
