/*
 * Describes one family of games and handles their files and launch. Subclasses supply the
 * environment name, engine type, technology and feature flags. The base class builds download
 * descriptors through GameDownloadInfoProvider, and a filler fills their file maps from the
 * ModuleResource of the subclass's environment. It also inspects, lists and deletes the on-disk
 * modules directory for the subclass's technology. Starting a game sends an analytics event first
 * and then hands off to MultipleGamesPlatform.
 */
package com.bralevo.game

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bralevo.game.download.GameDownloadInfo
import com.bralevo.game.download.GameDownloadInfoProvider
import com.bralevo.game.dynamicload.ModuleResource
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.analytics.SimpleTracker
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.multiple.MultipleGamesPlatform
import com.bralevo.unified.utils.Logger
import io.reactivex.Single
import java.io.File

abstract class GameWrapper {
    abstract val envName: String

    @GameEngine.Type
    abstract val engineType: Int

    abstract val gameType: String

    abstract val gameTechnology: GameInfo.GameTechnology

    abstract val isDemoModeSupported: Boolean

    abstract val isQuickSwitchSupported: Boolean

    abstract val isSupportGameUpdates: Boolean


    /**
     * Changes the info only when a module resource exists for the game id and has a file map for
     * the given environment. If so, it sets the download files and marks zip support; otherwise
     * the info is left untouched.
     */
    private fun fillForDownload(
        context: Context,
        gameDownloadInfo: GameDownloadInfo,
        environmentName: String,
    ) {
        val moduleResource = ModuleResource.get(context, gameDownloadInfo.id)
        if (moduleResource != null) {
            val downloadFileMap = moduleResource.getDownloadFilesMap(environmentName)
            if (downloadFileMap != null) {
                gameDownloadInfo.downloadFiles = downloadFileMap
                gameDownloadInfo.isZipSupport = true
            }
        }

    }


    /**
     * The base version always creates the info under GameEngine.HTML5_GAME_TYPE and attaches this
     * wrapper's filler so the provider can populate the file list. Files that are not required may
     * be skipped.
     */
    open fun createDownloadInfo(context: Context, gameInfo: GameInfo): GameDownloadInfo {
        val gameDownloadInfo = GameDownloadInfoProvider.createGameDownloadInfo(
            gameInfo.id, GameEngine.HTML5_GAME_TYPE, getDownloadFiller(context)
        )
        gameDownloadInfo.isNotRequiredFilesCanBeSkipped = true
        return gameDownloadInfo
    }

    /**
     * The filler ignores the installed package list and reads this wrapper's envName only when it
     * runs.
     */
    fun getDownloadFiller(context: Context): GameDownloadInfoProvider.DownloadInfoFiller {
        return object : GameDownloadInfoProvider.DownloadInfoFiller() {
            override fun fillImpl(
                gameDownloadInfo: GameDownloadInfo,
                installedPackageList: List<String>
            ) {
                fillForDownload(context, gameDownloadInfo, envName)
            }

        }

    }

    fun gameCanBeRemoved(): Boolean {
        return true
    }


    fun getDownloadedGameDirectory(context: Context, gameInfo: GameInfo): File? {
        val moduleResource = ModuleResource.get(context, gameInfo.id, GameInfo.GameTechnology.fromString(gameInfo.gameTechnology))
        return moduleResource?.getGameDestinationDirectory()
    }

    fun hasGamesFromPreviousBuilds(context: Context): Boolean {
        // Counts as having old games only when the modules directory exists and lists at least one
        // entry; list() returns null if it cannot be read.
        // A technology without a modules folder has no games from previous builds.
        val modulesDir = try {
            ModuleResource.getModulesDir(context, gameTechnology)
        } catch (e: IllegalArgumentException) {
            return false
        }
        return modulesDir.exists() && modulesDir.list() != null
                && modulesDir.list().isNotEmpty()
    }


    /**
     * Single.fromCallable defers the disk reads until subscription. If no entry matches the games
     * subfolder name, first() throws NoSuchElementException, which reaches the subscriber as an
     * error.
     */
    fun observeDownloadedGames(
        context: Context,
    ): Single<List<String>> {
        // Lists the entries of the games subfolder inside the modules directory
        return Single.fromCallable {
            ModuleResource.getModulesDir(
                context, gameTechnology
            )
                .listFiles().filter {
                    it.name == ModuleResource.getGamesSubfolder(gameTechnology)
                }.first()
                .list().toMutableList()
        }
    }

    /**
     * Builds a fresh info, logs it, then runs a new filler's fill on it, so the file map is
     * resolved with the current envName.
     */
    open fun prepareForDownloading(
        context: Context,
        gameInfo: GameInfo,
        installedPackageList: List<String>
    ) {
        val gameDownloadInfo = createDownloadInfo(context, gameInfo)
        Logger.d("UPDATE TAG", "[prepareForDownloading] $gameDownloadInfo")
        getDownloadFiller(context)
            .fill(gameDownloadInfo)
    }

    /**
     * The returned names are captured before anything is deleted. The delete results are not
     * checked, so a listed name may still exist afterwards.
     */
    open fun removeGamesFromPreviousBuilds(context: Context): List<String> {
        val modulesDir = ModuleResource.getModulesDir(context, gameTechnology)
        val oldFiles = modulesDir.list().toMutableList()
        modulesDir.listFiles().forEach {
            remove(it)
        }
        return oldFiles
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has children. When
     * listFiles returns null, as for an unreadable directory, the directory's own delete is still
     * attempted.
     */
    private fun remove(file: File) {
        if (file.isFile) {
            file.delete()
            return
        }

        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            files.forEach {
                remove(it)
            }
        }

        file.delete()

    }


    /**
     * The start event is sent only when gameInfo is present, but the launch happens either way,
     * always after tracking.
     */
    fun startGame(activity: FragmentActivity, launchGameParams: LaunchGameParams) {
        launchGameParams.gameInfo?.let {
            trackGameStartEvent(MultipleGamesPlatform.lobby.analytics, it, launchGameParams.isRealMode)
        }
        MultipleGamesPlatform.startGame(activity, launchGameParams)
    }

    open fun trackGameStartEvent(
        tracker: SimpleTracker,
        gameInfo: LobbyGameInfo,
        isRealMode: Boolean
    ) {
        // For example, isRealMode true sends "game_start_play_for_real" with the game's name and
        // id.
        val action =
            if (isRealMode) "game_start_play_for_real" else "game_start_play_for_fun"
        tracker.sendEvent(Events.gameEvent(action, gameInfo.name, gameInfo.id))
    }


}
