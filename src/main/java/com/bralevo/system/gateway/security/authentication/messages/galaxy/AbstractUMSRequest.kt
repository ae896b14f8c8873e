/*
 * Base for UMS request messages that adds an optional errorLevel to the id held by RequestMessage.
 */
package com.bralevo.system.gateway.security.authentication.messages.galaxy

import com.bralevo.core.messages.api.RequestMessage

abstract class AbstractUMSRequest : RequestMessage {

    var errorLevel: Int? = null

    constructor( id: Int?) : super( id )

    /**
     * Chains to the one-argument constructor so that the id reaches RequestMessage first. With the
     * other constructor, errorLevel stays null.
     */
    constructor( id: Int?, errorLevel: Int?) : this( id ) {
        this.errorLevel = errorLevel
    }

    override fun toString(): String {
        return "AbstractUMSRequest [errorLevel=$errorLevel, ${super.toString()}]"
    }

}
