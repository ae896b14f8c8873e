/*
 * Declares the contract between the splash screen's view, navigator and presenter. The presenter
 * receives lifecycle calls and user actions, then drives the view to show a state and the
 * navigator to leave the screen.
 */
package com.bralevo.unified.splashscreen

import android.content.Intent
import com.bralevo.middle.location.strategy.LocationNotEnabledException
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.model.LobbyGameInfo

class SplashScreenContract {
    interface View {
        fun playSplashVideo(path: String)
        fun showNoInternetError()
        /**
         * Receives the names of the permission groups that were denied, for the message shown.
         */
        fun showPermissionsDenied(permissionGroupNames: Array<String>)
        fun showLocationNotEnabled(throwable: LocationNotEnabledException)
        fun showUnknownCountry()
        fun showBlockedCountry()
        fun showNotificationPermissionDialog()
        fun showNativeMaintenance()
        fun showCannotConnectToServerError()
        fun showCannotDetectLocation()
        fun showLoadingScreen(showFirstLaunchText: Boolean)
        fun showAutoRemovalDialog(games: List<LobbyGameInfo>)
        fun showRetry(message: String?)
        fun updateLogo(style: Style?)

    }

    interface Navigator {
        fun navigateToMainScreen(intent: Intent, showLogin: Boolean)
        fun navigateToLanguageSelector()
        /**
         * The two flags match the is_force and is_google_play extras that the update screen reads
         * elsewhere in this code.
         */
        fun navigateToUpdateScreen(isForceUpdate: Boolean, isGooglePlayUpdate: Boolean)
        fun navigateToSettings()
        fun closeCurrentScreen()
        fun closeApplication()
        fun navigateToApplicationInfo()
        fun navigateToMaintenancePage(url: String)
    }

    /**
     * Implementations receive the host's onResume, onPause and onNewIntent calls as well as user
     * actions, so the host screen must forward them.
     */
    interface Presenter {
        fun onBackPressed()
        fun updateLoadingView()
        fun onResume()
        fun splashVideoFinished()
        fun onEnableServicesClicked()
        fun goToSettingsClicked()
        fun navigateToNextScreen()
        fun pushesAllowed()
        fun retryClicked()
        fun onLocationResolved(locationEnabled: Boolean)
        fun onBackFromUpdateScreen(isContinue: Boolean)
        fun removeGames(games: List<LobbyGameInfo>)
        fun onPause()
        fun onNewIntent(intent: Intent)
    }
}
