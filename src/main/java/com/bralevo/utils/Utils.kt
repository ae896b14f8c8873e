/*
 * Stateless helpers exposed as JVM statics for Java callers. The reachability check opens one
 * HttpURLConnection per call and always disconnects it. It comes in a blocking form and an RxJava
 * Single form on the io scheduler. The other helpers convert or compare their arguments, except
 * getLanguage, which asks the repository's licensee settings.
 */
package com.bralevo.utils

import android.content.Context
import android.util.Base64
import com.bralevo.middle.data.Repository
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.LobbyGameInfo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import rx.functions.Func2
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import java.security.MessageDigest

/**
 * Small helpers of the middle layer: paths, reachability checks, hashing and comparisons.
 */
object Utils {

    /**
     * Ten seconds, used for both the connect and the read timeout.
     */
    private const val DEFAULT_ACCESS_TIMEOUT_MILLIS = 10_000L

    /**
     * Resolves [subPath] against [basePath] the way a browser resolves a link: an absolute
     * [subPath] stays as it is, a relative one replaces the last segment of [basePath] (so a base
     * ending with "/" keeps its last segment as a directory).
     */
    @JvmStatic
    fun resolveRelativePath(subPath: String, basePath: String): String {
        return try {
            URL(URL(basePath), subPath).toString()
        } catch (e: MalformedURLException) {
            // URL rejects a base without a protocol, such as a/b; URI still resolves it, giving
            // a/c for c. A URISyntaxException here is not caught.
            URI(basePath).resolve(subPath).toString()
        }
    }

    /**
     * Whether a GET of [url] answers with a success or redirect code within [timeoutMillis].
     * A null, malformed or unreachable URL gives false.
     */
    @JvmStatic
    @JvmOverloads
    fun isUrlAccessible(url: String?, timeoutMillis: Long = DEFAULT_ACCESS_TIMEOUT_MILLIS): Boolean {
        // A blank URL is refused as well as a null one, without opening a connection.
        if (url.isNullOrBlank()) return false
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            // The limit applies separately to connecting and to reading, so one check can take up
            // to about twice the limit.
            connection.connectTimeout = timeoutMillis.toInt()
            connection.readTimeout = timeoutMillis.toInt()
            connection.requestMethod = "GET"
            // Reading responseCode sends the request. Codes 200 to 399 pass, so 204 is true and
            // 404 false. A reply that is not valid HTTP gives -1, which is false.
            connection.responseCode in HttpURLConnection.HTTP_OK until HttpURLConnection.HTTP_BAD_REQUEST
        } catch (e: IOException) {
            false
        } catch (e: ClassCastException) {
            // not an http(s) URL
            false
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * [isUrlAccessible] run on the io scheduler.
     */
    @JvmStatic
    fun isUrlAccessibleRx(url: String, timeoutMillis: Long): Single<Boolean> {
        // fromCallable defers the request until subscription, and each subscriber makes its own
        // request.
        return Single.fromCallable { isUrlAccessible(url, timeoutMillis) }.subscribeOn(Schedulers.io())
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of [value].
     */
    @JvmStatic
    fun convertStringToMD5(value: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(value.toByteArray(Charsets.UTF_8))
        // The 16 digest bytes become 32 hex characters; masking with 0xff turns byte -1 into 255,
        // written as ff.
        return digest.joinToString("") { String.format("%02x", it.toInt() and 0xff) }
    }

    /**
     * Decodes Base64 text into a UTF-8 string; null stays null.
     */
    @JvmStatic
    fun decodeBase64String(value: String?): String? {
        // Invalid Base64 is not caught here, so the decoder's IllegalArgumentException reaches the
        // caller.
        return value?.let { String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8) }
    }

    /**
     * The app language: the licensee settings' choice for the device locale.
     */
    @JvmStatic
    fun getLanguage(context: Context, repository: Repository): String? {
        return repository.licenseeSettings.getLanguageForLocale(context)
    }

    /**
     * Only HTML5 and live games can run side by side in the multiple-games screen.
     */
    @JvmStatic
    fun hasGameMultiGameSupport(game: LobbyGameInfo?): Boolean {
        // A null game has no multi-game support.
        return game != null &&
                (game.engineType == GameEngine.HTML5_GAME_TYPE || game.engineType == GameEngine.LIVE_GAME_TYPE)
    }

    /**
     * Whether both lists hold equal elements in the same order; two nulls count as equal.
     */
    @JvmStatic
    fun <T> haveSameElements(first: List<T>?, second: List<T>?): Boolean {
        // When either list is null, the result is true only if both are null; null against an
        // empty list is false.
        if (first == null || second == null) return first === second
        // Elements are compared with equals, so [1, 2] against [1, 2] is true and against [2, 1]
        // false.
        return first.size == second.size && first.indices.all { first[it] == second[it] }
    }

    /**
     * Whether [iterable] holds an element that [predicate] finds equal to [item].
     */
    @JvmStatic
    fun <T> containedInIterable(iterable: Iterable<T>, item: T, predicate: Func2<in T, in T, Boolean>): Boolean {
        // Stops at the first match; an empty iterable gives false. The predicate receives the
        // element first, then item.
        return iterable.any { predicate.call(it, item) }
    }

    /**
     * Null-safe equality.
     */
    @JvmStatic
    fun equals(first: Any?, second: Any?): Boolean = first == second
}
