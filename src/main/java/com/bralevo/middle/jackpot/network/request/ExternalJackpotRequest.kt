/*
 * Sets up the shared jackpot request to fetch from the licensee's jackpotUrl after passing it
 * through multiDomain.processUrl, and to read the response as XML.
 */
package com.bralevo.middle.jackpot.network.request

import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.jackpot.network.JackpotRequest
import com.bralevo.middle.jackpot.network.parser.JackpotXmlParser
import okhttp3.OkHttpClient

class ExternalJackpotRequest(
    gamesRepository: GamesRepository,
    repository: Repository,
    multiDomain: MultiDomain,
    okHttpClient: OkHttpClient,
    currency: String
) : JackpotRequest(gamesRepository, repository, multiDomain, okHttpClient, currency) {

    /**
     * The URL comes from the licensee environment config on each call.
     */
    override fun externalUrl(): String =
        multiDomain.processUrl(repository.licenseeEnvironmentConfig.jackpotUrl)

    override fun createJackpotParser() = JackpotXmlParser()
}
