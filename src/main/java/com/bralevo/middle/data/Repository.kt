/*
 * Holds the parsed Configs for the app and exposes each configuration section as a property that
 * reads through to it, with writable sections storing into the current Configs object. The
 * licensee SDK config is resolved lazily from Configs or, failing that, from the wrapped data
 * source, and writes go to the cache, Configs and that data source together. Configs must be
 * assigned before any derived property is read, since its backing field is lateinit, and
 * isConfigInitialized records that assignment. Session values such as clientSessionId and userInfo
 * live as long as the Repository instance.
 */
package com.bralevo.middle.data

import com.bralevo.middle.lobby.model.AboutInfo
import com.bralevo.middle.model.config.CommandMappingConfig
import com.bralevo.middle.model.config.Configs
import com.bralevo.middle.model.config.CurrencyConfig
import com.bralevo.middle.model.config.DefaultUrlsConfig
import com.bralevo.middle.model.config.ErrorConfig
import com.bralevo.middle.model.config.FiltersConfig
import com.bralevo.middle.model.config.GameUiConfig
import com.bralevo.middle.model.config.GamesAutoremovalConfig
import com.bralevo.middle.model.config.InGameLobbyConfig
import com.bralevo.middle.model.config.InstallerConfig
import com.bralevo.middle.model.config.LanguagesConfig
import com.bralevo.middle.model.config.LicenseeEnvironmentConfig
import com.bralevo.middle.model.config.LicenseeSdkConfig
import com.bralevo.middle.model.config.MoreAppsConfig
import com.bralevo.middle.model.config.UrlsConfig
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.LobbyContent
import com.bralevo.middle.model.config.lobby.LobbyStyles
import com.bralevo.middle.model.config.lobby.footer.LobbyFooterConfig
import com.bralevo.middle.model.config.promotions.PromotionsContent
import com.bralevo.middle.model.menu.MenuConfig
import com.bralevo.unified.commons.model.LicenseeSettings
import com.bralevo.unified.commons.model.RegulationConfig
import com.bralevo.unified.commons.model.UserInfo
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Repository(
    private val sharedPreferencesDataSource: RepositoryDataSource
) : RepositoryDataSource, AgeVerificationInDemoModeContainer {

    private lateinit var _config: Configs
    /**
     * In this class only this setter sets isConfigInitialized to true; reading before any
     * assignment throws UninitializedPropertyAccessException.
     */
    var configs: Configs
        get() = _config
        set(value) {
            _config = value
            isConfigInitialized = true
        }

    var isConfigInitialized: Boolean = false

    lateinit var rawConfig: String
    override var sdkConfig: LicenseeSdkConfig? = null
        get() {
            if (field == null) {
                field = configs.licenseeSDK ?: sharedPreferencesDataSource.sdkConfig
            }
            return field
        }
        set(sdkConfig) {
            field = sdkConfig
            configs.licenseeSDK = sdkConfig
            sharedPreferencesDataSource.sdkConfig = sdkConfig
        }
    var errorConfig: ErrorConfig? = null
    var installerConfig: InstallerConfig? = null
    var adapterJs: String? = ""
    /**
     * ConcurrentHashMap allows concurrent access but rejects null keys and values.
     */
    val rawConfigJsonMapping: MutableMap<Class<*>, String> = ConcurrentHashMap()
    val userInfo: UserInfo = UserInfo()
    var currentCountryCode: String = ""
    /**
     * Generated once per Repository instance and fixed for its lifetime.
     */
    val clientSessionId: String = UUID.randomUUID().toString()

    val currencyConfig: CurrencyConfig
        get() = configs.currencyConfig

    val filtersConfig: FiltersConfig
        get() = configs.filters
    
    val promotionsConfig: PromotionsContent
        get() = configs.promotionsContent

    val urlsConfig: UrlsConfig
        get() = configs.uRLsConfig

    val licenseeSettings: LicenseeSettings
        get() = configs.licenseeSettings

    val gamesAutoremovalConfig: GamesAutoremovalConfig
        get() = configs.gamesAutoremovalConfig

    val footerConfig: LobbyFooterConfig?
        get() = configs.lobbyFooter

    val commandMappingConfig: CommandMappingConfig
        get() = configs.commandMappingConfig

    /**
     * Throws IllegalStateException when regulations has no entry for regulationType; both
     * regulation checks below inherit this.
     */
    val regulationConfig: RegulationConfig
        get() = configs.regulations[configs.regulationType]
            ?: error("Regulation config is missed")

    val inGameLobbyConfig: InGameLobbyConfig?
        get() = configs.inGameLobbyConfig

    val languagesConfig: LanguagesConfig
        get() = configs.languagesConfig

    val licenseeEnvironmentConfig: LicenseeEnvironmentConfig
        get() = configs.licenseeEnvironmentConfig

    /**
     * These setters modify the current Configs object in place, so assigning a new configs
     * afterwards discards values set here.
     */
    var menuConfig: MenuConfig
        get() = configs.menuConfig
        set(value) {
            configs.menuConfig = value
        }

    var content: LobbyContent
        get() = configs.lobbyLayoutContent
        set(value) {
            configs.lobbyLayoutContent = value
        }

    var styles: LobbyStyles
        get() = configs.lobbyLayout
        set(value) {
            configs.lobbyLayout = value
        }

    var commonStyles: LobbyCommonStyles
        get() = configs.lobbyCommon
        set(value) {
            configs.lobbyCommon = value
        }

    var defaultUrlsConfig: DefaultUrlsConfig
        get() = configs.defaultURLs
        set(value) {
            configs.defaultURLs = value
        }

    var gameUiConfig: GameUiConfig
        get() = configs.gameUIConfig
        set(value) {
            configs.gameUIConfig = value
        }

    var moreAppsConfig: MoreAppsConfig?
        get() = configs.moreFromConfig
        set(value) {
            configs.moreFromConfig = value
        }

    var aboutInfo: AboutInfo? = null

    /**
     * No-op while aboutInfo is null; the version is not kept for later.
     */
    fun setAssetsVersion(assetsVersion: String) {
        aboutInfo?.assetsVersion = assetsVersion
    }

    override fun isAgeVerificationInDemoModeEnabled(): Boolean {
        return regulationConfig.ageVerificationInDemoModeEnabled
    }

    override fun requireLicenseeSdkConfig(): LicenseeSdkConfig {
        // Throws NullPointerException if neither Configs nor the data source supplies a config.
        return sdkConfig!!
    }

    fun isWatermarkOnLoadingScreenEnabled(): Boolean {
        // The result depends on currentCountryCode at call time, so set it before asking.
        return regulationConfig.isWatermarkOnLoadingScreenEnabled(currentCountryCode)
    }
}
