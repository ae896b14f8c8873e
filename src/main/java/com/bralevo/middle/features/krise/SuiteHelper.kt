/*
 * Links a web-based game-suite client to the app: it fills bracketed placeholders in URLs, answers
 * the client's options request with JSON and looks up pending game features. The companion object
 * holds shared mutable state (page, mode, sound, language) that the methods read.
 * setUserStateSubject keeps mode in step with login state, and toMapPage, toShopPage and withSound
 * set page and sound, returning the companion so they chain into replacePlaceholders.
 * RequestConsumer takes strings from the client, parses them as JSON and routes them by "_type" to
 * abstract hooks. For a GetClientOptionsRequest it builds the reply on IO and hands it to
 * makeRequest.
 */
package com.bralevo.middle.features.krise

import com.bralevo.casino.client.game.proxy.api.platform.IGameService
import com.bralevo.casino.gateway.game.messages.common.GameSuitePendingFeaturesResponse
import com.bralevo.gameplatform.GameLaunchMode
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.network.Network
import com.bralevo.middle.userservice.BrokenGamesInfo
import com.bralevo.middle.userservice.KriseGames
import com.bralevo.middle.userservice.NoBrokenGames
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LicenseeSettings
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.utils.Logger
import io.reactivex.Maybe
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONArray
import org.json.JSONObject

class SuiteHelper {

    companion object {

        const val SUBPAGE_MAP = "gamesuitemap"
        const val SUBPAGE_SHOP = "featureshop"

        /**
         * Fixed values that fill [clientType] and [clientPlatform] on every replacePlaceholders
         * call.
         */
        private val defaultPlaceholders: Map<String, String> by lazy {
            hashMapOf<String, String>().apply {
                put("clientType", "casino")
                put("clientPlatform", "mobile")
            }
        }
        private val languagePlaceholder = "language"
        private val pagePlaceholder = "subpage"
        val modePlaceholder = "mode"
        val gameSuitePlaceholder = "gamesuite"
        private val soundPlaceholder = "soundmuted"

        val map = "gamesuitemap"
        val shop = "featureshop"

        val KINGDOM_RISE_SUITE_NAME = "kingdoms_rise"

        val modeReal = "real"
        val modeFun = "fun"

        val kriseType = "krise"

        /**
         * Read once on first use by lazy, so a later locale change does not reach the [language]
         * token.
         */
        private val language: String by lazy { I18N.get().currentLocale }
        /**
         * Null until toMapPage or toShopPage runs; while null, [subpage] is not filled and the
         * cleanup regexes in replacePlaceholders remove it.
         */
        private var page: String? = null

        var lastVisitedPage: String? = null

        var mode = modeFun

        private var sound: Boolean? = null

        /**
         * Writes {"games":{"available":[...]}} from the brand game ids, so an empty repository
         * gives an empty array rather than no key.
         */
        private fun addGpasGames(response: JSONObject, gamesRepository: GamesRepository) {
            val games = JSONObject()
            response.put("games", games)
            val array = JSONArray()
            for (id in gamesRepository.getBrandGamesIds()) {
                array.put(id)
            }
            games.put("available", array)
        }

        /**
         * Sends the pending-features request, then maps the first response event to a result. If a
         * timeout of 10 seconds passes or any error occurs, it becomes an empty list. Message
         * handlers for the response type are cleared when the Maybe finishes. For example,
         * pendingFeatures [{"gameCode":"a"},{"gameCode":"b"}] where only "b" is in the repository
         * gives KriseGames with the id of b's lobby game.
         */
        fun getKRisePendingGames(middleLayer: IMiddleLayer): Maybe<BrokenGamesInfo> {
            val network = middleLayer.network

            network.networkManager.getServiceImplementation(IGameService::class.java).gameSuitePendingFeatures()

            return network.networkManager.registerEventHandlerRx(GameSuitePendingFeaturesResponse::class.java)
                    .map { event ->
                        val gson = JSONObject(event.data.pendingFeaturesJson)
                        val gamesList = ArrayList<LobbyGameInfo>()

                        // A missing "pendingFeatures" key or an empty array leaves gamesList
                        // empty, which ends as NoBrokenGames.
                        if (gson.has("pendingFeatures") && gson.getJSONArray("pendingFeatures").length() > 0) {
                            val size = gson.getJSONArray("pendingFeatures").length()
                            for (i in 0 until size) {
                                val gameId = gson.getJSONArray("pendingFeatures").getJSONObject(i).getString("gameCode")
                                // Codes with no lobby game are skipped without an error.
                                val game = middleLayer.gamesRepository.getLobbyGame(gameId)
                                if (game != null) {
                                    gamesList.add(game)
                                }
                            }
                        }
                        return@map gamesList
                    }
                    .timeout(10, TimeUnit.SECONDS)
                    .onErrorReturn { ArrayList() }
                    .firstElement()
                    .doFinally { network.networkManager.clearMessageHandlers(GameSuitePendingFeaturesResponse::class.java) }
                    .map {
                        // Only the first matched game is reported; any further entries are
                        // ignored.
                        return@map if (it.isNotEmpty()) {
                            KriseGames(it[0].id)
                        } else {
                            NoBrokenGames
                        }
                    }
        }

        /**
         * Builds a GetClientOptionsResponse JSON with the current sound flag and a fixed
         * soundLevel of 100. It suspends until nonIdToken yields. The user block with sessionToken
         * is added only for a non-empty token, while the games list is always added.
         */
        suspend fun makeClientOptionsResponse(userService: UserService, gamesRepository: GamesRepository): String {
            val response = JSONObject()
            response.put("_type", "com.pt.casino.client.integration.gamesuite.options.GetClientOptionsResponse")
            response.put("sound", JSONObject())
            response.getJSONObject("sound").put("muted", sound)
            response.getJSONObject("sound").put("soundLevel", 100)
            return userService.nonIdToken.map {
                if (it.isNotEmpty()) {
                    response.put("user", JSONObject())
                    response.getJSONObject("user").put("sessionToken", it)
                }
                addGpasGames(response, gamesRepository)
                response.toString()
            }.await()
        }

        /**
         * Acts only when the string has a bracketed token. Matching on keys ignores case. Any
         * token still unfilled is then removed along with the "name=" text before it: the first
         * pass takes a leading "&" too, and the second catches tokens with no "&". For example,
         * "a?mode=[mode]&page=[subpage]" with page null gives "a?mode=fun".
         */
        fun replacePlaceholders(string: String): String {
            var result = string

            if (result.contains(Regex("[A-Za-z =]*\\[[A-Za-z ]*\\]"))) {

                for (key in defaultPlaceholders.keys) {
                    val templateKey = "[$key]"
                    result = result.replace(templateKey, defaultPlaceholders[key]!!, true)
                }

                result = result.replace("[$languagePlaceholder]", language, true)

                page?.let {
                    result = result.replace("[$pagePlaceholder]", it, true)
                }

                // mode is a non-null String, so this block always runs and [mode] is always
                // filled.
                mode?.let {
                    result = result.replace("[$modePlaceholder]", mode, true)
                }

                sound?.let {
                    result = result.replace("[$soundPlaceholder]", it.toString(), true)
                }

                result = result.replace("\\&[A-Za-z =]*\\[[A-Za-z ]*\\]".toRegex(), "")
                result = result.replace("[A-Za-z =]*\\[[A-Za-z ]*\\]".toRegex(), "")
            }

            return result
        }

        /**
         * Every UserState emitted sets mode to real when logged in and to fun otherwise. Errors
         * are only logged.
         */
        fun setUserStateSubject(subject: Subject<UserState>) {
            subject
                .subscribe({
                    mode = if (it.isLoggedIn) {
                        modeReal
                    } else {
                        modeFun
                    }
                }, {
                    Logger.e(it)
                })
        }

        /**
         * Takes mode from the given launch mode, not from the shared mode field; any value but
         * REAL_MODE gives fun.
         */
        fun suiteParams(suite: String, gameLaunchMode: GameLaunchMode): Map<String, String> {
            return mapOf(
                    modePlaceholder to if (gameLaunchMode == GameLaunchMode.REAL_MODE) {
                        modeReal
                    } else {
                        modeFun
                    },
                    gameSuitePlaceholder to suite
            )
        }

        /**
         * Uses the shared mode field, and a null suite falls back to kingdoms_rise.
         */
        fun suiteParamsForLobby(suite: String?): Map<String, String> {
            val suitename = suite ?: KINGDOM_RISE_SUITE_NAME
            return mapOf(
                    modePlaceholder to mode,
                    gameSuitePlaceholder to suitename
            )
        }

        /**
         * True for any suite other than kingdoms_rise, null included; kingdoms_rise passes only
         * when the licensee has krise enabled.
         */
        fun isSuiteActionSupported(licenseeSettings: LicenseeSettings, suite: String?): Boolean {
            return licenseeSettings.isKriseEnabled || KINGDOM_RISE_SUITE_NAME != suite
        }

        /**
         * Only sends the request and returns nothing.
         */
        fun makeBalanceRequest(network: Network) {
            network.networkManager.getServiceImplementation(IGameService::class.java).playerGameSuitInfo()
        }

        /**
         * Also records lastVisitedPage; returning the companion allows chains such as
         * toMapPage().withSound(false).replacePlaceholders(url).
         */
        fun toMapPage(): Companion {
            page = map
            lastVisitedPage = page
            return this
        }

        fun toShopPage(): Companion {
            page = shop
            lastVisitedPage = page
            return this
        }

        /**
         * The value set here is read by both replacePlaceholders and makeClientOptionsResponse.
         */
        fun withSound(enable: Boolean): Companion {
            sound = enable
            return this
        }
    }

    /**
     * Being a (String) -> Unit, an instance can be passed as a message callback. Subclasses define
     * how replies are sent (makeRequest), how the client is closed and how a game is opened.
     */
    abstract class RequestConsumer(val userService: UserService, val gamesRepository: GamesRepository, private val uiScope: CoroutineScope) : (String) -> Unit {

        abstract fun makeRequest(request: String)

        abstract fun close()

        abstract fun openGame(gameId: String)

        override fun invoke(t: String) {
            Logger.d(t)
            // The literal "undefined" is dropped without any handling.
            if (t != "undefined") {

                // Text that is not JSON becomes null and is then checked only against the
                // "{close-cp-iframe}" marker.
                val json = try {
                    JSONObject(t)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                if (json != null && json.has("_type")) {
                    val type = json.get("_type")
                    if (type == "com.pt.casino.client.integration.gamesuite.options.GetClientOptionsRequest") {
                        uiScope.launch(EmptyCoroutineContext) {
                            try {
                                // The added Job() means the IO block does not have the launching
                                // coroutine as its parent, so cancelling uiScope does not cancel
                                // the block itself. The outer coroutine still ends with a
                                // CancellationException, which the catch below logs.
                                val answer = withContext(Dispatchers.IO + Job()) {
                                    makeClientOptionsResponse(userService, gamesRepository)
                                }
                                Logger.d(answer)
                                makeRequest(answer)
                            } catch (e: Throwable) {
                                // Cancellation is logged together with the name of the calling class
                                val error = if (e is CancellationException) {
                                    CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                                } else {
                                    e
                                }
                                Logger.e(error)
                            }
                        }
                    } else if (type == "com.pt.casino.client.integration.gamesuite.CloseGameSuiteClientNotification") {
                        close()
                    } else if (type == "com.pt.casino.client.integration.gamesuite.OpenGameNotification") {
                        // gameCode is read from the top level of the message; if it is missing,
                        // getString throws out of invoke.
                        val json = JSONObject(t)
                        val gameId = json.getString("gameCode")
                        openGame(gameId)
                    }
                } else if (t == "{close-cp-iframe}") {
                    close()
                }
            }
        }
    }
}
