/*
 * Sizes and locates an on-disk image cache. calculateDiskCacheSize takes 2% of the total size of
 * the filesystem holding a directory, kept within 5–50 MB. createDefaultCacheDir returns the
 * picasso-cache folder under the application's cache directory, creating it if absent. clearCache
 * removes that same folder through AndroidUtils.
 */
package com.bralevo.unified.utils

import android.annotation.TargetApi
import android.content.Context
import android.os.StatFs
import com.bralevo.unified.commons.AndroidUtils
import java.io.File

object PicassoUtils {

    private const val PICASSO_CACHE = "picasso-cache"

    // 5Mb
    private const val MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024

    // 50Mb
    private const val MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024

    /**
     * Returns cache size in bytes
     */
    @TargetApi(18)
    fun calculateDiskCacheSize(dir: File): Long {
        // This 5 MB fallback stays if StatFs throws IllegalArgumentException for the path.
        var size = MIN_DISK_CACHE_SIZE.toLong()
        try {
            val statFs = StatFs(dir.absolutePath)
            // The block count times the block size gives the total filesystem size. Example: 32
            // GiB / 50 ≈ 687 MB, capped to 50 MB; 100 MB / 50 = 2 MB, raised to 5 MB.
            val available: Long = statFs.blockCountLong * statFs.blockSizeLong
            // Target 2% of the total space.
            size = available / 50
        } catch (ignored: IllegalArgumentException) {
        }

        // Bound inside min/max size for disk cache.
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE.toLong()), MIN_DISK_CACHE_SIZE.toLong())
    }

    fun createDefaultCacheDir(context: Context): File {
        val cache = getCacheDirectory(context)
        if (!cache.exists()) {
            cache.mkdirs()
        }
        return cache
    }

    private fun getCacheDirectory(context: Context): File {
        // Using applicationContext makes the path the same whichever Context the caller passes.
        return File(context.applicationContext.cacheDir, PICASSO_CACHE)
    }

    fun clearCache(context: Context) {
        AndroidUtils.removeDirectory(getCacheDirectory(context))
    }
}
