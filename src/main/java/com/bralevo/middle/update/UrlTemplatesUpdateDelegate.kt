/*
 * Works out which app update to offer from which URL templates resolve, with the force variant
 * outranking the optional one for both direct and Google Play updates. checkGooglePlayVersion
 * reads the Play version code picked this way and compares it with the installed versionCode.
 * isLatestVersion compares dotted version names against the VERSION template. Every lookup goes
 * through middleLayer.getUrls.getUrlRx, and an error from it counts as the URL being absent.
 */
package com.bralevo.middle.update

import android.content.Context
import android.content.pm.PackageManager
import com.bralevo.middle.MiddleLayer
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.utils.Logger
import io.reactivex.Completable
import io.reactivex.Single

class UrlTemplatesUpdateDelegate(middleLayer: MiddleLayer, context: Context) : UpdateDelegate(middleLayer, context) {
    companion object {
        const val REGEX_VERSION_SEPARATOR = "\\."
    }

    /**
     * Only whether the template resolves matters, since its value is replaced by the type
     * constant. If neither URL resolves, the error from the UPDATE lookup reaches the subscriber.
     */
    override fun updateType(): Single<Int> = checkUrlExistence(UrlType.FORCE_UPDATE, UpdateManager.UPDATE_TYPE_FORCE)
            .onErrorResumeNext { checkUrlExistence(UrlType.UPDATE, UpdateManager.UPDATE_TYPE_OPTIONAL) }

    /**
     * Completion means no Play update is needed, and a newer Play build is signalled as a force or
     * optional exception. Every error, these exceptions included, goes to the inherited
     * onErrorResumeNext handler.
     */
    override fun checkGooglePlayVersion(): Completable = googlePlayUpdateType().flatMap {
        middleLayer.getUrls
                .getUrlRx(if (it == UpdateManager.UPDATE_TYPE_GOOGLE_PLAY_FORCE)
                    UrlType.GOOGLE_PLAY_FORCE_UPDATE_VERSION_CODE
                else
                    UrlType.GOOGLE_PLAY_OPTIONAL_UPDATE_VERSION_CODE)
    }.flatMap {
        // A Play version code that is not an integer, or a missing own package, is treated as no
        // update.
        try {
            val buildVersionCode = context.packageManager
                    .getPackageInfo(context.getPackageName(), 0).versionCode
            val googlePlayVersion = it.toInt()

            Logger.d("Update: buildVersion:$buildVersionCode googlePlayVersion: $googlePlayVersion")

            // For example, installed 41 against Play 42 raises the exception, while 42 against 42
            // completes.
            if (buildVersionCode < googlePlayVersion) {
                googlePlayUpdateException()
            } else {
                Single.just("")
            }
        } catch (e: NumberFormatException) {
            Single.just("")
        } catch (e: PackageManager.NameNotFoundException) {
            Single.just("")
        }
    }.toCompletable()
            .onErrorResumeNext(onErrorResumeNext)

    private fun checkUrlExistence(urlType: UrlType, @UpdateManager.UpdateType sucessResult: Int): Single<Int> =
            middleLayer.getUrls.getUrlRx(urlType).map { sucessResult }

    /**
     * Runs fresh URL lookups to pick which exception to emit.
     */
    private fun googlePlayUpdateException(): Single<String> = googlePlayUpdateType().flatMap {
        Single.error<String>(
                if (it == UpdateManager.UPDATE_TYPE_GOOGLE_PLAY_FORCE)
                    UpdateManager.GooglePlayForceUpdateAvailableException()
                else
                    UpdateManager.GooglePlayOptionalUpdateAvailableException()
        )
    }

    private fun googlePlayUpdateType(): Single<Int> =
            checkUrlExistence(UrlType.GOOGLE_PLAY_FORCE_UPDATE_VERSION_CODE, UpdateManager.UPDATE_TYPE_GOOGLE_PLAY_FORCE)
                    .onErrorResumeNext {
                        checkUrlExistence(UrlType.GOOGLE_PLAY_OPTIONAL_UPDATE_VERSION_CODE, UpdateManager.UPDATE_TYPE_GOOGLE_PLAY_OPTIONAL)
                    }

    override fun isLatestVersion(): Single<Boolean> = middleLayer.getUrls.getUrlRx(UrlType.VERSION).map { latestVersion ->
        val currentVersionData = middleLayer.settings.aboutInfo!!.versionName
                .split(REGEX_VERSION_SEPARATOR.toRegex()).toTypedArray()
        val latestVersionData = latestVersion.split(REGEX_VERSION_SEPARATOR.toRegex()).toTypedArray()
        // Parts are compared only up to the shorter length, so extra trailing parts are ignored:
        // 1.2 against 1.2.5 counts as latest.
        val compareLength = Math.min(currentVersionData.size, latestVersionData.size)

        var isCurrentLatest = true
        for (i in 0 until compareLength) {
            if (!isCurrentLatest) break
            // A non-numeric part throws NumberFormatException and fails the Single.
            val current = currentVersionData[i].toInt()
            val latest = latestVersionData[i].toInt()
            isCurrentLatest = current >= latest
            // With 2.0 against 1.9 the loop stops at the first part, giving true. With 1.2.3
            // against 1.3.0 the second part sets false, and the next pass breaks.
            if (current > latest) break
        }

        isCurrentLatest
    }

    /**
     * Any type other than UPDATE_TYPE_FORCE maps to the optional UPDATE URL.
     */
    override fun getUpdateUrl(updateType: Int): Single<String> = middleLayer.getUrls
            .getUrlRx(if (updateType == UpdateManager.UPDATE_TYPE_FORCE) UrlType.FORCE_UPDATE else UrlType.UPDATE)
}
