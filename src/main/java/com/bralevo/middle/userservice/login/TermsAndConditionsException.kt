/*
 * Thrown when terms must be accepted; it holds the URL and an optional version reference, and puts
 * the URL into its message.
 */
package com.bralevo.middle.userservice.login

class TermsAndConditionsException @JvmOverloads constructor(val url: String, val versionReference: String? = null) : Throwable() {
    override val message: String
        get() = "User need to accept terms and condition $url"
}
