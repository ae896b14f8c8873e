/*
 * Base for update strategies: subclasses supply the version check, update type and update URL, and
 * share one error mapping for their Completable chains. The middle layer and context are mutable
 * fields that subclasses read.
 */
package com.bralevo.middle.update

import android.content.Context
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.geturls.GetUrls
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

abstract class UpdateDelegate(middleLayer: MiddleLayer, context: Context) {

	var middleLayer: MiddleLayer = middleLayer
	var context: Context = context

	abstract fun isLatestVersion(): Single<Boolean>

	abstract fun updateType(): Single<Int>

	abstract fun checkGooglePlayVersion(): Completable

	abstract fun getUpdateUrl(@UpdateManager.UpdateType updateType: Int): Single<String>

	// Connection-related URL errors are ignored so the update check completes
	val onErrorResumeNext: Function<Throwable, Completable> = Function<Throwable, Completable> { throwable ->
		if (throwable is GetUrls.GetUrlsException) {
			// Any other GetUrls error, and every other exception type, still fails the chain.
			when (throwable.error) {
				GetUrls.Error.IMS_LIST_IS_EMPTY,
				GetUrls.Error.NO_CONNECTION -> Completable.complete()
				else -> Completable.error(throwable)
			}
		} else {
			Completable.error(throwable)
		}
	}
}
