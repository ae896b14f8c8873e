/*
 * Error event that stores a socket address string and passes the message and cause to the
 * ErrorEvent base constructor.
 */
package com.bralevo.unified.network

import com.bralevo.core.client.api.ErrorEvent

class OgwConnectionFailure : ErrorEvent {
    var socketAddressStr: String? = null

    constructor() {}

    constructor(socketAddressStr: String?, message: String?, e: Throwable?) : super(message, e) {
        this.socketAddressStr = socketAddressStr
    }
}
