/*
 * Declares the contract for loading game URL types and resolving them to URL strings, with suspend
 * and RxJava variants of the same lookups. Loading completes through Completable before lookups
 * run. Lookups take either a UrlType or a raw type string, and optional query parameters and
 * placeholder overrides. Failures are described by the nested Error codes carried in
 * GetUrlsException.
 */
package com.bralevo.middle.geturls

import com.bralevo.casino.common.types.game.response.GetUrlsResponseUrlWrapper
import com.bralevo.unified.commons.UrlType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Entity responsible for game urls processing/caching/loading etc
 */
interface GetUrls {

	/**
	 * Loads statically declared url typeIds.
	 */
	fun loadPredefinedUrls(): Completable

	/**
	 * Loads url typeIds from RIMS' GetUrls.
	 */
	fun loadConfigurableUrls(): Completable

	/**
	 * Fetches stored url by type
	 */
	suspend fun getUrl(urlType: UrlType): String

	/**
	 * Rx variant kept beside the suspend getUrl; new callers are pointed to the coroutine form.
	 */
	@Deprecated("use coroutine", ReplaceWith("getUrl()"))
	fun getUrlRx(urlType: UrlType): Single<String>

	fun getUrlFromCache(urlType: String): String?

	@Deprecated("use coroutine")
	fun getUrlsByTypeRx(urlType: String, queryParams: Map<String, String> = emptyMap(), overriddenPlaceholders: Map<String, String> = emptyMap()): Single<List<GetUrlsResponseUrlWrapper>>

	@Deprecated("use coroutine")
	fun getUrlsByTypeRx(urlTypes: List<UrlType>): Single<Map<String, String>>

	fun getUrls(urlTypes: List<String>): Single<Map<String, String>>

	fun getUrlMapping(urlType: String, returnEmpty: Boolean = false): String?

	fun isDepositUrl(urlType: String?): Boolean

	@Deprecated("use coroutine", ReplaceWith("getUrl()"))
	fun getUrlRx(urlType: String, queryParams: Map<String, String> = emptyMap(), overriddenPlaceholders: Map<String, String> = emptyMap()): Single<String>

	suspend fun getUrl(
		urlType: String,
		queryParams: Map<String, String> = emptyMap(),
		overriddenPlaceholders: Map<String, String> = emptyMap()
	): String

	/**
	 * Retrieves list of configurable urls
	 */
	suspend fun getUrlsByType(
		urlType: String,
		queryParams: Map<String, String> = emptyMap(),
		overriddenPlaceholders: Map<String, String> = emptyMap()
	): List<GetUrlsResponseUrlWrapper>

	/**
	 * Error codes carried by GetUrlsException; the exception's base message is the code's name.
	 */
	enum class Error {
		URL_NOT_AVAILABLE, NO_CONNECTION, IMS_LIST_IS_EMPTY, GET_URLS_ERROR
	}

	class GetUrlsException(val error: Error, private val urlTypes: List<String?>) : Throwable(error.name) {
		/**
		 * Wraps a single type in a one-element list, so a null type still makes the list
		 * non-empty.
		 */
		constructor(error: Error, urlType: String?) : this(error, listOf(urlType))

		/**
		 * For example, URL_NOT_AVAILABLE with type "cashier" gives "GetUrlsException:
		 * URL_NOT_AVAILABLE for cashier", a null type gives "... for null", and an empty list adds
		 * no suffix.
		 */
		override val message: String
			get() = "GetUrlsException: $error ${urlTypes.takeIf { it.isNotEmpty() }?.joinToString()?.let { "for $it" } ?: ""}"
	}
}
