/*
 * Loads a file through the online loader first, retrying while retryPredicate allows, and falls
 * back to the offline loader if that still fails. A FileNotFoundException is passed to the caller
 * instead of falling back. The Single path also passes on UnknownServiceException.
 */
package com.bralevo.middle.configmanager

import com.bralevo.unified.commons.ext.retry
import io.reactivex.Single
import java.io.FileNotFoundException
import java.io.IOException
import java.net.UnknownServiceException

class FileLoaderImpl(private val onlineFileLoader: FilesLoader,
                     private val offlineFileLoader: FilesLoader) : FilesLoader() {

    private val retryTimes = 3

    /**
     * With RxJava's Single.retry, the count starts at 1 on the first failure, so the online call
     * runs at most three times. It is never retried after a FileNotFoundException.
     */
    private val retryPredicate = { count: Int, throwable: Throwable -> count < retryTimes && !isFileNotFound(throwable) }

    private fun isFileNotFound(throwable: Throwable) = throwable is FileNotFoundException

    @Throws(IOException::class)
    override fun loadFile(url: String): String {
        try {
            return onlineFileLoader.retry(retryPredicate) { loadFile(url) }
        } catch (throwable: Throwable) {
            // Any other failure left after retrying is dropped, and control falls through to the
            // offline loader.
            if (isFileNotFound(throwable)) {
                throw throwable
            }
        }

        return offlineFileLoader.loadFile(url)
    }

    override fun loadFileSingle(url: String): Single<String> {
        return onlineFileLoader.loadFileSingle(url)
                .retry(retryPredicate)
                .onErrorResumeNext { throwable ->
                    if (isFileNotFound(throwable) || throwable is UnknownServiceException) {
                        return@onErrorResumeNext Single.error<String>(throwable)
                    } else {
                        return@onErrorResumeNext offlineFileLoader.loadFileSingle(url)
                    }
                }
    }
}
