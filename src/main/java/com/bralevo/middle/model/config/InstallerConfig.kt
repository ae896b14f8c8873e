/*
 * Loads a JSON config left by an installer app into the repository, then asks for its on-device
 * copy to be removed. Before Android Q it reads a fixed file on external storage and deletes that
 * file once the config is accepted. From Q on it queries MediaStore images whose display name
 * starts with this app's package name plus a fixed suffix. It reads the last matching record, and
 * after acceptance it broadcasts to every package that owns a matching record. Parsed text goes
 * through Gson, and it is stored only when its package field equals this app's package name.
 * broadcastInstallers runs the same broadcast step without reading anything.
 */
package com.bralevo.middle.model.config

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.bralevo.middle.data.Repository
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.IoUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.Reader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Gson-mapped root of the config. packageName must equal the reading app's package name, or the
 * whole config is ignored.
 */
class InstallerConfig(@SerializedName("data") val data : Data,
                      @SerializedName("configVersion") val configVersion : String? = null,
                      @SerializedName("package") val packageName : String? = null) {

    /**
     * Fields are filled only by Gson through the private setters, so a key missing from the JSON
     * stays null.
     */
    class Data {
        @SerializedName("domainsList")  var domainsList  : String? = null
            private set
        /**
         * The JvmName gives Java callers the getter getcRefferer.
         */
        @SerializedName("crefferer")    @get:JvmName("getcRefferer") var cRefferer    : String? = null
            private set
        @SerializedName("affiliateName")var affiliateName: String? = null
            private set
        @SerializedName("licenseeName") var licenseeName : String? = null
            private set
        @SerializedName("lobbyLogoURL") var lobbyLogoURL : String? = null
            private set
        @SerializedName("lobbyBGColor") var lobbyBackGroundColor : String? = null
            private set
        @SerializedName("lobbytextColor") var  lobbyTextColor: String? = null
            private set
    }


    companion object {
        @JvmField
        val INTENT_EXTRA = "extra_package"
        @JvmField
        val INTENT_KEY = "configJson"

        private const val CONFIG_JSON_JPG = "installer_config_json"

        const val FILE_NAME = "config.json"

        /**
         * Because this name does not start with a dot, ComponentName.createRelative uses it as it
         * stands, so each broadcast targets this receiver class inside the given installer
         * package.
         */
        private const val INSTALLER_BROADCAST_RECEIVER = "com.bralevo.installer.app.RemoveRecordReceiver"

        private fun getImagesContentUri(): Uri {
            // VOLUME_EXTERNAL_PRIMARY exists only from API 29, and every caller reaches this only
            // on Q or later.
            return MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        }

        private fun getSelection(): String {
            return MediaStore.MediaColumns.DISPLAY_NAME +
                    " LIKE ?"
        }

        private fun getSelectionArgs(context: Context): Array<out String>? {
            // The trailing % makes this a prefix match: an app "a.b" matches display names
            // beginning "a.b_installer_config_json", whatever follows.
            return arrayOf(context.packageName + "_" + CONFIG_JSON_JPG + "%")
        }

        /**
         * Decodes the whole record as UTF-8, one char at a time. On any failure it returns the
         * text read so far, possibly empty, instead of throwing.
         */
        private fun readFileForMediaUri(imageUri: Uri, contentResolver: ContentResolver): String{
            val stringBuilder = StringBuilder()
            try {
                val inputStream = contentResolver.openInputStream(imageUri)
                val reader: Reader = BufferedReader(InputStreamReader(inputStream, Charset.forName("UTF-8")))
                var c: Int
                while (reader.read().also { c = it } != -1) {
                    stringBuilder.append(c.toChar())
                }
            }catch (e: Exception) {
                        e.printStackTrace()
            }

            return stringBuilder.toString()
        }

        // Stores the parsed config and runs the action only when it was written for this package
        private fun readInstallerConfigFromString(config: String, context: Context?, repository: com.bralevo.middle.data.Repository, action: () -> Unit) {
            try {
                // Gson can return null, for example on empty input, so the null check below is
                // needed.
                val installerConfig = Gson().fromJson(config, InstallerConfig::class.java)
                // With a null context the right side is null, so only a config without a package
                // field matches.
                if(installerConfig != null && (installerConfig.packageName == context?.packageName)){
                    repository.installerConfig = installerConfig
                    // The cleanup action runs only after the config has been stored, so records
                    // are never removed for a rejected config.
                    action()
                    Logger.d("Installer: ", "Record exists and package correct: Contents: $config")
                }
            } catch (e: Exception) {
                Logger.e(e.message)
                e.printStackTrace()
            }
        }

        /**
         * Sends one explicit broadcast per non-null package, each carrying this app's package name
         * under INTENT_EXTRA. Below Q nothing is sent.
         */
        internal  fun removeInstallerRecords(context: Context, installerPackageNames: Set<String?>){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                for(installerPackageName in installerPackageNames){
                    if(installerPackageName == null)
                        continue
                    val broadcastIntent = Intent()
                    broadcastIntent.component = ComponentName.createRelative(installerPackageName, INSTALLER_BROADCAST_RECEIVER)
                    broadcastIntent.putExtra(INTENT_EXTRA, context.packageName)
                    context.sendBroadcast(broadcastIntent)
                    Logger.d("Send broadcast to $installerPackageName")
                }
            }
        }


        @SuppressLint("Recycle")
        fun broadcastInstallers(context: Context?) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cursor = context!!.contentResolver.query(getImagesContentUri(),
                        arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.OWNER_PACKAGE_NAME),
                        getSelection(),
                        getSelectionArgs(context),
                        null,
                        null)
                // The set keeps one broadcast per owner, even when an owner has several matching
                // records.
                val installers = mutableSetOf<String>()
                cursor?.let {
                        val requiredOwnerIndex = cursor.getColumnIndex(MediaStore.MediaColumns.OWNER_PACKAGE_NAME)
                        while (cursor.moveToNext()) {
                            // Rows with a null owner are skipped and get no broadcast.
                            val ownerPackage: String = cursor.getString(requiredOwnerIndex) ?: continue
                            installers.add(ownerPackage)
                        }
                        // This is called even when no owner was found, in which case the loop
                        // sends nothing.
                        removeInstallerRecords(context, installers)
                        cursor.close()
                    }
                }
        }


        // Before Android Q the config is a plain file on external storage; from Q on it is
        // an image record in MediaStore named after this package
        fun tryToInitFromExternalStorage(context: Context?, repository: com.bralevo.middle.data.Repository) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val file = File(Environment.getExternalStorageDirectory().absolutePath, FILE_NAME)
                try {
                    // If the file is missing, the stream open throws and is only logged. The file
                    // is deleted only when the config is accepted.
                    readInstallerConfigFromString(IoUtils.readStream(FileInputStream(file)), context, repository) {
                        file.delete()
                    }
                } catch (e: Exception) {
                    Logger.e(e.message)
                }
            } else {
                // These end up holding the values of the last row that had a non-null owner.
                var displayName: String? =null
                var requiredOwner: String? =null
                var fileId: Long? =null
                val contentResolver: ContentResolver = context!!.contentResolver
                val contentUri = getImagesContentUri()



                val cursor: Cursor? = contentResolver.query(
                        contentUri,
                        arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.OWNER_PACKAGE_NAME),
                        getSelection() ,
                        getSelectionArgs(context),
                        null,
                        null)

                val installers = mutableSetOf<String>()
                cursor?.let {
                        val nameColumn =
                                cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                        val idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                        val requiredOwnerIndex = cursor.getColumnIndex(MediaStore.MediaColumns.OWNER_PACKAGE_NAME)
                        // Example: rows owned by A, then B both match. Both go into installers,
                        // but the config is read from B's row. No sort order is given, so "last"
                        // follows the provider's order.
                        while (cursor.moveToNext()) {
                            requiredOwner = cursor.getString(requiredOwnerIndex) ?: continue
                            installers.add(requiredOwner!!)
                            displayName = cursor.getString(nameColumn)
                            fileId = cursor.getLong(idColumn)
                        }

                    // fileId stays null when there are no rows or every owner is null, so nothing
                    // is read.
                    if(fileId != null) {
                        val imageUri: Uri = ContentUris.withAppendedId(
                                contentUri,
                                fileId!!
                        )
                        Logger.d("Reading file for installer: ${displayName} with id ${fileId} with requiredOwner$requiredOwner")
                        val content = readFileForMediaUri(imageUri, contentResolver)
                        try {
                            readInstallerConfigFromString(content, context, repository) {
                                // Owners are asked to remove their records only when the config
                                // was accepted.
                                removeInstallerRecords(context, installers)
                            }
                        }catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                    }
                    cursor.close()
                    } ?: run {
                    // This runs only when the query returned no cursor. An empty cursor takes the
                    // branch above.
                    Logger.d("Installer: ", "Record does not exist")
                }
            }
        }

    }

}
