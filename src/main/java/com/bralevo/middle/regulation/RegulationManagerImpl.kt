/*
 * Decides whether the device's country may use the lobby, and tracks which games can be played in
 * bonus mode. validateCounty gets the country code from LocationService and stores it in the
 * repository. It then checks the code first against the client resource allow-list and then
 * against the licensee white/black lists in the repository configs. subscribe fills gameTypes from
 * bonus game list notifications; gameAvailableInBonusMode reads that map and onLogout clears it.
 * Until a notification arrives, the map is empty and every game counts as available in bonus mode.
 */
package com.bralevo.middle.regulation

import android.annotation.SuppressLint
import android.content.Context
import com.akaita.java.rxjava2debug.RxJava2Debug
import com.bralevo.casino.gateway.game.messages.ItlayFunBonusGameListNotification
import com.bralevo.middle.R
import com.bralevo.middle.data.Repository
import com.bralevo.middle.location.LocationService
import com.bralevo.middle.location.strategy.LocationNotEnabledException
import com.bralevo.unified.network.NCNetworkManager
import com.bralevo.unified.utils.Logger
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.HashMap
import java.util.Locale

class RegulationManagerImpl(
        private val context: Context,
        private val locationService: LocationService,
        private val repository: Repository
) : LobbyRegulationManager {

    private val gameTypes = HashMap<String, String>()

    /**
     * Checks the current country code against the
     * projects available white/black lists
     */
    private fun checkCountryCode(countryCode: String): Boolean {

        val whiteList = repository.configs.licenseeSettings.countryCodes.whiteList
        val blackList = repository.configs.licenseeSettings.countryCodes.blackList

        // The white list wins whenever it has entries, so a code missing from it is rejected even
        // if a black list is also set. For example, white [DE] with black [FR] passes only DE.
        // With both lists null or empty, every code passes.
        return when {
            !whiteList.isNullOrEmpty() -> whiteList.contains(countryCode)
            !blackList.isNullOrEmpty() -> !blackList.contains(countryCode)
            else -> true
        }
    }

    private fun checkCountryOnClient(countryCode: String): Boolean {
        // When the check_country_on_client flag is off, or the allowed-countries array is empty,
        // this step passes every code.
        return if (context.resources.getBoolean(R.bool.check_country_on_client)) {
            var res = true
            val list = context.resources.getStringArray(R.array.google_play_allowed_countries)
            if (list.isNotEmpty()) {
                val allowedCountries = list.toList()
                // The code is upper-cased before the lookup, so "gb" matches an array entry "GB"
                // but not "gb".
                res = allowedCountries.contains(countryCode.uppercase(Locale.getDefault()))
            }
            res
        } else true
    }

    /**
     * A game is available in bonus mode when no game types are known
     * or its type is the bonus game type
     */
    override fun gameAvailableInBonusMode(gameId: String) =
            gameTypes.isEmpty() || BONUS_GAME_TYPE.equals(gameTypes[gameId], true)

    override fun onLogout() {
        gameTypes.clear()
    }

    @SuppressLint("CheckResult")
    override fun subscribe(networkManager: NCNetworkManager) {
        networkManager
                .registerEventHandlerRx(ItlayFunBonusGameListNotification::class.java)
                .map { it.data }
                .subscribe({
                    // Each notification replaces the whole map. An odd-length list therefore
                    // leaves no known types, and every game then counts as available in bonus
                    // mode.
                    gameTypes.clear()
                    val params = it.params
                    // As we're processing game pairs -> they should be consistent (param1 - gameId, param2 - game type)
                    if (params.size % 2 == 1) return@subscribe

                    // Walks the list in pairs by even index. For six params, i takes 0, 2 and 4;
                    // an empty list gives the empty range 0..-2 and adds no entries.
                    for (i in 0..params.size - 2 step 2) {
                        gameTypes[params[i]] = params[i + 1]
                    }
                }, {
                    Logger.e(RxJava2Debug.getEnhancedStackTrace(it))
                })
    }

    /**
     * Checks the country code via the location service and then
     * checks the response against the projects white/black lists
     */
    override fun validateCounty(): Observable<LobbyRegulationManager.Success> {
        // LocationNotEnabledException is passed on unchanged. Any other location error becomes an
        // empty country code, so the location-check type below decides the outcome.
        return locationService.getCountryCode()
                .onErrorResumeNext(Function<Throwable, Observable<out String>> { throwable ->
                    if (throwable is LocationNotEnabledException) Observable.error(throwable)
                    // Catch all location service errors
                    else Observable.just("")
                })
                .flatMap { countryCode ->
                    repository.currentCountryCode = countryCode
                    // The client allow-list runs first, so when that check is on with a non-empty
                    // array, an empty code is blocked before the location-check type is consulted.
                    // An empty code with a type other than 0 or 1 falls through to the white/black
                    // list check.
                    when {
                        !checkCountryOnClient(countryCode) -> Observable.error<LobbyRegulationManager.Success>(LobbyRegulationManager.BlockedCountryException())
                        countryCode.isEmpty() && repository.configs.licenseeSettings.locationCheck.type == 0 -> Observable.error<LobbyRegulationManager.Success>(LobbyRegulationManager.UnknownCountryException())
                        countryCode.isEmpty() && repository.configs.licenseeSettings.locationCheck.type == 1 -> Observable.just(LobbyRegulationManager.Success())
                        else -> {
                            if (checkCountryCode(countryCode))
                                Observable.just(LobbyRegulationManager.Success())
                            else Observable.error<LobbyRegulationManager.Success>(LobbyRegulationManager.BlockedCountryException())
                        }
                    }
                }
    }

    companion object {
        /**
         * Matched ignoring case against the type string from the notification.
         */
        private const val BONUS_GAME_TYPE = "2"
    }
}
