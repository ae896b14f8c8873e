/*
 * Sets up installer configuration: with none in the repository it tries external storage,
 * otherwise it broadcasts to other installers.
 */
package com.bralevo.middle

import com.bralevo.middle.model.config.InstallerConfig
import com.bralevo.unified.utils.Logger

internal suspend fun MiddleLayer.initializeInstaller() {
    if (repository.installerConfig == null) {
        Logger.d(
            "Installer: ",
            "Installer config does not exits - initializing from storage"
        )
        InstallerConfig.tryToInitFromExternalStorage(
            context = context,
            repository = repository
        )
    } else {
        InstallerConfig.broadcastInstallers(
            context = context
        )
        // Logged after the broadcast call, so the message appears only if broadcasting returned
        // without throwing.
        Logger.d(
            "Installer: ",
            "Installer config received from intent, sending broadcast to other installers"
        )
    }
}
