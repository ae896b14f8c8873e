/*
 * Fetches a jackpot feed synchronously with OkHttp and hands the response body to a parser
 * supplied by the subclass. The URL template also comes from the subclass. Three placeholders are
 * filled in before every request: the casino name, a comma-joined list of `sw-` jackpot ids, and
 * the upper-cased currency. The id list is computed from the games repository on first use. It is
 * then cached in a companion field shared by every instance.
 */
package com.bralevo.middle.jackpot.network

import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.jackpot.JackpotManager
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.Utils
import java.io.IOException
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import org.xmlpull.v1.XmlPullParserException

abstract class JackpotRequest(
    val gamesRepository: GamesRepository,
    val repository: Repository,
    val multiDomain: MultiDomain,
    private val okHttpClient: OkHttpClient,
    private val currency: String)
{
    abstract fun externalUrl(): String
    abstract fun createJackpotParser(): JackpotParser

    private fun configureUrl(): String
    {
        return replaceUrlPlaceholders(externalUrl())
    }

    /**
     * `replace` substitutes every occurrence. For example, the currency "eur" turns
     * `cur={currency}` into `cur=EUR`.
     */
    private fun replaceUrlPlaceholders(url: String): String {
        return url
            .replace("{casino}", repository.licenseeEnvironmentConfig.casinoName)
            .replace("{jackpotIds}", getSkywindJackpots(gamesRepository))
            .replace("{currency}", currency.uppercase(Locale.getDefault()))
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun execute(): JackpotManager.Jackpots
    {
        val request = Request.Builder()
            .url(configureUrl())
            .build()

        // `use` closes the response. A null body falls through to an empty `Jackpots` result; the
        // status code is not checked before parsing.
        okHttpClient.newCall(request).execute().use { response ->
            response.body()?.let { responseBody ->
                return createJackpotParser().parse(responseBody)
            }
        }
        return JackpotManager.Jackpots.empty()
    }

    companion object SkywindJackpotProvider
    {
        private const val SKYWIND_JACKPOT_PREFIX = "sw-"
        var skywindJackpots: String? = null

        fun getSkywindJackpots(gamesRepository: GamesRepository): String {
            // Once set, the cached string is reused on every later call. An empty result is cached
            // as well, because it is non-null.
            if (skywindJackpots == null)
            {
                Logger.d("Skywind jackpots calculate")
                val jackpotIds = gamesRepository
                    .getGames(true)
                    .map { info -> info.jackpotIds }
                    .filterNotNull()
                    .flatten()

                // For example, the ids `[sw-a, x1, sw-a, sw-b]` produce "sw-a,sw-b".
                skywindJackpots = jackpotIds.filter { it.startsWith(SKYWIND_JACKPOT_PREFIX) }
                    .distinct()
                    .joinToString(",")
            }

            Logger.d("Skywind jackpots value: ${skywindJackpots}")
            return skywindJackpots ?: ""
        }
    }

    /**
     * Checks the same fully substituted URL that `execute` requests, so this call may trigger the
     * first id computation.
     */
    fun isExternalUrlAccessible(): Boolean {
        return Utils.isUrlAccessible(configureUrl())
    }
}
