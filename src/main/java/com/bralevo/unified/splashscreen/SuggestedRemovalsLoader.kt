/*
 * Copies the bundled games from assets into storage, then returns the games suggested for removal,
 * with an empty list whenever none apply.
 */
package com.bralevo.unified.splashscreen

import android.content.Intent
import com.bralevo.unified.commons.model.LobbyGameInfo

/** load suggested for removing games */
internal class SuggestedRemovalsLoader(private val presenter: SplashScreenPresenter) {

    suspend fun run(): List<LobbyGameInfo> {
        // copy of games from assets to storage
        presenter.middleLayer.gameLayer.copyGamesFromAssets()
        // Suggestions are looked up only on a plain launch (no action, or ACTION_MAIN) with both
        // the auto-removing status and the licensee's automatic game management on; a null result
        // becomes empty.
        return if (presenter.intent.action == null || presenter.intent.action == Intent.ACTION_MAIN) {
            if (presenter.middleLayer.gameManagement.autoRemovingStatus && presenter.middleLayer.repository.licenseeSettings.isAutomaticGameManagementEnabled) {
                presenter.middleLayer.gameManagement.getSuggestedForRemovingGames() ?: emptyList()
            } else emptyList()
        } else emptyList()
    }
}
