/*
 * Builds new lobby configs by running an adapter script in an offscreen WebView, but only when
 * external config is enabled. processJson first resolves the asset library CDN URLs into
 * gamesAssetsLibrary and lobbyAssetsLibrary, then calls loadJson to download a JSON file. It
 * writes that JSON, the stored raw config, a build flag and the assets URL into marker strings in
 * the adapter script. The script posts its result back through WebAppInterface, which completes
 * the waiting Single. That result is parsed into repository.configs and repository.errorConfig,
 * and none of this runs until the returned Completable is subscribed.
 */
package com.bralevo.middle.configmanager

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.bralevo.game.GameLayer
import com.bralevo.game.download.GameDownloadInfoProvider
import com.bralevo.middle.R
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.model.config.Configs
import com.bralevo.middle.model.config.E
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.Logger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.util.concurrent.TimeUnit

class JsonAdapter(
    private val context: Context,
    private val getUrls: GetUrls,
    private val onlineFilesLoader: FilesLoader,
    private val repository: Repository,
    private val gamesRepository: GamesRepository,
    private val mGameDownloadInfoProvider: GameDownloadInfoProvider,
    private val gameLayer: GameLayer,
    private val gson: ConfigJsonParser
) {

    /**
     * Stays "" when external config is off or the URL map is empty; otherwise set during
     * processJson and later passed to setGameContentConfig in the same chain.
     */
    var gamesAssetsLibrary: String? = ""
    var lobbyAssetsLibrary: String? = ""

    /**
     * Resolves the JSON URL, then downloads it on the IO scheduler.
     */
    private fun loadJson(filesLoader: FilesLoader): Single<String> {
        return getUrls.getUrlRx(UrlType.IMS_URL_JSON)
            .observeOn(Schedulers.io())
            .flatMap { url ->
                Logger.d(TAG, "bet365 json url - $url")
                filesLoader.loadFileSingle(url)
            }
    }

    /**
     * Completes at once when external config is disabled. It fails if adapterJs is missing, if the
     * script gives no answer within 20 seconds (JsonAdapterException with the localized validation
     * message), or if the answer is empty or "null".
     */
    fun processJson(filesLoader: FilesLoader): Completable {
        return if (repository.licenseeSettings.isExternalConfigEnabled) {
            val urls = listOf(UrlType.GAMES_ASSETS_LIBRARY.id(), UrlType.LOBBY_ASSETS_LIBRARY.id(), UrlType.IMAGE_LIBRARY.id())
            getUrls.getUrls(urls)
                .onErrorResumeNext { Single.just(HashMap()) }
                .flatMap { urlsCdnMap ->

                    if (urlsCdnMap.isNotEmpty()) {
                        // urlsConfig can remap an id to another key. With a mapping to "x" the
                        // value is urlsCdnMap["x"]; with no mapping the id itself is the key.
                        gamesAssetsLibrary = urlsCdnMap[repository.urlsConfig[UrlType.GAMES_ASSETS_LIBRARY.id()] ?: UrlType.GAMES_ASSETS_LIBRARY.id()]
                        lobbyAssetsLibrary = urlsCdnMap[repository.urlsConfig[UrlType.LOBBY_ASSETS_LIBRARY.id()] ?: UrlType.LOBBY_ASSETS_LIBRARY.id()]

                        if (gamesAssetsLibrary.isNullOrBlank()) {
                            gamesAssetsLibrary = repository.licenseeEnvironmentConfig.gamesAssetsCdnPath
                        }
                        // Lobby assets fall back in this order: the lobby library URL, then the
                        // image library URL, then the licensee lobbyAssetsCdnPath.
                        if (lobbyAssetsLibrary.isNullOrBlank()) {
                            lobbyAssetsLibrary = urlsCdnMap[repository.urlsConfig[UrlType.IMAGE_LIBRARY.id()] ?: UrlType.IMAGE_LIBRARY.id()]
                        }
                        if (lobbyAssetsLibrary.isNullOrBlank()) {
                            lobbyAssetsLibrary = repository.licenseeEnvironmentConfig.lobbyAssetsCdnPath
                        }
                        if (repository.licenseeSettings.isExternalImageLibraryEnabled) {
                            repository.licenseeEnvironmentConfig.gamesAssetsCdnPath = gamesAssetsLibrary!!
                        }
                    }

                    loadJson(filesLoader)
                }
                .subscribeOn(Schedulers.computation())
                .map<String> { bet365json ->

                    val adapterJs = repository.adapterJs ?: error("Json adapter  is missed in configs")

                    if (adapterJs.isEmpty()) {
                        return@map null
                    }

                    val jsonObject = JSONObject(repository.rawConfig)

                    val isGooglePlayBuild = context.resources.getBoolean(R.bool.is_google_play_build)
                    // Only the "false" inside the marker changes, so on a Google Play build the
                    // script sees "var isGooglePlayBuild = true;".
                    val googlePlayBuildString = GOOGLE_PLAY_BUILD.replace("false", isGooglePlayBuild.toString())
                    // quote makes a valid JS string literal; a null library becomes the text
                    // "null" through toString.
                    val assetsPath = "var assetsBaseURL = ${JSONObject.quote(lobbyAssetsLibrary.toString())};"
                    // Building a JSONObject from the raw config and serializing it again means an
                    // invalid raw config throws here and fails the chain before any WebView is
                    // created.
                    adapterJs.replace(ROOT_JSON_KEY, jsonObject.toString())
                        .replace(BET365_JSON_KEY, toJsonLiteral(bet365json))
                        .replace(GOOGLE_PLAY_BUILD, googlePlayBuildString)
                        .replace(IMAGE_LIBRARY, assetsPath)
                }.flatMap { adapterJs: String ->

                    Single.create<String> { s ->
                        if (adapterJs.isEmpty()) {
                            s.onError(Throwable("adapterJs is empty"))
                        } else {
                            // The create block runs on the main thread because of
                            // subscribeOn(mainThread), which WebView construction needs.
                            val w = WebView(context)
                            w.settings.javaScriptEnabled = true
                            w.settings.defaultTextEncodingName = "utf-8"

                            val webAppInterface = WebAppInterface(context)
                            // The script's call to jsInterface.messageHandlers completes this
                            // Single with the script's output.
                            webAppInterface.setSubscriber(s)
                            w.loadUrl("about:blank")
                            // Registered before loadDataWithBaseURL, so the page loaded next can
                            // reach the bridge.
                            w.addJavascriptInterface(webAppInterface, JS_INTERFACE)

                            // A bare script is wrapped in script tags; input that already has a
                            // closing tag is loaded as given.
                            if (!adapterJs.contains(END_JAVASCRIPT_TAG)) {
                                w.loadDataWithBaseURL(
                                    null,
                                    START_JAVASCRIPT_TAG + adapterJs + END_JAVASCRIPT_TAG,
                                    "text/html; charset=utf-8", "utf-8", null
                                )
                            } else {
                                w.loadDataWithBaseURL(
                                    null,
                                    adapterJs, "text/html; charset=utf-8", "utf-8", null
                                )
                            }

                        }
                    }.timeout(20, TimeUnit.SECONDS, Single.error(JsonAdapterException(I18N["LOBBY_JSON_VALIDATION_ERROR"])))
                        .subscribeOn(AndroidSchedulers.mainThread())

                }.observeOn(Schedulers.computation())
                .flatMapCompletable { compoundJson: String ->
                    Logger.d(TAG, compoundJson)
                    // An empty or literal "null" answer fails the Completable instead of leaving
                    // the current configs in place.
                    if (!compoundJson.isEmpty() && "null" != compoundJson) {
                        try {
                            val obj = JSONObject(compoundJson)

                            // Download info and the default-CDN flag are reset before any key is
                            // read, so they stay reset even if parsing fails later.
                            mGameDownloadInfoProvider.reset()
                            gamesRepository.setUseDefaultCdn(false)

                            if (obj.has("root_config")) {
                                // The current environment config is held so its four CDN paths can
                                // be copied onto the parsed configs before the swap.
                                val licenseeEnvironmentConfig = repository.configs.licenseeEnvironmentConfig
                                val configs = gson.fromJson(obj.get("root_config").toString(), Configs::class.java)
                                // shared style is taken from the currently active configs
                                configs.lobbyLayout.applySharedConfig(repository.configs.lobbyCommon.getConfigStyle("shared:shared_"))
                                configs.lobbyCommon.initialize()
                                configs.licenseeEnvironmentConfig.gamesAssetsCdnPath = licenseeEnvironmentConfig.gamesAssetsCdnPath
                                configs.licenseeEnvironmentConfig.lobbyAssetsCdnPath = licenseeEnvironmentConfig.lobbyAssetsCdnPath
                                configs.licenseeEnvironmentConfig.gamesCdnPath = licenseeEnvironmentConfig.gamesCdnPath
                                configs.licenseeEnvironmentConfig.configsCdnPath = licenseeEnvironmentConfig.configsCdnPath
                                repository.configs = configs

                                // Uses the games library resolved at the start of processJson,
                                // which may be "" or null.
                                gamesRepository.setGameContentConfig(repository.configs.gameContent, gamesAssetsLibrary)

                                gameLayer.recentlyPlayed.refreshCachedGamesList()
                            }
                            // Checked independently of root_config, so one answer can update both
                            // configs.
                            if (obj.has("Error")) {
                                repository.errorConfig = gson.fromJson(obj.get("Error").toString(), E::class.java)

                            }
                        } catch (e: JSONException) {
                            // Parse errors are only logged; the Completable still completes, and
                            // steps already taken stay applied.
                            Logger.e(e)
                        }
                    } else {
                        return@flatMapCompletable Completable.error(Throwable("Error parsing adapterJs"))
                    }

                    Completable.complete()
                }
        } else {
            Completable.complete()
        }
    }

    /**
     * Parses and serializes again so only an object or array is injected. For example " [1, 2] "
     * becomes "[1,2]", while "42" throws JSONException.
     */
    private fun toJsonLiteral(json: String): String {
        return when (val value = JSONTokener(json).nextValue()) {
            is JSONObject -> value.toString()
            is JSONArray -> value.toString()
            else -> throw JSONException("Unexpected json content")
        }
    }

    inner class WebAppInterface constructor(var mContext: Context) {

        /**
         * The emitter of the current run; it is null until setSubscriber is called, and until then
         * calls are ignored.
         */
        var mSubscriber: SingleEmitter<in String>? = null

        @JavascriptInterface
        fun messageHandlers(value: String) {
            // The regex has no backslash, so it replaces every plain "u003C": "au003Cb" becomes
            // "a<b".
            mSubscriber?.onSuccess(value.replace("u003C".toRegex(), "<"))
        }

        fun setSubscriber(subscriber: SingleEmitter<in String>?) {
            mSubscriber = subscriber
        }
    }

    /**
     * Used as the timeout fallback error in processJson.
     */
    class JsonAdapterException(message: String?) : Exception(message)

    companion object {
        private val START_JAVASCRIPT_TAG = "<script type=\"text/javascript\">"
        private val END_JAVASCRIPT_TAG = "</script>"

        /**
         * These marker strings must match the adapter script exactly; processJson swaps each one
         * for the generated content.
         */
        private val BET365_JSON_KEY = "bet365json_json"

        private val ROOT_JSON_KEY = "root_config_json"
        private val GOOGLE_PLAY_BUILD = "var isGooglePlayBuild = false;"
        private val IMAGE_LIBRARY = "var assetsBaseURL;"
        private val JS_INTERFACE = "jsInterface"
        private val TAG = "JsonAdapter"
    }
}
