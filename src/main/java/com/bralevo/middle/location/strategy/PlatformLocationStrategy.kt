/*
 * Gets one location fix from the platform LocationManager as a Single. It checks the GPS, network
 * and passive providers and fails at once when neither GPS nor network is on. Otherwise it asks
 * every enabled provider for a single update through one shared listener, and the first callback
 * settles the result.
 */
package com.bralevo.middle.location.strategy

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.bralevo.unified.utils.Logger
import io.reactivex.Single

class PlatformLocationStrategy(context: Context): LocationStrategy() {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @SuppressLint("MissingPermission")
    override fun getLocation(looper: Looper?): Single<Location> {
        return Single.create<Location> { subscriber ->
            Logger.d("LocationHelper", "PlatformLocationStrategy")
            // A provider check that throws counts as disabled rather than failing the Single.
            val gpsEnabled: Boolean = try {
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Throwable) {
                false
            }
            val networkEnabled: Boolean = try {
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (ex: Throwable) {
                false
            }
            val passiveProviderEnabled:Boolean = try {
                locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)
            } catch (ex: Throwable) {
                false
            }

            // Passive alone is not enough: with GPS and network both off, the Single fails with
            // LocationNotEnabledException even when passive is on.
            if (!gpsEnabled && !networkEnabled) {
                subscriber.onError(LocationNotEnabledException())
                return@create
            }

            val locationListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    Logger.d("LocationHelper", location.toString())
                    // Because every provider shares this listener, removing it also cancels their
                    // pending requests. A fix already queued behind this one is dropped, since the
                    // emitter ignores signals after onSuccess.
                    locationManager.removeUpdates(this)
                    subscriber.onSuccess(location)
                }
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
                override fun onProviderEnabled(provider: String) = Unit
                override fun onProviderDisabled(provider: String) = Unit
            }

            // Callbacks run on the given looper, or on the main thread when none is passed.
            val looperToUse = looper ?: Looper.getMainLooper()

            // Example: with GPS off and network and passive on, only network and passive are
            // registered, and whichever reports first settles the Single.
            if (gpsEnabled) {
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListener, looperToUse)
            }
            if (networkEnabled) {
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, looperToUse)
            }
            if (passiveProviderEnabled) {
                locationManager.requestSingleUpdate(LocationManager.PASSIVE_PROVIDER, locationListener, looperToUse)
            }
        }
    }
}
