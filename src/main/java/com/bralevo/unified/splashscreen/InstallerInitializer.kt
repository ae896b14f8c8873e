/*
 * Hands client installer initialisation to the presenter's middle layer.
 */
package com.bralevo.unified.splashscreen

/** initialisation of client installer */
internal class InstallerInitializer(private val presenter: SplashScreenPresenter) {

    suspend fun run() {
        presenter.middleLayer.initializeInstaller()
    }
}
