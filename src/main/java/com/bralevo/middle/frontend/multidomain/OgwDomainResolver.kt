/*
 * Tests candidate domains in order and returns the first one that connects. For each domain, the
 * configured address is rewritten with that domain and connected through one NetworkImpl with
 * blockingGet. The attempts are therefore sequential and run on whatever thread subscribes to the
 * Single.
 */
package com.bralevo.middle.frontend.multidomain

import android.content.Context
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.data.Repository
import com.bralevo.middle.network.Network
import com.bralevo.middle.network.NetworkImpl
import com.bralevo.unified.utils.Logger
import io.reactivex.Single

class OgwDomainResolver(
    private val context: Context,
    private val repository: Repository,
    private val analytics: Analytics
) : DomainResolver {

    override fun getAvailableDomain(domainList: List<String>): Single<String> {
        return Single.fromCallable {
            val networkConnection: Network = NetworkImpl(repository, null, context, analytics)
            val environmentConfig = repository.licenseeEnvironmentConfig
            val url = environmentConfig.address
            // Failed or refused attempts are logged and the loop moves on; if no domain connects,
            // the result is an empty string, which MultiDomainImpl treats as no domain found.
            for (domain in domainList) {
                try {
                    networkConnection.connect(
                        context,
                        environmentConfig.port,
                        MultiDomainUtils.replaceWithDomain(url, domain),
                        environmentConfig.isSslEnabled,
                        2
                    ).blockingGet()

                    if (networkConnection.isConnected) {
                        Logger.i(LOG_TAG, "Working domain selected: $domain")
                        // The connection only tests the domain, so it is disposed before the
                        // domain is returned.
                        networkConnection.dispose()
                        return@fromCallable domain
                    }
                } catch (e: Exception) {
                    Logger.i(LOG_TAG, "Cannot access domain: $domain")
                }
            }
            networkConnection.dispose()
            return@fromCallable ""
        }
    }

    companion object {
        private const val LOG_TAG = "OgwDomainResolver"
    }
}
