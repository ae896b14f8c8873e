/*
 * Sets up the shared jackpot request to fetch from the licensee's skywindJackpotUrl after passing
 * it through multiDomain.processUrl, and to read the response as a Skywind JSON list.
 */
package com.bralevo.middle.jackpot.network.request

import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.jackpot.network.JackpotRequest
import com.bralevo.middle.jackpot.network.parser.SkywindJackpotParser
import okhttp3.OkHttpClient

class SkywindJackpotRequest(
    gamesRepository: GamesRepository,
    repository: Repository,
    multiDomain: MultiDomain,
    okHttpClient: OkHttpClient,
    currency: String
) : JackpotRequest(gamesRepository, repository, multiDomain, okHttpClient, currency) {

    override fun externalUrl(): String =
        multiDomain.processUrl(repository.licenseeEnvironmentConfig.skywindJackpotUrl)

    /**
     * The JSON parser keeps one value per jackpot, taken from its largest pool.
     */
    override fun createJackpotParser() = SkywindJackpotParser()
}
