/*
 * Holds the whole parsed configuration as one object whose properties mirror the top-level keys of
 * a JSON document. Each @SerializedName gives the exact, case-sensitive key that Gson reads, and
 * the keys mix naming styles. A Kotlin property can therefore be renamed without affecting
 * parsing, but its annotation must still match the payload key character for character. Each
 * nested section is typed by its own config class, so parsing descends into each one and fills it
 * the same way.
 */
package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.balance.BalancesConfig
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.LobbyContent
import com.bralevo.middle.model.config.lobby.LobbyStyles
import com.bralevo.middle.model.config.lobby.footer.LobbyFooterConfig
import com.bralevo.middle.model.config.promotions.PromotionsContent
import com.bralevo.middle.model.layouts.LayoutInfo
import com.bralevo.middle.model.menu.MenuConfig
import com.bralevo.unified.commons.model.GameLockScreen
import com.bralevo.unified.commons.model.LicenseeSettings

/**
 * Only licenseeSDK, assetsUrls, localNotifications, moreFromConfig, gameLockScreen, lobbyFooter,
 * inGameLobbyConfig and gameTourConfig are declared nullable; the other sections are typed as
 * always present. Most parameters have no default, so the class has no no-argument constructor and
 * Gson builds it without running the constructor. Kotlin defaults such as LanguagesConfig()
 * therefore apply only when the class is constructed in code. Every property is a var, so any
 * section can be replaced after parsing.
 */
data class Configs(
    @SerializedName("regulation_type")
    var regulationType: String,

    @SerializedName("Game_UI_Config")
    var gameUIConfig: GameUiConfig,

    @SerializedName("Licensee_SDK")
    var licenseeSDK: LicenseeSdkConfig? = null,

    @SerializedName("Menu_Config")
    var menuConfig: MenuConfig,

    @SerializedName("Lobby_Common")
    var lobbyCommon: LobbyCommonStyles,

    @SerializedName("Filters")
    var filters: FiltersConfig,

    @SerializedName("Web_Callbacks")
    var commandMappingConfig: CommandMappingConfig,

    @SerializedName("Lobby_Layout_Content")
    var lobbyLayoutContent: LobbyContent,

    @SerializedName("Default_URLs")
    var defaultURLs: DefaultUrlsConfig,

    @SerializedName("assets_urls")
    var assetsUrls: Map<String, AssetsUrls>? = null,

    @SerializedName("Game_Content")
    var gameContent: GameContentConfig,

    @SerializedName("LanguagesConfig")
    var languagesConfig: LanguagesConfig = LanguagesConfig(),

    @SerializedName("Promotions_Content")
    var promotionsContent: PromotionsContent,

    @SerializedName("Lobby_Layout")
    var lobbyLayout: LobbyStyles,

    @SerializedName("layout")
    var layoutInfo: LayoutInfo,

    @SerializedName("Currency_Config")
    var currencyConfig: CurrencyConfig,

    @SerializedName("Games_Autoremoval_Config")
    var gamesAutoremovalConfig: GamesAutoremovalConfig,

    @SerializedName("Phone_Verification_Config")
    var phoneVerificationConfig: PhoneVerificationConfig,

    @SerializedName("Local_Notifications")
    var localNotifications: LocalNotificationsConfig? = null,

    @SerializedName("LicenseeEnvironmentConfig")
    var licenseeEnvironmentConfig: LicenseeEnvironmentConfig,

    @SerializedName("More_From_Config")
    var moreFromConfig: MoreAppsConfig? = null,

    @SerializedName("regulations")
    var regulations: RegulationsConfig,

    @SerializedName("URLs_Config")
    var uRLsConfig: UrlsConfig,

    @SerializedName("gameLockScreen")
    var gameLockScreen: GameLockScreen? = null,

    @SerializedName("Lobby_Footer")
    var lobbyFooter: LobbyFooterConfig? = null,

    @SerializedName("In_Game_Lobby_Config")
    var inGameLobbyConfig: InGameLobbyConfig? = null,

    @SerializedName("Game_Tour_Config")
    var gameTourConfig: GameTourConfig? = null,

    @SerializedName("Licensee_Settings")
    var licenseeSettings: LicenseeSettings,

    @SerializedName("Balances_Config")
    var balancesConfigs: BalancesConfig
)
