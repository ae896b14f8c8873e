/*
 * Picks a working domain and substitutes it into URLs that contain a placeholder. Each
 * initializeBy call installs a resolver, clears the stored domain and runs getDomain. getDomain
 * takes the first non-empty domain source in priority order and passes that list to the resolver.
 * doOnSuccessDomain then stores the result, or falls back to a string resource. processUrl and
 * enabled read the storedDomain and skipUrlProcessing state set there. updateDomains fetches a new
 * list from the front-end server and saves it to preferences, where a later resolution ranks it
 * above every other source.
 */
package com.bralevo.middle.frontend.multidomain

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.akaita.java.rxjava2debug.RxJava2Debug
import com.bralevo.middle.R
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.data.Repository
import com.bralevo.middle.frontend.FENetworkManager
import com.bralevo.middle.frontend.HttpsFENetworkManager
import com.bralevo.middle.frontend.entity.BootstrapData
import com.bralevo.middle.frontend.entity.BootstrapRequest
import com.bralevo.middle.frontend.multidomain.entity.MultiDomainRequest
import com.bralevo.middle.frontend.multidomain.entity.MultiDomainRequestData
import com.bralevo.middle.frontend.multidomain.entity.MultiDomainResponse
import com.bralevo.middle.frontend.tcp.TcpFeNetworkManager
import com.bralevo.middle.model.config.InstallerConfig
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.utils.Logger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer

class MultiDomainImpl(
    private val context: Context,
    private val repository: Repository,
    private val analytics: Analytics
) :
    MultiDomain {

    /**
     * Holds the front-end list under STORED_LIST across launches, so a list saved by updateDomains
     * is used by later resolutions.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(MULTI_DOMAIN_PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * Set by initFENetworkManager inside updateDomains; getDomains throws while it is still null.
     */
    private var networkManager: FENetworkManager? = null
    /**
     * Replaced on each initializeBy call; getDomain dereferences it with !!, so it must not run
     * before one of them.
     */
    private var domainResolver: DomainResolver? = null

    private var storedDomain: String? = null
    /**
     * True only when a resolver returned a non-empty domain; the default-resource fallback leaves
     * it false, so the checkInitialization methods resolve again.
     */
    private var isInitialized = false
    /**
     * When true, processUrl returns URLs unchanged and updateDomains does nothing.
     */
    private var skipUrlProcessing = false

    private fun getDomain(): Single<String> {
        // A cached domain skips resolution; the initializeBy methods clear it first, so they
        // always resolve again.
        if (!storedDomain.isNullOrEmpty()) {
            return Single.just(storedDomain)
        }

        val superDomainListFromFe = sharedPreferences.getString(STORED_LIST, null)
        val startupInfo = repository.installerConfig
        val builtInDomainList = context.resources.getStringArray(R.array.built_in_domains)
        // The CI resource is comma-separated, unlike the semicolon-separated FE and installer
        // lists; empty pieces are dropped, so "a.com,,b.com" gives two domains.
        val gameLaunchDomains: List<String> =
            AndroidUtils.getResourceValueByName(context, "superDomainsListFromCI", String::class.java, "")
                .split(",")
                .filter { it.isNotEmpty() }.toMutableList()

        // Domain sources in priority order: FE-stored list, native installer, CI resource, built-in resources
        return when {
            !superDomainListFromFe.isNullOrEmpty() -> {
                Logger.d("Checking domains previously stored from FE server")
                // Stored lists use the ';' separator written by concatListToString, so
                // "a.com;b.com" becomes two candidates.
                domainResolver!!.getAvailableDomain(splitDomainList(superDomainListFromFe))
            }

            startupInfo != null && !startupInfo.data?.domainsList.isNullOrBlank() -> {
                val installerDomains = splitDomainList(startupInfo.data?.domainsList!!)
                Logger.d("Checking domains from native installer")
                domainResolver!!.getAvailableDomain(installerDomains)
            }
            gameLaunchDomains.size > 0 -> {
                Logger.d("Checking domains from CI")
                domainResolver!!.getAvailableDomain(gameLaunchDomains)
            }
            builtInDomainList.size > 0 -> {
                Logger.d("Checking built-in domains")
                domainResolver!!.getAvailableDomain(builtInDomainList.toList())
            }

            else -> {
                // No candidates means rewriting is off, but the empty result still goes through
                // doOnSuccessDomain, which may pick the default built-in domain and clear this
                // flag again.
                skipUrlProcessing = true
                Logger.d("No domains to check")
                Single.just("")
            }
        }
    }

    private fun getDomains(): Single<MultiDomainResponse> {
        // updateDomains calls initFENetworkManager before this, and that call satisfies the check.
        if (networkManager == null) throw IllegalStateException("MultiDomainImpl is not initialized!")

        val dataProperties = BootstrapData()
        // The request is a bootstrap envelope that carries the casino name and one multidomain
        // message; the reply is parsed as MultiDomainResponse.
        dataProperties.addProperty(BootstrapData.Property(CASINO_NAME, repository.licenseeEnvironmentConfig.casinoName))
        dataProperties.addMessage(MultiDomainRequest(CORRELATION_ID_MULTIDOMAIN, MultiDomainRequestData()))

        return networkManager!!.postRequest(BootstrapRequest(CORRELATION_ID_BOOTSTRAP, dataProperties), MultiDomainResponse::class.java)
    }

    private fun initFENetworkManager(feUrl: String?) {
        // An empty URL gets a dummy manager, and an http or https prefix gets the HTTPS manager.
        // Any other value is used as a TCP host on the configured front-end port, which must be
        // non-null or !! throws.
        networkManager = when {
            feUrl.isNullOrEmpty() -> {
                FENetworkManager.DummyFENetwork()
            }
            feUrl.startsWith(SCHEME_HTTP) || feUrl.startsWith(SCHEME_HTTPS) -> {
                HttpsFENetworkManager(feUrl)
            }
            else -> {
                val port = repository.licenseeEnvironmentConfig.frontEndPort!!
                TcpFeNetworkManager(feUrl, port)
            }
        }
    }

    /**
     * An empty result means no candidate connected, so the default built-in domain string is tried
     * instead; only a domain that was actually resolved marks the instance initialized.
     */
    private val doOnSuccessDomain = Consumer<String> {
        storedDomain = it
        if (storedDomain.isNullOrEmpty()) {
            storedDomain = context.getString(R.string.default_built_in_domain)
            if (storedDomain.isNullOrEmpty()) {
                Logger.d("Default built-in domain was not found: skip domain replacement")
                skipUrlProcessing = true
            } else {
                skipUrlProcessing = false
                Logger.d("Using default built-in domain: $storedDomain")
            }
        } else {
            isInitialized = true
            skipUrlProcessing = false
        }
    }

    override fun convertUrlIdToMultiDomain(urlType: String): String {
        // For example, "login" becomes "login_multi".
        return urlType + MULTI_DOMAIN_TEMPLATE_SUFFIX
    }

    override fun enabled(): Boolean {
        // The default built-in fallback also counts as enabled, because it sets storedDomain and
        // clears skipUrlProcessing.
        return storedDomain != null && !skipUrlProcessing
    }

    override fun initializeByOgw(): Completable {
        storedDomain = null
        domainResolver = OgwDomainResolver(context, repository, analytics)
        return initialize()
    }

    /**
     * The Completable finishes normally when no domain is found, because doOnSuccessDomain handles
     * the empty string; errors from the resolver Single still pass through.
     */
    private fun initialize(): Completable {
        return getDomain()
            .doOnSuccess(doOnSuccessDomain)
            .toCompletable()
    }

    override fun initializeByCdn(): Completable {
        storedDomain = null
        domainResolver = CdnDomainResolver(context)
        return initialize()
    }

    override fun checkInitializationByOgw(): Completable {
        // Skips the work only after a successful resolution; otherwise it runs a full
        // re-initialization, which also clears storedDomain.
        return if (isInitialized) {
            Completable.complete()
        } else {
            initializeByOgw()
        }
    }

    override fun checkInitializationByCdn(): Completable {
        return if (isInitialized) {
            Completable.complete()
        } else {
            initializeByCdn()
        }
    }

    override fun processUrl(url: String): String {
        // Rewriting needs all three conditions; otherwise the URL is returned as given and is not
        // decoded.
        return if (!skipUrlProcessing && !storedDomain.isNullOrEmpty() && url.isNotEmpty()) {
            MultiDomainUtils.replaceWithDomain(url, storedDomain!!)
        } else {
            url
        }
    }

    override fun updateDomains(): Completable {
        return if (skipUrlProcessing) {
            Completable.complete()
        } else {
            // The front-end address may itself contain the placeholder, so it is rewritten with
            // the current domain before connecting; a null frontEndServer completes without a
            // request.
            repository.licenseeEnvironmentConfig.frontEndServer?.let {
                initFENetworkManager(processUrl(it))

                getDomains()
                    .doOnSuccess { response ->
                        val domainsList = response.getData().superDomains
                        // An empty server list keeps the previously stored list instead of
                        // clearing it.
                        if (domainsList.isNotEmpty()) {
                            sharedPreferences.edit().putString(STORED_LIST, concatListToString(domainsList)).apply()
                        }
                    }
                    .doOnError {
                        Logger.e(RxJava2Debug.getEnhancedStackTrace(it))
                        Logger.e("Cannot update domain list: ${it.message}")
                    }
                    .toCompletable()
            }
        } ?: Completable.complete()
    }

    companion object {
        private const val LOG_TAG = "MultiDomainImpl"

        private const val DOMAIN_SEPARATOR = ";"
        private const val MULTI_DOMAIN_PREFERENCES_NAME = "multi_domain"
        private const val STORED_LIST = "storedList"

        private const val CORRELATION_ID_BOOTSTRAP = "corelationIdForBootstrap"
        private const val CORRELATION_ID_MULTIDOMAIN = "corelationIdForMultidomain"
        private const val CASINO_NAME = "casinoName"

        private const val SCHEME_HTTP = "http"
        private const val SCHEME_HTTPS = "https"

        private const val MULTI_DOMAIN_TEMPLATE_SUFFIX = "_multi"

        private fun concatListToString(domainsList: List<String>): String {
            val sb = StringBuilder()
            // Joins with ';' and adds no trailing separator, so [a, b] gives "a;b"; an empty list
            // gives an empty string because the range 0..-1 is empty.
            for (i in 0..domainsList.size - 1) {
                sb.append(domainsList[i])
                if (i < domainsList.size - 1) {
                    sb.append(DOMAIN_SEPARATOR)
                }
            }
            return sb.toString()
        }

        private fun splitDomainList(domainListString: String): List<String> {
            // Pieces are not trimmed or filtered, so a trailing ';' produces an empty candidate
            // that goes to the resolver.
            return domainListString.split(DOMAIN_SEPARATOR)
        }
    }
}
