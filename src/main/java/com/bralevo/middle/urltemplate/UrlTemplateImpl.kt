/*
 * Rewrites a URL template by substituting placeholders in its authority, path segments, query
 * values and fragment pairs with values from a tag handler. At construction, init reflects over
 * UrlTagHandler's declared methods and records which method answers each annotated UrlTag.
 * processUrl resolves the four URI parts as independent Singles, each looking tags up through
 * findTag or findTagByParameter and calling valueForUrlTag, then zips them into the final string.
 */
package com.bralevo.middle.urltemplate

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.UrlsConfig
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.utils.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.util.Locale
import java.util.regex.PatternSyntaxException
import kotlinx.coroutines.rx2.await

class UrlTemplateImpl(private val context: Context, private val middleLayer: MiddleLayer) : UrlTemplate {
    private val DOMAIN_PLACEHOLDER = "[domain]"
    private val REGEXP_DOMAIN = "\\(([domain]+)\\)|\\[([domain]+)\\]|\\{([domain]+)\\}"
    /**
     * Filled by init during construction and only read afterwards; a method carrying several
     * annotations appears under several keys.
     */
    private val handlerMethods: MutableMap<UrlTag, Method> = HashMap()

    init {
        init()
    }

    /**
     * Returns the one tag of the requested kind (path or query) whose matches accepts the test
     * string: the segment itself for path tags, or the parameter's current value for query tags.
     * No match gives null; a second match throws, so tags of one kind must not both match the same
     * input.
     */
    private fun findTag(uri: Uri, paramName: String?, isPath: Boolean): UrlTag? {
        var res: UrlTag? = null
        for (urlTag in handlerMethods.keys) {
            if (isPath != urlTag.isPathVariable) {
                continue
            }
            val testString = if (urlTag.isPathVariable) paramName else uri.getQueryParameter(paramName)
            if (urlTag.matches(testString)) {
                if (res == null) {
                    res = urlTag
                } else {
                    throw RuntimeException("More than one urlTag for placeholder")
                }
            }
        }
        return res
    }

    /**
     * Unlike findTag, ignores the path flag and tests the literal name; a tag whose pattern fails
     * to compile is logged and skipped instead of ending the lookup.
     */
    private fun findTagByParameter(paramName: String): UrlTag? {
        var res: UrlTag? = null
        for (urlTag in handlerMethods.keys) {
            try {
                if (urlTag.matches(paramName)) {
                    if (res == null) {
                        res = urlTag
                    } else {
                        throw RuntimeException("More than one urlTag for placeholder")
                    }
                }
            } catch (ex: PatternSyntaxException) {
                Logger.e(ex)
            }
        }
        return res
    }

    /**
     * Returns the configured value for the id, or the id itself when there is no config or no
     * entry.
     */
    private fun getUrlMapping(urlType: String): String? {
        val urlsConfig: UrlsConfig? = middleLayer.repository.urlsConfig
        return if (urlsConfig != null && urlsConfig.containsKey(urlType)) {
            urlsConfig[urlType]
        } else urlType
    }

    // Collects the tag handler methods declared with url tag annotations
    private fun init() {
        val methods: Array<Method> = UrlTagHandler::class.java.declaredMethods
        for (method in methods) {
            val urlTagAnnotation: UrlTagAnnotation? = method.getAnnotation(UrlTagAnnotation::class.java)
            if (urlTagAnnotation != null) {
                val urlTag = UrlTag(urlTagAnnotation.value, urlTagAnnotation.isAsync, urlTagAnnotation.isPathVariable)
                handlerMethods[urlTag] = method
            }
            val urlTagsAnnotation: UrlTags? = method.getAnnotation(UrlTags::class.java)
            if (urlTagsAnnotation != null) {
                for (annotation in urlTagsAnnotation.value) {
                    val urlTag = UrlTag(annotation.value, annotation.isAsync, annotation.isPathVariable)
                    handlerMethods[urlTag] = method
                }
            }
        }
    }

    /**
     * Failures yield values, not errors. A null or unregistered tag, or any exception thrown by
     * the reflective call (its cause is logged), gives defaultValue. An error emitted later by the
     * handler's Single becomes an empty string. Async tags must return Single<String>, others a
     * String.
     */
    private fun valueForUrlTag(tagHandler: UrlTagHandler, urlTag: UrlTag?, defaultValue: String): Single<String> {
        if (urlTag == null) return Single.just(defaultValue)
        val method: Method? = handlerMethods[urlTag] ?: return Single.just(defaultValue)
        try {
            if (urlTag.isAsync) {
                return (method!!.invoke(tagHandler) as Single<String>)
                    .onErrorReturn({ "" })
            } else {
                return Single.just(method!!.invoke(tagHandler) as String)
                    .onErrorReturn({ "" })
            }
        } catch (ex: java.lang.Exception) {
            Logger.e(ex.cause.toString())
            Logger.e(ex)
        }
        return Single.just(defaultValue)
    }

    override suspend fun processUrl(urlId: String?, url: String?, queryParams: Map<String, String>): String {
        // Non-blank URLs not starting with http (case-insensitive), such as a custom-scheme link,
        // are returned untouched; null or blank input continues and is parsed as an empty URI.
        if (!(url === null) && !url.isNullOrBlank() && !url.lowercase(Locale.getDefault()).startsWith("http")) {
            return url
        }

        // Curly braces are treated as square bracket placeholders
        val unified: String? = if (!url.isNullOrBlank()) {
            // A pipe right after a placeholder becomes a query separator, so "[a]|b=1" reads as
            // "[a]&b=1".
            url.replace("]|", "]&")
                .replace("{", "[")
                .replace("}", "]")
        } else {
            url
        }
        val uri: Uri = Uri.parse(unified ?: "")
        // The JSON-aware handler is chosen only when urlId equals the mapped id of the IMS JSON
        // URL type, ignoring case.
        val handler = if (getUrlMapping(UrlType.IMS_URL_JSON.id()).equals(urlId, ignoreCase = true)) {
            ExternalJsonAwareTagHandler(context, middleLayer, queryParams)
        } else {
            UrlTagHandlerImpl(context, middleLayer, queryParams )
        }

        val authority = uri.authority ?: ""
        val authRes = Single.just(authority).flatMap { auth ->
            if (!authority.contains(DOMAIN_PLACEHOLDER)) {
                Single.just("")
            } else {
                val urlTag = findTagByParameter(DOMAIN_PLACEHOLDER)
                valueForUrlTag(handler, urlTag, DOMAIN_PLACEHOLDER)
            }
        }.map { domain ->
            if (!TextUtils.isEmpty(domain)) {
                authority.replace(DOMAIN_PLACEHOLDER, domain)
            } else authority
        }

        val pathRes = Observable.fromIterable(uri.pathSegments)
            .flatMap { path ->
                val urlTag = findTag(uri, path, true)
                // A segment with no matching tag keeps its original text.
                valueForUrlTag(handler, urlTag, path).toObservable()
            }
            .toList().map { list ->
                val builder = Uri.Builder()
                    .scheme(uri.scheme)
                    .encodedAuthority(authority)
                list.forEach { builder.appendEncodedPath(it) }
                // Appending an empty segment keeps a trailing slash, so "/a/b/" rebuilds as
                // "/a/b/" rather than "/a/b".
                if (uri.path?.endsWith("/") == true)
                    builder.appendEncodedPath("")
                builder
            }

        val queryRes = Observable.fromIterable(uri.queryParameterNames)
            .flatMap { it ->
                val urlTag = findTag(uri, it, false)
                val queryParameter = uri.getQueryParameter(it) ?: ""
                valueForUrlTag(handler, urlTag, queryParameter).subscribeOn(Schedulers.io())
                    .map { t -> Pair(it, t) }.toObservable()
            }
            .toList().map { list ->
                val builder = Uri.Builder()

                // appendQueryParameter percent-encodes names and values, so the brackets are
                // turned back into "[" and "]" when the result is assembled.
                list.forEach { builder.appendQueryParameter(it.first, it.second) }

                builder.build()

            }


        // A missing fragment yields an empty string. Pieces are split on "=", so "a=[x]&b" gives a
        // resolved value for a and "b=" for b; a piece with more than one "=" also loses its
        // value.
        val fragmentRes = Observable.fromIterable(uri.fragment?.split("&") ?: listOf<String>())
            .flatMap { queryParameterName ->
                val keyValue = queryParameterName.split("=")
                val paramName = keyValue[0]
                if (keyValue.size == 2) {
                    val value = keyValue[1]
                    // Replacing '#' with '&' (or '?' when there is no query) exposes the fragment's pairs
                    // as query parameters, so findTag can look them up the same way it does real query values.
                    val urlTag = findTag(Uri.parse(uri.toString().replace("#", if (uri.encodedQuery == null) "?" else "&")), paramName, false)
                    valueForUrlTag(handler, urlTag, value).subscribeOn(Schedulers.io())
                        .map { t -> Pair(paramName, t) }
                        .toObservable()
                } else {
                    Observable.just(Pair(paramName, ""))
                }
            }.toList().map { list ->
                list.joinToString(separator = "&") { "${it.first}=${it.second}" }

            }

        // The result is built only once all four parts have resolved. The builder's raw authority
        // is replaced by the one with the domain substituted, kept as given (host:port). The query
        // stays encoded, but the brackets of a placeholder that no tag filled are kept, as callers
        // fill such placeholders later (e.g. "[leaderboardId]", SuiteHelper's "[subpage]").
        return Single.zip(authRes, pathRes, queryRes, fragmentRes) { authority, builder, query, fragment ->
            builder.encodedAuthority(authority).encodedQuery(query.encodedQuery?.replace("%5B", "[")?.replace("%5D", "]")).fragment(fragment).build().toString()
        }.await()
    }
}
