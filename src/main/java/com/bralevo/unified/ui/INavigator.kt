/*
 * Navigation calls a presenter can request, such as showing search, auto-login, app launch or the
 * forced-update screen.
 */
package com.bralevo.unified.ui

import android.os.Bundle

interface INavigator {
    fun showSearch()
    fun showAutoLogin(username: String?, password: String?, temptoken: String?, externalToken: String?, extras: Bundle?)
    fun launchApp(checkMaintenancePage: Boolean)
    fun navigateToForceUpdateScreen()
}
