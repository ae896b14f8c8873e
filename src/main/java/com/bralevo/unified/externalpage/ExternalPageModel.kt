/*
 * Supplies the external page screen with its page URL and its per-screen state. It turns an
 * explicit url or a urlId into a final URL, then sets cookies and sends analytics for it. Bundle
 * query extras are flattened once into a string map that feeds URL building. Htcmd command
 * handlers go straight to the shared web view client, so each registration should be matched by an
 * unregistration there.
 */
package com.bralevo.unified.externalpage

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.webkit.URLUtil
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.cookie.Cookies
import com.bralevo.middle.data.Repository
import com.bralevo.middle.features.krise.SuiteHelper
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.urltemplate.UrlTemplate
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler
import com.bralevo.unified.commons.webkit.UnifiedWebViewClient

class ExternalPageModel(
    private val context: Context,
    private val webViewClient: UnifiedWebViewClient,
    middleLayer: MiddleLayer,
    override val urlId: String?,
    private val url: String?,
    override val currentGame: GameInfo?,
    query: Bundle?
) : ExternalPageContract.Model {
    private val getUrls: GetUrls = middleLayer.getUrls
    private val urlTemplate: UrlTemplate = middleLayer.urlTemplate
    private val cookies: Cookies = middleLayer.cookies
    private val repository: Repository = middleLayer.repository
    private val analytics: Analytics = middleLayer.analytics
    private val settings: Settings = middleLayer.settings
    /**
     * Built once at construction, so later changes to the Bundle are not seen.
     */
    private val queryParams: Map<String, String> = bundleToQueryMap(query)
    private var lastLoginCommand: Htcmd? = null
    override var backUrl: String? = null
    /**
     * Starts as true until the contract setter changes it.
     */
    private var stayOnPageAfterLogin = true

    /** Resolves the page URL either from the explicit url or through the urlId. */
    override suspend fun getUrl(): String {
        // Only a non-null url that is not an asset URL needs a connection, so a urlId-only request
        // skips this check.
        if (needInternet(url) && !AndroidUtils.hasConnection(
                context
            )
        ) {
            throw GetUrls.GetUrlsException(GetUrls.Error.NO_CONNECTION, url)
        }
        // An explicit url takes priority over urlId and gets both template processing and
        // SuiteHelper map placeholder replacement.
        val resultUrl = if (url != null) {
            val processedUrl = urlTemplate.processUrl(null, url, queryParams)
            SuiteHelper.toMapPage().replacePlaceholders(processedUrl)
        } else {
            // With no url, a null or empty urlId cannot be resolved.
            if (urlId.isNullOrEmpty()) {
                throw GetUrls.GetUrlsException(GetUrls.Error.URL_NOT_AVAILABLE, urlId)
            }
            var localUrl = getUrls.getUrl(urlId, queryParams)
            localUrl = replaceUrlParametersWithAnalyticsData(urlId, localUrl)
            // Only the krise urlId gets SuiteHelper placeholder replacement, after analytics
            // parameters have been filled in.
            if (urlId == "krise") {
                SuiteHelper.replacePlaceholders(localUrl)
            } else {
                localUrl
            }
        }
        // Cookies are added for the resolved URL even when urlId is null, but the analytics event
        // is sent only when there is a urlId.
        cookies.addCookieForUrlId(urlId, resultUrl)
        urlId?.let { analytics.sendUrlEvent(it, resultUrl) }
        return resultUrl
    }

    override val isOpenCashierAfterSignUp: Boolean
        get() = repository.licenseeSettings.isOpenCashierAfterSignUp

    override fun openInExternalBrowser(): Boolean {
        // True only when the urlId is a deposit URL and the licensee uses an external cashier.
        return getUrls.isDepositUrl(urlId) && repository.configs.licenseeSettings.isExternalCashier
    }

    override fun lastLoginCommand(): Htcmd? {
        return lastLoginCommand
    }

    override fun registerHtcmdCommandHandler(
        commandName: String,
        commandHandler: HtcmdCommandHandler
    ) {
        webViewClient.registerHtcmdCommandHandler(commandName, commandHandler)
    }

    override fun stayOnPageAfterLogin(): Boolean {
        return stayOnPageAfterLogin
    }

    override fun stayOnPageAfterLogin(value: Boolean) {
        stayOnPageAfterLogin = value
    }

    override fun storeLastLoginCommand(command: Htcmd) {
        lastLoginCommand = command
    }

    private fun bundleToQueryMap(bundle: Bundle?): Map<String, String> {
        val queryMap: MutableMap<String, String> = HashMap()
        if (bundle != null) {
            // Keeps only non-empty String values, because getString returns null for values of
            // other types. For example, {a:"1", b:"", c:5} becomes {a:"1"}.
            for (key in bundle.keySet()) {
                val value = bundle.getString(key, null)
                if (!TextUtils.isEmpty(value)) {
                    queryMap[key] = value
                }
            }
        }
        return queryMap
    }

    private fun needInternet(url: String?): Boolean {
        return url != null && !URLUtil.isAssetUrl(url)
    }

    private fun replaceUrlParametersWithAnalyticsData(urlId: String, url: String): String {
        return analytics.replaceUrlParameters(urlId, url)
    }

    override fun unregisterHtcmdCommandHandler(handler: HtcmdCommandHandler) {
        webViewClient.unregisterHtcmdCommandHandler(handler)
    }
}
