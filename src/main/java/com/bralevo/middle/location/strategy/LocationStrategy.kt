/*
 * Chooses a location source once, at creation: the Play services strategy when availability
 * reports SUCCESS, otherwise the platform LocationManager strategy. Any other result code, such as
 * a missing or outdated services install, takes the platform path.
 */
package com.bralevo.middle.location.strategy

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Single

abstract class LocationStrategy {

    companion object {
        @JvmStatic
        fun create(context: Context): LocationStrategy {
            return if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                PlayServicesLocationStrategy(context)
            } else {
                return PlatformLocationStrategy(context)
            }
        }
    }

    abstract fun getLocation(looper: Looper? = null): Single<Location>
}
