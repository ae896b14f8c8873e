/*
 * Hosts the game adviser fragment and acts as its navigator, turning the fragment's choices into
 * an activity result. On creation it copies the caller's template bundle into a cancelled result,
 * so backing out hands that bundle back unchanged. Game launches instead finish with RESULT_OK and
 * a LaunchGameParams under "gameParamsResult". When more than one game is open, the launch first
 * goes through a lobby confirmation dialog that ends in onAlertButtonClicked. In real mode, the
 * user-state flow collected from onStart closes the screen on logout, and many navigator actions
 * are empty on this screen.
 */
package com.bralevo.unified.gameadvisor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.unified.BaseActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.gamedetails.GameDetailsActivity
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.multiple.MultipleGamesPlatform
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class GameAdvisorActivity : BaseActivity(), GameAdvisorContract.Navigator {

    /**
     * Read from the template bundle's "REAL_MODE"; it gates the logout check in onStart and sets
     * the mode that runGame passes to the confirmation dialog.
     */
    @JvmField
    internal var isRealMode = false
    private var closeOnReturn = true
    /**
     * Defaults to 0 when the extra is absent; any value above 1 routes launches through the
     * confirmation dialog, so 2 asks first while 1 finishes at once.
     */
    private var numberOfOpenedGames = 0

    /**
     * Used only through safe calls, so when it is null no confirmation dialog is shown.
     */
    private var lobby: GamesLobbyInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips all later setup, including the content view, the cancelled result
        // and the lobby lookup.
        if (middleLayer.needValidation()) return
        lobby = MultipleGamesPlatform.lobby
        val intent = intent
        val resultIntent = Intent()
        // The template bundle is required; launching without Intent.EXTRA_TEMPLATE throws here.
        val bundle = intent.getBundleExtra(Intent.EXTRA_TEMPLATE)!!
        resultIntent.putExtras(bundle)
        isRealMode = bundle.getBoolean("REAL_MODE")
        closeOnReturn = bundle.getBoolean(KEY_GA_CLOSE_ON_RETURN)
        numberOfOpenedGames = intent.getIntExtra("NUMBER_OF_OPENED_GAMES", 0)
        // This is the default result until a launch, game details or goToLobby replaces it.
        setResult(Activity.RESULT_CANCELED, resultIntent)
        setContentView(R.layout.activity_game_advisor)
        // After recreation the fragment manager restores the adviser fragment, and replacing it
        // again would throw away that restored instance.
        if (savedInstanceState == null) {
            // The selected game id is required; closeCurrentScreen reads the same extra for
            // analytics.
            val selectedGameId = intent.getStringExtra(Intent.EXTRA_SUBJECT)!!
            supportFragmentManager
                    .beginTransaction()
                    .replace(fragmentContainerId, GameAdvisorFragment.newInstance(selectedGameId, closeOnReturn), FM_TAG_GAME_ADVISOR)
                    .commit()
        }
    }

    /**
     * The result carries only the launch params, not the caller's template bundle that the
     * cancelled result holds.
     */
    private fun finishWithNewGame(launchGameParams: LaunchGameParams) {
        val data = Intent()
        data.putExtra("gameParamsResult", launchGameParams)
        setResult(Activity.RESULT_OK, data)
        supportFinishAfterTransition()
    }

    override fun onStart() {
        super.onStart()

        // The upstream is moved to the IO dispatcher, and errors are logged instead of cancelling
        // the activity.
        middleLayer.userService.userStateFlow
                .flowOn(Dispatchers.IO)
                .onEach { userState ->
                    if (isRealMode && !userState.isLoggedIn) {
                        finish()
                    }
                }
                .onCompletion { }
                .catch { cause ->
                    Logger.e(cause)
                }
                .launchIn(lifecycleScope)
    }

    @IdRes
    override val fragmentContainerId: Int = R.id.content_layout

    override fun showAutoLogin(username: String?, password: String?, temptoken: String?, externalToken: String?, extras: Bundle?) {}
    override fun showStandardLogin(afterLoginAction: AfterLoginAction?, selectBottomNavigationItem: Boolean) {}
    override fun showSuccessfulRegistrationMessage() {}
    override fun showLogin(selectBottomNavigationItem: Boolean) {}
    override fun showRegistration(gameInfo: GameInfo?) {}
    override fun showSearch(searchText: String?) {}
    override fun showSearch() {}
    override fun showDeposit() {}
    override fun goToMainScreen() {
        supportFinishAfterTransition()
    }

    override fun handlePromotionClick(promotionItem: PromotionItem) {}
    override fun openExternalApp(packageName: String) {}
    @IdRes
    override val popupFragmentContainerId: Int = R.id.popup_content_layout

    /**
     * The two checks are independent: a positive confirmation finishes with the params stored by
     * showLaunchGameConfirmationMessage, and the adviser error alert closes the screen whichever
     * button was pressed.
     */
    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        super.onAlertButtonClicked(requestId, buttonType, extras)
        if (requestId == AlertDialogConstants.ALERT_ID_MULTIPLE_GAME_LAUNCH_GAME_CONFIRMATION && buttonType == AlertDialogConstants.BUTTON_POSITIVE_ID) {
            // The confirmation extras must hold the params; a missing Bundle or key throws.
            val params = extras?.getParcelable<LaunchGameParams>("gameParamsResult")!!
            finishWithNewGame(params)
        }
        if (requestId == AlertDialogConstants.ALERT_ID_GAME_ADVISER_ERROR) {
            closeCurrentScreen()
        }
    }

    override fun closeCurrentScreen() {
        // The analytics event fills its "{gameId}" placeholder with the selected game id from the
        // starting intent.
        middleLayer.analytics.sendEvent(Events.just("close_game_adviser").withPlaceholder("{gameId}", intent.getStringExtra(Intent.EXTRA_SUBJECT)))
        supportFinishAfterTransition()
    }

    override fun enqueueClosingCurrentScreen() {
        supportFinishAfterTransition()
    }

    /**
     * Same result as the default set in onCreate, except that the close-on-return flag is forced
     * to true.
     */
    override fun goToLobby() {
        val intent = intent
        val resultIntent = Intent()
        val bundle = intent.getBundleExtra(Intent.EXTRA_TEMPLATE)!!
        resultIntent.putExtras(bundle)
        resultIntent.putExtra(KEY_GA_CLOSE_ON_RETURN, true)
        setResult(Activity.RESULT_CANCELED, resultIntent)
        supportFinishAfterTransition()
    }

    /**
     * Only a successful game-details result with data is forwarded as this screen's result; a
     * cancel leaves the adviser open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_GAME_DETAILS) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                setResult(resultCode, data)
                supportFinishAfterTransition()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showLaunchGameConfirmationMessage(id: String?, analyticsParams: Map<String, String>?, mode: Boolean) {

        val bundle = Bundle()
        // A null id becomes an empty game id; the mode is passed in separately, not
        // read from the caller's parameters.
        bundle.putParcelable("gameParamsResult", LaunchGameParams(id ?: "").realMode(mode).analyticParams(analyticsParams.orEmpty()))
        // The params travel inside the dialog bundle and come back through onAlertButtonClicked.
        lobby?.commonDialogs?.showLaunchGameConfirmationMessage(this, bundle)
    }

    /**
     * With one game or none open the launch is forced to real mode whatever isRealMode holds. With
     * more, only the game id, the analytics params and isRealMode reach the dialog; any other
     * settings in params are dropped.
     */
    override fun runGame(params: LaunchGameParams) {
        if (numberOfOpenedGames > 1) {
            showLaunchGameConfirmationMessage(params.gameId(), params.analyticsParams, isRealMode)
        } else {
            finishWithNewGame(params.realMode(true))
        }
    }

    /**
     * Demo launches always use real mode false, on both the dialog path and the direct path.
     */
    override fun runGameForDemo(gameInfo: GameInfo, options: Bundle?, analyticsParams: Map<String, String>?) {
        if (numberOfOpenedGames > 1) {
            showLaunchGameConfirmationMessage(gameInfo.id, analyticsParams, false)
        } else {
            finishWithNewGame(LaunchGameParams(gameInfo.id).realMode(false))
        }
    }

    override fun showGameDetails(gameInfo: LobbyGameInfo, view: IGameItemView?, gameSource: String) {
        // The open-game count is passed on to the details screen, and its result comes back
        // through onActivityResult.
        startActivityForResult(GameDetailsActivity.createStartingIntent(this, gameInfo, numberOfOpenedGames, gameSource), REQUEST_CODE_GAME_DETAILS)
    }

    override fun showMenu() {}
    override fun navigateToForceUpdateScreen() {
        super.startForceUpdateScreen()
    }

    override fun launchApp(checkMaintenancePage: Boolean) {}
    override fun onReconnectionDialogClose() {
        supportFinishAfterTransition()
    }

    companion object {
        const val REQUEST_CODE_GAME_DETAILS = 1000
        private const val KEY_GA_CLOSE_ON_RETURN = "ga_close_on_return"
        private const val FM_TAG_GAME_ADVISOR = "GameAdvisorFragment"
    }
}
