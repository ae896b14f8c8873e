/*
 * Checks the error configuration held by the repository for a known error code. When it finds one,
 * it opens an error screen and makes the returned Completable fail. The nested enum maps integer
 * codes to constants. handleErrors looks up the code when the Completable is subscribed, then
 * passes the update link for this app's package name to lobby.showJsonErrorActivity.
 */
package com.bralevo.middle.model.config

import android.content.Context

import com.bralevo.middle.Lobby
import com.bralevo.middle.data.Repository

import io.reactivex.Completable

class DynamicErrorManager(val context: Context, val repository: Repository,
                          val lobby: Lobby) {

    /**
     * handleErrors emits this after the error screen is shown, so subscribers can tell this stop
     * apart from other failures.
     */
    class ExternalJsonException : Exception()

    enum class Bet365ErrorCodes(val errorCode : Int) {
        JSON_VALIDATION_ERROR(1),
        JSON_SYSTEM_ERROR(3),
        JSON_UNSUPPORTED_VERSION_ERROR(6),
        JSON_COUNTRY_REQUEST_ERROR(99);

        companion object {
            @JvmStatic
            fun forCode(code : Int?) : Bet365ErrorCodes? {
                for (errorCode in Bet365ErrorCodes.values()) {
                    if (code != null && errorCode.errorCode == code) {
                        return errorCode
                    }
                }
                return null
            }
        }

    }

    private fun getApkUrlFromJson() : String {
        // Returns an empty string when there is no config or no link for this package name.
        return repository.errorConfig?.getLinksForUpdate()?.get(context.packageName) ?: ""
    }

    fun handleErrors() : Completable {
        // Because of defer, errorConfig is read on each subscription rather than when handleErrors
        // is called.
        return Completable.defer {
            val errorCode = Bet365ErrorCodes.forCode(repository.errorConfig?.code)
            if (errorCode != null) {
                lobby.showJsonErrorActivity(context, errorCode, getApkUrlFromJson())
                return@defer Completable.error(ExternalJsonException())
            }
            return@defer Completable.complete()
        }
    }

}
