package com.bralevo.unified.externalpage

import android.os.Environment

import java.io.File

/**
 * Provides files in the public pictures directory for saving photos.
 */
class PhotoStorageWrapper {

    private val isExternalStorageAvailable: Boolean
        get() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * Getting external storage for save photos to Gallery
     *
     * @param parentFolderName folder name which will create to save in external storage
     * @return new File or null if external storage is not mounted
     */
    fun getImageFile(parentFolderName: String): File? {
        // Without mounted external storage there is nowhere to write, so callers must handle null.
        if (!isExternalStorageAvailable) {
            return null
        }
        val imageParentFile = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ),
            parentFolderName
        )
        // The mkdirs result is not checked, so the returned file's folder may still be missing.
        if (!imageParentFile.exists()) {
            imageParentFile.mkdirs()
        }
        // The name uses the current millisecond, e.g. "IMG_1700000000000.jpg"; two calls in the
        // same millisecond return the same path.
        return File(
            imageParentFile.toString() + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg"
        )
    }
}
