package com.bralevo.unified.commons.model

/**
 * The class which encapsulates the full state of the user.
 *
 * @param isLoggedIn Flag signalling that the currently logged in user has logged in to the app.
 * @param withDeposit Flag signaling that the currently logged in user has done at least one deposit
 * @param userName The currently logged in player's name.
 * @param userId The currently logged in player's id.
 * @param buttonBalances A map of named balances for buttons.
 * @param popUpHeaderBalances A map of named balances for pop-up headers.
 * @param splitBalances Balances to be shown as segmented additional balance.
 */
data class UserState(
    val isLoggedIn: Boolean,
    val withDeposit: Boolean,
    val userName: String,
    val userId: String,
    val buttonBalances: Map<String, Balance>,
    val popUpHeaderBalances: Map<String, Balance>,
    val splitBalances: List<Balance>
) {
    /**
     * Always the negation of isLoggedIn, so the two can never disagree.
     */
    val isLoggedOut: Boolean
        get() = !isLoggedIn

    /**
     * Returns formatted button balance value for balance with the given key.
     *
     * @param balanceKey Unique balance key.
     * @return The formatted button balance value for the given balance key.
     */
    fun getFormattedButtonBalance(balanceKey: String?): String? = buttonBalances[balanceKey]?.formattedValue

    /**
     * Returns formatted pop-up balance value for balance with the given key.
     *
     * @param balanceKey Unique balance key.
     * @return The formatted pop-up balance value for the given balance key.
     */
    fun getFormattedPopUpBalance(balanceKey: String?): String? = popUpHeaderBalances[balanceKey]?.formattedValue
}
