/*
 * Hosts InGameLobbyFragment as a screen that returns a chosen game to whoever started it. The
 * fragment's presenter drives navigation through the Navigator methods here. Picking a game
 * finishes with RESULT_OK and a LaunchGameParams extra, while a successful game-details reply is
 * forwarded unchanged. The result starts as RESULT_CANCELED, so leaving without a choice reports
 * cancellation. The current game id from the intent is handed to the fragment and attached to
 * analytics events.
 */
package com.bralevo.unified.ingamelobby

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.IdRes

import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.nativeclient.analytics.GameAnalytics
import com.bralevo.unified.BaseActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.gamedetails.GameDetailsActivity
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView

class InGameLobbyActivity : BaseActivity(), InGameLobbyContract.Navigator {

    companion object {
        const val TAG_IN_GAME_LOBBY = "InGameLobby"
        const val CURRENT_GAME_ID = "currentGameId"
        /**
         * Marks the game-details launch so onActivityResult can tell its reply from others.
         */
        private const val REQUEST_CODE_GAME_DETAILS = 1000

        /**
         * currentGameId must be non-null, because onCreate reads it back with !! and would throw.
         */
        fun inGameLobbyIntent(context: Context?, currentGameId: String?) =
            Intent(context, InGameLobbyActivity::class.java).apply {
                putExtra(CURRENT_GAME_ID, currentGameId)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the middle layer asks for validation, setup stops here, so no layout, default
        // result or fragment is set.
        if (middleLayer.needValidation()) {
            return
        }
        // Default result, replaced only by finishWithNewGame or a forwarded game-details result,
        // so back or close reports cancellation to the caller.
        setResult(RESULT_CANCELED, Intent())
        setContentView(R.layout.activity_ingame_lobby)

        val currentGameId = intent.getStringExtra(CURRENT_GAME_ID)!!

        // After recreation the fragment manager restores the existing fragment; replacing again
        // would create a second instance and drop its saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_layout,
                    InGameLobbyFragment.newInstance(currentGameId),
                    TAG_IN_GAME_LOBBY,
                )
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_GAME_DETAILS) {
            // Only a successful reply with data ends the lobby; a cancel leaves the user in the
            // lobby with the default result intact.
            if (resultCode == Activity.RESULT_OK && data != null) {
                setResult(resultCode, data)
                supportFinishAfterTransition()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The click is tracked before details open for result; the view argument is not used here.
     */
    override fun showGameDetails(gameInfo: LobbyGameInfo, view: IGameItemView?, gameSource: String) {
        trackGameClick()
        startActivityForResult(
            GameDetailsActivity.createStartingIntent(this, gameInfo, gameSource = gameSource),
            REQUEST_CODE_GAME_DETAILS,
        )
    }

    override fun showSearch(searchText: String?) {
    }

    override fun showSearch() {
    }

    override fun onReconnectionDialogClose() {
        supportFinishAfterTransition()
    }

    override fun runGame(params: LaunchGameParams) {
        trackGameClick()

        finishWithNewGame(params.gameId(), realMode = true)
    }

    /**
     * Packs LaunchGameParams under the gameParamsResult key for the caller; gameId must be
     * non-null, as gameId!! throws otherwise. For example runGame passes realMode true and
     * runGameForDemo passes false.
     */
    private fun finishWithNewGame(gameId: String?, realMode: Boolean) {
        val resultIntent = Intent()
        val params = LaunchGameParams(gameId!!).realMode(realMode)
        resultIntent.putExtra("gameParamsResult", params)
        setResult(RESULT_OK, resultIntent)
        supportFinishAfterTransition()
    }

    override fun runGameForDemo(
        gameInfo: GameInfo,
        options: Bundle?,
        analyticsParams: Map<String, String>?,
    ) {
        trackGameClick()
        finishWithNewGame(gameInfo.id, realMode = false)
    }

    override fun showMenu() {
    }

    override fun showStandardLogin(afterLoginAction: AfterLoginAction?, selectBottomNavigationItem: Boolean) {
    }

    override fun showLogin(selectBottomNavigationItem: Boolean) {
    }

    override fun showRegistration(gameInfo: GameInfo?) {
    }

    override fun showDeposit() {
    }

    override fun launchApp(checkMaintenancePage: Boolean) {
    }

    override fun openExternalApp(packageName: String) {
    }

    override fun showSuccessfulRegistrationMessage() {
    }

    override fun showAutoLogin(username: String?, password: String?, temptoken: String?, externalToken: String?, extras: Bundle?) {
    }

    @IdRes
    override val fragmentContainerId: Int =
        R.id.content_layout

    @IdRes
    override val popupFragmentContainerId: Int =
        R.id.popup_content_layout

    override fun navigateToForceUpdateScreen() {
        super.startForceUpdateScreen()
    }

    override fun handlePromotionClick(promotionItem: PromotionItem) {
    }

    override fun closeCurrentScreen() {
        supportFinishAfterTransition()
        trackCloseRightMenuClick()
    }

    override fun goToMainScreen() {
        supportFinishAfterTransition()
    }

    override fun enqueueClosingCurrentScreen() {
        supportFinishAfterTransition()
    }

    /**
     * Both trackers fill the {gameId} placeholder from the launch intent, so the id reported is
     * the one this lobby was opened with, not the clicked game.
     */
    private fun trackCloseRightMenuClick() {
        GameAnalytics.get().tracker
            .sendEvent(
                Events.just("close_right_menu")
                    .withPlaceholder(
                        "{gameId}",
                        intent.getStringExtra(CURRENT_GAME_ID),
                    )
            )
    }

    private fun trackGameClick() {
        GameAnalytics.get().tracker
            .sendEvent(
                Events.just("in_game_lobby_game_click")
                    .withPlaceholder(
                        "{gameId}",
                        intent.getStringExtra(CURRENT_GAME_ID),
                    )
            )
    }
}
