/*
 * Resolves URL types into concrete URLs. It reads three in-memory caches, a copy kept in
 * preferences, and a remote getURLs call. A lookup maps the type through the repository's URL
 * config and takes cached wrappers when they exist. Otherwise it fetches them, and when offline it
 * falls back to the copy in preferences. Each URL then has its placeholders overridden and goes
 * through the URL template, the multi-domain rewrite and the parameter store, and the results are
 * sorted by ascending priority. loadPredefinedUrls and loadConfigurableUrls preload the caches,
 * probing alternatives for accessibility first, and every response is merged into preferences
 * under a key that depends on login state.
 */
package com.bralevo.middle.geturls

import android.text.TextUtils
import android.webkit.URLUtil

import com.google.gson.Gson
import com.bralevo.casino.client.game.proxy.api.IGameService
import com.bralevo.casino.common.types.game.response.GetUrlsResponseUrlWrapper
import com.bralevo.casino.common.types.game.response.UMSGetUrlsInfo
import com.bralevo.casino.gateway.game.messages.GetURLsErrorResponse
import com.bralevo.casino.gateway.game.messages.GetURLsResponse
import com.bralevo.middle.data.Repository
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.network.Network
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.ums.UmsService
import com.bralevo.middle.urltemplate.UrlTemplate
import com.bralevo.prefs.MultiProcessPrefsDB
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.Utils

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class GetUrlsImpl(
    private val network: Network,
    private val ums: UmsService,
    private val repository: Repository,
    private val urlTemplate: UrlTemplate,
    private val multiDomain: MultiDomain,
    private val parameterStore: UrlIdParameterStore,
    private val prefs: MultiProcessPrefsDB,
    private val settings: Settings,
) : GetUrls {

    /**
     * Filled only by loadPredefinedUrls; keyed by the urlType the response carries, with each list
     * in arrival order.
     */
    private val predefinedCachedUrlsMap: HashMap<String, MutableList<GetUrlsResponseUrlWrapper>>
            = HashMap()
    /**
     * Same shape as the predefined map, filled by loadConfigurableUrls from the keys of the
     * configured URL map.
     */
    private val confgurableCachedUrlsMap: HashMap<String, MutableList<GetUrlsResponseUrlWrapper>>
            = HashMap()

    /**
     * Filled only by loadCachedUrlsFromPreferences, which runs offline when every cache is empty;
     * its lists take precedence over the other two maps in getCachedUrlsMap.
     */
    private val runtimeCachedUrlsMap: HashMap<String, MutableList<GetUrlsResponseUrlWrapper>>
            = HashMap()

    /**
     * defer makes the clear and the config read happen at each subscription rather than when the
     * Completable is built. Keys without an entry in repository.urlsConfig map to an empty string
     * because returnEmpty is true. All keys go out in one request, and toList buffers the results
     * so filterAvailableAsync can compare alternatives of the same type.
     */
    override fun loadConfigurableUrls(): Completable = Completable.defer {
        confgurableCachedUrlsMap.clear()
        Single.just(repository.configs.uRLsConfig.keys.map{ getUrlMapping(it, true) })
                .flatMapObservable { getUrlsInternal(it) }
                .toList()
                .flatMapObservable(::filterAvailableAsync)
                .doOnNext {
                    if (!confgurableCachedUrlsMap.containsKey(it.urlType))
                        confgurableCachedUrlsMap[it.urlType] = mutableListOf()
                    confgurableCachedUrlsMap[it.urlType]
                            ?.add(GetUrlsResponseUrlWrapper(it.urlType, it.url, it.priority))
                }
                .ignoreElements()
    }

    override fun loadPredefinedUrls(): Completable = Completable.defer {
        predefinedCachedUrlsMap.clear()
        // Every UrlType id is requested, so this preload covers the whole enum rather than the
        // configured keys.
        val items = UrlType.values().map {
            getUrlMapping(it.id(), true)
        }
        Single.just(items)
                .flatMapObservable { getUrlsInternal(it) }
                .toList()
                .flatMapObservable(::filterAvailableAsync)
                .doOnNext {
                    if (!predefinedCachedUrlsMap.containsKey(it.urlType))
                        predefinedCachedUrlsMap[it.urlType] = mutableListOf()
                    predefinedCachedUrlsMap[it.urlType]
                            ?.add(GetUrlsResponseUrlWrapper(it.urlType, it.url, it.priority))
                }
                .ignoreElements()
    }

    /**
     * Suspends on the verified single URL; await rethrows any error from the Rx chain, including
     * IMS_LIST_IS_EMPTY and NO_CONNECTION.
     */
    override suspend fun getUrl(
        urlType: String,
        queryParams: Map<String, String>,
        overriddenPlaceholders: Map<String, String>
    ) =  getUrlByTypeWithVerification(urlType, queryParams, overriddenPlaceholders).await()

    /**
     * Returns null when the mapped type has no cached list or only an empty one. Otherwise it
     * blocks the calling thread until verification ends, which can include network accessibility
     * probes, and turns any error into an empty string. The unmapped type is passed on because
     * getUrlByTypeWithVerification maps it again.
     */
    override fun getUrlFromCache(urlType: String): String? {
        val mappedUrlType = getUrlMapping(urlType, false)
        return if (getCachedUrlsMap()[mappedUrlType] != null) {
            if (getCachedUrlsMap()[mappedUrlType]?.isEmpty() == false) {
                getUrlByTypeWithVerification(urlType)
                        .onErrorReturn { "" }
                        .blockingGet()
            } else null
        } else null
    }

    /**
     * Example: with urlsConfig {"a" -> "b"}, "a" gives "b", while "c" gives an empty string when
     * returnEmpty is true and "c" when it is false.
     */
    override fun getUrlMapping(urlType: String, returnEmpty: Boolean): String = repository.urlsConfig[urlType] ?: if (returnEmpty) "" else urlType

    override suspend fun getUrl(urlType: UrlType): String = getUrl(urlType.id())

    /**
     * Same resolution as the suspend getUrl, but the result is delivered on the Android main
     * thread.
     */
    override fun getUrlRx(
        urlType: String,
        queryParams: Map<String, String>,
        overriddenPlaceholders: Map<String, String>
    ): Single<String> = getUrlByTypeWithVerification(urlType, queryParams, overriddenPlaceholders)
            .observeOn(AndroidSchedulers.mainThread())

    override fun getUrlRx(urlType: UrlType): Single<String> = getUrlRx(urlType.id())

    override fun getUrls(urlTypes: List<String>): Single<Map<String, String>> {
        // The cache is used only when every mapped type is present in it; if even one type is
        // missing, the whole list is fetched from the network.
        val urlTypesList = ArrayList(urlTypes.map { getUrlMapping(it, false) })

        val predefinedAvailable = urlTypesList.all { getCachedUrlsMap().containsKey(it) }
        val predefinedUrls: MutableList<GetUrlsResponseUrlWrapper> = mutableListOf()
        if (predefinedAvailable)
            urlTypesList.forEach { urlType ->
                getCachedUrlsMap()[urlType]!!.forEach { predefinedUrls.add(GetUrlsResponseUrlWrapper(it.urlType, it.url, it.priority)) }
            }

        return network
                .checkNetworkConnection()
                .andThen (
                        Observable.defer {
                            // If all of the cached lists were empty, predefinedUrls stays empty
                            // and the call still goes to the network. defer delays that request
                            // until the connection check has completed.
                            if (predefinedUrls.isNotEmpty())
                                Observable.fromIterable(predefinedUrls)
                            else
                                getUrlsInternal(urlTypesList.toList())
                        }
                )
                .flatMap(urlTemplateFunc(emptyMap(), emptyMap()))
                .map(multiDomainFunc())
                .map(parameterStoreFunc())
                .toSortedList(sortFunc())
                .toMaybe()
                .switchIfEmpty( Maybe.error(GetUrls.GetUrlsException(GetUrls.Error.IMS_LIST_IS_EMPTY, urlTypes)) )
                .toSingle()
                .observeOn(Schedulers.io())
                .map { urlsList ->
                    val urlsMap = HashMap<String, String>()
                    // The list is sorted ascending, so the first wrapper seen for a type wins. For
                    // example, priorities 3 and 1 for one type keep the URL with priority 1. Keys
                    // are the urlType values carried by the wrappers, not the caller's strings.
                    for (urlWrapper in urlsList)
                        if (!urlsMap.containsKey(urlWrapper.urlType))
                            urlsMap[urlWrapper.urlType] = urlWrapper.url
                    return@map urlsMap
                }
    }

    override suspend fun getUrlsByType(
        urlType: String,
        queryParams: Map<String, String>,
        overriddenPlaceholders: Map<String, String>
    ) = getUrlsByTypeRx(urlType, queryParams, overriddenPlaceholders).await()

    override fun getUrlsByTypeRx(
        urlType: String,
        queryParams: Map<String, String>,
        overriddenPlaceholders: Map<String, String>
    ): Single<List<GetUrlsResponseUrlWrapper>> {
        val urlTypeMapping = getUrlMapping(urlType, false)
        return network.checkNetworkConnection()
                .observeOn(Schedulers.io())
                .andThen (Observable.defer {
                        // A cache hit is copied into new wrappers. Otherwise a mapping that starts
                        // with "http" is used as a literal URL with priority 0 and a urlType equal
                        // to itself, so it passes the filter below; any other mapping is fetched.
                        if (getCachedUrlsMap().containsKey(urlTypeMapping))
                            Observable.fromIterable(getCachedUrlsMap()[urlTypeMapping]!!)
                                    .map { GetUrlsResponseUrlWrapper(it.urlType, it.url, it.priority) }
                        else if(urlTypeMapping.startsWith("http")) {
                            Observable.just(GetUrlsResponseUrlWrapper(urlTypeMapping, urlTypeMapping, 0))
                        } else
                            getUrlsInternal(listOf(urlTypeMapping)) })
                .observeOn(Schedulers.io())
                .filter {
                    // Needed because the offline fallback returns every cached URL rather than
                    // only the requested type; the comparison ignores case.
                    it.urlType.equals(urlTypeMapping, ignoreCase = true)
                }
                .flatMap(urlTemplateFunc(queryParams, overriddenPlaceholders))
                .map(multiDomainFunc())
                .map(parameterStoreFunc())
                .toSortedList(sortFunc())
                .map {
                    // An empty result after filtering becomes IMS_LIST_IS_EMPTY carrying the
                    // mapped type rather than the caller's string.
                    if (it.isEmpty())
                        throw GetUrls.GetUrlsException(GetUrls.Error.IMS_LIST_IS_EMPTY, urlTypeMapping)
                    it
                }
    }

    override fun getUrlsByTypeRx(urlTypes: List<UrlType>): Single<Map<String, String>> = getUrls(urlTypes.map { it.id() })

    /**
     * True when the id maps to the same value as DEPOSIT or CASHIER; a null or blank id is never a
     * deposit URL.
     */
    override fun isDepositUrl(urlId: String?): Boolean = !urlId.isNullOrBlank() &&
            (getUrlMapping(urlId, false) == getUrlMapping(UrlType.DEPOSIT.id(), false) || getUrlMapping(urlId, false) == getUrlMapping(UrlType.CASHIER.id(), false))

    /**
     * Groups the candidates by type in first-seen order and emits the ones kept for each type.
     */
    private fun filterAvailableAsync(list: List<GetUrlsResponseUrlWrapper>): Observable<GetUrlsResponseUrlWrapper> {
        val groupedByType = LinkedHashMap<String, MutableList<GetUrlsResponseUrlWrapper>>()

        list.forEach {
            groupedByType.getOrPut(it.urlType) { mutableListOf() }.add(it)
        }

        val groupedByTypeAsycn = mutableListOf<Observable<GetUrlsResponseUrlWrapper>>()

        groupedByType.entries.forEach { entry ->
            if (entry.value.isEmpty())
                return@forEach

            // A type with one candidate is emitted without any check, so it is never dropped.
            if (entry.value.size == 1) {
                groupedByTypeAsycn.add(Observable.just(entry.value[0]))
                return@forEach
            }

            // With several candidates, each one is probed with Utils.isUrlAccessible on the io
            // scheduler and dropped if it fails. A type can therefore vanish when no candidate
            // responds, and merge interleaves the results, so the output order does not follow the
            // input order.
            val items: List<Observable<GetUrlsResponseUrlWrapper>> = entry.value.map {
                Observable.just(it)
                        .filter {
                            Utils.isUrlAccessible(it.url)
                        }
                        .subscribeOn(Schedulers.io())
            }

            groupedByTypeAsycn.addAll(items)

        }

        return Observable.merge(groupedByTypeAsycn)
    }

    /**
     * Builds a new merged map on each call. Because of the putAll order, for the same key a
     * runtime list replaces a configurable one, which in turn replaces a predefined one. The lists
     * themselves are the cache's own, not copies.
     */
    private fun getCachedUrlsMap(): Map<String, List<GetUrlsResponseUrlWrapper>> {
        val result = HashMap<String, List<GetUrlsResponseUrlWrapper>>()

        result.putAll(predefinedCachedUrlsMap)
        result.putAll(confgurableCachedUrlsMap)
        result.putAll(runtimeCachedUrlsMap)

        return result
    }


    /**
     * Walks the priority-sorted list and returns the first URL that URLUtil rejects as invalid,
     * that is the only candidate, or that answers Utils.isUrlAccessible. An exception from the
     * probe is logged and the next candidate is tried.
     */
    private fun getUrlByTypeWithVerification(
        inUrlType: String,
        queryParams: Map<String, String> = emptyMap(),
        overriddenPlaceholders: Map<String, String> = emptyMap()
    ): Single<String> = getUrlsByTypeRx(inUrlType, queryParams, overriddenPlaceholders)
            .flatMapMaybe {
                //check url accessibility
                for (urlWrapper in it) {
                    val url = urlWrapper.url
                    try {
                        // Example: for [A (unreachable), B (reachable)] it returns B, while for a
                        // list with a single element A is returned without any probe.
                        if (!URLUtil.isValidUrl(url) || it.size == SINGLE_URL || Utils.isUrlAccessible(url)) {
                            return@flatMapMaybe Maybe.just(urlWrapper.url)
                        }
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                }
                // if skip url check enabled and list is not empty, return 1'st url
                if (!repository.configs.licenseeSettings.isCheckUrlEnabled && it.isNotEmpty()) {
                    // Used only when licensee settings turn URL checking off. Otherwise, when no
                    // candidate qualifies, the error carries the original unmapped type.
                    Maybe.just(it.get(0).url)
                } else {
                    Maybe.error(
                        GetUrls.GetUrlsException(
                            GetUrls.Error.IMS_LIST_IS_EMPTY,
                            inUrlType
                        )
                    )
                }
            }
            .toSingle()

    /**
     * The connection is checked synchronously when this is called, not when the Single is
     * subscribed.
     */
    private fun getUrlsInfo(urlTypes: List<String>): Single<UMSGetUrlsInfo> = if (!network.networkManager.hasConnection()) {
        // no connection: fall back to cached urls
        loadCachedUrlsFromPreferences()
        // If there is still no cached data after reading preferences, the result fails with
        // NO_CONNECTION.
        if (getCachedUrlsMap().isEmpty()) {
            Single.error<UMSGetUrlsInfo>(
                GetUrls.GetUrlsException(
                    GetUrls.Error.NO_CONNECTION,
                    urlTypes
                )
            )
        } else {
            // gather cached list
            val cachedList: MutableList<GetUrlsResponseUrlWrapper> = ArrayList()
            // The offline result holds every cached URL of every type, whatever urlTypes asked
            // for, so callers that want only the requested types must filter, as getUrlsByTypeRx
            // does.
            for (value in getCachedUrlsMap().values) {
                cachedList.addAll(value)
            }
            val info = UMSGetUrlsInfo()
            info.urlList = cachedList
            Single.just(info)
        }
    } else {
        getUrlsInfoFromNetwork(urlTypes)
    }

    /**
     * defer makes a fresh apiCall on each subscription, reading installerConfig and the creferer
     * at that moment.
     */
    private fun getUrlsInfoFromNetwork(urlTypes: List<String>): Single<UMSGetUrlsInfo> = Single.defer {
        network.networkManager.apiCall(GetURLsResponse::class.java, GetURLsErrorResponse::class.java, {
            val gameService = it.getServiceImplementation(IGameService::class.java)
            val installerConfig = repository.installerConfig
            // creferer from settings, falling back to the installer config
            val cRefferer = settings.creferer ?: installerConfig?.data?.cRefferer
            gameService.getURLs(urlTypes,
                network.networkConfiguration.casinoName,
                network.networkConfiguration.casinoName,
                network.networkConfiguration.clientPlatform,
                network.networkConfiguration.clientType,
                network.networkConfiguration.language,
                cRefferer
                )
        }, true)
    }.map { it.data }

    /**
     * The response is saved to preferences before anything is emitted. Downstream work runs on the
     * main thread unless a caller moves it, as getUrls and getUrlsByTypeRx do with io.
     */
    private fun getUrlsInternal(urlTypes: List<String>): Observable<GetUrlsResponseUrlWrapper> = getUrlsInfo(urlTypes)
            .toObservable()
            .flatMap(::umsInfoToUrlsObservable)
            .observeOn(AndroidSchedulers.mainThread())


    private fun umsInfoToUrlsObservable(umsInfo: UMSGetUrlsInfo): Observable<GetUrlsResponseUrlWrapper> {
        val urlWrappers: Array<GetUrlsResponseUrlWrapper> = umsInfo.urlList.toTypedArray()
        // Also runs for the offline path, so URLs built from the caches are written back to
        // preferences.
        saveCachedUrlsToPreferences(urlWrappers)
        return Observable.fromIterable(umsInfo.urlList)
    }


    // SAVE / LOAD cached URLs in preferences:
    private fun loadCachedUrlsFromPreferences() {
        Logger.d("loadCachedUrlsFromPreferences")

        // Reads preferences only when all three caches are empty, so it never merges into
        // in-memory data. The key depends on the login state at read time.
        if (getCachedUrlsMap().isEmpty()) {
            var urlsAsJson = ""
            // depends on logged in state, using different keys
            urlsAsJson = prefs.db.getString(
                if (repository.userInfo.isLoggedIn) LOGGED_IN_CACHED_URLS else LOGGED_OUT_CACHED_URLS, ""
            )
            if (!urlsAsJson.isBlank()) {
                val urlWrappers: Array<GetUrlsResponseUrlWrapper>?
                urlWrappers = Gson().fromJson(
                    urlsAsJson,
                    Array<GetUrlsResponseUrlWrapper>::class.java
                )
                if (!urlWrappers.isNullOrEmpty()) {
                    for (urlWrapper in urlWrappers) {
                        // Every cache was empty on entry, so the merged map here only sees runtime
                        // entries created earlier in this loop, and the !! below holds.
                        if (getCachedUrlsMap()[urlWrapper.urlType] == null) {
                            // create list
                            runtimeCachedUrlsMap[urlWrapper.urlType] = mutableListOf()
                        }
                        val list: MutableList<GetUrlsResponseUrlWrapper> =
                            runtimeCachedUrlsMap[urlWrapper.urlType]!!
                        list.add(urlWrapper)
                    }
                }
            }
        }
    }


    /**
     * Collapses the incoming wrappers to one per urlType, with later array entries replacing
     * earlier ones. It then merges them with the list already stored under the login-dependent key
     * and writes the union back.
     */
    private fun saveCachedUrlsToPreferences(urls: Array<GetUrlsResponseUrlWrapper>?) {
        Logger.d("saveCachedUrlsToPreferences")
        if (urls == null || urls.isEmpty()) return
        val isLoggedIn = repository.userInfo.isLoggedIn
        val prefKey = if (isLoggedIn) LOGGED_IN_CACHED_URLS else LOGGED_OUT_CACHED_URLS
        val urlMap: MutableMap<String, GetUrlsResponseUrlWrapper> = HashMap()
        for (item in urls) {
            urlMap[item.urlType] = item
        }

        val prevUrls = prefs.db.getString(prefKey, "")
        if (!TextUtils.isEmpty(prevUrls)) {
            val prevList = Gson().fromJson(
                prevUrls,
                Array<GetUrlsResponseUrlWrapper>::class.java
            )
            if (prevList != null && prevList.isNotEmpty()) {
                for (prevItem in prevList) {
                    urlMap[prevItem.urlType] = prevItem
                }
            }
        }
        if (!urlMap.isEmpty()) {
            // save all from map to prefs
            val gson = Gson()
            val list = urlMap.values
            val json =
                gson.toJson(list.toTypedArray(),
                    Array<GetUrlsResponseUrlWrapper>::class.java)
            // commit writes synchronously on the calling thread, unlike apply.
            prefs.db.edit().putString(prefKey, json).commit()
        }
    }


    /**
     * Ascending order, so a lower priority number comes first and is preferred by getUrls and by
     * verification.
     */
    private fun sortFunc(): Comparator<GetUrlsResponseUrlWrapper> =
        Comparator { t1, t2 -> t1.priority - t2.priority}


    /**
     * Each override key K replaces both [K] and {K} in the URL with its value before the template
     * runs. For example, overrides {"lang" -> "en"} turn "a/[lang]/b/{lang}" into "a/en/b/en".
     */
    private fun urlTemplateFunc(queryParams: Map<String, String>, overridenPlaceholders: Map<String, String>):
            Function<GetUrlsResponseUrlWrapper, Observable<GetUrlsResponseUrlWrapper>> = Function<GetUrlsResponseUrlWrapper, Observable<GetUrlsResponseUrlWrapper>> { urlWrapper ->
                var urlResult = urlWrapper.url
                overridenPlaceholders.keys.forEach {
                    val regex = URL_TEMPLATE_REGEX.format(it).toRegex()
                    // Overriding placeholder with value from map
                    urlResult = urlResult.replace(regex, overridenPlaceholders[it]!!)
                }

                // processUrl is a suspend call, so it is bridged with rxSingle; its output becomes
                // a new wrapper that keeps the type and priority.
                rxSingle {
                    urlTemplate.processUrl(urlWrapper.urlType, urlResult, queryParams)
                }.map{ urlReplaced ->
                    urlResult = urlReplaced
                    GetUrlsResponseUrlWrapper(urlWrapper.urlType, urlResult, urlWrapper.priority)
                }.toObservable()


            }

    /**
     * Mutates the wrapper in place and returns it. The wrappers arriving here are new ones built
     * by urlTemplateFunc, so cache entries are not altered.
     */
    private fun multiDomainFunc(): Function<GetUrlsResponseUrlWrapper, GetUrlsResponseUrlWrapper> =
            Function<GetUrlsResponseUrlWrapper, GetUrlsResponseUrlWrapper> {
                it.url = multiDomain.processUrl(it.url)
                it
            }

    /**
     * Same in-place pattern; it runs after the multi-domain rewrite, so the parameter store
     * receives the already rewritten URL.
     */
    private fun parameterStoreFunc(): Function<GetUrlsResponseUrlWrapper, GetUrlsResponseUrlWrapper> =
            Function<GetUrlsResponseUrlWrapper, GetUrlsResponseUrlWrapper> {
                it.url = parameterStore.processUrlId(it.urlType, it.url)
                it
            }

    companion object {
        private const val TAG = "GetUrlsImpl"
        /**
         * Preference keys chosen by login state, keeping separate cached URL sets for logged-in
         * and logged-out users.
         */
        private const val LOGGED_IN_CACHED_URLS = "LoggedInCachedUrls"
        private const val LOGGED_OUT_CACHED_URLS = "LoggedOutCachedUrls"
        /**
         * List size at which verification returns the URL without probing it.
         */
        private const val SINGLE_URL = 1
        /**
         * String.format fills %1$s with the key in both alternatives, so the pattern matches the
         * key wrapped in square brackets or in curly braces.
         */
        private const val URL_TEMPLATE_REGEX = "\\[(%1\$s)\\]|\\{(%1\$s)\\}"
    }
}
