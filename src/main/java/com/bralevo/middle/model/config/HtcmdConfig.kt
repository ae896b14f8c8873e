/*
 * Maps template URIs to CallbackUrls and looks up an incoming URI by rules, not equality,
 * returning the first fitting entry in insertion order: scheme, host and path must match
 * case-sensitively, and each query check must pass.
 */
package com.bralevo.middle.model.config

import android.net.Uri

class HtcmdConfig : LinkedHashMap<Uri, CallbackUrls>() {
    override fun get(uri: Uri): CallbackUrls? {
        return this.asIterable()
                .filter { it.key.scheme.equals(uri.scheme, ignoreCase = false) } // Matching schemes
                .filter { it.key.host.equals(uri.host, ignoreCase = false) } // Matching hosts
                .filter { it.key.path.equals(uri.path, ignoreCase = false) } // Matching paths
                .filter {
                    var isAnyProblems = false

                    try {
                        // Parsing config rules
                        it.value.params?.forEach {
                            // Only a param whose isOptional is exactly false can reject the entry;
                            // return@forEach merely moves to the next param.
                            if (it?.isOptional == false && !uri.queryParameterNames.contains(it?.key)) {
                                isAnyProblems = true
                                return@forEach
                            }
                        }

                        if (!isAnyProblems) {
                            val originalUrl = it.key
                            // Verification URLs elements
                            for (originalParam in originalUrl.queryParameterNames) {
                                // Only template params absent from the incoming URI are checked;
                                // there getQueryParameter yields null, so the entry fails unless
                                // the template value is also null.
                                if (!uri.queryParameterNames.contains(originalParam)) {
                                    if (!uri.getQueryParameter(originalParam).equals(originalUrl.getQueryParameter(originalParam), ignoreCase = false)) {
                                        isAnyProblems = true
                                        break
                                    }
                                }
                            }
                        }
                    } catch (ex: UnsupportedOperationException) {
                        // queryParameterNames throws this for non-hierarchical URIs; the entry is
                        // then treated as no match.
                        ex.printStackTrace()
                        isAnyProblems = true
                    }

                    !isAnyProblems
                }
                .map { it.value }
                .firstOrNull()
    }

    operator fun get(key: String): CallbackUrls? {
        return get(Uri.parse(Uri.decode(key)))
    }
}
