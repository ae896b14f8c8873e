/*
 * Drives a code-entry screen. On creation it starts loading the certificate map through the
 * manager. validate reports whether typed text is non-blank on a state flow, and proceed looks the
 * code up and emits the result on a shared flow. With CertificatesManagerImpl, proceed gives an
 * empty result until that load has finished.
 */
package com.bralevo.unified.splashscreen.certification_screen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bralevo.unified.splashscreen.certification_screen.certificates.CertificatesManager
import com.bralevo.unified.splashscreen.configschooser.CertificatesUi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class CertificationViewModel(
    private val certificatesManager: CertificatesManager,
    application: Application,
) : AndroidViewModel(application) {


    /**
     * Starts false and stays so until validate is first called.
     */
    val codeValidationStateFlow: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * This flow has no replay or buffer, so a result emitted while nothing collects it is dropped.
     */
    val codeCheckSharedFlow: SharedFlow<CertificatesUi> = MutableSharedFlow()

    init {
        // Load the certificates map as soon as the view model is created.
        viewModelScope.launch {
            certificatesManager.fetchCertificateMap(getApplication())
        }
    }

    fun proceed(code: String) {
        viewModelScope.launch {
            (codeCheckSharedFlow as MutableSharedFlow).emit(
                value = certificatesManager.verifyCertificateId(code)
            )
        }
    }

    fun validate(code: String) {
        viewModelScope.launch {
            (codeValidationStateFlow as MutableStateFlow).emit(value = code.isNotBlank())
        }
    }
}
