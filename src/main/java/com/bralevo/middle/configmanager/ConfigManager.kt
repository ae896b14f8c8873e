/*
 * Loads the app's remote configuration in one Rx chain started by loadConfigs. It fetches an index
 * file and picks the LoadUrls entry for the build's assets structure. Each config URL is resolved
 * against the index's folder, and the JSON layers are downloaded, merged in a fixed order,
 * reference-processed and parsed into Configs. In full mode the result is stored in Repository,
 * GamesRepository and LanguageManager, and translations, game titles and descriptions, the bundled
 * game list and the adapter script are then loaded in sequence into I18N and GameInfo. In callback
 * mode only the parsed game content is handed to the caller.
 */
package com.bralevo.middle.configmanager

import android.content.Context
import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralevo.game.GameWrapperFactory
import com.bralevo.middle.R
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.language.LanguageManager
import com.bralevo.middle.model.config.Configs
import com.bralevo.middle.model.config.GameContentConfig
import com.bralevo.middle.model.config.LoadUrls
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.game.GameInfo
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameLockScreen
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.Utils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class ConfigManager(
    private val repository: Repository,
    private val gamesRepository: GamesRepository,
    private val languageManager: LanguageManager,
    private val multiDomain: MultiDomain,
    val context: Context,
    private val configJsonParser: ConfigJsonParser,
    private val jsonMerger: JsonMerger,
    private val jsonReferencesProcessorImpl: JsonReferencesProcessor
) {

    companion object {
        private const val BUILT_IN_GAME_CONTENT = "built_in_game_list.json"
        /**
         * {1} is replaced with the formatted prefix, so for language en this becomes
         * translations/gameDescriptions/gameDescriptions_en.json.
         */
        private const val GAME_DESCRIPTION_CONFIG = "translations/gameDescriptions/{1}.json"
        private const val GAME_DESCRIPTION_PREFIX = "gameDescriptions_%s"
        /**
         * Has no placeholder; it is joined as-is to both the shared folder and the licensee
         * folder.
         */
        private const val GAME_TITLE_CONFIG = "translations/gameTitlesConfig.json"
        private const val GAME_TITLE_LOCALIZATION_CONFIG_PATH = "translations/gameTitles/{1}.json"
        /**
         * Same pattern as TRANSLATION_FILE_NAME; only the base folder it is joined to differs
         * (licensee folder vs shared folder).
         */
        private const val LICENSEE_TRANSLATION_FILE_NAME = "translations/{1}.json"
        private const val TRANSLATION_FILE_NAME = "translations/{1}.json"

        /**
         * Lives in the companion, so one value is shared by every instance; reading it before any
         * instance is constructed throws UninitializedPropertyAccessException.
         */
        private lateinit var loadPhpURL: String

        private val TAG = "ConfigManager"

        /**
         * Looks up the resource named assetsStructureFromCI, passing the text of
         * R.string.assets_structure as the default. The result is the key used to pick entries in
         * the index file and, when the index gives none, in Configs.assetsUrls.
         */
        fun getAssetsStructure(context: Context): String {
            return AndroidUtils.getResourceValueByName(
                context,
                "assetsStructureFromCI",
                String::class.java,
                context.getString(R.string.assets_structure)
            )
        }

        /**
         * Same lookup pattern as getAssetsStructure, for the resource named configsUrlFromCI with
         * R.string.configs_CDN as the default.
         */
        fun getLoadPhpUrl(context: Context): String {
            return AndroidUtils.getResourceValueByName(
                context,
                "configsUrlFromCI",
                String::class.java,
                context.getString(R.string.configs_CDN)
            )
        }
    }

    /**
     * Every construction overwrites the shared index URL with the resource value, discarding any
     * local URL an earlier loadConfigs call stored.
     */
    init {
        loadPhpURL = getLoadPhpUrl(context)
    }

    /**
     * Only the folder goes through multiDomain; the file name is appended after a slash. Example:
     * folder p, jsonName translations/{1}.json, locale de gives processUrl(p) +
     * "/translations/de.json".
     */
    private fun constructUrlWithLocale(
        pathToJsonWithoutLocale: String,
        jsonName: String,
        locale: String
    ): String {
        return multiDomain.processUrl(pathToJsonWithoutLocale) + "/" + jsonName.replace("{1}", locale)
    }

    /**
     * Whitespace-only strings count as empty, so an envUrl of "  " still falls back to the derived
     * URL.
     */
    private fun String?.defaultIfEmpty(defValue: String): String = if (isNullOrBlank()) defValue else this

    /**
     * Parses the index as a map from assets-structure name to LoadUrls and returns the entry for
     * the current structure.
     */
    private fun downloadLoadPHP(
        filesLoader: FilesLoader,
        url: String
    ): Single<LoadUrls> {
        return filesLoader.loadFileSingle(url).map {
            Logger.d("Loaded $url")
            val loadUrlsByStructure: Map<String, LoadUrls> =
                Gson().fromJson(it, object : TypeToken<Map<String, LoadUrls>?>() {}.getType())
            val assetsStructure = getAssetsStructure(context)
            // A missing entry throws inside map, so the Single fails and loadConfigs completes
            // with that error.
            loadUrlsByStructure[assetsStructure]
                ?: throw NullPointerException("Can't find LoadUrls for assets structure: '$assetsStructure'")
        }
    }

    /**
     * The flag is read when this method is called, not at subscription. In loadAndParseConfigs the
     * call happens after repository.configs is replaced, so it sees the freshly parsed settings.
     */
    private fun loadAdapterJs(filesLoader: FilesLoader, pathToAdapterJs: String): Completable {
        if (!repository.configs.licenseeSettings.isExternalConfigEnabled) {
            return Completable.complete()
        }

        return filesLoader.loadFileSingle(pathToAdapterJs).flatMapCompletable{
            repository.adapterJs = it
            Completable.complete()
        }
    }

    /**
     * Downloads and merges the config layers, parses them, and either publishes the result and
     * runs the follow-up loads, or passes the game content to the callback.
     */
    private fun loadAndParseConfigs(
        filesLoader: FilesLoader,
        baseJsonUrl: String,
        baseConfigsPath: String,
        envJsonUrl: String,
        contentConfig: String,
        sharedConfigsPath: String,
        sharedBaseConfigUrl: String,
        assetsUrlsType: String,
        onConfigsObtained: ((GameContentConfig)->Unit)?
    ): Completable {
        // A non-null callback selects game-content-only mode: Repository, GamesRepository and
        // LanguageManager are left untouched, and no follow-up loads run.
        val onlyGameContent = onConfigsObtained != null
        // Optional layers are replaced by Single.just("") so zip always has five sources; if any
        // real download fails, the whole Completable fails.
        return Single.zip(
            if (sharedBaseConfigUrl.isNotEmpty()) filesLoader.loadFileSingle(sharedBaseConfigUrl) else Single.just(""),
            filesLoader.loadFileSingle(baseJsonUrl),
            filesLoader.loadFileSingle("$baseConfigsPath/brand.json"),
            filesLoader.loadFileSingle(envJsonUrl),
            if (contentConfig.isNotEmpty()) filesLoader.loadFileSingle(contentConfig) else Single.just(""),
            { sharedBaseJson, baseJson, licenseeJson, envJson, contentJson ->
                var result = if (sharedBaseConfigUrl.isNotEmpty()) {
                    mergeWith(sharedBaseJson, baseJson)
                } else {
                    baseJson
                }
                // Each later file is passed as the override argument, giving the order shared
                // base, base, brand.json, env, content; for example, a key set in both brand.json
                // and the env file takes the env value.
                result = mergeWith(mergeWith(result, licenseeJson), envJson)
                if (contentConfig.isNotEmpty()) {
                    result = mergeWith(result, contentJson)
                }
                // References are processed on the fully merged text, so a reference may point into
                // any layer.
                jsonReferencesProcessorImpl.processReferences(result)
            }
        ).flatMapCompletable {
            // save the raw config
            repository.rawConfig = it
            val configs: Configs = configJsonParser.fromJson(it, Configs::class.java)
            // CDN paths are rewritten only when assetsUrls has an entry for assetsUrlsType; each
            // is resolved relative to the brand configs folder.
            configs.assetsUrls?.get(assetsUrlsType)?.let { assetsUrls ->
                configs.licenseeEnvironmentConfig.let {
                    it.gamesCdnPath = Utils.resolveRelativePath(assetsUrls.gameCdn, baseConfigsPath)
                    it.gamesAssetsCdnPath = Utils.resolveRelativePath(assetsUrls.gameAssetsCdn, baseConfigsPath)
                    it.lobbyAssetsCdnPath = Utils.resolveRelativePath(assetsUrls.lobbyAssetsCdn, baseConfigsPath)
                    it.configsCdnPath = Utils.resolveRelativePath(assetsUrls.configsCdn, baseConfigsPath)
                    // Set in both modes whenever the entry exists, so even a callback-only load
                    // changes GameWrapperFactory.environmentName.
                    GameWrapperFactory.environmentName = configs.licenseeEnvironmentConfig.casinoName
                }
            }

            if (!onlyGameContent) {
                // The lobbyCommon style for that key is applied to lobbyLayout before configs is
                // published, so readers of repository.configs never see the layout without it.
                configs.lobbyLayout.applySharedConfig(configs.lobbyCommon.getConfigStyle("shared:shared_"))
                repository.configs = configs
                gamesRepository.setGameContentConfig(configs.gameContent)
                // Called after repository.configs is assigned, so the language manager reads the
                // new settings; loadTranslations later relies on it for language codes.
                languageManager.setRepository(repository)
            } else {
                onConfigsObtained?.invoke(configs.gameContent)
            }

            if (!onlyGameContent) {
                // concat runs the four loads one after another, and the first error stops the
                // rest. A missing common translation therefore skips games info, the built-in list
                // and the adapter script.
                Completable.concat(
                    listOf(
                        loadTranslations(context, filesLoader, sharedConfigsPath, baseConfigsPath),
                        loadGamesInfo(context, filesLoader, sharedConfigsPath, baseConfigsPath),
                        loadBuiltInGameContent(context),
                        loadAdapterJs(filesLoader, "$baseConfigsPath/adapter.js")
                    )
                )
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * Completes immediately when there is no lock-screen config or it is disabled. Otherwise it
     * downloads the blocked-games file from the processUrl-mapped path, parses it and stores it on
     * the same GameLockScreen object.
     */
    private fun loadBlockedGames(filesLoader: FilesLoader): Completable {
        val gameLockScreen = repository.configs.licenseeSettings.gameLockScreen
        return if (gameLockScreen == null || !gameLockScreen.isEnabled) {
            Completable.complete()
        } else filesLoader.loadFileSingle(multiDomain.processUrl(gameLockScreen.pathToConfig)).map {
            configJsonParser.fromJson(
                it,
                GameLockScreen.BlockedGames::class.java
            )
        }.flatMapCompletable {
            gameLockScreen.setBlockedGames(it)
            Completable.complete()
        }
    }

    /**
     * Reading happens inside defer, so the asset is opened at subscription. Any read or parse
     * exception is only logged, and the Completable always completes.
     */
    private fun loadBuiltInGameContent(context: Context): Completable {
        return Completable.defer {
            try {
                val jsonString =
                    BufferedReader(InputStreamReader(context.assets.open(BUILT_IN_GAME_CONTENT)))
                gamesRepository.setBuiltInGameContentConfig(
                    configJsonParser.fromJson(
                        jsonString,
                        GameContentConfig::class.java
                    )
                )
            } catch (ex: Exception) {
                Logger.e(ex.message)
            }
            Completable.complete()
        }
    }

    private fun loadGamesInfo(
        context: Context,
        filesLoader: FilesLoader,
        commonSharedConfigsPath: String,
        configsCdn: String
    ): Completable {
        // The loadFile calls below are blocking and run at subscription, which is on the io
        // scheduler through loadConfigs' subscribeOn. Each failure is caught and logged, so this
        // step always completes.
        return Completable.defer {
            val defaultLang = languageManager.getDefaultLanguage().isoCode
            val localizedLang = languageManager.getLocalizedLanguage(context).isoCode
            val defaultGameDescription =
                constructUrlWithLocale(commonSharedConfigsPath,
                    GAME_DESCRIPTION_CONFIG,
                    GAME_DESCRIPTION_PREFIX.format(defaultLang))
            val localizedGameDescription =
                constructUrlWithLocale(commonSharedConfigsPath,
                    GAME_DESCRIPTION_CONFIG,
                    GAME_DESCRIPTION_PREFIX.format(localizedLang))

            val defaultLicenseeGameDescription =
                constructUrlWithLocale(configsCdn,
                    GAME_DESCRIPTION_CONFIG,
                    GAME_DESCRIPTION_PREFIX.format(defaultLang))
            val localizedLicenseeGameDescription =
                constructUrlWithLocale(configsCdn,
                    GAME_DESCRIPTION_CONFIG,
                    GAME_DESCRIPTION_PREFIX.format(localizedLang))

            val defaultGameTitles =
                constructUrlWithLocale(commonSharedConfigsPath,
                    GAME_TITLE_LOCALIZATION_CONFIG_PATH,
                    defaultLang)
            val localizedGameTitles =
                constructUrlWithLocale(commonSharedConfigsPath,
                    GAME_TITLE_LOCALIZATION_CONFIG_PATH,
                    localizedLang)

            val defaultLicenseeGameTitles =
                constructUrlWithLocale(configsCdn, GAME_TITLE_LOCALIZATION_CONFIG_PATH, defaultLang)
            val localizedLicenseeGameTitles =
                constructUrlWithLocale(configsCdn,
                    GAME_TITLE_LOCALIZATION_CONFIG_PATH,
                    localizedLang)

            val gameTitlesConfigPath = multiDomain.processUrl(commonSharedConfigsPath) + "/" + GAME_TITLE_CONFIG
            val licenseeGameTitlesConfigPath = "$configsCdn/$GAME_TITLE_CONFIG"

            // Shared titles are set first and licensee titles second. Both go through
            // setDefaultGameTitles, and they share one try, so a failure on the shared file also
            // skips the licensee file.
            try {
                val commonGameTitles = filesLoader.loadFile(gameTitlesConfigPath)
                GameInfo.get().setDefaultGameTitles(commonGameTitles)
                val licenseeGameTitles =
                    filesLoader.loadFile(licenseeGameTitlesConfigPath)
                GameInfo.get().setDefaultGameTitles(licenseeGameTitles)
            } catch (ex: Exception) {
                Logger.e(ex.message)
            }
            // Reads licenseeSettings from repository directly rather than from repository.configs
            // as the other steps do.
            if (repository.licenseeSettings.isTranslateGameTitles) {
                loadLocalizedGameTitles(filesLoader,
                    defaultGameTitles,
                    localizedGameTitles,
                    localizedLang)
                loadLocalizedGameTitles(filesLoader,
                    defaultLicenseeGameTitles,
                    localizedLicenseeGameTitles,
                    localizedLang)
            }
            // The Boolean results are not used; a language with no files simply leaves GameInfo
            // unchanged.
            loadLocalizedGameDescriptions(filesLoader,
                defaultGameDescription,
                localizedGameDescription,
                localizedLang)
            loadLocalizedGameDescriptions(filesLoader,
                defaultLicenseeGameDescription,
                localizedLicenseeGameDescription,
                localizedLang)
            Completable.complete()
        }
    }

    /**
     * Returns false without touching GameInfo only when both bodies are null after a successful
     * default fetch. Otherwise it passes whatever was loaded, possibly null, to GameInfo.
     */
    private fun loadLocalizedGameDescriptions(filesLoader: FilesLoader,
                                              defUrl: String,
                                              localizedUrl: String,
                                              localizedLang: String): Boolean {
        var localizedBody: String? = null
        try {
            localizedBody = filesLoader.loadFile(localizedUrl)
        } catch (ex: Exception) {
            Logger.e(ex.message)
        }
        var defaultBody: String? = null
        try {
            defaultBody =
                if (defUrl.equals(localizedUrl, ignoreCase = true)) localizedBody else filesLoader.loadFile(defUrl)
            // This check sits inside the try. If the default fetch throws, it is skipped, and
            // setGameDescriptions is still called with defaultBody null, returning true.
            if (localizedBody == null && defaultBody == null) {
                return false
            }
        } catch (ex: Exception) {
            Logger.e(ex.message)
        }
        GameInfo.get()
            .setGameDescriptions(localizedLang, localizedBody, defaultBody)
        return true
    }

    private fun loadLocalizedGameTitles(filesLoader: FilesLoader,
                                        defUrl: String,
                                        localizedUrl: String,
                                        localizedLang: String): Boolean {
        var localizedBody: String? = null
        try {
            localizedBody = filesLoader.loadFile(localizedUrl)
            // A successfully loaded localized file is also applied as the default titles
            // immediately, before the locale-aware call below.
            GameInfo.get().setDefaultGameTitles(localizedBody)
        } catch (ex: Exception) {
            Logger.e(ex.message)
        }
        var defaultBody: String? = null
        try {
            defaultBody =
                if (defUrl.equals(localizedUrl, ignoreCase = true)) localizedBody else filesLoader.loadFile(defUrl)
            if (localizedBody == null && defaultBody == null) {
                return false
            }
        } catch (ex: Exception) {
            Logger.e(ex.message)
        }
        GameInfo.get()
            .setGameTitlesWithLocale(localizedLang, localizedBody, defaultBody)
        return true
    }


    /**
     * The shared translations are required: if neither the localized nor the default shared file
     * loads, this step fails. The licensee files are optional.
     */
    private fun loadTranslations(
        context: Context,
        filesLoader: FilesLoader,
        commonSharedConfigsPath: String,
        licenseeTranslationsPath: String
    ): Completable {
        return Completable.defer {
            val defaultLang = languageManager.getDefaultLanguage().isoCode
            val localizedLang = languageManager.getLocalizedLanguage(context).isoCode
            val defaultTranslation =
                constructUrlWithLocale(
                    commonSharedConfigsPath,
                    TRANSLATION_FILE_NAME,
                    defaultLang
                )
            val localizedTranslation =
                constructUrlWithLocale(
                    commonSharedConfigsPath,
                    TRANSLATION_FILE_NAME,
                    localizedLang
                )

            val licenseeDefaultTranslation =
                constructUrlWithLocale(
                    licenseeTranslationsPath,
                    LICENSEE_TRANSLATION_FILE_NAME,
                    defaultLang
                )
            val licenseeCurrentTranslation =
                constructUrlWithLocale(
                    licenseeTranslationsPath,
                    LICENSEE_TRANSLATION_FILE_NAME,
                    localizedLang
                )

            val commonTranslationsMap = loadTranslationsWithLocale(
                filesLoader,
                localizedTranslation,
                defaultTranslation
            )
            val localizedBody =
                commonTranslationsMap[localizedTranslation]
            val defaultBody =
                commonTranslationsMap[defaultTranslation]
            // Returning an error here makes the concat in loadAndParseConfigs fail, and therefore
            // loadConfigs too.
            if (localizedBody == null && defaultBody == null) {
                return@defer Completable.error(RuntimeException("No localization file."))
            }
            // Loaded only after the shared files succeed; both licensee bodies may be null, and
            // they are still passed to I18N.
            val translationsMap = loadTranslationsWithLocale(
                filesLoader,
                licenseeCurrentTranslation,
                licenseeDefaultTranslation
            )
            val licenseeLocalizedBody = translationsMap[licenseeCurrentTranslation]
            val licenseeDefaultBody = translationsMap[licenseeDefaultTranslation]
            I18N.get().setFiles(localizedLang, localizedBody, defaultBody)
            I18N.get().setLicenseeFiles(licenseeLocalizedBody, licenseeDefaultBody)
            Completable.complete()
        }
    }

    /**
     * Results are keyed by URL, and a failed fetch is stored as null. If both URLs are identical,
     * the map holds a single entry, because the second put reuses the same key and body.
     */
    private fun loadTranslationsWithLocale(
        filesLoader: FilesLoader,
        localizedFileUrl: String,
        defaultFileUrl: String
    ): Map<String, String?> {
        val translations = HashMap<String, String?>()
        var localizedBody: String? = null
        try {
            localizedBody = filesLoader.loadFile(localizedFileUrl)
        } catch (ignore: Exception) {
        }
        var defaultBody: String? = null
        try {
            defaultBody =
                if (defaultFileUrl.equals(localizedFileUrl, ignoreCase = true)) localizedBody else filesLoader.loadFile(
                    defaultFileUrl
                )
        } catch (ignore: Exception) {
        }
        translations[localizedFileUrl] = localizedBody
        translations[defaultFileUrl] = defaultBody
        return translations
    }

    /**
     * Argument order matters: the second JSON is the override applied onto the first.
     */
    private fun mergeWith(target: String, overrideJson: String) =
        jsonMerger.merge(target, overrideJson)

    /**
     * Resolves every path in the selected LoadUrls against the index's folder and hands them to
     * loadAndParseConfigs; the returned Completable does nothing until subscribed.
     */
    fun loadConfigs(
        context: Context,
        filesLoader: FilesLoader,
        loadPhpUrlLocal: String?,
        envUrl: String?,
        onConfigsObtained: ((GameContentConfig)->Unit)?
        ): Completable {
        val withoutDownloading = !loadPhpUrlLocal.isNullOrBlank()
        if (withoutDownloading) {
            // The local URL replaces the shared companion value, so later calls and other
            // instances keep using it until a new instance resets it.
            loadPhpURL = loadPhpUrlLocal!!
        }
        // Keeps everything up to and including the last slash; for example, a/b/load.json gives
        // a/b/. With no slash, lastIndexOf returns -1 and the base becomes empty.
        val baseURL = multiDomain.processUrl(loadPhpURL.substring(0, loadPhpURL.lastIndexOf("/") + 1))
        return downloadLoadPHP(
            filesLoader, multiDomain.processUrl(loadPhpURL)
        ).flatMapCompletable {
            loadAndParseConfigs(
                filesLoader,
                Utils.resolveRelativePath(
                    multiDomain.processUrl(it.baseConfig),
                    baseURL),
                Utils.resolveRelativePath(
                    multiDomain.processUrl(it.brandConfigs),
                    baseURL),
                envUrl.defaultIfEmpty(
                    Utils.resolveRelativePath(
                        multiDomain.processUrl(it.brandConfigs) + it.env,
                        baseURL)),
                if (it.contentConfig != null) Utils.resolveRelativePath(
                    multiDomain.processUrl(it.contentConfig),
                    baseURL) else "",
                Utils.resolveRelativePath(
                    multiDomain.processUrl(it.sharedConfigs),
                    baseURL),
                if (it.sharedBaseConfig != null) Utils.resolveRelativePath(
                    multiDomain.processUrl(it.sharedBaseConfig),
                    baseURL) else "",
                it.assets_urls ?: getAssetsStructure(context),
                onConfigsObtained
            )
        }
            .doOnSubscribe { Logger.d("START LOADING CONFIGS") }
            .doOnComplete { Logger.d("FINISH LOADING CONFIGS") }
            .doOnError { Logger.e(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the whole asset as UTF-8 text; use closes the reader even on failure, and an
     * IOException from open propagates to the caller.
     */
    @Throws(IOException::class)
    fun AssetManager.readAssetsFile(fileName: String): String =
        open(fileName).bufferedReader().use { it.readText() }
}
