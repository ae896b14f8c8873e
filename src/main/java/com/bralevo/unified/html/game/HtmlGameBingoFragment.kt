/*
 * Connects a bingo web game to the lobby's download process. The bingo web view client calls
 * checkGameState with a game id, and the fragment either tells the page the bundle is ready at
 * once or starts a download and watches it. During the download, each gameStateFlow emission sends
 * a ready response once the game is installed and starts a single progress subscription that
 * forwards percentages to the page. Both flows run upstream on the IO dispatcher, are collected in
 * lifecycleScope and log errors instead of throwing.
 */
package com.bralevo.unified.html.game

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.webkit.UnifiedWebViewClientBingo
import com.bralevo.unified.utils.Logger
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class HtmlGameBingoFragment : HtmlGameFragment() {

    private var gameProgressJob: Job? = null

    /**
     * The web view client calls this. A null id, or an id the lobby has no info for, ends here and
     * sends the page no response.
     */
    private fun checkGameState(gameId: String?) {
        lobby.getGameInfo(gameId ?: return)?.let {
            if (lobby.checkGameNeedToDownload(it)) {
                // The state subscription starts before the download so that states produced by the
                // download reach the collector.
                subscribeToState(it)
                lobby.downloadGame(it)
            } else {
                (unifiedWebViewClient as UnifiedWebViewClientBingo).sendPrepareBundleResponse(webView)
            }
        }
    }

    private fun closeGameBingo() {
        lifecycleScope.launch {
            closeGame()
        }
    }

    // Only one progress subscription is kept per fragment.
    private fun subscribeToGameProgress(gameInfo: GameInfo) {
        // gameProgressJob is never cleared, so after the first subscription later calls do
        // nothing, even once that flow has finished.
        if (gameProgressJob == null) {
            gameProgressJob =
                lobby.getDownloadProgress(gameInfo)
                    .flowOn(Dispatchers.IO)
                    .onEach { percent ->
                        (unifiedWebViewClient as UnifiedWebViewClientBingo).sendProgressResponse(webView, percent)
                    }
                    .onCompletion {
                    }
                    .catch { error -> Logger.e(error) }
                    .launchIn(lifecycleScope)
        }
    }

    private fun subscribeToState(gameInfo: GameInfo) {
        lobby.gameStateFlow
            .flowOn(Dispatchers.IO)
            .onEach { state ->
                if (lobby.checkGameIsInstalled(gameInfo)) {
                    (unifiedWebViewClient as UnifiedWebViewClientBingo).sendPrepareBundleResponse(webView)
                }
                update(gameInfo)
            }
            .onCompletion {
            }
            .catch { error -> Logger.e(error) }
            .launchIn(lifecycleScope)
    }

    private fun update(gameInfo: GameInfo) {
        subscribeToGameProgress(gameInfo)
    }

    override fun getDecodeUrl(url: String): String {

        // For bingo the url carries an external game id placeholder that is substituted and decoded here.

        return if (gameInfo.gameTechnology == GameInfo.GameTechnology.BINGO.value) {
            // Example: with gameId 42, game%3D[externalGameId] becomes game%3D42 and then decodes
            // to game=42.
            URLDecoder.decode(url.replace(EXTERNAL_GAME_ID, gameId))
        } else {
            super.getDecodeUrl(url)
        }
    }

    override fun initUnifiedWebViewClient() {
        unifiedWebViewClient =
            UnifiedWebViewClientBingo(
                lobby.getGameHtcmdUrlAdapter(engineType),
                lobby.isJsInterfaceEnabled,
                gameInfo,
                ::checkGameState,
                ::closeGameBingo
            )
    }

    companion object {

        private const val EXTERNAL_GAME_ID = "[externalGameId]"

        fun newInstance(gameInfo: LobbyGameInfo?, isRealMode: Boolean, brandName: String?): HtmlGameBingoFragment =
            HtmlGameBingoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("GAME_INFO", gameInfo)
                    putBoolean("REAL_MODE", isRealMode)
                    putString("BRAND_NAME", brandName)
                }
            }
    }
}
