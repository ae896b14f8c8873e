/*
 * Backs the HTML game screen with data from the lobby. It resolves the game's launch URL, answers
 * questions about the game's technology and mode, and forwards page, deposit and command-handler
 * requests to the lobby or the web view client. getGameUrl picks a URL template, fills it through
 * lobby.getUrl, then passes it to addAdditionalParams to append engine-specific query parameters
 * and rewrite the "real" digit. Real mode is kept both here and in the lobby, and the constructor
 * and the isRealMode setter write both. setCurrentUrl must be called before isUrlToGame can detect
 * a link to another game.
 */
package com.bralevo.unified.html.game

import android.app.Activity
import android.net.Uri
import android.webkit.URLUtil
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient
import kotlin.text.Regex

class HtmlGameModel(
    val context: Activity,
    private val webViewClient: UnifiedWebViewClient,
    val lobby: GamesLobbyInterface,
    private val gameInfo: LobbyGameInfo,
    realMode: Boolean)  : HtmlGameContract.Model {
    override val gameId: String
    @GameEngine.Type
    private val engineType: Int
    override val integrationType: GameInfo.IntegrationType?
    private var currentUri: Uri? = null
    /**
     * Read by getGameUrl to decide whether a missing connection is an error, and by
     * addAdditionalParams for the "real" digit.
     */
    private var realMode: Boolean = realMode

    companion object {
        private const val GAME_PARAMETER_KEY = "game"
        private const val SWIPEUPOFF_PARAM_VALUE = ""
        private const val SWIPEUPOFF_PARAM_NAME = "swipeUpOff"
        private const val VIEWPORT_PARAM_NAME = "viewport"
        private const val VIEWPORT_PARAM_VALUE = "css"
        private const val QSP_GAME_POSTFIX = "_qsp"
        private const val GPAS_GAME_PREFIX = "gpas_"
    }

    init {
        gameId = gameInfo.id
        engineType = gameInfo.engineType
        integrationType = gameInfo.integrationType
        // Pushes the constructor's mode into the lobby so both start equal.
        lobby.isRealMode = realMode
    }


    override suspend fun getGameUrl(): String {
        // The connection check applies only in real mode; demo mode continues offline here.
        if (!AndroidUtils.hasConnection(context) && realMode) {
            throw HtmlGameContract.NoInternetException()
        }
        val gameId = gameId
        var realGameId = gameId
        // For engine type 4, a non-empty liveGameId replaces gameId in lobby.getUrl: gameId "a"
        // with liveGameId "b" gives "b", and with liveGameId "" gives "a".
        if (gameInfo.engineType == 4) {
            if (gameInfo.liveGameId.isNullOrEmpty()) {
                realGameId = gameId
            } else {
                realGameId = gameInfo.liveGameId ?: gameId
            }
        }
        var realUrl: String? = null
        val gameLaunchUrl =
            lobby.getGameTechnologySetting(gameInfo.gameTechnology).gameLaunchUrl
        // The technology's gameLaunchUrl is the first template choice and is fetched a second time
        // for the assignment.
        if (!gameLaunchUrl.isNullOrEmpty()) {
            realUrl = lobby.getGameTechnologySetting(gameInfo.gameTechnology).gameLaunchUrl
        }
        var url = gameInfo.gameURL
        val checkGameURL: Boolean =
            lobby.isWhiteLabelBuild && !url.isNullOrEmpty()
        // On a white-label build, a non-empty gameURL that URLUtil accepts is used unchanged and
        // skips lobby.getUrl. A non-empty gameURL that URLUtil rejects becomes the template
        // instead, overriding gameLaunchUrl.
        if (checkGameURL && URLUtil.isValidUrl(url)) {
            // work as it is
        } else {
            if (checkGameURL) {
                realUrl = url
            }
            // Falls back to the technology's launchUrl when neither earlier source gave a
            // template.
            if (realUrl == null) {
                realUrl = getUrlType(gameInfo.gameTechnology)
            }
            val table = gameInfo.tableId
            val network = gameInfo.networkId
            val physical = gameInfo.physicalTableId
            val placeholders = getOverriddenPlaceholders(engineType)
            url = lobby.getUrl(realUrl, realGameId, table, network, physical, placeholders)
        }
        // Both branches end here, so every returned URL gets the engine parameters and the
        // real-mode rewrite.
        return addAdditionalParams(engineType, url)
    }

    private fun getUrlType(gameTechnology: String): String {
        val urlType = lobby.getGameTechnologySetting(gameTechnology).launchUrl
        // For technology "X" with no launchUrl, this returns "LAUNCH_URL_FOR_X_IS_EMPTY", which is
        // still passed to lobby.getUrl as a template rather than raising an error.
        if (urlType == null) {
            return "LAUNCH_URL_FOR_" + gameTechnology + "_IS_EMPTY"
        }
        return urlType
    }

    /**
     * Maps "temptoken" to "{htmltoken}" for engine type 3 and to "{livetoken}" for engine type 4.
     * Any other type gets an empty map, which is handed to lobby.getUrl.
     */
    private fun getOverriddenPlaceholders(@GameEngine.Type engineType: Int): Map<String, String> {
        val placeholders: MutableMap<String, String> = HashMap()
        when (engineType) {
            3 -> {
                placeholders["temptoken"] =
                    "{htmltoken}"
            }
            4 -> {
                placeholders["temptoken"] =
                    "{livetoken}"
            }
            else -> {}
        }
        return placeholders
    }

    override val gameTechnology: GameInfo.GameTechnology
        get() {
            // Uppercasing lets "ngm" and "NGM" resolve alike; a name that is not in the enum makes
            // valueOf throw IllegalArgumentException.
            val gameTechnology = gameInfo.gameTechnology.uppercase()
            return GameInfo.GameTechnology.valueOf(gameTechnology)
        }

    override fun isGameInstalled(nextGameId: String?): Boolean {
        // The id must be non-null here; the params are flagged as an HTML launch before the lobby
        // check.
        val params = LaunchGameParams(nextGameId!!)
        params.setHtmlGameLaunch(true)
        return lobby.isGameInstalled(nextGameId, params)
    }

    override fun registerHtcmdCommandHandler(commandName: String, commandHandler: HtcmdCommandHandler) {
        webViewClient.registerHtcmdCommandHandler(commandName, commandHandler)
    }

    override fun unregisterHtcmdCommandHandler(handler: HtcmdCommandHandler?) {
        webViewClient.unregisterHtcmdCommandHandler(handler)
    }

    override val isLoggedIn: Boolean
        get() = lobby.userInfo.isLoggedIn

    /**
     * Always matches the lobby's mode, since the setter updates both.
     */
    override var isRealMode: Boolean
        get() = realMode
        set(value) {
            // Writes the lobby first and then the local field, so both hold the same value once
            // the setter returns.
            lobby.isRealMode = value
            this.realMode = value
        }

    override suspend fun getUrl(pageType: String): String? {
        return lobby.getUrl(pageType, gameId)
    }

    override fun openUrl(params: ExternalPageParams) {
        val urlParams = params.urlParams
        if (urlParams != null) {
            // game_code is added only when the params already carry urlParams; none are created
            // when they are null.
            urlParams.putString("game_code", gameId)
        }
        lobby.openUrl(context, params)
    }

    override fun openPage(pageType: String) {
        // History and game-history page types both open this game's history. Deposit detection
        // goes through the lobby, and any other type opens as an external page.
        if (UrlType.HISTORY.id().equals(pageType) || UrlType.GAME_HISTORY.id().equals(pageType)) {
            lobby.openGameHistory(context, gameId)
        } else if (isDepositUrl(pageType)) {
            lobby.openDepositPage(context)
        } else {
            lobby.openUrl(context, ExternalPageParams(pageType))
        }
    }

    override val isRealityCheckEnabled: Boolean
        get() {
        return lobby.licenseeSettings.realityCheck.isInGameEnabled
    }

    /**
     * For engine type 3 only, this returns another existing game's id when the url has the current
     * host and path and a different "game" parameter. Example: current "h/p?game=a" and url
     * "h/p?game=b" with b existing gives "b".
     */
    override fun isUrlToGame(url: String?): String? {
        val uri = currentUri
        if (engineType == 3 && uri != null) {
            val newUri = Uri.parse(url)
            if (uri.host == newUri.host
                && uri.path == newUri.path
            ) {
                val gameId = newUri.getQueryParameter(GAME_PARAMETER_KEY)
                // Passes true to lobby.isGameExists, whereas isGameExists below passes false.
                if (gameId != null && gameId != this.gameId && lobby.isGameExists(
                        gameId,
                        true
                    )
                ) {
                    return gameId
                }
            }
        }
        return null
    }

    override fun setCurrentUrl(url: String) {
        currentUri = Uri.parse(url)
    }

    override val isIgtMode: Boolean
        get() {
        return gameInfo.integrationType === GameInfo.IntegrationType.IGT
    }

    override suspend fun hasGameAdvisor(): Boolean {
        // Comparing with true turns a null result into false.
        return lobby.hasGameAdvisor(gameId) == true
    }

    override val isWebServerRequired: Boolean
        get() {
        // These four technologies are compared by value.
        return gameInfo.gameTechnology == GameInfo.GameTechnology.NGM.value || (gameInfo.gameTechnology
                == GameInfo.GameTechnology.GPAS.value || gameInfo.gameTechnology
                == GameInfo.GameTechnology.BINGO.value || gameInfo.gameTechnology
                == GameInfo.GameTechnology.BINGO_SLOTS.value)
    }

    override val isLiveGame: Boolean
        get() {
        // LIVE is matched by its enum name, not by value, and engine type 4 counts as live
        // whatever the technology.
        return GameInfo.GameTechnology.LIVE.name == gameInfo.gameTechnology || engineType == 4
    }

    override val isGpasGame: Boolean
        get() {
        // An id starting with "gpas_" counts as GPAS whatever the technology string says.
        return GameInfo.GameTechnology.GPAS.value == gameInfo.gameTechnology || gameId.startsWith(
            GPAS_GAME_PREFIX
        )
    }

    private fun isQuickSpinGame(): Boolean {
        // An id ending in "_qsp" also counts, and the result only blocks the logged-in demo value
        // "2".
        return GameInfo.GameTechnology.QSP.value == gameInfo.gameTechnology || gameId.endsWith(
            QSP_GAME_POSTFIX
        )
    }

    override val isRedirectMode: Boolean
        get() {
        return GameInfo.IntegrationType.REDIRECT === gameInfo.integrationType
    }

    override fun isDepositUrl(url: String?): Boolean {
        return lobby.isDepositUrl(url)
    }

    override fun isGameExists(nextGameId: String): Boolean {
        return lobby.isGameExists(nextGameId, false)
    }

    private fun addAdditionalParams(@GameEngine.Type engineType: Int, gameUrl: String?): String {
        val builder = Uri.parse(gameUrl).buildUpon()
        val params = getAdditionalQueryParams(engineType)
        // Bingo and bingo slots games never get the extra parameters, which exist only for engine
        // type 3.
        if (gameInfo.gameTechnology != GameInfo.GameTechnology.BINGO.value && gameInfo.gameTechnology != GameInfo.GameTechnology.BINGO_SLOTS.value) {
            for ((key, value) in params) {
                builder.appendQueryParameter(key, value)
            }
        }
        // Value of the "real" query parameter: 1 for real mode, 2 for logged-in demo mode, 0 otherwise
        var realMode = "0"
        // Real mode takes precedence over the logged-in demo case.
        if (isRealMode) {
            realMode = "1"
        } else if (lobby.userInfo
                .isLoggedIn && lobby.isDemoModeLoggedInEnabled && !isQuickSpinGame()
        ) {
            realMode = "2"
        }
        // The greedy regex rewrites the digit after the last "real=": "...&real=0&x=1" in real
        // mode becomes "...&real=1&x=1". A URL with no "real=" followed by a digit is returned
        // unchanged.
        return builder.build().toString()
            .replaceFirst(Regex("(^.*real=)(\\d)(.*$)"), "$1$realMode$3")
    }

    private fun getAdditionalQueryParams(@GameEngine.Type engineType: Int): Map<String, String> {
        val params = HashMap<String, String>()
        // Only engine type 3 gets viewport=css and the swipeUpOff parameter.
        if (engineType == 3) {
            params[VIEWPORT_PARAM_NAME] = VIEWPORT_PARAM_VALUE
            params[SWIPEUPOFF_PARAM_NAME] = SWIPEUPOFF_PARAM_VALUE
        }
        return params
    }
}
