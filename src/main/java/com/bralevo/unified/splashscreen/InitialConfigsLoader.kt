/*
 * Passes the maintenance flag, the intent, and its LOAD_PHP and ENV_PATH extras (null without
 * extras) to the middle layer's config load.
 */
package com.bralevo.unified.splashscreen

/** load initial configs */
internal class InitialConfigsLoader(
        private val presenter: SplashScreenPresenter,
        private val checkMaintenancePage: Boolean) {
    suspend fun run() = presenter.middleLayer.loadInitialConfigs(checkMaintenancePage, presenter.intent.extras?.getString("LOAD_PHP"), presenter.intent.extras?.getString("ENV_PATH"), presenter.intent)
}
