/*
 * Defines the contract that turns an HTTP response body into `JackpotManager.Jackpots`, letting
 * I/O and XML pull-parsing errors propagate to the caller.
 */
package com.bralevo.middle.jackpot.network

import com.bralevo.middle.jackpot.JackpotManager
import java.io.IOException
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParserException

interface JackpotParser {

    @Throws(IOException::class, XmlPullParserException::class)
    fun parse(responseBody: ResponseBody): JackpotManager.Jackpots
}
