/*
 * Keeps one login-popups manager for the login screen. The manager survives as long as this view
 * model, is built lazily from the application's middle-layer services, and is cleared when the
 * view model is cleared.
 */
package com.bralevo.unified.login

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import com.bralevo.middle.userservice.LaunchGame
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.login.loginpopups.LoginPopupsManager
import com.bralevo.unified.login.loginpopups.LoginPopupsManagerImpl

class LoginViewModel(application: Application) : AndroidViewModel(application) {
    private val middle = (getApplication() as LobbyApplication).middleLayer

    private var loginPopupsManager: LoginPopupsManagerImpl? = null

    fun getLoginPopupsManager(childFragmentManager: FragmentManager, launchGame: LaunchGame?, savedInstanceState: Bundle?): LoginPopupsManager {
        // The manager is created only on the first call. Later calls return the same instance and
        // ignore their fragment manager, launchGame and savedInstanceState, so those arguments
        // take effect only the first time.
        if (loginPopupsManager == null) {
            loginPopupsManager = LoginPopupsManagerImpl(
                (getApplication() as LobbyApplication).applicationContext,
                middle.reconnectionManager, middle.umsService,
                middle.lobby.getCommonDialogs(),
                middle.repository, middle.userService.nicknameManager,
                middle.userService.loginEventFlow,
                launchGame,
                childFragmentManager, savedInstanceState,
                middle.phoneVerificationHelper,
                middle.geoComplyHelper
            )
        }
        return loginPopupsManager!!
    }

    override fun onCleared() {
        super.onCleared()
        // The ?. call skips clearing when no manager was ever requested.
        loginPopupsManager?.clear()
    }
}
