package com.bralevo.middle.data.games

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.bralevo.game.GameWrapperFactory
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.content.ContentFilter
import com.bralevo.middle.features.rtp.RtpType
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.GameContentConfig
import com.bralevo.middle.model.config.filters.FilterData
import com.bralevo.middle.model.config.filters.FilterMode
import com.bralevo.middle.model.config.lobby.OpenedCategorySection
import com.bralevo.middle.model.config.lobby.SearchMode
import com.bralevo.middle.model.favorites.FavoriteAction
import com.bralevo.middle.model.favorites.GameRecord
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.GameIntegrationInterface
import com.bralevo.unified.commons.model.GameTechnologySetting
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.utils.Utils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import com.bralevo.unified.commons.game.GameInfo as I18nGameInfo

class GamesRepositoryImpl(private val repository: Repository, private val contentFilter: ContentFilter, private val multiDomain: MultiDomain) : GamesRepository {
    private var gameContentConfig: GameContentConfig? = null
    private var gamesMap: Map<String, GameInfo>? = null
    private var categories: MutableMap<String, Category>? = null
    private var lobbyGamesList: List<LobbyGameInfo>? = null
    private var assetsCdn: String? = null
    private var lobbyGamesMap: Map<String, LobbyGameInfo>? = null
    private var fullLobbyGamesMap: Map<String, LobbyGameInfo>? = null
    private var fullGamesMap: Map<String, GameInfo>? = null
    private var builtInGameContentConfig: GameContentConfig? = null
    private val gamesDatabase = GamesDatabase()
    private var isUseDefaultCdn = true
    /**
     * Ignores skipContentFilter and returns every lobby game unfiltered, in fullLobbyGamesMap
     * iteration order.
     */
    override fun getLobbyGames(skipContentFilter: Boolean): List<LobbyGameInfo> {
        return if (fullLobbyGamesMap != null) ArrayList(fullLobbyGamesMap!!.values) else emptyList()
    }

    override fun getGames(skipContentFilter: Boolean): List<GameInfo> {
        return if (skipContentFilter) {
            gameContentConfig!!.games
        } else {
            getGames()
        }
    }

    override fun getGames(): List<GameInfo> {
        return contentFilter.filterItems(gameContentConfig!!.games)
    }

    /**
     * Throws if called before any config is set, because the chosen map is still null. A game that
     * exists can still return null if the content filter rejects it.
     */
    override fun getGame(gameId: String, searchFullGameList: Boolean): GameInfo? {
        val map = if (searchFullGameList) fullGamesMap else gamesMap
        val gameInfo: GameInfo? = map!![gameId]
        return contentFilter.filterItem(gameInfo)
    }

    /**
     * Searches only the brand-narrowed gamesMap, without the content filter. Returns the first
     * match, which may vary when ids repeat, since HashMap order is unspecified.
     */
    override fun getGameByExternalGameId(gameId: String): GameInfo? {
        val gamesMap = this.gamesMap
        if (gamesMap != null) {
            for (gameInfo in gamesMap.values) {
                if (gameInfo.externalGameId == gameId) {
                    return gameInfo
                }
            }
        }
        return null
    }

    override fun getCategories(): List<Category> {
        return gameContentConfig!!.categories
    }

    override fun getCategory(id: String): Category? {
        return if (categories != null) categories!![id] else null
    }

    override fun getLobbyGames(category: Category): List<LobbyGameInfo> {
        return contentFilter.filterItems(lobbyGamesList!!.filter { it.categories?.contains(category.id) == true })
    }

    override fun getLobbyGames(filter: GamesRepository.Filter): List<LobbyGameInfo> {
        return contentFilter.filterItems(lobbyGamesList!!, filter)
    }

    override fun getLobbyGames(): List<LobbyGameInfo> {
        return contentFilter.filterItems(lobbyGamesList!!)
    }

    /**
     * Ignores searchFullGameList and always searches the full lobby map.
     */
    override fun getLobbyGame(gameId: String, searchFullGameList: Boolean): LobbyGameInfo? {
        if (fullLobbyGamesMap == null) return null
        val lobbyGameInfo: LobbyGameInfo? = fullLobbyGamesMap!![gameId]
        return contentFilter.filterItem(lobbyGameInfo)
    }

    override fun setGameContentConfig(gameContentConfig: GameContentConfig) {
        setGameContentConfig(gameContentConfig, null)
    }

    /**
     * Rebuilds all derived maps from scratch, so a later config fully replaces an earlier one. The
     * built-in config is merged into the new one first, so its entries are present in the maps
     * too.
     */
    override fun setGameContentConfig(gameContentConfig: GameContentConfig, assetsCdn: String?) {
        this.gameContentConfig = gameContentConfig
        this.assetsCdn = assetsCdn
        if (builtInGameContentConfig != null) {
            gameContentConfig.merge(builtInGameContentConfig!!)
        }
        val gamesMap: MutableMap<String, GameInfo>
        val fullGamesMap: MutableMap<String, GameInfo>
        // With gamesNames set, gamesMap holds only listed names that resolve to a game, and
        // fullGamesMap holds every game. Without it, both maps hold every game; fullGamesMap is a
        // separate copy.
        if (!gameContentConfig.gamesNames.isEmpty()) {
            gamesMap = HashMap(gameContentConfig.games.size)
            for (gameName in gameContentConfig.gamesNames) {
                val gameInfo = gameContentConfig.getGame(gameName)
                if (gameInfo != null) {
                    gamesMap.put(gameName, gameInfo)
                }
            }
            fullGamesMap = HashMap(gameContentConfig.games.size)
            for (game in gameContentConfig.games) {
                fullGamesMap.put(game.id, game)
            }
        } else {
            gamesMap = HashMap(gameContentConfig.games.size)
            for (game in gameContentConfig.games) {
                gamesMap.put(game.id, game)
            }
            fullGamesMap = HashMap(gamesMap)
        }
        this@GamesRepositoryImpl.gamesMap = gamesMap
        this@GamesRepositoryImpl.fullGamesMap = fullGamesMap
        // Categories with the same id overwrite each other, so the last one in the list wins.
        categories = HashMap()
        for (category in gameContentConfig.categories) {
            categories!!.put(category.id, category)
        }
        fillLobbyGamesInfo(assetsCdn)
    }

    override fun setUseDefaultCdn(isUseDefaultCdn: Boolean) {
        this.isUseDefaultCdn = isUseDefaultCdn
    }

    override fun isGameAvailable(gameId: String): Boolean {
        return getGame(gameId, false) != null
    }

    /**
     * Looks up by id first, then by externalGameId in the filtered lobby list. If both fail, the
     * input is returned unchanged rather than null.
     */
    override fun getImsGameId(externalId: String): String {
        val lobbyGameInfo: LobbyGameInfo? = if (lobbyGamesMap == null) null else lobbyGamesMap!![externalId]
        val id = lobbyGameInfo?.id
        if (id == null) {
            // try to find by external game ID
            val info = lobbyGamesList?.firstOrNull { it.externalGameId == externalId }
            return info?.id ?: externalId
        }
        return id
    }

    override val bingoImagesUrl: String
        get() {
            val gameTechnologySetting: GameTechnologySetting? =
                gameContentConfig?.gameTechnologiesSettings?.get(GameInfo.GameTechnology.BINGO.value)?.setting
            val folder: String = gameTechnologySetting?.gameAssetsFolder ?: ""
            return Utils.resolveRelativePath(folder, multiDomain.processUrl(gamesAssetsCdn))
        }

    /**
     * The games-assets path takes priority; the general games CDN path is used only when it is
     * null or empty.
     */
    private val gamesAssetsCdn: String
        get() = if (TextUtils.isEmpty(repository.licenseeEnvironmentConfig.gamesAssetsCdnPath)) repository.licenseeEnvironmentConfig.gamesCdnPath else repository.licenseeEnvironmentConfig.gamesAssetsCdnPath

    /**
     * Falls back to FILTERS when no config is set or its value matches no enum entry.
     */
    override val filterMode: FilterMode
        get() {
            if (gameContentConfig != null) {
                val filterMode = gameContentConfig!!.filterMode
                for (mode in FilterMode.values()) {
                    if (mode.value == filterMode) {
                        return mode
                    }
                }
            }
            return FilterMode.FILTERS
        }
    /**
     * Falls back to DEFAULT when no config is set or its value matches no enum entry.
     */
    override val searchMode: SearchMode
        get() {
            if (gameContentConfig != null) {
                val searchMode = gameContentConfig!!.searchMode
                for (mode in SearchMode.values()) {
                    if (mode.value == searchMode) {
                        return mode
                    }
                }
            }
            return SearchMode.DEFAULT
        }
    override val gameFilters: List<FilterData>
        get() = gameContentConfig!!.filterData

    override fun isAutoscrollCategoryEnabled(): Boolean {
        return gameContentConfig != null && gameContentConfig!!.autoscrollCategoryEnabled
    }

    override fun getBrandGamesIds(): List<String> {
        return gameContentConfig?.gamesNames ?: emptyList()
    }

    override fun getBingoGameTypeIcons(): Map<String, List<String>> {
        return gameContentConfig?.bingoGameTypeIcons ?: emptyMap()
    }

    /**
     * Config keys use the Gson SerializedName of the enum constant, not its Kotlin name. Returns
     * null if the constant has no annotation.
     */
    override fun getGameIntegrationInterface(integrationType: GameInfo.IntegrationType): GameIntegrationInterface? {
        val interfaceValue: String? = GameInfo.IntegrationType::class.java.getField(integrationType.name)
            .getAnnotation(SerializedName::class.java)?.value
        return gameContentConfig?.gameIntegrationInterfaces?.get(interfaceValue ?: return null)
    }

    override fun isFavorite(gameId: String): Boolean {
        return gamesDatabase.isFavorite(gameId)
    }

    override fun getFavoritesCount(): Int {
        return gamesDatabase.favoritesCount
    }

    override fun mergeWithFavoritesFromServer(games: List<String>): Completable {
        return gamesDatabase.mergeWithFavoritesFromServer(games)
    }

    override fun getFavorites(): Observable<List<GameRecord>> {
        return gamesDatabase.favorites
    }

    /**
     * Also applies the built-in config as the active config. It reuses the previously stored
     * assetsCdn and merges with itself, because builtInGameContentConfig is assigned before the
     * call.
     */
    override fun setBuiltInGameContentConfig(builtInGameContentConfig: GameContentConfig) {
        this.builtInGameContentConfig = builtInGameContentConfig
        setGameContentConfig(builtInGameContentConfig, assetsCdn)
    }

    override fun addFavoriteAction(gameId: String, isFavorite: Boolean): Observable<FavoriteAction> {
        return gamesDatabase.addFavoriteAction(gameId, isFavorite)
    }

    override fun removeFavoriteActions(games: List<String>): Completable {
        return gamesDatabase.removeFavoriteActions(games)
    }

    override fun getFavoriteActions(): Observable<FavoriteAction> {
        return gamesDatabase.getFavoriteActions()
    }

    override fun saveLastPlayedDate(gameInfo: GameInfo, time: Long): Completable {
        return gamesDatabase.saveLastPlayedDate(gameInfo, time)
    }

    override fun removeLastPlayedDate(gameInfo: GameInfo): Completable {
        return gamesDatabase.removeLastPlayedDate(gameInfo)
    }

    override fun getRecentlyPlayed(): Single<List<GameRecord>> {
        return gamesDatabase.recentlyPlayed
    }

    override fun getLocalizedGameType(lobbyGameInfo: LobbyGameInfo): String {
        return I18N.get().getGameType(lobbyGameInfo.gameType ?: "")
    }

    override suspend fun getBetsPerLine(gameId: String): LongArray =
        gamesDatabase.getBetsPerLine(gameId).await()

    override fun saveBetsPerLine(gameId: String, betsPerLine: LongArray): Completable {
        return gamesDatabase.saveBetsPerLine(gameId, betsPerLine)
    }

    private fun fillLobbyGamesInfo(assetsCdn: String?) {
        var lobbyGamesList = ArrayList<LobbyGameInfo>()
        var lobbyGamesMap: MutableMap<String, LobbyGameInfo> = LinkedHashMap()
        var fullLobbyGamesMap: MutableMap<String, LobbyGameInfo> = LinkedHashMap()
        // An explicit assetsCdn always wins. Otherwise the processed licensee CDN is used if
        // isUseDefaultCdn is set; if not, the empty assetsCdn passes through unchanged.
        var cdn: String? = if (TextUtils.isEmpty(assetsCdn)) {
            if (isUseDefaultCdn) multiDomain.processUrl(gamesAssetsCdn) else assetsCdn
        } else {
            assetsCdn
        }
        // Appended unconditionally, so a null cdn yields the literal "null/" prefix. Every icon
        // path below relies on this trailing slash.
        cdn = cdn + "/"

        val isGameIcon = repository.configs.layoutInfo.isGameIconWithBg
        for (game in gameContentConfig!!.games) {
            // Games with the NULL technology, with no technology setting, or with no wrapper are
            // left out of every lobby list and map.
            if (GameInfo.GameTechnology.NULL.value == game.gameTechnology) {
                continue
            }
            val setting = gameContentConfig!!.gameTechnologiesSettings[game.gameTechnology]
                ?: continue
            // Must run before hasGameWrapper, since the wrapper lookup may depend on engineType.
            updateEngineTypeIfRequired(game)
            if (!GameWrapperFactory.hasGameWrapper(game)) {
                continue
            }
            // The return value is discarded; the call is kept only for whatever side effect
            // creating the wrapper has.
            GameWrapperFactory.getGameWrapper(game)
            val gameName = game.id
            val iconUrl = cdn + gameName + "/loading/" + gameName + "_loading.png"
            // Only fills a missing integrationType; a value already set on the game is never
            // overwritten by the technology default.
            if (game.integrationType == null) {
                game.integrationType =
                    gameContentConfig!!.gameTechnologiesSettings[game.gameTechnology]?.setting?.integrationType
            }
            val rtp = getRtpForCurrentGame(gameName)
            val gameInfo = LobbyGameInfo.Builder(game)
                .setName(gameName)
                .setDescription(I18nGameInfo.get().getGameDescription(gameName))
                .setIconUrl(Utils.resolveRelativePath((setting.setting.gameAssetsFolder ?: "") + "/", cdn))
                .setLoadingIcon(iconUrl)
                .setIconWithBg(isGameIcon)
                .setPlayIconBottomRight(repository.configs.layoutInfo.isPlayIconBottomRight)
                .setRtp(rtp)
                .build()
            lobbyGamesList.add(gameInfo)
            lobbyGamesMap.put(gameInfo.id, gameInfo)
            fullLobbyGamesMap.put(gameInfo.id, gameInfo)
        }

        // When gamesNames is non-empty it narrows the lobby: lobbyGamesList and lobbyGamesMap keep
        // only listed games in gamesNames order, while fullLobbyGamesMap keeps every built game in
        // games order. Games dropped in the first loop stay absent from both.
        if (!gameContentConfig!!.gamesNames.isEmpty()) {
            val filteredLobbyGameInfoList = ArrayList<LobbyGameInfo>(gameContentConfig!!.gamesNames.size)
            val sortedLobbyGameInfoList: MutableList<LobbyGameInfo> = ArrayList(gameContentConfig!!.games.size)
            for (gameName in gameContentConfig!!.gamesNames) {
                val gameInfo = lobbyGamesMap[gameName]
                if (gameInfo != null) {
                    filteredLobbyGameInfoList.add(gameInfo)
                }
            }
            for (game in gameContentConfig!!.games) {
                val gameInfo = lobbyGamesMap[game.id]
                if (gameInfo != null) {
                    sortedLobbyGameInfoList.add(gameInfo)
                }
            }
            lobbyGamesList = filteredLobbyGameInfoList
            lobbyGamesMap = HashMap()
            for (gameInfo in filteredLobbyGameInfoList) {
                lobbyGamesMap.put(gameInfo.id, gameInfo)
            }
            fullLobbyGamesMap = HashMap()
            for (gameInfo in sortedLobbyGameInfoList) {
                fullLobbyGamesMap.put(gameInfo.id, gameInfo)
            }
        }
        this@GamesRepositoryImpl.lobbyGamesList = lobbyGamesList
        this@GamesRepositoryImpl.lobbyGamesMap = lobbyGamesMap
        this@GamesRepositoryImpl.fullLobbyGamesMap = fullLobbyGamesMap
    }

    /**
     * Copies the first OpenedCategorySection with the new category id and inserts it at that
     * section's position. Nothing happens if content, its sections, or such a section is missing.
     */
    private fun addNewBuiltInCategorySection(newCategoryId: String) {
        if (repository.content == null || repository.content!!.sections == null) {
            return
        }
        var newSection: OpenedCategorySection? = null
        // Presumes sectionsObject is non-null whenever sections is; the guard above checks only
        // sections.
        val sectionsObject = repository.content!!.sectionsObject!!
        var index = 0
        for (section in sectionsObject.orderedContent) {
            if (section is OpenedCategorySection) {
                newSection = section.copyWithNewCategoryId(newCategoryId)
                break
            }
            index++
        }

        if (newSection != null) {
            sectionsObject.putOrdered(newSection.categoryId, newSection, index)
        }
    }

    /**
     * Zero means unset. It is replaced by the technology's engineType, or kept at zero if none is
     * configured.
     */
    private fun updateEngineTypeIfRequired(game: GameInfo) {
        if (game.engineType == 0) {
            val gameTechnologySetting: GameTechnologySetting? =
                gameContentConfig?.gameTechnologiesSettings?.get(game.gameTechnology)?.setting
            game.engineType = gameTechnologySetting?.engineType ?: game.engineType
        }
    }

    /**
     * RTP values are looked up only in CONFIG mode. The map for the licensee name comes first,
     * then the "default" map; the result is null if neither has the game.
     */
    private fun getRtpForCurrentGame(gameId: String?): String? {
        if (gameContentConfig != null && repository.licenseeSettings.isRtpEnabled == RtpType.CONFIG) {
            var rtpConfig = gameContentConfig!!.rtpConfigsMap[repository.licenseeSettings.licenseeName]
            if (rtpConfig == null) {
                rtpConfig = gameContentConfig!!.rtpConfigsMap[DEFAULT_CONFIG_NAME]
            }
            return rtpConfig?.get(gameId)
        }
        return null
    }

    companion object {
        private const val DEFAULT_CONFIG_NAME = "default"
    }
}
