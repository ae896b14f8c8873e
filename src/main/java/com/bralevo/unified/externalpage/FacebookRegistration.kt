/*
 * register takes the activity from its field, asks the middle layer's user service for a Facebook
 * registration and turns every failure except cancellation into FacebookRegistrationException;
 * after close() clears the field, register always fails.
 */
package com.bralevo.unified.externalpage

import android.app.Activity

import com.bralevo.middle.userservice.facebook.Facebook
import com.bralevo.unified.LobbyApplication

import kotlinx.coroutines.CancellationException

/**
 * Runs the Facebook registration that a web page asks for, on the activity showing that page.
 * Every failure of the registration reaches the caller as a FacebookRegistrationException;
 * close() lets go of the activity once the caller is done.
 */
class FacebookRegistration(activity: Activity) {

    private var activity: Activity? = activity

    /**
     * Blocks the calling coroutine until the registration answers, so it is called off the main
     * thread.
     */
    @Throws(FacebookRegistrationException::class)
    suspend fun register(): Facebook.FacebookLoginResult {
        // After close() the activity is gone, so the call fails at once.
        val activity = activity ?: throw FacebookRegistrationException("Registration already closed")
        val middleLayer = (activity.application as LobbyApplication).middleLayer
        try {
            return middleLayer.userService.facebookRegistration(activity)
                ?: throw FacebookRegistrationException("Registration returned no result")
        } catch (exception: CancellationException) {
            // Cancellation is rethrown unchanged so the coroutine still cancels normally; wrapping
            // it would turn a cancel into a failure.
            throw exception
        } catch (exception: FacebookRegistrationException) {
            // Already the right type, so it is not wrapped twice.
            throw exception
        } catch (exception: Throwable) {
            // The cause's message, possibly null, becomes the message.
            throw FacebookRegistrationException(exception.message, exception)
        }
    }

    fun close() {
        // Dropping the reference lets the activity be collected once nothing else holds it.
        activity = null
    }
}

/**
 * A Facebook registration that did not complete.
 */
class FacebookRegistrationException(message: String?, cause: Throwable? = null) : Exception(message, cause)
