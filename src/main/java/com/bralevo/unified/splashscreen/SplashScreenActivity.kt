/*
 * Serves as both view and navigator of the splash contract, so one SplashScreenPresenter built in
 * onCreate drives everything. The activity forwards lifecycle events, back presses, activity
 * results and permission results to it. The presenter calls back to play the video, show loading,
 * dialogs or the retry bar, and start the next screen. The presenter is created only past the CI
 * checks; when a check redirects, finish() in onCreate sends the activity straight to onDestroy,
 * which touches only the dialog and the scope.
 */
package com.bralevo.unified.splashscreen

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.common.api.ResolvableApiException
import com.bralevo.middle.location.strategy.LocationNotEnabledException
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.BuildConfig
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.common.PermissionCheckActivity
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.language.LanguageSelectorActivity
import com.bralevo.unified.maintenance.MaintenanceActivity
import com.bralevo.unified.splashscreen.certification_screen.CertificationActivity
import com.bralevo.unified.splashscreen.configschooser.ConfigsChooserActivity
import com.bralevo.unified.update.UpdateActivity
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.LoadingView
import kotlinx.coroutines.cancel

/**
 * The launcher screen: plays the splash video while the presenter loads the configs and connects
 * to the game server, shows the start-up errors, and hands over to the lobby.
 */
class SplashScreenActivity : PermissionCheckActivity(),
    SplashScreenContract.View,
    SplashScreenContract.Navigator {

    private lateinit var presenter: SplashScreenContract.Presenter
    /**
     * Handed to the presenter and cancelled in onDestroy, so its pending work ends with the
     * screen.
     */
    private val uiScope = newUiScope

    private lateinit var videoView: VideoView
    private lateinit var loadingView: LoadingView
    private lateinit var logoView: ImageView
    private lateinit var retryContainer: View
    private lateinit var retryText: TextView

    /**
     * The dialog on screen, if any. showDialog replaces it and onDestroy dismisses it, so no
     * window is left behind.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // QA builds pick the brand and environment, or enter a certificate code, first; those
        // screens start the splash again with the choice in the intent.
        if (!intent.hasExtra(EXTRA_LOAD_PHP)) {
            // The chooser wins when both flags are set. It receives the original intent so the
            // relaunch can carry it on.
            if (isCiFlagSet(BuildConfig.SHOW_SELECTION_SCREEN_FROM_CI)) {
                startActivity(
                    Intent(this, ConfigsChooserActivity::class.java)
                        .putExtra(ConfigsChooserActivity.EXTRA_INITIAL_SPLASH_INTENT, intent)
                )
                finish()
                return
            }
            if (isCiFlagSet(BuildConfig.SHOW_CERTIFICATION_SCREEN_FROM_CI)) {
                startActivity(Intent(this, CertificationActivity::class.java))
                finish()
                return
            }
        }
        setContentView(R.layout.activity_splash_screen)
        // The !! makes a layout missing any of these ids fail in onCreate rather than later.
        videoView = findViewById<VideoView>(R.id.videoView)!!
        loadingView = findViewById<LoadingView>(R.id.loading_view)!!
        logoView = findViewById<ImageView>(R.id.logo)!!
        retryContainer = findViewById<View>(R.id.retryContainer)!!
        retryText = findViewById<TextView>(R.id.retryText)!!
        findViewById<View>(R.id.retry)!!.setOnClickListener {
            // The bar is hidden before asking the presenter, so a retry that fails again shows it
            // afresh through showRetry.
            retryContainer.visibility = View.GONE
            presenter.retryClicked()
        }

        // A missing EXTRA_CHECK_MAINTENANCE reads as true, so only a launch that sets it to false
        // passes false here.
        presenter = SplashScreenPresenter(
            this,
            middle,
            this,
            this,
            intent.getBooleanExtra(EXTRA_CHECK_MAINTENANCE, true),
            intent,
            uiScope
        )
        // A restart (language change, relaunch from a screen) skips the video.
        if (!intent.getBooleanExtra(EXTRA_PLAY_SPLASH_VIDEO, true)) {
            // A missing extra reads as true; false tells the presenter at once that the video
            // ended, as if it had played.
            presenter.splashVideoFinished()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Dismissing first leaves no dialog attached to a destroyed window; cancelling the scope
        // stops the presenter coroutines still running.
        dialog?.dismiss()
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, such as the extras copied in
        // navigateToLanguageSelector, see the newest intent rather than the launch one.
        setIntent(intent)
        presenter.onNewIntent(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so whether back leaves the splash is up to the presenter.
        presenter.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK counts as success; backing out gives RESULT_CANCELED, which arrives
            // as false.
            REQUEST_UPDATE -> presenter.onBackFromUpdateScreen(resultCode == Activity.RESULT_OK)
            REQUEST_LOCATION -> presenter.onLocationResolved(resultCode == Activity.RESULT_OK)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_NOTIFICATIONS) {
            // The grant result is not read: granted or refused, the flow goes on, just as the
            // Later button does.
            presenter.pushesAllowed()
        }
    }

    // region View

    override fun playSplashVideo(path: String) {
        videoView.visibility = View.VISIBLE
        // Both completion and a playback error end the video phase, so a file that cannot play
        // never holds up start-up.
        videoView.setOnCompletionListener { presenter.splashVideoFinished() }
        videoView.setOnErrorListener { _, what, extra ->
            Logger.e(TAG, "Splash video failed: $what/$extra")
            presenter.splashVideoFinished()
            // Returning true marks the error as handled, so VideoView shows no dialog of its own
            // and does not also call the completion listener, which would report the end twice.
            true
        }
        videoView.setVideoURI(Uri.parse(path))
        videoView.start()
    }

    override fun showNoInternetError() {
        showRetryDialog(I18N.get("LOBBY_NO_INTERNET_MESSAGE"))
    }

    override fun showPermissionsDenied(permissionGroupNames: Array<String>) {
        hideLoading()
        // The permission group names follow the description on one line, joined with ", ".
        showDialog(
            AlertDialog.Builder(this)
                .setMessage(I18N.get("LOBBY_PERMISSION_AUDIO_DESCRIPTION") + "\n" + permissionGroupNames.joinToString(", "))
                .setPositiveButton(I18N.get("LOBBY_PERMISSION_AUDIO_ENABLE_BUTTON")) { _, _ -> presenter.onEnableServicesClicked() }
                .setNegativeButton(I18N.get("LOBBY_BUTTON_CLOSE")) { _, _ -> presenter.onBackPressed() }
        )
    }

    override fun showLocationNotEnabled(throwable: LocationNotEnabledException) {
        hideLoading()
        // With a ResolvableApiException as the cause, the button opens the Play services
        // resolution dialog in place. Otherwise it falls back to the system location settings.
        // Both report through onActivityResult under REQUEST_LOCATION.
        val resolvable = throwable.cause as? ResolvableApiException
        showDialog(
            AlertDialog.Builder(this)
                .setMessage(I18N.get("LOBBY_LOCATION_NOT_ENABLED_LABEL"))
                .setPositiveButton(I18N.get("LOBBY_LOCATION_NOT_ENABLED_BUTTON")) { _, _ ->
                    if (resolvable != null) {
                        try {
                            resolvable.startResolutionForResult(this, REQUEST_LOCATION)
                        } catch (e: IntentSender.SendIntentException) {
                            Logger.e(e)
                            // A failed launch counts as an unresolved location, so the presenter
                            // is not left waiting for a result that never arrives.
                            presenter.onLocationResolved(false)
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION)
                    }
                }
                .setNegativeButton(I18N.get("LOBBY_BUTTON_CLOSE")) { _, _ -> presenter.onBackPressed() }
        )
    }

    override fun showUnknownCountry() {
        showCloseDialog(I18N.get("LOBBY_LOCATION_UNKNOWN_COUNTRY_LABEL"))
    }

    override fun showBlockedCountry() {
        showCloseDialog(I18N.get("LOBBY_LOCATION_BLOCKED_COUNTRY_LABEL"))
    }

    override fun showNotificationPermissionDialog() {
        hideLoading()
        showDialog(
            AlertDialog.Builder(this)
                .setMessage(I18N.get("LOBBY_ALERT_ALLOW_SEND_PUSH_NOTIFICATION"))
                .setPositiveButton(I18N.get("LOBBY_POPUP_OK")) { _, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From Android 13 (TIRAMISU), posting notifications needs a runtime
                        // permission; on earlier versions there is none to ask for, so the flow
                        // continues at once.
                        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATIONS)
                    } else {
                        presenter.pushesAllowed()
                    }
                }
                .setNegativeButton(I18N.get("ACTION_LATER_PERFORM_NOTIFICATION")) { _, _ -> presenter.pushesAllowed() }
        )
    }

    override fun showNativeMaintenance() {
        showRetryDialog(I18N.get("LOBBY_MAINTENANCE_WORKS_INFO"))
    }

    override fun showCannotConnectToServerError() {
        showRetryDialog(I18N.get("LOBBY_RECONNECTION_CANNOT_CONNECT"))
    }

    override fun showCannotDetectLocation() {
        showRetryDialog(I18N.get("LOBBY_ERROR_TEXT_LOCATION_TIMEOUT"))
    }

    override fun showLoadingScreen(showFirstLaunchText: Boolean) {
        retryContainer.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        if (showFirstLaunchText) {
            loadingView.setText(I18N.get("LOADING_DESCRIPTION"))
        } else {
            loadingView.hideText()
        }
    }

    override fun showAutoRemovalDialog(games: List<LobbyGameInfo>) {
        hideLoading()
        // The game ids are listed one per line below the description. Confirming asks the
        // presenter to remove them; declining keeps them and moves on.
        showDialog(
            AlertDialog.Builder(this)
                .setTitle(I18N.get("LOBBY_ALERT_GAME_MANAGEMENT_AUTO_REMOVAL_TITTLE"))
                .setMessage(I18N.get("LOBBY_ALERT_GAME_MANAGEMENT_AUTO_REMOVAL_DESCRIPTION") + "\n" + games.joinToString("\n") { it.id })
                .setPositiveButton(I18N.get("LOBBY_ALERT_GAME_MANAGEMENT_AUTO_REMOVAL_POSITIVE")) { _, _ -> presenter.removeGames(games) }
                .setNegativeButton(I18N.get("LOBBY_ALERT_GAME_MANAGEMENT_AUTO_REMOVAL_NEGATIVE")) { _, _ -> presenter.navigateToNextScreen() }
        )
    }

    override fun showRetry(message: String?) {
        hideLoading()
        // A null message falls back to the generic cannot-connect text.
        retryText.text = message ?: I18N.get("LOBBY_RECONNECTION_CANNOT_CONNECT")
        retryContainer.visibility = View.VISIBLE
    }

    override fun updateLogo(style: Style?) {
        StyleHelper.applyImageStyle(logoView, style)
    }

    // endregion

    // region Navigator

    override fun navigateToMainScreen(intent: Intent, showLogin: Boolean) {
        // The launch intent's action, data and extras go on to the lobby, so a deep link or push
        // that started the app is handled there.
        val mainIntent = Intent(this, MainActivity::class.java).apply {
            action = intent.action
            data = intent.data
            intent.extras?.let { putExtras(it) }
            // Put after the copied extras, so it overrides any value under the same key from the
            // launch intent.
            putExtra(MainActivity.EXTRA_SHOW_LOGIN, showLogin)
        }
        startActivity(mainIntent)
        finish()
    }

    override fun navigateToLanguageSelector() {
        startActivity(Intent(this, LanguageSelectorActivity::class.java).apply {
            // Here intent is the activity's own intent, the newest one after onNewIntent, since
            // Intent has no property of that name.
            intent.extras?.let { putExtras(it) }
        })
        finish()
    }

    override fun navigateToUpdateScreen(isForceUpdate: Boolean, isGooglePlayUpdate: Boolean) {
        val updateIntent = Intent(this, UpdateActivity::class.java)
            .putExtra(UpdateActivity.EXTRA_KEY_IS_FORCE, isForceUpdate)
            .putExtra(UpdateActivity.EXTRA_KEY_IS_GOOGLE_PLAY, isGooglePlayUpdate)
        // Started for a result and without finish, so the splash stays below and onActivityResult
        // passes the outcome to onBackFromUpdateScreen.
        @Suppress("DEPRECATION")
        startActivityForResult(updateIntent, REQUEST_UPDATE)
    }

    override fun navigateToSettings() {
        // The splash stays alive under the settings screen, and onResume notifies the presenter
        // when the user returns.
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    override fun closeCurrentScreen() {
        finish()
    }

    override fun closeApplication() {
        // Closes this activity and every activity below it in the task with the same affinity.
        finishAffinity()
    }

    override fun navigateToApplicationInfo() {
        // A package: URI naming this app opens its own details page in the system settings.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    override fun navigateToMaintenancePage(url: String) {
        // The maintenance URL travels in Intent.EXTRA_TEXT.
        startActivity(Intent(this, MaintenanceActivity::class.java).putExtra(Intent.EXTRA_TEXT, url))
        finish()
    }

    // endregion

    private fun isCiFlagSet(name: String): Boolean =
        AndroidUtils.getResourceValueByName(this, "bool/$name", Boolean::class.javaPrimitiveType!!, false)

    private fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    private fun showRetryDialog(message: String) {
        // Retry runs the failed step again through the presenter; Close takes the same path as the
        // back key.
        hideLoading()
        showDialog(
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(I18N.get("LOBBY_POPUP_RETRY")) { _, _ -> presenter.retryClicked() }
                .setNegativeButton(I18N.get("LOBBY_BUTTON_CLOSE")) { _, _ -> presenter.onBackPressed() }
        )
    }

    private fun showCloseDialog(message: String) {
        // Offers no retry, only the same close path as the back key.
        hideLoading()
        showDialog(
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(I18N.get("LOBBY_BUTTON_CLOSE")) { _, _ -> presenter.onBackPressed() }
        )
    }

    /**
     * One dialog at a time: a new error replaces the one on screen.
     */
    private fun showDialog(builder: AlertDialog.Builder) {
        dialog?.dismiss()
        // No new dialog is shown once the activity is finishing, though the old one is dismissed
        // either way.
        if (isFinishing) return
        // Not cancelable, so back and outside taps do nothing and every exit goes through a button
        // that reaches the presenter.
        dialog = builder.setCancelable(false).show()
    }

    companion object {
        private const val TAG = "SplashScreenActivity"

        const val EXTRA_PLAY_SPLASH_VIDEO = "playSplashVideoExtra"
        const val EXTRA_CHECK_MAINTENANCE = "checkMaintenance"
        const val EXTRA_LOAD_PHP = "LOAD_PHP"
        const val EXTRA_ENV_PATH = "ENV_PATH"

        /**
         * These codes tell apart the results arriving in onActivityResult and
         * onRequestPermissionsResult.
         */
        private const val REQUEST_UPDATE = 1
        private const val REQUEST_LOCATION = 2
        private const val REQUEST_NOTIFICATIONS = 3

        /**
         * Starts the app again on the brand config (load.php path) and environment chosen on a QA
         * screen.
         */
        fun createIntent(context: Context, brand: String, env: String): Intent =
            Intent(context, SplashScreenActivity::class.java)
                .putExtra(EXTRA_LOAD_PHP, brand)
                .putExtra(EXTRA_ENV_PATH, env)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
