/*
 * Public contract for multi-domain handling: an enabled flag, Completable CDN and OGW
 * initialization and checks, domain updates, and string-based URL rewriting.
 */
package com.bralevo.middle.frontend.multidomain

import io.reactivex.Completable

public interface MultiDomain {

    public fun enabled(): Boolean

    public fun checkInitializationByCdn(): Completable

    public fun initializeByCdn(): Completable

    public fun checkInitializationByOgw(): Completable

    public fun initializeByOgw(): Completable

    public fun updateDomains(): Completable

    public fun processUrl(url: String): String

    public fun convertUrlIdToMultiDomain(urlType: String): String
}
