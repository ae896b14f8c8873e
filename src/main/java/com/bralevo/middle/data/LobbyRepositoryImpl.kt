/*
 * Adapts the shared Repository and GamesRepository to the LobbyRepository interface, so lobby code
 * reads configuration, user data and game lists through one object. Every property is a getter
 * with no backing field, so each read reaches the current Repository.configs and sees any later
 * replacement of it. Because of that, configs must be assigned on the Repository before any of
 * these members is read. The technology lookups fall back to defaults instead of returning null.
 */
package com.bralevo.middle.data

import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.lobby.LobbyRepository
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

const val VIEW_FILTER_LIST_BUTTON: String = "button:filter_list_button"
const val SORT_FILTERS_SEARCH: String = "sort_filters_search:sort_filters_search_"

class LobbyRepositoryImpl(
    private val repository: Repository,
    private val gamesRepository: GamesRepository
) : LobbyRepository {
    override val commonStyles: LobbyCommonStyles
        get() = repository.commonStyles
    override val moreAppsConfig: MoreAppsConfig?
        get() = repository.moreAppsConfig

    override val gameTourConfig: GameTourConfig?
        get() = repository.configs.gameTourConfig

    override val footerConfig: LobbyFooterConfig?
        get() = repository.footerConfig

    override val licenseeSettingsConfig: LicenseeSettings
        get() = repository.configs.licenseeSettings

    /**
     * Throws IllegalStateException when Repository has no regulation entry for the configured
     * regulation type.
     */
    override val regulationConfig: RegulationConfig
        get() = repository.regulationConfig
    override val licenseeEnvironmentConfig: LicenseeEnvironmentConfig
        get() = repository.licenseeEnvironmentConfig

    // The integration type is read from the settings of the requested technology
    override fun getIntegrationType(gameTechnology: GameInfo.GameTechnology): GameInfo.IntegrationType {
        // The enum's value string is the key into gameTechnologiesSettings, matching the raw key
        // used by getGameTechnologySetting.
        val config = repository.configs.gameContent.gameTechnologiesSettings[gameTechnology.value]
        // REDIRECT is the default when there is no entry for the technology or it has no setting.
        return config?.setting?.integrationType ?: GameInfo.IntegrationType.REDIRECT
    }

    override val gameUiConfig: GameUiConfig
        get() = repository.gameUiConfig

    /**
     * Same lookup as getIntegrationType but keyed by the raw technology string; a missing entry or
     * setting yields GameTechnologySetting.NULL, so callers always get a non-null object.
     */
    override fun getGameTechnologySetting(gameTechnology: String): GameTechnologySetting {
        val config = repository.configs.gameContent.gameTechnologiesSettings[gameTechnology]
        return config?.setting ?: GameTechnologySetting.NULL
    }

    override val content: LobbyContent
        get() = repository.content

    override val styles: LobbyStyles
        get() = repository.styles

    override val menuConfig: MenuConfig
        get() = repository.menuConfig

    /**
     * Empty list when either messageTypes or its persistent list is null.
     */
    override val dialogPersistentType: List<String>
        get() = repository.licenseeSettings.messageTypes?.persistent ?: emptyList()

    /**
     * Delegates to GamesRepository and returns its nullable result unchanged.
     */
    override fun getLobbyGame(gameId: String): LobbyGameInfo? {
        return gamesRepository.getLobbyGame(gameId)
    }

    override val userInfo: UserInfo
        get() = repository.userInfo

    /**
     * Fetched from GamesRepository on every read rather than stored here.
     */
    override val categories: List<Category>
        get() = gamesRepository.getCategories()
}
