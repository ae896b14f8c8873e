/*
 * Contract for asynchronously picking one usable domain from a candidate list.
 */
package com.bralevo.middle.frontend.multidomain

import io.reactivex.Single

internal interface DomainResolver {
    fun getAvailableDomain(domainList: List<String>): Single<String>
}
