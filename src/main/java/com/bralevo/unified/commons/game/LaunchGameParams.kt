/*
 * A mutable parameter object that is both the payload and its own builder: a secondary constructor
 * fills the fields one launch source needs, the rest keep their defaults, and chained calls adjust
 * it afterwards. @Parcelize writes every primary-constructor property into the parcel, so each of
 * these fields survives the trip between screens, while a property declared outside the primary
 * constructor would not. Since the builders change the instance in place, every holder of the same
 * object sees the change; gameId alone is fixed at construction.
 */
package com.bralevo.unified.commons.game

import android.os.Bundle
import android.os.Parcelable
import com.bralevo.unified.commons.model.LobbyGameInfo
import kotlinx.android.parcel.Parcelize

/**
 * Everything needed to start one game: the game id (and its lobby info when known), real or fun
 * mode, the analytics placeholders of the launch source and the activity options of the game
 * screen. It travels between screens in intents and bundles under "gameParamsResult".
 *
 * The builder methods change this instance and return it, so calls can be chained.
 */
@Parcelize
class LaunchGameParams(
    val gameId: String,
    var gameInfo: LobbyGameInfo? = null,
    var realMode: Boolean = false,
    var options: Bundle? = null,
    var analyticsParams: Map<String, String> = emptyMap(),
    var gameTour: GameTourModel? = null,
    var htmlGameLaunch: Boolean = false,
    var isGameSwitch: Boolean = false,
    var isMultipleGamesEnabled: Boolean = false,
    var brandName: String? = null,
    var skipBrokenGameCheck: Boolean = false,
    var skipKriseCheck: Boolean = false
) : Parcelable {

    /** Launch from a bingo lobby: the lobby entry and the analytics placeholders of the page. */
    constructor(gameId: String, lobbyGameInfo: LobbyGameInfo?, externalParams: Map<String, String>) :
            this(gameId = gameId, gameInfo = lobbyGameInfo, analyticsParams = externalParams)

    /** Launch from the quick game switch, with the switch animation as activity options. */
    constructor(id: String, launchOptions: Bundle?, isRealMode: Boolean, analyticsParams: Map<String, String>) :
            this(gameId = id, realMode = isRealMode, options = launchOptions, analyticsParams = analyticsParams)

    /** Launch from an external page, with the analytics placeholders of that page. */
    constructor(gameId: String, isRealMode: Boolean, analyticsPlaceholders: Map<String, String>) :
            this(gameId = gameId, realMode = isRealMode, analyticsParams = analyticsPlaceholders)

    /** Launch after login, optionally without the broken-game and KRise dialogs. */
    constructor(
        gameId: String,
        forbidBrokenGameDialog: Boolean = false,
        forbidKRiseDialog: Boolean = false,
        analyticParams: Map<String, String>
    ) : this(
        gameId = gameId,
        analyticsParams = analyticParams,
        skipBrokenGameCheck = forbidBrokenGameDialog,
        skipKriseCheck = forbidKRiseDialog
    )

    /** Launch of a game tour game; a logged in player plays it for real. */
    constructor(
        gameId: String,
        source: LobbyGameInfo?,
        isLoggedIn: Boolean,
        analyticsParams: Map<String, String> = emptyMap()
    ) : this(gameId = gameId, gameInfo = source, realMode = isLoggedIn, analyticsParams = analyticsParams)

    /**
     * Read-only view of realMode; change the mode through realMode(...) or the field itself.
     */
    val isRealMode: Boolean
        get() = realMode

    /**
     * Method form of the gameId property, for callers that use accessor calls; both give the same
     * value.
     */
    fun gameId(): String = gameId

    /**
     * Passing null clears the lobby info.
     */
    fun gameInfo(gameInfo: LobbyGameInfo?): LaunchGameParams = apply { this.gameInfo = gameInfo }

    fun realMode(realMode: Boolean): LaunchGameParams = apply { this.realMode = realMode }

    /**
     * Replaces the whole map; earlier placeholders are not merged in.
     */
    fun analyticParams(analyticsParams: Map<String, String>): LaunchGameParams =
        apply { this.analyticsParams = analyticsParams }

    fun gameSwitch(gameSwitch: Boolean): LaunchGameParams = apply { isGameSwitch = gameSwitch }

    fun multipleGamesEnabled(multipleGamesEnabled: Boolean): LaunchGameParams =
        apply { isMultipleGamesEnabled = multipleGamesEnabled }

    fun brandName(brandName: String?): LaunchGameParams = apply { this.brandName = brandName }

    /**
     * The var realMode already gives the JVM a setRealMode(boolean) setter, so renaming this
     * builder to withRealMode keeps the two from clashing in bytecode.
     */
    @JvmName("withRealMode")
    fun setRealMode(realMode: Boolean): LaunchGameParams = realMode(realMode)

    /**
     * Renamed on the JVM for the same reason as withRealMode: the htmlGameLaunch property owns the
     * setHtmlGameLaunch name.
     */
    @JvmName("withHtmlGameLaunch")
    fun setHtmlGameLaunch(htmlGameLaunch: Boolean): LaunchGameParams =
        apply { this.htmlGameLaunch = htmlGameLaunch }

    /**
     * Renamed to avoid the JVM setter generated for skipBrokenGameCheck; skipKriseCheck has no
     * builder, so that field is set directly.
     */
    @JvmName("withSkipBrokenGameCheck")
    fun setSkipBrokenGameCheck(skipBrokenGameCheck: Boolean): LaunchGameParams =
        apply { this.skipBrokenGameCheck = skipBrokenGameCheck }
}
