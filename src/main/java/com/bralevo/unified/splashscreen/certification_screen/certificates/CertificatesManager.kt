/*
 * Contract for loading a certificate map once, then looking up one entry by id.
 */
package com.bralevo.unified.splashscreen.certification_screen.certificates

import android.app.Application
import com.bralevo.unified.splashscreen.configschooser.CertificatesUi

internal interface CertificatesManager {
    fun verifyCertificateId(id: String): CertificatesUi
    suspend fun fetchCertificateMap(application: Application)
}
