/*
 * Defines the read-only source of lobby data that lobby code reads: the user, content and styles,
 * menu and categories, and licensee, regulation and footer settings. It also offers lookups from a
 * game technology to its integration type or settings, and from a game id to its lobby entry.
 * Every property is a val, so callers cannot reassign any of them through this interface.
 */
package com.bralevo.middle.lobby

import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.GameTourConfig
import com.bralevo.middle.model.config.GameUiConfig
import com.bralevo.middle.model.config.LicenseeEnvironmentConfig
import com.bralevo.middle.model.config.MoreAppsConfig
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.LobbyContent
import com.bralevo.middle.model.config.lobby.LobbyStyles
import com.bralevo.middle.model.config.lobby.footer.LobbyFooterConfig
import com.bralevo.middle.model.menu.MenuConfig
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.GameTechnologySetting
import com.bralevo.unified.commons.model.LicenseeSettings
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.model.RegulationConfig
import com.bralevo.unified.commons.model.UserInfo

interface LobbyRepository {
    val userInfo: UserInfo
    val content: LobbyContent
    val commonStyles: LobbyCommonStyles
    val styles: LobbyStyles
    val menuConfig: MenuConfig
    val categories: List<Category>
    /**
     * Nullable, like gameTourConfig and footerConfig, so callers must handle a missing config.
     */
    val moreAppsConfig: MoreAppsConfig?
    /** The game tours that the main screen's game tour sections name. */
    val gameTourConfig: GameTourConfig?
    val gameUiConfig: GameUiConfig
    val licenseeEnvironmentConfig: LicenseeEnvironmentConfig
    val footerConfig: LobbyFooterConfig?
    val regulationConfig: RegulationConfig
    val licenseeSettingsConfig: LicenseeSettings
    /**
     * Always returns some integration type for the given technology, never null.
     */
    fun getIntegrationType(gameTechnology: GameInfo.GameTechnology): GameInfo.IntegrationType
    val dialogPersistentType: List<String>
    /**
     * The nullable result makes callers handle an id that has no lobby game.
     */
    fun getLobbyGame(gameId: String): LobbyGameInfo?
    fun getGameTechnologySetting(gameTechnology: String): GameTechnologySetting
}
