/*
 * Holds the lobby passed to init and launches games through it. startGame copies the real-mode
 * flag onto the lobby. For HTML5, live and SGA engines in real mode without a connection, it shows
 * a no-internet dialog and returns. Otherwise it works on a non-cancelable UI coroutine scope. SGA
 * games fetch a URL off the main thread and open it in a view intent; other engines start
 * MultipleGamesActivity for a result. init must run before startGame, because lobby is lateinit.
 */
package com.bralevo.unified.multiple

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.game.GameResultCodes
import com.bralevo.unified.commons.game.GameWrapper
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.utils.corouatines.uiScopeNonCancelable
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MultipleGamesPlatform {
    /**
     * Assigned only in init. Reading it earlier throws UninitializedPropertyAccessException, so
     * callers can check isInitialized first.
     */
    lateinit var lobby: GamesLobbyInterface
        private set

    private fun handleGameClassAbcense(activity: Activity, gameCode: String) {
        Toast.makeText(activity, I18N.get("LOBBY_GAME_ERROR_GAME_UNAVAILABLE"), Toast.LENGTH_LONG).show()
    }

    fun init(lobby: GamesLobbyInterface) {
        this.lobby = lobby
    }

    fun isInitialized() = this::lobby.isInitialized

    fun startGame(context: FragmentActivity, launchGameParams: LaunchGameParams) {
        // The gameInfo !! throws before any dialog or coroutine when it is null.
        val engineType = launchGameParams.gameInfo!!.engineType
        val gameId = launchGameParams.gameInfo!!.id
        val gameName = launchGameParams.gameInfo!!.name
        // The flag is written to the shared lobby first, because the connectivity check below
        // reads it back from there.
        lobby.isRealMode = launchGameParams.isRealMode

        // Only these three engine types are blocked offline. Other engines, and any engine in demo
        // mode, proceed without a connection.
        val closeOnInternetLoss = listOf(GameEngine.HTML5_GAME_TYPE, GameEngine.LIVE_GAME_TYPE, GameEngine.SGA_GAME_TYPE).contains(engineType)
        if (!AndroidUtils.hasConnection(context) && closeOnInternetLoss && lobby.isRealMode) {
            lobby.commonDialogs.builder()
                    .message(I18N.get("LOBBY_NO_INTERNET_MESSAGE"))
                    .requestId(AlertDialogConstants.ALERT_ID_NO_INET)
                    .show(context)
            return
        }

        uiScopeNonCancelable.launch {
            try {
                val wrapper = (context as? GameWrapper)
                // Only a caller that is a GameWrapper is soft-closed before the next game starts.
                // Other activities skip this step.
                wrapper?.closeSoft(true)
                if (engineType == GameEngine.SGA_GAME_TYPE) {
                    // The URL request runs on IO with its own Job. withContext suspends until it
                    // returns, then resumes on the UI scope to start the activity.
                    val ctx = Dispatchers.IO + Job()
                    launch {
                        try {
                            withContext(ctx) {
                                lobby.getUrl(UrlType.SGA.id(), gameId)
                            }.apply {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
                            }
                        } catch (e: Throwable) {
                            // fall back to the template link when the url can't be obtained
                            "".replace("[mode]", if (launchGameParams.isRealMode) "real" else "demo")
                                    .replace("[redirect]", "http://com.bralevo.unified/redirect")
                                    .run {
                                        // If the URL fetch throws, the fallback link has its mode
                                        // filled with real or demo and its redirect filled in,
                                        // then opens the same way.
                                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
                                    }
                        }
                    }
                } else {
                    val requestCode = GameResultCodes.START_GAME_REQUEST
                    val intent = MultipleGamesActivity.createIntent(context, launchGameParams)
                    // The result comes back to this activity's onActivityResult under
                    // START_GAME_REQUEST, with the params' options passed as the activity options
                    // bundle.
                    context.startActivityForResult(intent, requestCode, launchGameParams.options)
                }
            } catch (e: Throwable) {
                // Errors are only logged, never rethrown. A cancellation is rewrapped with a class
                // name taken from the current stack trace so the log shows where it happened.
                val throwable = if (e is CancellationException) {
                    CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                } else {
                    e
                }
                Logger.e(throwable)
            }
        }
    }
}
