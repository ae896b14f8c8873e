/*
 * Wraps the domain-name query payload in a base request tagged with the multidomain qualifier and
 * correlation id.
 */
package com.bralevo.middle.frontend.multidomain.entity

import com.bralevo.middle.frontend.entity.BaseRequest

class MultiDomainRequest(correlationId: String, data: MultiDomainRequestData) : BaseRequest(QUALIFIER, correlationId, data) {

    companion object {
        const val QUALIFIER = "com.pt.casino.multidomain"
    }
}
