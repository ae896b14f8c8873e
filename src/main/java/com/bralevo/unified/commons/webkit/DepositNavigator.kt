/*
 * Lets callers open the cashier without knowing the concrete screen class.
 */
package com.bralevo.unified.commons.webkit

/**
 * A screen that can open the cashier (deposit page).
 */
interface DepositNavigator {
    fun showDeposit()
}
