/*
 * Contract for a device print: init takes the SDK config and two flags, and inject attaches to a
 * web view and message flow.
 */
package com.bralevo.middle.deviceprint

import android.webkit.WebView
import com.bralevo.middle.model.config.LicenseeSdkConfig
import kotlinx.coroutines.flow.Flow

interface DevicePrint {

    fun init(sdkConfig: LicenseeSdkConfig, iovationRegistrationEnabled: Boolean, iovationPasEnabled: Boolean)

    fun inject(webView: WebView, messagesObservable: Flow<String>)

    fun getBlackBox(): String
}
