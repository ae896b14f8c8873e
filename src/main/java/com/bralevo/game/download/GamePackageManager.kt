/*
 * Records which zip packages of a game have been unpacked and which files each one produced, so
 * that a package can later be removed file by file. installPackages sends each unzip stream
 * through an UnzipSubscriber, which writes one absolute path per line into a list file for that
 * game and package. It then appends the new package names to a comma-joined string kept in
 * SharedPreferences under the game id. uninstallPackage reads the list back, deletes the files,
 * then drops the list file and the name, while onGameUninstalled clears both stores for a whole
 * game.
 */
package com.bralevo.game.download

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.bralevo.unified.utils.Logger
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.BufferedSink
import okio.Okio

class GamePackageManager(context: Context) {
    /**
     * One entry per game id, holding package names joined by PACKAGE_SEPARATOR, for example
     * "base.zip,extra.zip"; the names are archive file names with their extension, because
     * installPackages stores file.name.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * Each game gets a subdirectory here holding one "<package>_file_list" file per installed
     * package.
     */
    private val packageFileListDirectory: File = context.getDir(PACKAGE_FILE_LIST_DIRECTORY, Context.MODE_PRIVATE)

    /**
     * Runs after the package's files are gone, because the list file deleted here is what names
     * them. Once the last name is removed, an empty string is stored, and getInstalledPackageList
     * reads that as no packages.
     */
    private fun clearInstalledPackageFiles(gameId: String?, packageName: String?): Completable {
        return Completable
            .fromAction {
                with(getPackageFileListFile(gameId, packageName)) {
                    delete()
                }
            }
            .andThen(Completable.fromAction {
                val packages = getInstalledPackageList(gameId).let {
                    ArrayList(it).apply { remove(packageName) }
                }

                saveInstalledPackages(gameId, packages, null)
            })
            .subscribeOn(Schedulers.io())
    }

    /**
     * Subscribing at once makes the UnzipSubscriber open and truncate the list file now, before
     * unpacking begins; the subject is returned as an Observer so the unzip stream's events are
     * relayed to it.
     */
    private fun createUnzipObserver(gameId: String?, packageName: String?): Observer<File> = PublishSubject.create<File>().apply {
        subscribe(UnzipSubscriber(getPackageFileListFile(gameId, packageName)))
    }

    /**
     * A package with no list file gives an empty stream rather than an error, so uninstallPackage
     * still reaches its cleanup step.
     */
    private fun getInstalledPackageFiles(gameId: String?, packageName: String?): Observable<File> = Flowable.create<File>({
        try {
            with(getPackageFileListFile(gameId, packageName)) {
                if (exists()) {
                    with(Okio.buffer(Okio.source(this))) {
                        var filePath = readUtf8Line()
                        while (filePath != null) {
                            it.onNext(File(filePath))
                            filePath = readUtf8Line()
                        }
                        close()
                    }
                }
            }

            it.onComplete()
        } catch (e: FileNotFoundException) {
            it.onError(e)
        } catch (e: IOException) {
            it.onError(e)
        }
    }, BackpressureStrategy.BUFFER).toObservable().subscribeOn(Schedulers.io())

    fun getInstalledPackages(gameId: String?): Single<List<String>> = Single
        .fromCallable { getInstalledPackageList(gameId) }
        .subscribeOn(Schedulers.io())

    /**
     * Creates the game's subdirectory on demand, even for reads; game "g1" and package "base.zip"
     * resolve to g1/base.zip_file_list under packageFileListDirectory.
     */
    private fun getPackageFileListFile(gameId: String?, packageName: String?): File {
        val gamePackageFileListDirectory = File(packageFileListDirectory, gameId)

        if (!gamePackageFileListDirectory.exists()) {
            gamePackageFileListDirectory.mkdirs()
        }

        val packageFileListName = PACKAGE_FILE_LIST_NAME.format(packageName)

        return File(gamePackageFileListDirectory, packageFileListName)
    }

    @SuppressLint("ApplySharedPref")
    private fun saveInstalledPackages(
        gameId: String?,
        packageList: List<String>,
        builder: StringBuilder?
    ) {
        (builder ?: StringBuilder()).apply {
            packageList.forEachIndexed { index, packageName ->
                append(packageName).apply {
                    if (index != packageList.lastIndex) append(PACKAGE_SEPARATOR)
                }
            }
        }.let {
            val installedPackages = it.toString()
            preferences.edit().putString(gameId, installedPackages).apply()
        }
    }

    /**
     * A missing key and an empty string both give an empty list.
     */
    fun getInstalledPackageList(gameId: String?): List<String> {
        var result: List<String> = emptyList()
        val installedPackages = preferences.getString(gameId, null)

        if (!installedPackages.isNullOrEmpty()) {
            result = installedPackages.split(PACKAGE_SEPARATOR)
        }
        Logger.d("UPDATE TAG", "[getInstalledPackageList] - $gameId, $result")
        return result
    }

    /**
     * Only existing ".zip" files are unpacked, each into its own folder; other entries are
     * skipped. With no such files, zip has no sources, so the Completable completes at once
     * without touching preferences.
     */
    fun installPackages(gameId: String, packageFileList: List<File>): Completable {
        val observableList = ArrayList<Observable<File>>()
        val installingPackageList = ArrayList<String>()

        packageFileList
            .filter { it.exists() && it.name.endsWith(ZIP_EXTENSION) }
            .forEach { file ->
                installingPackageList.add(file.name)

                val unzipObserver = createUnzipObserver(gameId, file.name)
                // Every item the unzip stream emits is deleted in doOnNext, on the io scheduler,
                // before zip receives it.
                val observable = ZipUtils.unpackZipObservable(file, file.parentFile, unzipObserver)
                    .observeOn(Schedulers.io())
                    .doOnNext { it.delete() }

                observableList.add(observable)
            }

        // Once every package is unpacked, append the newly installed ones to the stored list
        val retFileObservable =
            Observable.zip(observableList) {
                // zip runs this block each time every source has emitted its next item, so it can
                // run more than once; removing names already stored keeps later runs from adding
                // duplicates. Example: with "a.zip" stored and [a.zip, b.zip] installing, [b.zip]
                // remains, the builder starts as "a.zip," and "a.zip,b.zip" is saved.
                if (installingPackageList.isNotEmpty()) {
                    val builder = StringBuilder()
                    val installedPackages = preferences.getString(gameId, null)

                    if (!installedPackages.isNullOrEmpty()) {
                        installingPackageList.removeAll(installedPackages.split(PACKAGE_SEPARATOR))
                        if (installingPackageList.isNotEmpty()) {
                            builder.append(installedPackages).append(PACKAGE_SEPARATOR)
                        }
                    }

                    if (installingPackageList.isNotEmpty()) saveInstalledPackages(gameId, installingPackageList, builder)
                }

                return@zip ""
            }.subscribeOn(Schedulers.computation())

        return Completable.fromObservable(retFileObservable)
    }

    /**
     * Deletes the game's list files, then its directory, which File.delete removes only when
     * empty. The key is removed with commit(), so it is gone before the action completes; the
     * unpacked files themselves are not deleted here.
     */
    fun onGameUninstalled(gameId: String?): Completable {
        return Completable
            .fromAction {
                val gamePackageFileListDirectory = File(packageFileListDirectory, gameId)

                if (gamePackageFileListDirectory.exists()) {
                    gamePackageFileListDirectory.listFiles().forEach {
                        it.delete()
                    }
                }

                gamePackageFileListDirectory.delete()
                preferences.edit().remove(gameId).commit()
            }
            .subscribeOn(Schedulers.io())
    }
    fun uninstallPackage(gameId: String?, packageName: String?): Completable {
        return getInstalledPackageFiles(gameId, packageName)
            .doOnNext {
                // A failed delete is only logged and does not stop the chain.
                if (it.delete()) Logger.d(LOG_TAG, "File ${it.absolutePath} has been successfully deleted")
                else Logger.d(LOG_TAG, "File ${it.absolutePath} deletion has failed")
            }
            .run { Completable.fromObservable(this).andThen(clearInstalledPackageFiles(gameId, packageName)) }
            .subscribeOn(Schedulers.io())
    }

    // Writes the path of every unpacked file into the package's file list
    class UnzipSubscriber(private val file: File) : Observer<File> {
        private var sink: BufferedSink? = null
        private var disposable: Disposable? = null

        /**
         * Disposes the subscription and closes the sink through onError, so after a failed open or
         * write no further paths are taken.
         */
        private fun handleException(throwable: Throwable) {
            disposable!!.dispose()
            onError(throwable)
        }

        override fun onComplete() {
            try {
                sink!!.close()
            } catch (e: IOException) {
                Logger.e("GamePackageManager", "Cannot save file list of ${file.name}", e)
            }
        }

        override fun onError(throwable: Throwable) {
            try {
                sink!!.close()
            } catch (e: IOException) {
                Logger.e("GamePackageManager", "Cannot save file list of ${file.name}", e)
            }
        }

        override fun onSubscribe(d: Disposable) {
            disposable = d

            try {
                // Okio.sink writes from the start of the file, so reinstalling a package replaces
                // its old list instead of appending to it.
                sink = Okio.buffer(Okio.sink(file))
            } catch (e: FileNotFoundException) {
                handleException(e)
            }
        }

        override fun onNext(file: File) {
            try {
                with(sink!!) {
                    // The parameter shadows the class's file, so the unpacked file's path is
                    // written, one per line, matching readUtf8Line in getInstalledPackageFiles.
                    writeUtf8(file.absolutePath).writeUtf8(PACKAGE_FILE_SEPARATOR)
                }
            } catch (e: IOException) {
                handleException(e)
            }
        }
    }

    companion object {
        private const val LOG_TAG = "GamePackageManager"

        private const val PREFERENCES_NAME = "game_packages"

        private const val PACKAGE_SEPARATOR = ","

        private const val PACKAGE_FILE_LIST_NAME = "%1\$s_file_list"
        private const val PACKAGE_FILE_LIST_DIRECTORY = "game_package_file_list"
        private const val PACKAGE_FILE_SEPARATOR = "\n"

        private const val ZIP_EXTENSION = ".zip"
    }
}
