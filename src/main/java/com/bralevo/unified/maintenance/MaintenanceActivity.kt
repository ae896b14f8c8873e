/*
 * Shows the maintenance screen. On creation it first checks that the middle layer's configs can be
 * read and restarts the app if they cannot; otherwise it opens the maintenance URL carried in the
 * intent's EXTRA_TEXT through Utils.openUrlWithMode. It also passes a lambda that shows that URL
 * in a bare ExternalPageFragment. The login, registration, menu and navigation hooks inherited
 * from BaseActivity have empty bodies, so calls to them do nothing here, and relaunching goes
 * through the splash screen.
 */
package com.bralevo.unified.maintenance

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import com.bralevo.app.ApplicationProvider
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.unified.BaseActivity
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.externalpage.ExternalPageFragment
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.TimeStatusBarView

class MaintenanceActivity : BaseActivity() {
    override val ignoreMiddleLayerInitError = true

    override val fragmentContainerId: Int
        @IdRes get() = R.id.content_layout

    override val popupFragmentContainerId: Int
        @IdRes get() = R.id.popup_content_layout

    /**
     * The overrides from here to onReconnectionDialogClose are intentionally empty, so this screen
     * never opens login, registration, menu, deposit or search, and never navigates away.
     */
    override fun showLogin(selectBottomNavigationItem: Boolean) {}
    override fun showStandardLogin(
        afterLoginAction: AfterLoginAction?,
        selectBottomNavigationItem: Boolean
    ) {
    }

    override fun showAutoLogin(
        username: String?,
        password: String?,
        temptoken: String?,
        externalToken: String?,
        extras: Bundle?
    ) {
    }

    override fun showRegistration(gameInfo: GameInfo?) {}
    override fun showSuccessfulRegistrationMessage() {}
    override fun showMenu() {}
    override fun showDeposit() {}
    override fun showSearch() {}
    override fun showSearch(searchText: String?) {}
    override fun closeCurrentScreen() {}
    override fun enqueueClosingCurrentScreen() {}
    override fun goToMainScreen() {}
    override fun navigateToForceUpdateScreen() {}
    override fun onReconnectionDialogClose() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Read only to probe that configs are loaded; it throws if the middle layer is not
            // ready. The injected field is set only in super.onCreate, so the application's is read.
            (application as LobbyApplication).middleLayer.repository.configs.licenseeSettings.isMaintenancePageEnabled
        } catch (e: Exception) {
            // fail when initializing
            super.onCreate(null)
            // super.onCreate must still run before returning, because Android throws if an
            // Activity's onCreate skips it. Null is passed so no saved state is restored into a
            // screen that is about to close. finishAffinity then closes this task's activities
            // before the app restarts.
            finishAffinity()
            (application as ApplicationProvider).restartApp(this)
            return
        }

        // From here on the middle layer is known to be ready, so the normal super.onCreate with
        // saved state can run.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        timeStatusBarView = findViewById<View>(R.id.time_view) as TimeStatusBarView

        // The content is built only on first creation. After recreation the fragment manager
        // restores the existing fragment, so building it again would stack a duplicate.
        if (savedInstanceState == null) {
            // Throws IllegalArgumentException if the starting intent has no EXTRA_TEXT, so callers
            // must always supply the maintenance URL there.
            val maintenanceMessage = requireNotNull(intent.getStringExtra(Intent.EXTRA_TEXT))

            Utils.openUrlWithMode(
                this, middleLayer.getUrls,
                maintenanceMessage
            ) {
                // The fragment is stripped of search, deposit button, header and sub-header, so
                // only the page itself shows.
                replaceFragment(
                    ExternalPageFragment.builder()
                        .withUrl(maintenanceMessage)
                        .hideSearch()
                        .noDepositButton(true)
                        .noHeader()
                        .noSubHeader()
                        .build()
                )
            }
        }
    }

    /**
     * Passes the flag straight to startSplashScreen, so relaunching from maintenance goes back
     * through the splash screen.
     */
    override fun launchApp(checkMaintenancePage: Boolean) {
        startSplashScreen(checkMaintenancePage)
    }
}
