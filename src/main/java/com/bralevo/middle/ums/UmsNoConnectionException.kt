/*
 * UmsException with a fixed message, thrown when the network manager reports no connection.
 */
package com.bralevo.middle.ums

class UmsNoConnectionException : UmsException() {
    override val message = "There is no connection with server"
}
