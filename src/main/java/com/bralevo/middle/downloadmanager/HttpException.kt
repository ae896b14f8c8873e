/*
 * Exception holding an HTTP status code, shown in its message.
 */
package com.bralevo.middle.downloadmanager

internal class HttpException(val errorCode: Int) : Exception() {
    override val message: String
        get() = "HttpException Code $errorCode"
}
