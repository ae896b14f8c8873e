/*
 * Bridges one GeoComply geolocation attempt to an RxJava CompletableEmitter. On success, the
 * packet and the session's transactionId go to the helper's userService. If user errors come back,
 * the emitter fails with GeoComplyException. Otherwise the helper's next check time is set, its
 * schedule is restarted, and the emitter completes. On failure, the error code is reported to the
 * same service and turned into an error, except code 608, which refreshes the client's license and
 * requests geolocation again while leaving the emitter open.
 */
package com.bralevo.middle.features.geocomply

import com.geocomply.client.Error
import com.geocomply.client.GeoComplyClient
import com.geocomply.client.GeoComplyClientListener
import com.bralevo.middle.userservice.UserService
import com.bralevo.middle.userservice.pas.messages.GeocomplyResponseMessage
import com.bralevo.unified.utils.Logger
import io.reactivex.CompletableEmitter

private class GeoComplyHelperCheckListener(
    private val emitter: CompletableEmitter,
    private val helper: GeoComplyHelper,
    private val geoComplyData: GeocomplyResponseMessage.SessionValidationData,
    private val geoComplyClient: GeoComplyClient
) : GeoComplyClientListener {
    override fun onGeolocationAvailable(geopacket: String?) {
        // Stops before contacting the service once the subscriber has disposed.
        if (emitter.isDisposed) return
        try {
            Logger.d("check - GeoComply success")

            val resp = helper.userService.sendValidateLocation(
                transactionId = geoComplyData.transactionId,
                geopacket = geopacket!!
            )
            // Non-empty user errors take precedence, so geoComplyData is only read when none came
            // back.
            if (resp.userErrors?.userErrors?.isNotEmpty() == true) {
                if (resp.userErrors?.userErrors?.isNotEmpty() != false) {
                    emitter.onError(GeoComplyException(resp.userErrors!!.userErrors!!))
                }
            } else {
                val geoComplyData = resp.geoComplyData!!
                Logger.d("check - next check in ${geoComplyData.nextCheckIn}")
                // Absolute epoch milliseconds: with nextCheckIn 60000 at time T this stores
                // T+60000, assigned before startSchedule runs.
                helper.nextGeolocationCheckTime =
                    System.currentTimeMillis() + resp.geoComplyData!!.nextCheckIn!!
                helper.startSchedule()
                emitter.onComplete()
            }
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    override fun onGeolocationFailed(error: Error?, details: String?) {
        if (error!!.code == 608) {
            // error 608: fetch a new license and request the geolocation again
            geoComplyClient.license = helper.userService.sendValidateLocation(error = error.code)
                .geoComplyData?.license

            // The emitter stays pending; the outcome comes from the next callback.
            geoComplyClient.requestGeolocation()
        } else {
            try {
                val resp = helper.userService.sendValidateLocation(error = error.code)
                // Fails with an empty list when the response carries no user errors.
                emitter.onError(GeoComplyException(resp.userErrors?.userErrors ?: listOf()))
            } catch (e: Throwable) {
                emitter.onError(e)
            }

        }
    }
}
