/*
 * Copies the game modules bundled under the "games" assets folder into internal storage once per
 * install, guarded by a "copied" flag in the "games" shared preferences. copyGamesFromAssets
 * checks the flag. copyFolderFromAssetsToInternal then maps each top-level folder to a game
 * technology, and copyModule copies that technology's shared files plus one folder per game the
 * repository knows. The recursive and single-file helpers do the copying and record any failure in
 * copyFailed, which decides whether the flag is written, so a partly failed run is repeated on the
 * next call.
 */
package com.bralevo.game.dynamicload

import android.content.Context
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.utils.Logger
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object AssetsGamesUtils {

    /**
     * Shared across one copy run: it is reset to false when the run starts and set by any failed
     * file copy.
     */
    private var copyFailed = false

    /**
     * Mirrors an assets folder into internalFile and skips any name containing "META". The !!
     * requires the asset listing to be non-null. Children are sorted by isAssetsFolder, so a name
     * without a dot is recursed into as a folder.
     */
    private fun copyContentRecursively(pathToAssets: String, internalFile: File, context: Context) {
        if (!internalFile.exists()) {
            internalFile.mkdirs()
        }
        val pathsToInternal = context.assets.list(pathToAssets)?.filter {
            !it.contains("META")
        }!!
        for (path in pathsToInternal) {
            if (isAssetsFolder("$pathToAssets/$path", context)) {
                copyContentRecursively("$pathToAssets/$path", File(internalFile.path, path), context)
            } else {
                copyFileFromAssetsToInternal("$pathToAssets/$path", File(internalFile.path, path), context)
            }
        }
    }

    private fun copyFileFromAssetsToInternal(pathToAssets: String, pathToInternal: File, context: Context) {
        var input: InputStream? = null
        var output: OutputStream? = null

        // Ensure that the target directory exists
        if (!pathToInternal.parentFile.exists()) {
            pathToInternal.parentFile.mkdir()
        }

        try {
            input = BufferedInputStream(context.assets.open(pathToAssets))
            output = BufferedOutputStream(FileOutputStream(pathToInternal))
            // Copies in 8 KiB chunks and stops at the first read that returns no bytes, which is
            // the end of the asset.
            val buffer = ByteArray(8 * 1024)
            var read = 0
            while (input.read(buffer, 0, buffer.size).also { read = it } > 0) {
                output.write(buffer, 0, read)
            }
            output.close()
            input.close()
        } catch (e: IOException) {
            // A failed copy is logged, its partial file is removed and the status is not marked
            // copied later.
            Logger.e(e)
            runCatching { output?.close(); input?.close() }
            pathToInternal.delete()
            copyFailed = true
        }
    }

    private fun copyFolderFromAssetsToInternal(context: Context, repository: GamesRepository): Map<GameInfo.GameTechnology, List<String>> {
        Logger.i("ModulesProvider copyModulesFromAssetsToInternal")

        val filesByTech = HashMap<GameInfo.GameTechnology, List<String>>()
        try {
            val paths = context.assets.list("games")!!
            for (pathToAssets in paths) {
                val technology = ModuleResource.getGameTechnologyByFolder(pathToAssets)
                // A top-level entry is copied only if it is treated as a folder, has no "META" in
                // its name and maps to a known technology. An IOException ends the loop, and the
                // map gathered so far is returned.
                if (isAssetsFolder(pathToAssets, context) && !pathToAssets.contains("META") && technology != null) {
                    filesByTech[technology] = copyModule("games/$pathToAssets", technology, context, repository)
                }
            }
        } catch (e: IOException) {
            Logger.e(e)
        }
        return filesByTech
    }

    private fun copyModule(
        path: String,
        gameTechnology: GameInfo.GameTechnology,
        context: Context,
        repository: GamesRepository
    ): List<String> {
        val subfolder = ModuleResource.getGamesSubfolder(gameTechnology)
        val gameIds = mutableListOf<String>()
        // Game folders are listed from the technology's subfolder, and names the repository can't
        // resolve to a game are dropped. The resolved ids are later used as folder names under
        // that subfolder.
        val files = context.assets.list("$path/$subfolder")?.mapNotNull { repository.getGame(it)?.id }
        files?.let {
            gameIds.addAll(it)
        }
        // With no known game, nothing for this technology is copied and the empty list is
        // returned.
        if (gameIds.size > 0) {
            context.assets.list(path)!!.filter {
                it != subfolder && !it.contains("META")
            }.forEach {
                if (isAssetsFolder("$path/$it", context)) {
                    copyContentRecursively(
                            "$path/$it", File(ModuleResource.getModulesDir(context, gameTechnology).path, it), context)
                } else if (it.contains(".")) {
                    copyFileFromAssetsToInternal("$path/$it", File(ModuleResource.getModulesDir(context, gameTechnology).path, it), context)
                }
            }
            gameIds.forEach {
                copyContentRecursively("$path/$subfolder/$it", File(ModuleResource.getModulesDir(context, gameTechnology).path, "$subfolder/$it"), context)
            }
        }
        return gameIds
    }

    private fun getCopiedStatus(context: Context): Boolean {
        return context.getSharedPreferences("games", Context.MODE_PRIVATE).getBoolean("copied", false)
    }

    private fun isAssetsFolder(path: String, context: Context): Boolean {
        //Check if extension exists
        if (path.contains(".") && context.assets.list(path).isNullOrEmpty()) {
            return false
        }
        return true
    }

    private fun setCopiedStatus(context: Context): Boolean {
        return context.getSharedPreferences("games", Context.MODE_PRIVATE).edit().putBoolean("copied", true).commit()
    }

    fun copyGamesFromAssets(context: Context, repository: GamesRepository): Map<GameInfo.GameTechnology, List<String>> {
        // Once the flag is set, every later call copies nothing and returns an empty map.
        if (!getCopiedStatus(context)) {
            copyFailed = false
            val copyFolderFromAssetsToInternal = copyFolderFromAssetsToInternal(context, repository)
            // The flag is set only if no file copy failed, so a failed copy runs again next time.
            if (!copyFailed) {
                setCopiedStatus(context)
            }
            return copyFolderFromAssetsToInternal
        }
        return mapOf()
    }
}
