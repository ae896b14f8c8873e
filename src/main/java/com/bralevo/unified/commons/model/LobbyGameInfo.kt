/*
 * Parcelable lobby model that extends GameInfo with display fields and builds icon and screenshot
 * Uris from iconUrl and id, replacing "{userState}" in the result with "loggedIn" or "loggedOut".
 * Instances come from the primary constructor, the copy constructor, Builder (which copies an
 * existing GameInfo and then takes the lobby-only fields), or the companion factories.
 */
package com.bralevo.unified.commons.model

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LobbyGameInfo(
    override var id: String,
    override var engineType: Int,
    override var integrationType: IntegrationType?,
    override var gameType: String? = null,
    override var gameTechnology: String,
    override var title: String = "",
    override var betPerLine: List<Long>? = null,
    override var lines: String = "",
    override var formattedBetPerLine: String? = "",

    var rtp: String? = null,
    var description: String? = null,
    var name1: String = "",
    private var iconUrl: String? = null,
    var loadingIcon: String? = null,
    var lastPlayedDate: Long = 0L,
    var isIconWithBg: Boolean = true,
    var isPlayIconBottomRight: Boolean = false,
    var isSuggestedGame: Boolean = false,
    var filterId: String = ""
) : GameInfo(id, engineType, integrationType, gameType, gameTechnology = gameTechnology), Parcelable {

    /**
     * Only five values go to the primary constructor, so the others start at their defaults and
     * are then assigned one by one; a new field must be added here too or copies will lose it.
     * List fields such as betPerLine are assigned by reference, so the copy shares them with
     * other.
     */
    constructor(other: LobbyGameInfo) : this(other.id, other.engineType, other.integrationType, other.gameType, other.gameTechnology) {
        liveGameId = other.liveGameId
        tableId = other.tableId
        networkId = other.networkId
        physicalTableId = other.physicalTableId
        filter = other.filter
        categories = other.categories
        isFunModeDisabled = other.isFunModeDisabled
        gameProvider = other.gameProvider
        gameURL = other.gameURL
        gameType = other.gameType
        jackpotIds = other.jackpotIds
        name1 = other.name1
        description = other.description
        iconUrl = other.iconUrl
        loadingIcon = other.loadingIcon
        lastPlayedDate = other.lastPlayedDate
        isIconWithBg = other.isIconWithBg
        isPlayIconBottomRight = other.isPlayIconBottomRight
        gameTechnology = other.gameTechnology
        title = other.title
        betPerLine = other.betPerLine
        lines = other.lines
        formattedBetPerLine = other.formattedBetPerLine
        externalGameId = other.externalGameId
        filterId = other.filterId
        rtp = other.rtp
        isSuggestedGame = other.isSuggestedGame
    }

    // Game Info Image Icons Sizes
    object Icons {

        const val TYPE_10X10 = "10x10"
        const val TYPE_15X10 = "15x10"
        const val TYPE_30X10 = "30x10"
        const val TYPE_15X20 = "15x20"
        /**
         * Has no case in getImageIconEnd, so passing it there yields an empty file suffix.
         */
        const val TYPE_GM = "g_m"

        /**
         * Marks String parameters that expect one of the size constants above; with SOURCE
         * retention it is gone after compilation.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Type
    }

    // Screenshot Icons Types
    object Screenshot {
        const val TYPE_MAIN = "main"
        const val TYPE_BONUS = "bonus"
        const val TYPE_BIG_WIN = "big_win"
    }

    /**
     * Selects the icon folder; for example, withBackground=false and withName=true give
     * "/icons/icons_no_bg_with_game_names/", and true/false give "/icons/icons_no_game_names/".
     */
    private fun getIconPrefix(withBackground: Boolean, withName: Boolean): String {
        @SuppressLint("DefaultLocale")
        val bgName = if (withBackground) "" else "_no_bg"
        val gameName = if (withName) "_with_game_names" else "_no_game_names"
        return "/icons/icons%1\$s%2\$s/".format(bgName, gameName)
    }

    /**
     * Gathers the 10x10 and 30x10 icons with game names for both login states, plus the
     * no-background variants when withBg is false: at most four or eight Uris. As a set it merges
     * duplicates, so if iconUrl has no "{userState}", both login states give one Uri.
     */
    fun getAllImageIcons(withBg: Boolean): HashSet<Uri> {
        val list = hashSetOf<Uri>()
        val iconSizes = arrayOf(Icons.TYPE_10X10, Icons.TYPE_30X10)
        for (iconSize in iconSizes) {
            list.add(getImageIcon(iconSize, true, true, true))
            list.add(getImageIcon(iconSize, true, true, false))
            if (!withBg) {
                list.add(getImageIcon(iconSize, false, true, true))
                list.add(getImageIcon(iconSize, false, true, false))
            }
        }
        return list
    }

    /**
     * For iconUrl "X", id "g1", TYPE_10X10, background and name both true, this gives
     * "X/g1/icons/icons_with_game_names/g1_icon_10x10.png". An imageType with no match, such as
     * TYPE_GM, leaves the path ending in the bare id.
     */
    fun getImageIcon(@Icons.Type imageType: String?, withBackground: Boolean, withName: Boolean, loginState: Boolean): Uri {
        // The placeholder is replaced after the whole string is built, so it may appear in iconUrl
        // or anywhere else; the match is case-sensitive.
        return Uri.parse("$iconUrl/$id${getIconPrefix(withBackground, withName)}$id${getImageIconEnd(imageType)}".replace(
            "{userState}",
            if (loginState) "loggedIn" else "loggedOut",
            false
        ))
    }

    /**
     * Falls back to title when the lookup hands name1 back unchanged, and otherwise uses the
     * looked-up name.
     */
    val name: String get() {
        val gameName = com.bralevo.unified.commons.game.GameInfo.get().getGameName(name1)
        return if (gameName == name1) title else gameName
    }

    fun getScreenshot(screenshotType: String, loginState: Boolean): Uri {
        val screenshotEnd = when (screenshotType) {
            Screenshot.TYPE_MAIN -> "_main.png"
            Screenshot.TYPE_BONUS -> "_bonus.png"
            Screenshot.TYPE_BIG_WIN -> "_big_win.png"
            else -> ""
        }
        // id is appended straight after iconUrl with no "/" in between; an unknown screenshotType
        // leaves the path ending in "screen_" plus the id, with no extension.
        return Uri.parse("$iconUrl$id/screens/screen_$id$screenshotEnd".replace(
            "{userState}",
            if (loginState) "loggedIn" else "loggedOut",
            false
        ))
    }

    /**
     * Seeds a new LobbyGameInfo with the nine constructor values of the given GameInfo; the init
     * block then copies the inherited fields the constructor does not take.
     */
    class Builder(gameInfo: GameInfo) {
        private val gameInfo =
            LobbyGameInfo(
                gameInfo.id, gameInfo.engineType,
                gameInfo.integrationType, gameInfo.gameType, gameInfo.gameTechnology,
                gameInfo.title, gameInfo.betPerLine, gameInfo.lines, gameInfo.formattedBetPerLine
            )

        init {
            this.gameInfo.apply {
                liveGameId = gameInfo.liveGameId
                tableId = gameInfo.tableId
                networkId = gameInfo.networkId
                physicalTableId = gameInfo.physicalTableId
                categories = gameInfo.categories
                filter = gameInfo.filter
                isFunModeDisabled = gameInfo.isFunModeDisabled
                gameProvider = gameInfo.gameProvider
                gameURL = gameInfo.gameURL
                gameType = gameInfo.gameType
                jackpotIds = gameInfo.jackpotIds
                gameTechnology = gameInfo.gameTechnology
                externalGameId = gameInfo.externalGameId
            }
        }

        /**
         * Returns the same instance every time, so setters called after build() still change the
         * object already handed out.
         */
        fun build(): LobbyGameInfo = gameInfo


        fun setName(name: String): Builder {
            gameInfo.name1 = name
            return this
        }

        fun setIconUrl(iconUrl: String?): Builder {
            gameInfo.iconUrl = iconUrl
            return this
        }

        fun setIconWithBg(iconWithBg: Boolean): Builder {
            gameInfo.isIconWithBg = iconWithBg
            return this
        }

        fun setLoadingIcon(uri: String?): Builder {
            gameInfo.loadingIcon = uri
            return this
        }

        fun setLastPlayedDate(lastPlayedDate: Long): Builder {
            gameInfo.lastPlayedDate = lastPlayedDate
            return this
        }

        fun setRtp(rtp: String?): Builder {
            gameInfo.rtp = rtp
            return this
        }

        fun setPlayIconBottomRight(isPlayIconBottomRight: Boolean): Builder {
            gameInfo.isPlayIconBottomRight = isPlayIconBottomRight
            return this
        }

        fun setDescription(description: String?): Builder {
            gameInfo.description = description
            return this
        }
    }

    companion object {
        /**
         * Placeholder with empty id and title, engine type 0, no integration or game type, and the
         * NULL technology.
         */
        fun empty(): LobbyGameInfo {
            return LobbyGameInfo(
                "",
                0,
                null,
                null,
                GameTechnology.NULL.value,
                ""
            )
        }

        /**
         * Maps a size constant to its file suffix; null or any other value gives "".
         */
        fun getImageIconEnd(@Icons.Type imageType: String?): String {
            return when (imageType) {
                Icons.TYPE_10X10 -> "_icon_10x10.png"
                Icons.TYPE_15X10 -> "_icon_15x10.png"
                Icons.TYPE_30X10 -> "_icon_30x10.png"
                Icons.TYPE_15X20 -> "_icon_15x20.png"
                else -> ""
            }
        }

        /**
         * Builds a live game with the given id and integration, a fixed engine type of 4, live
         * type and technology, and an empty title.
         */
        fun liveMockGameInfo(id: String, integrationType: IntegrationType): LobbyGameInfo {
            return LobbyGameInfo(
                id,
                4,
                integrationType,
                GameType.LIVE.value,
                GameTechnology.LIVE.value,
                ""
            )
        }
    }
}
