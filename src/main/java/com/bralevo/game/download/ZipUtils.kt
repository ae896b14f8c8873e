package com.bralevo.game.download

import com.bralevo.unified.utils.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile

/**
 * Unzip helpers: each entry is written under destDir after checking that its canonical path stays
 * inside destDir.
 */
object ZipUtils {
    @JvmOverloads
    fun unpackZip(zipFile: File?, destDir: File, unzipObserver: Observer<File>? = null): Boolean {
        return try {
            // I/O and zip format errors from opening the file are caught here; the observer gets
            // onError and the result is false.
            unpackZip(ZipFile(zipFile), destDir, unzipObserver)
        } catch (e: IOException) {
            Logger.e(e)
            unzipObserver?.onError(e)
            false
        }
    }

    /**
     * @param destDir A directory to which the files are unzipped
     * @param zipFile A path to .zip file
     */
    @JvmOverloads
    fun unpackZipObservable(zipFile: File, destDir: File, unzipObserver: Observer<File>? = null): Observable<File> {
        // The unzip runs when subscribed, on the io scheduler, and results are delivered on the
        // Android main thread.
        return Observable.create<File> { s ->
            //Unzip here...
            val unzipSuccessful = unpackZip(zipFile, destDir, unzipObserver)
            // A disposed subscriber gets nothing, but the files already unpacked stay on disk.
            if (!s.isDisposed) {
                if (unzipSuccessful) {
                    // Emits the zip file itself, not the unpacked entries; those go to
                    // unzipObserver.
                    s.onNext(zipFile)
                    s.onComplete()
                } else {
                    s.onError(ZipException("Can't unzip file " + zipFile.getAbsolutePath()))
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * @param destDir A directory to which the files are unzipped
     * @param zipFile A path to .zip file
     */
    @JvmOverloads
    fun unpackZip(zipFile: ZipFile, destDir: File, unzipObserver: Observer<File>? = null): Boolean {
        try {
            val buffer = ByteArray(1024)
            var count: Int
            if (!destDir.exists()){
                // Only the last path segment is created here; a file entry below creates any
                // missing parent folders.
                destDir.mkdir()
            }
            val entries: Enumeration<out ZipEntry> = zipFile.entries()
            for (zipEntry in entries) {
                val file: File = File(destDir, zipEntry.name)
                Logger.i("Zip", "file unzip : " + file.absoluteFile)

                // Canonical paths resolve ".." and symlinks, so an entry such as "../x" is
                // compared by where it really lands.
                val canonicalPath: String = file.canonicalPath
                val destDirCanonicalPath: String = destDir.canonicalPath
                // The entry must resolve to destDir itself or to a path inside it
                if (canonicalPath != destDirCanonicalPath
                        && !canonicalPath.startsWith(destDirCanonicalPath + File.separator)) {
                    throw SecurityException(
                            "Found Zip Path Traversal Vulnerability with"
                                    + ":"
                                    + "destinationPath: " + destDir.canonicalPath
                                    + "zipEntryFilePath: " + file
                                    + ".canonicalPath")
                }

                if (zipEntry.isDirectory) {
                    file.mkdirs()
                } else {

                    // Parent directories are created here when the archive has no separate
                    // directory entries for them.
                    file.parentFile?.mkdirs()
                    val fout = FileOutputStream(file)
                    val zipEntryInputStream: InputStream = zipFile.getInputStream(zipEntry)
                    // read returns -1 at end of stream; a 0 result also ends the copy.
                    while (zipEntryInputStream.read(buffer).also { count = it } > 0) {
                        fout.write(buffer, 0, count)
                    }

                    zipEntryInputStream.close()
                    fout.close()
                    if (unzipObserver != null) {
                        // Called once per regular file after it is fully written and closed;
                        // directories are not reported.
                        unzipObserver!!.onNext(file)
                    }
                }
            }
            zipFile.close()
            if (unzipObserver != null) {
                unzipObserver!!.onComplete()
            }
        } catch (e: IOException) {
            if (unzipObserver != null) {
                unzipObserver!!.onError(e)
            }
            e.printStackTrace()
            // Any files written before the failure are left in destDir.
            return false
        } catch (e: SecurityException) {
            if (unzipObserver != null) {
                unzipObserver.onError(e)
            }
            e.printStackTrace()
            return false
        }
        return true
    }
}
