/*
 * Reloads the middle-layer config from the intent's LOAD_PHP and ENV_PATH extras, each null if
 * absent.
 */
package com.bralevo.unified.splashscreen

internal suspend fun SplashScreenPresenter.reloadConfigFromIntent() {
    val phpFile = intent.extras?.getString("LOAD_PHP")
    val envPath = intent.extras?.getString("ENV_PATH")
    middleLayer.reloadConfig(phpFile, envPath, intent)
}
