/*
 * URL-decodes an address as UTF-8, then replaces every "[superdomain]" placeholder with the given
 * domain; if decoding fails, the error is logged and an empty string is returned.
 */
package com.bralevo.middle.frontend.multidomain

import com.bralevo.unified.utils.Logger
import java.net.URLDecoder

object MultiDomainUtils {

    const val DOMAIN_PLACEHOLDER = "[superdomain]"

    fun replaceWithDomain(address: String, domain: String): String {
        val decodedAddress = try {
            URLDecoder.decode(address, "utf-8")
        } catch (e: Exception) {
            Logger.e("MultiDomainUtils: address:$address can not be decoded to utf-8")
            ""
        }
        return decodedAddress.replace(DOMAIN_PLACEHOLDER, domain)
    }

}
