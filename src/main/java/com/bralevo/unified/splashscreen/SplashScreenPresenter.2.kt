/*
 * Runs the splash screen: plays a splash video while a coroutine loads the initial configs, then
 * turns the load result into a view, a navigation step or the next screen. The flags
 * splashVideoFinished, configsLoaded and configLoadingThrowable let a config error wait until the
 * video ends, and splashVideoFinished() replays it. onResume is the entry point and checks
 * location and permissions before starting the video and loading. handleInitializationError maps
 * each failure to a screen. handleInitializationSuccess may stop for a notification dialog or a
 * language selector before running the success handler. Installer config is read from the intent's
 * "configJson" extra or from saved preferences, at construction and on each new intent.
 */
package com.bralevo.unified.splashscreen

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import com.google.gson.Gson
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.configmanager.ImsConnectionException
import com.bralevo.middle.configmanager.JsonAdapter
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.location.strategy.LocationNotEnabledException
import com.bralevo.middle.maintenance.Maintenance
import com.bralevo.middle.model.config.DynamicErrorManager
import com.bralevo.middle.model.config.InstallerConfig
import com.bralevo.middle.model.config.InstallerMappings
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.network.Network
import com.bralevo.middle.regulation.LobbyRegulationManager
import com.bralevo.middle.update.UpdateManager
import com.bralevo.unified.R
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.AppPreferences
import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.Utils
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

class SplashScreenPresenter(
    val context: Context,
    val middleLayer: MiddleLayer,
    private val view: SplashScreenContract.View,
    private val navigator: SplashScreenContract.Navigator,
    val checkMaintenancePage: Boolean,
    internal var intent: Intent,
    private val uiScope: CoroutineScope,
) : SplashScreenContract.Presenter {


    /**
     * Set by onErrorConfig when a load ends while the video still plays; splashVideoFinished()
     * reads it to decide whether a result is waiting.
     */
    internal var configsLoaded = false
    /**
     * The stored error waiting for the video to end; when configsLoaded is true and this is null,
     * splashVideoFinished() takes the success path.
     */
    private var configLoadingThrowable: Throwable? = null
    internal var splashVideoFinished = false
    /**
     * While true, onResume shows the cannot-detect-location view instead of loading;
     * loadInitialConfigs and retryClicked clear it.
     */
    private var locationUnresolvedWasGot = false
    internal var startEventTime = 0L
    internal var showLoginOnStart: Boolean = false
    private var localSplashVideoAssetPath = "android.resource://%s/raw/$SPLASH_VIDEO_FILE"
    /**
     * Set once the user continues from the update screen, so a later
     * OptionalUpdateAvailableException no longer navigates there.
     */
    private var isOptionalUpdateCancelled: Boolean = false

    private var installerConfig: InstallerConfig? = null
    private var installerConfigJson: String? = null
    /**
     * The running config load; loadInitialConfigs skips while it is active, retryClicked cancels
     * and replaces it, and updateLoadingView checks it.
     */
    private var configJob: Job? = null

    /**
     * Each success starts a new coroutine on uiScope; onBackFromUpdateScreen also invokes this
     * directly to resume after an optional update.
     */
    private val onSuccessConfig: (Unit) -> Unit = {
        Logger.d("Initialization", "onSuccessConfig")
        uiScope.launch {
            onSuccessConfigExecute(Dispatchers.IO, Logger)
        }
    }

    /**
     * Once the video has ended, the error is shown at once; otherwise it is stored for
     * splashVideoFinished() to handle.
     */
    private val onErrorConfig: (Throwable) -> Unit = { throwable ->
        if (splashVideoFinished) {
            handleInitializationError(throwable)
        } else {
            configsLoaded = true
            configLoadingThrowable = throwable
        }
    }

    /**
     * Runs before any lifecycle callback, so an installer config and logo from the launch intent
     * are applied before onResume starts loading.
     */
    init {
        localSplashVideoAssetPath = String.format(localSplashVideoAssetPath, context.packageName)
        processIntent()
    }

    /**
     * Sends the exit event and clears middle-layer state before the navigator closes; back press
     * and declining an update both end here.
     */
    private fun closeApplication() {
        middleLayer.analytics.trySendEvent(Events.just("exit"))
        middleLayer.invalidateOnExit()
        navigator.closeApplication()
    }

    /**
     * The && short-circuits, so licenseeSettings is read only after the repository reports its
     * config as initialized.
     */
    private fun handleInitializationError(throwable: Throwable) {
        val isMaintenanceEnabled = middleLayer.repository.isConfigInitialized
                && middleLayer.repository.licenseeSettings.isMaintenancePageEnabled
        // The first matching branch wins; unknown error types fall to else and show the
        // cannot-connect error.
        when (throwable) {
            is LobbyRegulationManager.BlockedCountryException -> {
                view.showBlockedCountry()
            }

            is LobbyRegulationManager.UnknownCountryException -> {
                view.showUnknownCountry()
            }

            is LocationNotEnabledException -> {
                view.showLocationNotEnabled(throwable)
            }

            is UpdateManager.GooglePlayForceUpdateAvailableException -> {
                navigator.navigateToUpdateScreen(true, true)
            }

            is UpdateManager.GooglePlayOptionalUpdateAvailableException -> {
                navigator.navigateToUpdateScreen(false, true)
            }

            is Network.NoInternetException -> {
                view.showNoInternetError()
            }

            is GetUrls.GetUrlsException -> {
                when (throwable.error) {
                    GetUrls.Error.NO_CONNECTION -> {
                        view.showNoInternetError()
                    }

                    else -> {
                        view.showCannotConnectToServerError()
                    }
                }
            }

            is DynamicErrorManager.ExternalJsonException -> {
                navigator.closeCurrentScreen()
            }

            is JsonAdapter.JsonAdapterException -> {
                view.showRetry(throwable.message)
            }

            is TimeoutException,
            is ImsConnectionException -> {
                // Only with maintenance enabled is the default page used; URLUtil.isValidUrl
                // returns false for null, so the !! runs only on an accepted URL.
                if (isMaintenanceEnabled) {
                    val pageUrl = middleLayer.maintenance.getDefaultPageUrl()
                    if (URLUtil.isValidUrl(pageUrl)) {
                        navigator.navigateToMaintenancePage(pageUrl!!)
                    } else {
                        view.showNativeMaintenance()
                    }
                } else {
                    view.showCannotConnectToServerError()
                }
            }

            is Maintenance.MaintenanceHappeningException -> {
                if (isMaintenanceEnabled) {
                    // Here the page comes from the exception itself, and a null page selects the
                    // native maintenance view.
                    val pageUrl = throwable.pageUrl
                    if (pageUrl == null) {
                        view.showNativeMaintenance()
                    } else {
                        navigator.navigateToMaintenancePage(pageUrl)
                    }
                } else {
                    view.showCannotConnectToServerError()
                }
            }

            is UpdateManager.ForceUpdateAvailableException -> {
                // The installer JSON is saved so processIntent can restore it from preferences
                // when the app comes back with a package set and no extra.
                AppPreferences.instance(context).saveInstallerConfigJson(installerConfigJson)
                navigator.navigateToUpdateScreen(true, false)
            }

            is UpdateManager.OptionalUpdateAvailableException -> {
                if (isOptionalUpdateCancelled) {
                    Logger.d(LOG_TAG, "handleInitializationError: ${throwable.javaClass.name} ${throwable.message}")
                    Logger.d(LOG_TAG, "Skipping optional update navigation")
                    // This return skips the shared log and stack trace print at the end, which is
                    // why the error is logged here too.
                    return
                } else {
                    AppPreferences.instance(context).saveInstallerConfigJson(installerConfigJson)
                    navigator.navigateToUpdateScreen(false, false)
                }
            }

            else -> {
                view.showCannotConnectToServerError()
            }
        }
        Logger.d(LOG_TAG, "handleInitializationError: ${throwable.javaClass.name} ${throwable.message}")
        throwable.printStackTrace()
    }

    /**
     * A push permission dialog takes priority: if it was never shown and any sdkConfig value
     * requires push permission, the flag is set and the method returns; pushesAllowed re-enters
     * it, and the set flag lets it continue.
     */
    internal fun handleInitializationSuccess() {
        middleLayer.settings.isFirstLaunch = false
        if (!middleLayer.settings.notificationPermissionDialogShown && middleLayer.repository.sdkConfig?.values?.isNotEmpty() == true){
            middleLayer.repository.sdkConfig?.values?.forEach { license ->
                if(license.requiresPushPermission){
                    middleLayer.settings.notificationPermissionDialogShown = true
                    view.showNotificationPermissionDialog()
                    return
                }
            }
        }
        middleLayer.settings.onAppLaunched()
        // Installer mappings are initialized only when an installer config was parsed from the
        // intent or preferences.
        installerConfig?.let { InstallerMappings.initRepository(context, middleLayer.repository) }
        // A pending language choice wins; game cleanup and the success handler run only when no
        // selection is needed.
        if (middleLayer.languageManager.languageSelectorEnabled()
            && !middleLayer.languageManager.languageSelected()
        ) {
            navigator.navigateToLanguageSelector()
        } else {
            middleLayer.gameLayer.removeUnnecessaryGames()
            uiScope.launch {
                InitializationSuccessHandler(Dispatchers.IO, Logger, this@SplashScreenPresenter).run()
            }
        }
    }

    /**
     * The location flag and start time are reset even when an active job makes the call return
     * early.
     */
    private fun loadInitialConfigs(checkMaintenancePage: Boolean) {
        locationUnresolvedWasGot = false
        startEventTime = System.currentTimeMillis()
        if (configJob?.isActive == true){
            return
        }
        configJob = uiScope.launch {
            InitialConfigsExecutor(onErrorConfig, Dispatchers.IO, onSuccessConfig, this@SplashScreenPresenter, checkMaintenancePage).run()
        }
    }

    /**
     * A bundled raw video always wins, so a download happens only without one, with no saved file
     * yet and a non-empty URL; failures are only logged, and the next call tries again because the
     * file is still missing.
     */
    internal fun loadSplashVideoFromNetworkIfNeed() {
        val packageName = context.packageName
        if (Utils.isRawResourceExist(context, SPLASH_VIDEO_FILE, RAW_TYPE, packageName)) {
            return
        }
        uiScope.launch {
            withContext(Dispatchers.IO) {
                Logger.d(LOG_TAG, "Loading splash video...")
                // The same path startPlaySplashVideo checks, so a finished download is played on a
                // later resume.
                val splashVideoFile = File(context.filesDir.toString() + "/$SPLASH_VIDEO_FILE_WITH_FORMAT")
                val splashVideoFileUrl = middleLayer.repository.licenseeSettings.splashVideoUrl
                if (!splashVideoFile.exists() && splashVideoFileUrl?.isNotEmpty() == true) {
                    try {
                        downloadSplashVideo(splashVideoFileUrl, splashVideoFile)
                        Logger.d(LOG_TAG, "Splash video was loaded from url - $splashVideoFile")
                    } catch (throwable: Exception) {
                        Logger.e(LOG_TAG, "Loading splash video failed", throwable)
                    }
                }
            }
        }
    }

    /**
     * Writes to a temporary file first, so a broken download never leaves a partial video that
     * startPlaySplashVideo would pick up.
     */
    private fun downloadSplashVideo(url: String, file: File) {
        val request = Request.Builder().url(url).build()
        // use closes the response on every path; a non-success status throws, for example "HTTP
        // 404".
        middleLayer.okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code())
            val tempFile = File(file.path + ".part")
            response.body()!!.byteStream().use { input ->
                tempFile.outputStream().use { output -> input.copyTo(output) }
            }
            // A failed rename throws, and loadSplashVideoFromNetworkIfNeed logs it without a
            // crash.
            if (!tempFile.renameTo(file)) throw IOException("Cannot save " + file.path)
        }
    }

    /**
     * The extra wins over preferences. Saved JSON is restored only when the intent names a
     * package, and it is then cleared so it is used once. A present key with a null value changes
     * nothing.
     */
    private fun processIntent() {
        val extras = intent.extras
        if (extras != null && extras.containsKey("configJson")) {
            installerConfigJson = extras.getString("configJson")
            if (installerConfigJson != null) {
                installerConfig = Gson().fromJson(installerConfigJson, InstallerConfig::class.java)
                middleLayer.repository.installerConfig = installerConfig
                updateLogo()
            }
        } else if (intent.getPackage() != null
            && AppPreferences.instance(context).installerConfigJson != null
        ) {
            installerConfig = Gson().fromJson(
                AppPreferences.instance(context).installerConfigJson, InstallerConfig::class.java
            )
            middleLayer.repository.installerConfig = installerConfig
            updateLogo()
            AppPreferences.instance(context).saveInstallerConfigJson(null)
        }
    }

    internal fun showRemovalDialog(gamesForRemoval: List<LobbyGameInfo>) {
        view.showAutoRemovalDialog(gamesForRemoval)
    }

    /**
     * Playback order is bundled raw resource, then downloaded file; with neither, the video counts
     * as finished so that later config errors are handled at once.
     */
    private fun startPlaySplashVideo() {
        // onResume can call this repeatedly; once the video has ended it is not replayed.
        if (splashVideoFinished) return
        val splashVideoFile = File(context.filesDir.toString() + "/$SPLASH_VIDEO_FILE_WITH_FORMAT")
        val packageName = context.packageName
        when {
            Utils.isRawResourceExist(context, SPLASH_VIDEO_FILE, RAW_TYPE, packageName) -> {
                view.playSplashVideo(localSplashVideoAssetPath)
            }
            splashVideoFile.exists() -> {
                view.playSplashVideo(splashVideoFile.path)
            }
            else -> {
                splashVideoFinished = true
            }
        }
    }

    internal fun updateLogo() {
        // Gated by a resource flag; only the URL is set on a fresh Style.
        if (context.resources?.getBoolean(R.bool.updateLogoFromInstaller) == true) {
            val config = middleLayer.repository.installerConfig
            val url = config?.data?.lobbyLogoURL
            if (url != null) {
                val style = Style()
                style.url = url
                view.updateLogo(style)
            }
        }
    }

    /**
     * Cancels any running job and loads the configs again from the launch intent.
     */
    override fun retryClicked() {
        // Cleared so that onResume no longer shows the cannot-detect-location view after a retry.
        locationUnresolvedWasGot = false
        configJob.cancelSafely()
        view.showLoadingScreen(middleLayer.settings.isFirstLaunch)
        configJob = uiScope.launch {
            retryClickedExecute(onErrorConfig, Dispatchers.IO, onSuccessConfig)
        }
    }

    override fun updateLoadingView() {
        // Only re-shows the loading view while a config load is running.
        if (configJob?.isActive == true) {
            view.showLoadingScreen(middleLayer.settings.isFirstLaunch)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // The permission state is reset and the new intent replaces the old one before its
        // installer config is parsed.
        middleLayer.permissionManager.reset()
        this.intent = intent
        processIntent()
        val extras = intent.extras
        Logger.d("onNewIntent: ${extras?.get("configJson")}")
    }

    override fun goToSettingsClicked() {
        navigator.navigateToSettings()
    }

    override fun onPause() {
    }

    override fun onResume() {
        // Branches: an unresolved location blocks loading; all permissions granted starts video
        // and loading; a finished request with denials lists them; otherwise a first request is
        // made.
        view.showLoadingScreen(middleLayer.settings.isFirstLaunch)
        val permissionManager = middleLayer.permissionManager
        if (locationUnresolvedWasGot) {
            view.showCannotDetectLocation()
        } else if (!permissionManager.hasDeniedPermissions()) {
            startPlaySplashVideo()
            loadInitialConfigs(checkMaintenancePage)
        } else if ((permissionManager.werePermissionsRequested()) && !permissionManager.isPermissionRequestActive) {
            view.showPermissionsDenied(permissionManager.getDeniedPermissionGroupNameList())
        } else {
            // Otherwise, permissions are requested only if no request was made before, with the
            // splash video started on the main thread first.
            uiScope.launch {
                withContext(Dispatchers.IO) {
                    // Checked again on the IO thread; when no request was made yet, the video
                    // starts on Main before permissions are requested.
                    if (!permissionManager.werePermissionsRequested()) {
                        withContext(Dispatchers.Main) {
                            startPlaySplashVideo()
                        }
                        permissionManager.requestDeniedPermissions()
                    }
                }
            }
        }
    }

    override fun pushesAllowed() {
        // Re-enters the success path; the notification flag is already set, so the dialog branch
        // is skipped.
        handleInitializationSuccess()
    }

    override fun removeGames(games: List<LobbyGameInfo>) {
        // The loading view is shown before the games are removed by id on the IO dispatcher.
        uiScope.launch {
            view.showLoadingScreen(middleLayer.settings.isFirstLaunch)
            removeGamesExecute(Dispatchers.IO, games.map { it.id })
        }
    }

    override fun onLocationResolved(locationEnabled: Boolean) {
        // An enabled location starts a fresh load through retryClicked; otherwise the flag keeps
        // later resumes on the location view.
        if (locationEnabled) {
            retryClicked()
        } else {
            locationUnresolvedWasGot = true
            view.showCannotDetectLocation()
        }
    }

    override fun onEnableServicesClicked() {
        middleLayer.permissionManager.reset()
        navigator.navigateToApplicationInfo()
    }

    override fun onBackFromUpdateScreen(isContinue: Boolean) {
        // Continuing sets the cancel flag before the success callback runs again, so an optional
        // update no longer blocks; declining closes the app.
        if (isContinue) {
            isOptionalUpdateCancelled = true
            uiScope.launch {
                withContext(Dispatchers.Main) { view.showLoadingScreen(true) }
                onSuccessConfig.invoke(Unit)
            }
        } else {
            closeApplication()
        }
    }

    override fun onBackPressed() {
        closeApplication()
    }

    override fun navigateToNextScreen() {
        // The current intent, which may have been replaced by onNewIntent, goes to the main
        // screen.
        navigator.navigateToMainScreen(intent, showLoginOnStart)
    }

    /**
     * If a load already ended, the stored error is handled, or success when none was stored; the
     * flag is set afterwards, so later errors go straight through onErrorConfig.
     */
    override fun splashVideoFinished() {
        if (configsLoaded) {
            configLoadingThrowable?.let {
                handleInitializationError(it)
            } ?: handleInitializationSuccess()
        }
        splashVideoFinished = true
    }

    companion object {
        /**
         * The raw resource name and the downloaded file name share the "splash_video" base, the
         * file adding ".mp4".
         */
        private const val RAW_TYPE = "raw"
        private const val SPLASH_VIDEO_FILE = "splash_video"
        private const val SPLASH_VIDEO_FILE_WITH_FORMAT = "$SPLASH_VIDEO_FILE.mp4"
        private val LOG_TAG = "SplashScreenPresenter"
    }
}
