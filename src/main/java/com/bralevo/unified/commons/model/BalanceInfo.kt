/*
 * Mutable holder for two Long balances, a currency id and a map of Balance records keyed by type
 * string.
 */
package com.bralevo.unified.commons.model

import java.util.HashMap

class BalanceInfo {

    var gameBalance: Long = 0

    var tableBalance: Long = 0

        /**
         * Outside this class, the table balance can be changed only through setTableBalance.
         */
        private set

    val balances: MutableMap<String, Balance> = HashMap()

    var currencyId = ""

    fun setBalance(balanceType: String, balance: Balance) {

        // Setting the same type again replaces the earlier Balance.
        balances[balanceType] = balance

    }

    fun setTableBalance(tableBalance: Long) {

        this.tableBalance = tableBalance

    }

}
