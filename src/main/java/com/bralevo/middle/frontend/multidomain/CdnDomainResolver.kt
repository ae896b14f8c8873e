/*
 * Finds a reachable domain for the configured CDN address. getAvailableDomain puts each candidate
 * into the config load URL and probes it on the io scheduler through checkDomainAccessibility.
 * That method reports a thrown exception as unreachable, so one failing domain does not end the
 * search.
 */
package com.bralevo.middle.frontend.multidomain

import android.content.Context
import android.util.Pair
import com.bralevo.middle.configmanager.ConfigManager
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.Utils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class CdnDomainResolver(private val context: Context) : DomainResolver {
    companion object {
        private const val LOG_TAG = "CdnDomainResolver"
        /**
         * 15 seconds as milliseconds (15000), passed to each Utils.isUrlAccessible probe.
         */
        private val TIMEOUT = TimeUnit.SECONDS.toMillis(15)
    }

    private fun checkDomainAccessibility(configCdn: String, domain: String): Single<Pair<String, Boolean>> {
        return Single.fromCallable {
            val isAccessible = try {
                val accessible = Utils.isUrlAccessible(MultiDomainUtils.replaceWithDomain(configCdn, domain), TIMEOUT)
                Logger.i(LOG_TAG, "Domain $domain is accessible: $accessible")
                accessible
            } catch (e: Exception) {
                Logger.i(LOG_TAG, "Cannot access domain: $domain")
                false
            }
            Pair(domain, isAccessible)
        }
    }

    /**
     * concatMapEager subscribes to all probes at once but emits results in list order, so an
     * earlier reachable domain wins even if a later one answers first. An empty list, or a list
     * with no reachable domain, makes firstOrError fail with NoSuchElementException.
     */
    override fun getAvailableDomain(domainList: List<String>): Single<String> {
        return Single.defer {
            val configCdn = ConfigManager.getLoadPhpUrl(context)
            if (!configCdn.contains(MultiDomainUtils.DOMAIN_PLACEHOLDER)) {
                Logger.i(LOG_TAG, "Config CDN does not contain domain placeholder")
                // Without the placeholder there is nothing to substitute, so an empty string is
                // emitted and no domain is probed.
                return@defer Single.just("")
            }

            // Checks the domains in list order and takes the first reachable one
            Observable.fromIterable(domainList)
                    .subscribeOn(Schedulers.io())
                    .concatMapEager { domain ->
                        checkDomainAccessibility(configCdn, domain)
                                .subscribeOn(Schedulers.io())
                                .toObservable()
                    }
                    .filter { domainResultPair -> domainResultPair.second }
                    .firstOrError()
                    .map { domainResultPair ->
                        val domain = domainResultPair.first
                        Logger.i(LOG_TAG, "Working domain selected: $domain")
                        domain
                    }
        }
    }
}
