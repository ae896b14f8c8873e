/*
 * Gets one location fix from the fused location provider and returns it as an RxJava Single. Each
 * subscription builds a high-accuracy request and first asks the settings client whether device
 * settings can satisfy it. Location updates are requested only after that check succeeds, and the
 * result goes to the callback on the given looper. The callback unregisters itself, then emits a
 * location or NoLocationException. A settings failure becomes LocationNotEnabledException.
 */
package com.bralevo.middle.location.strategy

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.bralevo.unified.utils.Logger
import io.reactivex.Single
import io.reactivex.SingleEmitter

private const val LOG_TAG = "PlayServicesLocationStrategy"

/**
 * This strategy locate client using Google Play Services.
 */
class PlayServicesLocationStrategy(val context: Context) : LocationStrategy() {

    /**
     * Created once per strategy instance and shared by every subscription, so
     * removeLocationUpdates in one callback only detaches that callback.
     */
    private val locationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    @SuppressLint("MissingPermission")
    override fun getLocation(looper: Looper?): Single<Location> {
        return Single.create { subscriber: SingleEmitter<Location> ->
            Logger.d(LOG_TAG, "PlayServicesLocationStrategy")

            // A single update is requested (numUpdates = 1) and the interval is 10 * 1000 = 10000
            // ms. The same request object is used for both the settings check and the actual
            // update request.
            val request = LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                numUpdates = 1
                interval = 10 * 1000.toLong()
            }

            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    Logger.d(LOG_TAG, locationResult.toString())

                    // The callback is removed before it emits, so no further result can reach the
                    // emitter. When a result carries several locations, only the last one in its
                    // list is emitted.
                    locationProviderClient.removeLocationUpdates(this)
                    if (locationResult != null && !locationResult.locations.isEmpty()) {
                        subscriber.onSuccess(locationResult.locations.last())
                    } else {
                        subscriber.onError(NoLocationException())
                    }
                }
            }

            val builder = LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(request)

            LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
                .addOnCompleteListener { task ->
                    try {
                        // getResult throws ApiException when the settings check failed, which
                        // sends control to the catch block instead of requesting updates.
                        val response = task.getResult(ApiException::class.java)
                        Logger.d(LOG_TAG, response?.locationSettingsStates.toString())
                        //All location settings are satisfied. The client can initialize
                        //location requests here.
                        locationProviderClient.requestLocationUpdates(request, callback, looper)
                    } catch (exception: ApiException) {
                        subscriber.onError(LocationNotEnabledException(exception))
                    }
                }.addOnFailureListener { p0 ->
                    Logger.d(LOG_TAG, p0.toString())
                }
        }
    }
}
