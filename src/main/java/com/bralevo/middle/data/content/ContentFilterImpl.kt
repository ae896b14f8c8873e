/*
 * Decides whether content items that carry a Filter may be shown to the current user. It checks
 * user state, language, country, the fixed "android" platform, the repository's regulation type
 * and licensee feature flags. Every public entry point leads into filterItem(item, parameters).
 * Synchronous calls build Parameters once as a snapshot, while reactive calls build them from
 * user-state streams, either a coroutine Flow or an RxJava Observable. The reactive variants
 * re-check only when login or deposit status changes, reading country and locale at each such
 * emission.
 */
package com.bralevo.middle.data.content

import com.bralevo.middle.data.Repository
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.commons.model.filter.Filter
import com.bralevo.unified.commons.model.filter.FilteredItem
import com.bralevo.unified.commons.model.filter.Visibility
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ContentFilterImpl(
    private val userService: UserService,
    private val repository: Repository
) : ContentFilter {

    /**
     * Snapshot of the current user state, country code and locale, used by the synchronous
     * methods, so their results hold only for the moment of the call.
     */
    private fun currentParameters(): Parameters {
        return Parameters(
            userService.userState,
            repository.currentCountryCode,
            I18N.get().currentLocale
        )
    }

    @Suppress("SameParameterValue")
    private fun filterByCountry(filter: Filter, country: String?): Boolean {
        // A null or empty country passes, so items stay visible while no country code is known.
        if (country.isNullOrEmpty()) return true
        val allowedCountries = filter.getAllowedCountries()
        val blockedCountries = filter.getBlockedCountries()
        // A non-empty allow list takes precedence, so when both lists are present the block list
        // is never consulted. Matching ignores case, so "de" matches "DE".
        if (!allowedCountries.isNullOrEmpty()) {
            return allowedCountries.any { it.equals(country, ignoreCase = true) }
        }
        if (!blockedCountries.isNullOrEmpty()) {
            return blockedCountries.none { it.equals(country, ignoreCase = true) }
        }
        return true
    }

    private fun filterByFeature(filter: Filter): Boolean {
        filter.getRequiredFeatures()?.forEach {
            // snake_case feature name -> "isFeatureName" getter on the licensee settings
            var featureName = it
            // Each pass folds the last underscore and the letter after it into one uppercase
            // letter, e.g. "a_b_c" becomes "a_bC" and then "aBC", giving the getter name "isABC".
            // An underscore at index 0 is left in place because the loop needs an index above
            // zero.
            while (featureName.lastIndexOf("_") > 0) {
                val index = featureName.lastIndexOf("_")
                featureName = featureName.replaceRange(
                    index..index + 1,
                    featureName[index + 1].uppercaseChar().toString()
                )
            }
            // The getter is found by reflection on the runtime class of licenseeSettings and must
            // return a Boolean for the cast below to succeed.
            val featureMethod =
                repository.licenseeSettings::class.java.getMethod("is${featureName[0].uppercaseChar() + featureName.substring(1)}")
            return featureMethod.invoke(repository.licenseeSettings) as Boolean
        }
        return true
    }

    @Suppress("SameParameterValue")
    private fun filterByLanguage(filter: Filter, language: String): Boolean {
        // Same allow-before-block rule as the country check, but there is no empty-value shortcut
        // for the language.
        val allowedLanguages = filter.getAllowedLanguages()
        val blockedLanguages = filter.getBlockedLanguages()
        if (!allowedLanguages.isNullOrEmpty()) {
            return allowedLanguages.any { it.equals(language, ignoreCase = true) }
        }
        if (!blockedLanguages.isNullOrEmpty()) {
            return blockedLanguages.none { it.equals(language, ignoreCase = true) }
        }
        return true
    }

    private fun filterByPlatform(filter: Filter): Boolean {
        val blockedPlatforms = filter.getBlockedPlatforms()
        val allowedPlatforms = filter.getAllowedPlatforms()
        // Unlike country and language, the block list is checked first here, so a non-empty block
        // list decides on its own; the platform is always "android".
        if (!blockedPlatforms.isNullOrEmpty()) {
            return blockedPlatforms.none { it.equals("android", ignoreCase = true) }
        }
        if (!allowedPlatforms.isNullOrEmpty()) {
            return allowedPlatforms.any { it.equals("android", ignoreCase = true) }
        }
        return true
    }

    private fun filterByRegulation(filter: Filter): Boolean {
        val blockedRegulations = filter.getBlockedRegulations()
        val allowedRegulations = filter.getAllowedRegulations()
        if (!blockedRegulations.isNullOrEmpty()) {
            // Compared case-insensitively with the repository's regulation type, block list first
            // as with platforms.
            return blockedRegulations.none { it.equals(repository.regulationConfig.type, ignoreCase = true) }
        }
        if (!allowedRegulations.isNullOrEmpty()) {
            return allowedRegulations.any { it.equals(repository.regulationConfig.type, ignoreCase = true) }
        }
        return true
    }

    private fun filterByUserState(filter: Filter, userState: UserState): Boolean {
        // A missing allowed user state, or any other Visibility value, passes; loggedInWithDeposit
        // needs both a login and a deposit.
        return when (filter.getAllowedUserState()) {
            Visibility.loggedOut -> !userState.isLoggedIn
            Visibility.loggedIn -> userState.isLoggedIn
            Visibility.loggedInWithDeposit -> userState.isLoggedIn && userState.withDeposit
            else -> true
        }
    }

    private fun filterFunc(parameters: Parameters): Predicate<FilteredItem> {
        // Binds the check to one Parameters snapshot as an RxJava Predicate for Observable.filter.
        return Predicate { item -> filterItem(item, parameters) }
    }

    /**
     * Emits new Parameters only when login or deposit status changes and drops other UserState
     * changes. Country and locale are read at emission time, so a change to them alone triggers no
     * re-check.
     */
    private fun getParameters() = userService.userStateFlow
        .distinctUntilChanged { old, new ->
            old.isLoggedIn == new.isLoggedIn &&
                    old.withDeposit == new.withDeposit
        }
        .map {
            Parameters(
                it,
                repository.currentCountryCode,
                I18N.get().currentLocale
            )
        }

    /**
     * Rx counterpart of the Flow deduplication above, comparing the same two fields.
     */
    private fun loginStateChanges(): Observable<UserState> =
        userService.userStateObservable
            .distinctUntilChanged { old, new ->
                old.isLoggedIn == new.isLoggedIn &&
                        old.withDeposit == new.withDeposit
            }

    private fun parametersChangesRx(): Observable<Parameters> =
        loginStateChanges()
            .map { userStateChange ->
                Parameters(
                    userStateChange,
                    repository.currentCountryCode,
                    I18N.get().currentLocale
                )
            }

    /**
     * Re-emits the item on each relevant user-state change while it stays allowed; the first
     * disallowed state throws ItemNotAllowedException and ends the flow.
     */
    override fun <T : FilteredItem> filter(item: T): Flow<T> =
        getParameters().map { parameters ->
            if (!filterItem(item, parameters)) throw ContentFilter.ItemNotAllowedException()
            item
        }

    override fun <T : FilteredItem> filterItem(item: T?): T? {
        // A null input and a disallowed item both return null, so callers cannot tell them apart.
        return if (item == null) null
        else if (!filterItem(
                item,
                currentParameters()
            )
        ) null
        else item
    }

    override fun <T : FilteredItem> filterItems(items: Collection<T>): List<T> {
        return filterItems(items, object : ContentFilter.Predicate<T> {
            // Accept-all predicate, so only the content rules decide.
            override fun call(t: T) = true
        })
    }

    override fun <T : FilteredItem> filterRx(item: T): Observable<T> =
        parametersChangesRx()
            .flatMap {
            // Each parameter emission yields either the item or an error, and the error terminates
            // the resulting Observable.
            if (filterItem(
                    item,
                    it
                )
            ) {
                Observable.just(item)
            }
            else {
                Observable.error(ContentFilter.ItemNotAllowedException())
            }
        }

    fun <T : FilteredItem> filterItem(item: T, parameters: Parameters): Boolean {
        // Items with no filter always pass. The checks short-circuit left to right, so the
        // reflective feature lookup runs only after all other checks passed.
        val filter = item.filter ?: return true
        return filterByUserState(filter, parameters.userState)
                && filterByLanguage(filter, parameters.language)
                && filterByCountry(filter, parameters.country)
                && filterByPlatform(filter)
                && filterByRegulation(filter)
                && filterByFeature(filter)
    }

    override fun <T : FilteredItem> filterItems(
        items: Collection<T>,
        p: ContentFilter.Predicate<T>,
        useDefaultFilter: Boolean
    ): List<T> {
        val result = mutableListOf<T>()
        // One snapshot serves the whole collection, so every item is judged against the same
        // state.
        val parameters = currentParameters()
        items.forEach {
            // The caller's predicate runs first; with useDefaultFilter false, every item it
            // accepts is kept without the content rules.
            if (p.call(it)) {
                if (!useDefaultFilter || filterItem(it, parameters)) {
                    result.add(it)
                }
            }
        }
        return result
    }

    override fun <T : FilteredItem> filter(items: Collection<T>): Flow<List<T>> {
        // Emits a freshly filtered list, in input order, on each relevant user-state change.
        return getParameters().map { parameters ->
            items.filter { filterItem(it, parameters) }.toList()
        }
    }

    override fun <T : FilteredItem> filterRx(items: Collection<T>): Observable<List<T>> {
       // flatMapSingle collects each emission's surviving items into one list in the input's
       // iteration order.
       return parametersChangesRx()
           .flatMapSingle {  parameters ->
           Observable.fromIterable(items).filter(filterFunc(parameters)).toList()
       }
    }

    /**
     * Immutable bundle of the values the checks read from the user and locale; platform,
     * regulation and feature checks take their data from elsewhere.
     */
    @Suppress("CanBeParameter")
    class Parameters(
        internal val userState: UserState,
        internal val country: String?,
        internal val language: String
    )
}
