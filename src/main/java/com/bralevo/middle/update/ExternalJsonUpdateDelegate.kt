/*
 * Decides whether the app needs an update from the error config in the middle layer's repository,
 * and always reports the forced update type. isLatestVersion gives false only when the config's
 * code is the unsupported-JSON-version error and a non-blank link exists for this app's package
 * name. checkGooglePlayVersion turns that false into an error.
 */
package com.bralevo.middle.update

import android.content.Context
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.DynamicErrorManager
import io.reactivex.Completable
import io.reactivex.Single

class ExternalJsonUpdateDelegate(middleLayer: MiddleLayer, context: Context) :
	UpdateDelegate(middleLayer, context) {

	override fun updateType(): Single<Int> {
		return Single.just(UpdateManager.UPDATE_TYPE_FORCE)
	}

	override fun isLatestVersion(): Single<Boolean> {
		return Single.create { emitter ->
			val currentErrorConfig = middleLayer.repository.errorConfig
			when (currentErrorConfig?.code) {
				DynamicErrorManager.Bet365ErrorCodes.JSON_UNSUPPORTED_VERSION_ERROR.errorCode -> {
					if (currentErrorConfig?.getLinksForUpdate()?.get(context.packageName).isNullOrBlank()) {
						emitter.onSuccess(true)
					} else {
						emitter.onSuccess(false)
					}
				}
				else -> emitter.onSuccess(true)
			}
		}
	}

	override fun checkGooglePlayVersion(): Completable {
		return isLatestVersion()
			.flatMap { isLatest ->
				if (isLatest) {
					Single.just("")
				} else {
					// This is not a GetUrls error, so the shared resume function passes it on as a
					// failure.
					Single.error(UpdateManager.GooglePlayForceUpdateAvailableException())
				}
			}
			.toCompletable()
			.onErrorResumeNext(onErrorResumeNext)
	}

	/**
	 * The update type is ignored. The URL is empty when there is no config or no link for this
	 * package.
	 */
	override fun getUpdateUrl(@UpdateManager.UpdateType updateType: Int): Single<String> {
		return Single.just(
			middleLayer.repository.errorConfig?.getLinksForUpdate()?.get(context.packageName) ?: ""
		)
	}
}
