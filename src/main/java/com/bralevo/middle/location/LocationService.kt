/*
 * Contract for reading the device location once and for looking up a country code after an
 * initialize step.
 */
package com.bralevo.middle.location

import android.location.Location
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface LocationService {
    fun getCountryCode(): Observable<String>
    fun getLocation(): Single<Location>
    fun initialize(): Completable
}
