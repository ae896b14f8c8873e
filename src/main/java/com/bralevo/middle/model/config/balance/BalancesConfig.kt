/*
 * Map of ordered BalanceConfig groups. balances reads the "balances_content:content" entry and
 * yields null when that key is missing.
 */
package com.bralevo.middle.model.config.balance

import com.bralevo.unified.commons.model.OrderedJSONObject

class BalancesConfig : HashMap<String, OrderedJSONObject<BalanceConfig>>() {

    val balances: OrderedJSONObject<BalanceConfig>?
        get() = get("balances_content:content")
}
