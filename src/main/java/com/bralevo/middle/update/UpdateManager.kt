/*
 * Contract for checking the app version, updates and the images cache, and for running an update
 * whose progress arrives as a Flow of UpdateEvent. The nested exceptions let Completable checks
 * report an outcome through the error channel.
 */
package com.bralevo.middle.update

import androidx.annotation.IntDef
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface UpdateManager {

	/**
	 * Source-only retention, so the 1 to 4 range is checked by lint, not at run time.
	 */
	@IntDef(UPDATE_TYPE_FORCE, UPDATE_TYPE_OPTIONAL, UPDATE_TYPE_GOOGLE_PLAY_FORCE, UPDATE_TYPE_GOOGLE_PLAY_OPTIONAL)
	@Retention(AnnotationRetention.SOURCE)
	annotation class UpdateType

	class NoUpdateAvailableException : Exception()
	class OptionalUpdateAvailableException : Exception()
	class ForceUpdateAvailableException : Exception()
	class GooglePlayOptionalUpdateAvailableException : Exception()
	class GooglePlayForceUpdateAvailableException : Exception()

	fun checkAppWasUpdated(): Single<Boolean>

	fun checkAppVersion(): Completable

	fun checkUpdates(): Completable

	fun checkImagesCache(): Completable

	fun update(): Flow<UpdateEvent>

	fun isUpdateActive(): Boolean

	companion object {
		const val UPDATE_TYPE_FORCE = 1
		const val UPDATE_TYPE_OPTIONAL = 2
		const val UPDATE_TYPE_GOOGLE_PLAY_FORCE = 3
		const val UPDATE_TYPE_GOOGLE_PLAY_OPTIONAL = 4
	}
}
