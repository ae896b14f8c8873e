/*
 * UI state for a certificate: either empty, or its configs and environment paths.
 */
package com.bralevo.unified.splashscreen.configschooser

sealed class CertificatesUi {

        object CertificatesUiEmpty:CertificatesUi()

        data class CertificatesUiData(
                val confPath: String,
                val envPath: String
        ):CertificatesUi()
}
