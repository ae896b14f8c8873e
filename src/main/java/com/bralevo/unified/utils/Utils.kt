package com.bralevo.unified.utils

import java.util.Locale
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.data.Repository
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.downloadmanager.DownloadItemProvider
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.unified.BaseActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.webkit.Htcmd
import com.bralevo.unified.commons.utils.corouatines.uiScopeNonCancelable
import com.bralevo.unified.notifications.ServerNotificationBlocker
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Utils {

    private const val SLOT_CATEGORY_INDICATOR = "slot"
    private const val HTTP_PREFIX = "http://"
    private const val HTTPS_PREFIX = "https://"

    private val fixedDensityDpiMap = mutableMapOf(
        Pair("Nexus 5X", 480),
        Pair("Nexus 6P", 640),
        Pair("Lenovo A850+", 290),
        Pair("Pixel", 500),
        Pair("Pixel XL", 664),
        Pair("Pixel C", 300),
        Pair("MI NOTE LTE", 480),
        Pair("SM-N910H", 664)
    )

    fun fixDensityDpi(context: Context) {
        val modelName = Build.MODEL
        if (fixedDensityDpiMap.containsKey(modelName)) {
            val res = context.resources
            val config = res.configuration
            // The density is forced only for the listed Build.MODEL values. Other devices keep the
            // density the system reports.
            config.densityDpi = fixedDensityDpiMap[modelName]!!
            res.updateConfiguration(config, res.displayMetrics)
        }
    }

    fun formatDate(date: String): String {
        // Date(String) uses the deprecated lenient parser and throws on input it cannot read. The
        // result is formatted in the default timezone.
        return SimpleDateFormat("yyyy-MM-dd").format(Date(date))
    }

    fun formatFileSize(bytes: Long): String {
        // Bytes are divided by 1024 twice, so 1572864 bytes is shown as "1.50 MB".
        return DecimalFormat("0.00").format((bytes / 1024.0) / 1024.0) + " MB"
    }

    fun isRawResourceExist(context: Context?, name: String, defType: String, packageName: String) =
        context != null && context.resources.getIdentifier(
            name,
            defType,
            packageName
        ) != 0


    /**
     * Verifies if the provided game [LobbyGameInfo] is of type slot.
     * @param gameInfo LobbyGameInfo to classify
     *
     * @return true if the provided game is of type slot, false otherwise
     */
    fun isSlotGame(gameInfo: LobbyGameInfo?): Boolean {
        gameInfo?.categories?.forEach {
            // The check is a case-insensitive substring match, so any category containing "slot"
            // counts, for example "Video Slots".
            if (!TextUtils.isEmpty(it) && it.lowercase(Locale.getDefault()).contains(SLOT_CATEGORY_INDICATOR)) {
                return true
            }

        }
        return false
    }


    /**
     * Verifies whether provided url is a full url or just an url id
     */
    fun isUrlId(url: String?) =
        url?.let {
            // Any non-null string without an http or https prefix counts as an id, including an
            // empty string. Null is never an id.
            !it.startsWith(HTTP_PREFIX) && !it.startsWith(HTTPS_PREFIX)
        } ?: false

    /**
     * Tells whether an alert link is an htcmd command rather than a page url.
     */
    fun isValidHtcmdBody(url: String) = url.startsWith(Htcmd.uriHtcmd)

    fun loadUrlInCustomTab(context: Context, url: String) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(
            ContextCompat.getColor(
                context,
                R.color.splash_screen_background_color
            )
        )
        val customTabIntent = builder.build()
        if (context is Activity) {
            customTabIntent.intent.data = Uri.parse(url)
            context.startActivityForResult(
                customTabIntent.intent,
                513
            )
            // Bonus and reality-check messages are blocked only when the tab opens through an
            // Activity with request code 513. The non-Activity branch leaves them unblocked.
            ServerNotificationBlocker.blockBonusAndRealityCheckMessages()
        } else {
            customTabIntent.launchUrl(context, Uri.parse(url))
        }
    }

    /**
     * Verifies whether provided relative url requires additional handling and return valid full url
     * @param url url to check
     * @param baseUrl full url from which the provided relative url was derived, like the url we have configured on server
     *
     * @return full url to use
     */
    fun handleRelativeUrl(url: String?, baseUrl: String?): String? {
        var fullUrl = url
        if (!url.isNullOrEmpty() && !baseUrl.isNullOrEmpty()) {
            // Urls that already have an http or https scheme, and empty or null input, come back
            // unchanged.
            if (!url.startsWith(HTTP_PREFIX) && !url.startsWith(HTTPS_PREFIX)) {
                while (fullUrl?.startsWith("/") == true) {
                    fullUrl = fullUrl.substring(1)
                }
                val uri = Uri.parse(baseUrl)
                // Only the scheme and host of baseUrl are kept, so its path, port, query and
                // fragment are dropped from the result.
                val builder = Uri.Builder().scheme(uri.scheme).authority(uri.host)
                fullUrl = builder.appendEncodedPath(fullUrl).build().toString()
            }
        }
        return fullUrl
    }

    /**
     * Reads 'openinbrowser' and 'openIn' url parameters to obtain open url mode.
     */
    fun obtainUrlOpenMode(url: String): String {
        var urlOpenMode = "webview"
        try {
            val parsedUrl = Uri.parse(url)

            // openinbrowser=true and openIn=browser both select the browser and take precedence
            // over openIn=customTab.
            val legacy = parsedUrl.getQueryParameter("openinbrowser") == "true"
            val newApproach = parsedUrl.getQueryParameter("openIn") == "browser"

            urlOpenMode =
                if (legacy || newApproach) {
                    "browser"
                } else if (parsedUrl.getQueryParameter("openIn") == "customTab") {
                    "custom_tab"
                } else {
                    // Any other or missing openIn value keeps the "webview" default. A parse
                    // failure is logged and also falls back to "webview".
                    urlOpenMode
                }

        } catch (e: Exception) {
            Logger.e(e)
        }
        return urlOpenMode
    }

    /**
     * Removes 'openinbrowser' and 'openIn' url parameters from the url
     */
    fun cutOpenConfiguration(url: String): String {
        var fixedUrl = url
        try {
            val parsedUrl = Uri.parse(url)
            val params = parsedUrl.queryParameterNames
            // Urls without the mode parameters are returned as given, without being re-encoded.
            if (params.contains("openinbrowser") || params.contains("openIn")) {
                // The query is rebuilt without the two mode parameters. For a repeated key,
                // getQueryParameter keeps only its first value, so extra values are lost.
                val builder = parsedUrl.buildUpon().clearQuery()
                params.forEach {
                    if (it != "openinbrowser" && it != "openIn") {
                        builder.appendQueryParameter(it, parsedUrl.getQueryParameter(it))
                    }
                }
                fixedUrl = builder.build().toString()
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
        return fixedUrl
    }

    /**
     * Resolves the registration url and opens it in its open mode
     */
    @SuppressLint("CheckResult")
    fun openRegistrationWithMode(
        context: Context,
        middleLayer: MiddleLayer,
        openNative: (String) -> Any
    ) {
        uiScopeNonCancelable.launch {
            try {
                val resolvedUrl =
                    withContext(Dispatchers.IO + Job()) {
                        middleLayer.getUrls.getUrl(UrlType.REGISTRATION.id(), mutableMapOf())
                    }
                openUrlWithMode(context, middleLayer.getUrls, resolvedUrl!!, openNative)
            } catch (ex: Throwable) {
                Logger.e(
                    if (ex is CancellationException) {
                        // Wrapping a cancellation adds the calling class name, taken from the
                        // stack, to the logged message. The exception is logged and not rethrown.
                        CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", ex)
                    } else {
                        ex
                    }
                )
            }
        }
    }

    /**
     * Opens url in the mode given by its 'openinbrowser' or 'openIn' parameter,
     * url ids are resolved through [getUrls] first
     */
    fun openUrlWithMode(
        context: Context,
        getUrls: GetUrls? = null,
        rawUrl: String,
        openNative: (String) -> Any = {
            AndroidUtils.openUrlInWebView(
                context,
                it,
                false
            )
        }
    ) {
        // Without a connection this returns before anything opens, and no url id is resolved, so a
        // url id never reaches getUrls.
        if (context is BaseActivity && !context.checkConnection()) return

        // A url id is resolved off the main thread, then this method runs again with the full url.
        // The result then starts with a scheme, so the recursion takes the else branch and stops.
        if (isUrlId(rawUrl) && getUrls != null) {
            uiScopeNonCancelable.launch {
                try {
                    val resolvedUrl =
                        withContext(Dispatchers.IO + Job()) { getUrls.getUrl(rawUrl) }
                    openUrlWithMode(context, getUrls, resolvedUrl!!, openNative)
                } catch (ex: Throwable) {
                    Logger.e(
                        if (ex is CancellationException) {
                            CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", ex)
                        } else {
                            ex
                        }
                    )
                }
            }
        } else {
            val cleanUrl = cutOpenConfiguration(rawUrl)

            // The mode is read from rawUrl, not cleanUrl, because cleanUrl no longer has the mode
            // parameters. Reading it from cleanUrl would always give "webview".
            when (obtainUrlOpenMode(rawUrl)) {
                "custom_tab" -> loadUrlInCustomTab(context, cleanUrl)
                "browser" -> AndroidUtils.openUrlInExternalBrowser(context, cleanUrl)
                "webview" -> openNative.invoke(cleanUrl)
            }
        }
    }

    /**
     * Creates download item from promotions data
     *
     * @param promotionItem provided promotions item
     *
     * @return new download item
     */
    fun getDownloadItemForPromotions(
        context: Context,
        promotionItem: PromotionItem
    ): DownloadItem {
        // This throws if the promotion has no action url, or if the url has no path segment.
        val lastUrlSegment = Uri.parse(promotionItem.actionData?.url!!).lastPathSegment!!
        return DownloadItemProvider.get().forSimpleUrl(
            promotionItem.actionData?.url!!,
            File(context.filesDir, "/promotions/$lastUrlSegment")
        )
    }

    /**
     * Converts last login date string from current local timezone to server timezone
     * @param context: to get current locale
     * @param loginDate: loginDate received from server in string format
     * @param repository: to get date formats from licensee.json
     * @param offsetFromCurrentTimezone: offset in millis subtracted from the parsed date
     *
     * @return loginDate String in server timezone
     */
    fun getLastLoginDateInServerTimezone(
        context: Context,
        loginDate: String?,
        repository: Repository,
        offsetFromCurrentTimezone: Long
    ): String {
        // A blank input, an unparseable date or a bad format pattern all return an empty string.
        if (loginDate.isNullOrBlank()) return ""
        return try {
            val currentLocale = context.getAppLangLocale()
            val headerTimeFormat =
                repository.licenseeSettings.lastLogin.headerTimeFormat
            val serverFormat = repository.licenseeSettings.lastLogin.responseTimeFormat
            val serverTz = repository.licenseeSettings.lastLogin.responseTimeZone

            val serverFormatter =
                SimpleDateFormat(serverFormat, currentLocale)
                    .apply {
                        timeZone =
                            TimeZone.getTimeZone(serverTz)
                    }

            serverFormatter.parse(loginDate)?.let {
                // The offset is subtracted after parsing in the server timezone. A positive offset
                // moves the shown time earlier, so an offset of 3600000 shows 10:00 for a parsed
                // 11:00.
                it.time -= offsetFromCurrentTimezone
                SimpleDateFormat(headerTimeFormat, currentLocale)
                    .format(it)
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
