/*
 * Builds "javascript:" URL strings that call methods on the page object named biometricsHandler,
 * which the web fingerprint helper passes to the web view's loadUrl. The pin and username go into
 * single-quoted JavaScript literals after escaping, so a username such as O'Neil becomes O\'Neil.
 */
package com.bralevo.unified.login.fingerprint.web

object BiometricsHandler {
    private const val name = "biometricsHandler"

    private fun jsCommand(command: String) = "javascript: $command"

    // Escapes a value placed inside a single-quoted JavaScript string literal.
    private fun escapeJs(value: String) =
        value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    fun biometricsAccepted() = jsCommand("$name.biometricsAccepted()")

    fun biometricsEnabled(success: Boolean) = jsCommand("$name.biometricsEnabled($success)")

    private fun processBiometricAuthentication(success: Boolean, pin: String, username: String) =
        jsCommand("$name.processBiometricAuthentication($success, '${escapeJs(pin)}', '${escapeJs(username)}')")

    /**
     * Reports failure as false with an empty pin and an empty username.
     */
    fun processBiometricAuthError() = processBiometricAuthentication(false, "", "")

    fun processBiometricAuthSuccess(pin: String, username: String) =
        processBiometricAuthentication(true, pin, username)

}
