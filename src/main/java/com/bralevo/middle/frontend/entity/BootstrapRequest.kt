/*
 * A BaseRequest whose qualifier is fixed to QUALIFIER, carrying BootstrapData as its payload.
 */
package com.bralevo.middle.frontend.entity

internal class BootstrapRequest(correlationId: String, data : BootstrapData) : BaseRequest(QUALIFIER, correlationId, data) {

    companion object {
        const val QUALIFIER = "pt.openapi.context/bootstrapRequest"
    }
}
