/*
 * Drives the splash screen: on resume it asks for any denied permissions off the main thread and,
 * once they are granted, plays the splash video, initializes the game list on a first launch and
 * loads the initial configs. After the configs load, it either opens the maintenance page or
 * finishes the view and routes to the terms or version-checks screen. All work runs in uiScope,
 * and failures are logged, with cancellations wrapped. isFirstStart is never reassigned here, so
 * this class always passes true to launchUpdateTask.
 */
package com.bralevo.unified.splashscreen

import android.app.Activity
import android.content.Intent
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.downloadmanager.DownloadItemProvider
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.permissions.PermissionManager
import com.bralevo.unified.commons.utils.AppPreferences
import com.bralevo.unified.main.gamelist.GameListInteractor
import com.bralevo.unified.utils.Logger
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Splash screen presenter: requests the denied permissions, plays the splash video
 * and loads the initial configs.
 */
open class SplashScreenPresenter(
        intent: Intent?,
        view: ISplashScreen,
        middleLayer: MiddleLayer,
        activity: Activity
) : BasePresenter<ISplashScreen>(intent, view, middleLayer, activity) {
    /**
     * Name of the cached video inside filesDir; the file is deleted and downloaded again whenever
     * the configured URL changes.
     */
    private val splashVideoFileName = "splash_video.mp4"
    private var isFirstStart = true
    /**
     * Open so that subclasses can turn the maintenance check off; onResume passes it to
     * loadInitialConfigs.
     */
    open val checkMaintenancePage = true

    private fun checkMaintenancePage() {
        middleLayer.repository.configs.maintenancePageUrl?.let {
            // The page opens only when the config URL differs from the one saved in preferences; a
            // null config URL goes straight to the update task. For example, config "X" with saved
            // "X" skips the page. The URL is not saved here.
            if (middleLayer.repository.configs.maintenancePageUrl != AppPreferences.instance(context).maintenancePageUrl) {
                // The return skips launchUpdateTask, so only one screen is opened.
                view.finishView()
                view.openMaintenancePage(it)
                return
            }
        }
        launchUpdateTask(isFirstStart)
    }

    fun loadInitialConfigs(checkMaintenancePage: Boolean) {
        uiScope.launch {
            try {
                withContext(Dispatchers.Default) {
                    middleLayer.repository.requestInitialConfigs(true)
                }
                if (checkMaintenancePage)
                    // The Boolean parameter shadows the method's name, so the call needs the
                    // qualifier to reach the method.
                    this@SplashScreenPresenter.checkMaintenancePage()
                else
                    launchUpdateTask(isFirstStart)
            } catch (e: Throwable) {
                // Each failure of the initial config request shows the error dialog. isFirstStart
                // is left as it is, so a later success on a first start still opens the terms
                // screen.
               view.showConfigsErrorDialog()
            }
        }
    }

    protected open fun launchUpdateTask(isFirstLaunch: Boolean) {
        // true opens the terms screen and false opens version checks; both paths finish the splash
        // view first.
        if (isFirstLaunch) navigateToTermsScreen()
        else navigateToShowVersionChecksScreen()
    }

    private fun navigateToTermsScreen() {
        view.finishView()
        view.openTermsScreen(VersionChecks())
    }


    private fun navigateToShowVersionChecksScreen() {
        view.finishView()
        view.openShowVersionChecks(VersionChecks())
    }

    protected open fun startPlaySplashVideo() {
        // The download runs asynchronously, so the current playback uses whatever file is already
        // cached.
        loadSplashVideoFromNetworkIfNeed()
        view.startPlaySplashVideo()
    }

    /**
     * Checks whether there is a changed splash video.
     * If so, it is downloaded in background.
     */
    protected open fun loadSplashVideoFromNetworkIfNeed() {
        uiScope.launch {
            try {
                val downloadItem = withContext(Dispatchers.IO + Job()) {
                    val networkSplashVideoUrl = middleLayer.repository.configs.licenseeSettings.splashVideoUrl
                    val savedSplashVideoUrl = AppPreferences.instance(context).splashVideoUrl
                    val savedSplashVideoFile = File(context.filesDir, splashVideoFileName)
                    // The comparison ignores case: network "a.mp4" with saved "A.MP4" and an
                    // existing file means no download. A blank saved URL or a missing file
                    // triggers one.
                    if (!networkSplashVideoUrl.isNullOrBlank() &&
                        (savedSplashVideoUrl.isNullOrBlank() || !savedSplashVideoUrl.equals(networkSplashVideoUrl, true)
                                ||
                                !savedSplashVideoFile.exists()
                        )) {
                        // The URL is stored before the download starts; if the file never arrives,
                        // the missing-file check retries on the next run.
                        AppPreferences.instance(context).splashVideoUrl = networkSplashVideoUrl
                        // The old video is removed so that the download writes to a fresh target.
                        if (savedSplashVideoFile.exists()) savedSplashVideoFile.delete()
                        DownloadItemProvider.get().forSimpleUrl(networkSplashVideoUrl, savedSplashVideoFile)
                    } else
                        null
                }
                // A null item means the cache is current and there is nothing to download.
                downloadItem?.let { DownloadManager.get().download(it) }
            } catch (e: Throwable) {
                // A cancellation is rewrapped with a message naming a class from the current
                // thread's stack, and the original is kept as the cause.
                Logger.e(
                        if (e is CancellationException)
                            CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                        else e
                )
            }
        }
    }

    override fun onBackFromUpdateScreen() {
        uiScope.launch {
            try {
                withContext(Dispatchers.IO + Job()) {
                    // This is the same game-list initialization that onResume runs on a first
                    // launch.
                    GameListInteractor.init(middleLayer)
                }
                handleInitializationSuccess()
            } catch (e: Throwable) {
                Logger.e(
                        if (e is CancellationException)
                            CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                        else e
                )
            }
        }
    }

    override fun onResume(permissionManager: PermissionManager) {
        uiScope.launch {
            try {
                val isOk = withContext(Dispatchers.IO + Job()) {
                    permissionManager.requestDeniedPermissions()
                }
                // When permissions are refused, only the list of denied groups is shown; no video,
                // init or config load starts.
                if (isOk) {
                    startPlaySplashVideo()
                    if (middleLayer.settings.isFirstLaunch) {
                        // This runs concurrently with loadInitialConfigs, so there is no fixed
                        // order between the menu refresh and navigation away.
                        uiScope.launch {
                            try {
                                withContext(Dispatchers.IO + Job()) {
                                    GameListInteractor.init(middleLayer)
                                }
                                handleInitializationSuccess()
                            } catch (e: Throwable) {
                                Logger.e(
                                        if (e is CancellationException)
                                            CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                                        else e
                                )
                            }
                        }
                    }
                    loadInitialConfigs(checkMaintenancePage)

                } else {
                    view.showPermissionsDenied(permissionManager.deniedPermissionGroupNameList)
                }
            } catch (e: Throwable) {
                Logger.e(
                        if (e is CancellationException)
                            CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                        else e
                )
            }
        }
    }

    /**
     * Runs on the UI scope after GameListInteractor.init completes.
     */
    fun handleInitializationSuccess() {
        view.hideProgress()
        view.refreshMenu()

    }
}
