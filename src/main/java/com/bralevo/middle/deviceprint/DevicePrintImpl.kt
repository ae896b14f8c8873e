/*
 * Fans device printing out to child prints. init stores the config and flags, then adds one inner
 * Iovation print for each config entry whose name matches Iovation, ignoring case. inject passes
 * the web view and message flow to every child, but only when the stored registration flag is
 * true. The children collect that flow in the outer uiScope. init must run before getBlackBox,
 * because getBlackBox reads the config as non-null.
 */
package com.bralevo.middle.deviceprint

import android.content.Context
import android.webkit.WebView
import com.akaita.java.rxjava2debug.RxJava2Debug
import com.bralevo.middle.model.config.LicenseeSdkConfig
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class DevicePrintImpl(private val context: Context) : DevicePrint {

    companion object {
        private const val REGISTRATION_FORM_OPENED = "RegistrationFormOpened"
        private const val IOVATION_SDK = "Iovation"
    }

    private var licenseeSdkConfig: LicenseeSdkConfig? = null
    private var iovationRegistrationEnabled: Boolean = false
    private var iovationPasEnabled: Boolean = false

    private val devicePrints = mutableListOf<DevicePrint>()
    /**
     * Owned by the outer instance and shared by all children for the collections they launch.
     */
    private val uiScope = newUiScope

    private fun executeJS(webView: WebView, js: String) {
        webView.post {
            webView.loadUrl(js)
        }
    }

    override fun getBlackBox(): String {
        return licenseeSdkConfig!!.values.any {
            it.name.equals(IOVATION_SDK, ignoreCase = true)
        }.let {
            ""
        }
    }

    override fun init(sdkConfig: LicenseeSdkConfig, iovationRegistrationEnabled: Boolean, iovationPasEnabled: Boolean) {
        this.licenseeSdkConfig = sdkConfig
        this.iovationRegistrationEnabled = iovationRegistrationEnabled
        this.iovationPasEnabled = iovationPasEnabled

        // A second init call appends more children without clearing the earlier ones, and two
        // matching entries give two children.
        sdkConfig.values.forEach {
            if (it.name.equals(IOVATION_SDK, ignoreCase = true)) {
                devicePrints.add(
                    IovationDevicePrint(context).also { dp ->
                        dp.init(sdkConfig, iovationRegistrationEnabled, iovationPasEnabled)
                    }
                )
            }
        }
    }

    override fun inject(webView: WebView, messagesFlow: Flow<String>) {
        devicePrints.forEach {
            if (iovationRegistrationEnabled) {
                it.inject(webView, messagesFlow)
            }
        }
    }

    inner class IovationDevicePrint constructor(private val context: Context) : DevicePrint {

        override fun getBlackBox(): String {
            return ""
        }

        override fun init(sdkConfig: LicenseeSdkConfig, iovationRegistrationEnabled: Boolean, iovationPasEnabled: Boolean) {}

        override fun inject(webView: WebView, messagesFlow: Flow<String>) {
            // flowOn moves only the source onto IO, so the later operators run in the collector
            // context from uiScope.
            messagesFlow
                .flowOn(Dispatchers.IO)
                .onEach {
                    if (REGISTRATION_FORM_OPENED == it) {

                    }
                }
                .onCompletion {

                }
                .catch {
                    // catch is placed last, so errors from upstream and from the earlier operators
                    // are logged instead of failing the launched job.
                    Logger.e(RxJava2Debug.getEnhancedStackTrace(it))
                }
                .launchIn(uiScope)
        }
    }
}
