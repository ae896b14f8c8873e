/*
 * Immutable value describing a download stage, built only through the companion factories because
 * the constructor is private. intData holds the progress for progress events, the update type for
 * end events and -1 otherwise. emptyEvent returns one shared instance, while the other factories
 * build a new one each call.
 */
package com.bralevo.middle.update

import androidx.annotation.IntDef

class UpdateEvent {

	@IntDef
	@Retention(AnnotationRetention.SOURCE)
	annotation class Type

	@Type
	val type: Int
	val intData: Int

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false
		val that = other as UpdateEvent
		return type == that.type && intData == that.intData
	}

	/**
	 * Equal fields give equal hashes; for example, type 2 and intData 50 give 31*2+50 = 112.
	 */
	override fun hashCode(): Int {
		var result = type
		result = 31 * result + intData
		return result
	}

	companion object {
		const val TYPE_EMPTY = 0
		const val TYPE_DOWNLOAD_BEGIN = 1
		const val TYPE_DOWNLOAD_PROGRESS = 2
		const val TYPE_DOWNLOAD_END = 3
		private const val UNKNOWN_INT_DATA = -1
		private val EMPTY_EVENT = UpdateEvent(TYPE_EMPTY, UNKNOWN_INT_DATA)

		fun emptyEvent(): UpdateEvent {
			return EMPTY_EVENT
		}

		fun downloadBeginEvent(): UpdateEvent {
			return UpdateEvent(TYPE_DOWNLOAD_BEGIN, UNKNOWN_INT_DATA)
		}

		fun downloadProgressEvent(progress: Int): UpdateEvent {
			return UpdateEvent(TYPE_DOWNLOAD_PROGRESS, progress)
		}

		fun downloadEndEvent(@UpdateManager.UpdateType updateType: Int): UpdateEvent {
			return UpdateEvent(TYPE_DOWNLOAD_END, updateType)
		}
	}

	private constructor(@Type type: Int, intData: Int) {
		this.type = type
		this.intData = intData
	}
}
