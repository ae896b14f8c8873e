/*
 * Turns a one-shot device location into a country code. A location strategy chosen at construction
 * reads a fix on a dedicated background looper, and the resulting location goes to a country code
 * resolver. The public lookup and initialize() each build the chain afresh, so every subscription
 * makes its own location request. Location-off and no-location errors reach the subscriber, while
 * any other failure, including the 30-second timeout, falls back to a placeholder location.
 */
package com.bralevo.middle.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.HandlerThread
import com.bralevo.middle.location.strategy.LocationNotEnabledException
import com.bralevo.middle.location.strategy.LocationStrategy
import com.bralevo.middle.location.strategy.NoLocationException
import com.bralevo.middle.network.Network
import com.bralevo.unified.utils.Logger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class LocationHelper(context: Context?, network: Network) : LocationService {

    companion object {
        private const val THREAD_NAME = "LocationThread"
        private const val LOCATION_REQUEST_TIMEOUT_MS = 30000

        const val LOG_TAG = "LocationHelper"
    }

    private val locationStrategy = LocationStrategy.create(context!!)
    private val countryCodeResolver = CountryCodeResolver(context, network)

    /**
     * Created and started on first access, then reused by every later request, so all location
     * callbacks arrive on this one thread.
     */
    private val handlerThread: HandlerThread by lazy {
        HandlerThread(THREAD_NAME).also { it.start() }
    }

    private val countryCodeObservable: Observable<String>
        get() = locationStrategy.getLocation(handlerThread.looper)
                .subscribeOn(AndroidSchedulers.from(handlerThread.looper))
                .timeout(LOCATION_REQUEST_TIMEOUT_MS.toLong(), TimeUnit.MILLISECONDS)
                .onErrorResumeNext {
                    Logger.e(it)
                    if (it is LocationNotEnabledException || it is NoLocationException) {
                        Single.error(it)
                    } else {
                        Single.just(Location("NONE")) //it allows countryCodeResolver getting country code without location from IMS
                    }
                }
                .flatMapObservable { countryCodeResolver.getCountryCode(it) }

    override fun getCountryCode(): Observable<String> = countryCodeObservable
    /**
     * Unlike the country code chain, this sets no timeout or scheduler, so it waits for as long as
     * the strategy takes.
     */
    override fun getLocation(): Single<Location> = locationStrategy.getLocation(handlerThread.looper)
    
    @SuppressLint("CheckResult")
    override fun initialize(): Completable {
        return Completable.fromObservable(
                countryCodeObservable
                        .doOnNext { Logger.d(LOG_TAG, "Country code: $it") }
                        .doOnError { Logger.w(LOG_TAG, "Cannot get country code: ${it.message}") })
    }
}
