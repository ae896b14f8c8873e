/*
 * Holds the balance scope of the current screen in a process-wide StateFlow. updateBalanceScope
 * records the screen and publishes that screen's scope from a map the caller supplies. Readers use
 * the flow or getCurrentBalanceScope.
 */
package com.bralevo.unified.commons.balancescope

import com.bralevo.unified.commons.utils.corouatines.onNext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object BalanceScopeHelper {
    /**
     * Sentinel stored because the flow's type is non-null. getCurrentBalanceScope maps it back to
     * null, while balanceScopeFlow emits the raw sentinel string.
     */
    private const val UNSPECIFIED_BALANCE = "UNSPECIFIED_BALANCE"
    var currentScreen: String? = null

    private val balanceScopeStateFlow = MutableStateFlow<String>(UNSPECIFIED_BALANCE)
    val balanceScopeFlow: Flow<String>
        get() = balanceScopeStateFlow
    fun getCurrentBalanceScope(): String? = when (val scope = balanceScopeStateFlow.value) {
        UNSPECIFIED_BALANCE -> null
        else -> scope
    }

    fun updateBalanceScope(
        screen: String?,
        balanceScopes: HashMap<String, String>
    ) {
        currentScreen = screen
        // A null screen, or a screen missing from the map, publishes the sentinel.
        val newBalanceScope = balanceScopes[screen]
        balanceScopeStateFlow.onNext(newBalanceScope ?: UNSPECIFIED_BALANCE)
    }
}
