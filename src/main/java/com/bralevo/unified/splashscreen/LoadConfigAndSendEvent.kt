/*
 * Initializes the game list interactor, sends a load-time analytics event measured from
 * startEventTime, then marks the configs as loaded.
 */
package com.bralevo.unified.splashscreen

import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.main.gamelist.GameListInteractor

internal suspend fun SplashScreenPresenter.loadConfigAndSendEvent() {
    GameListInteractor.init(middleLayer)

    middleLayer.analytics.sendEvent(
        Events.multiStepEvent(
            when {
                // First launch reports under a separate event name from later launches.
                middleLayer.settings.isFirstLaunch -> "first_app_load_time"
                else -> "app_load_time"
            }, startEventTime
        )
    )
    configsLoaded = true
}
