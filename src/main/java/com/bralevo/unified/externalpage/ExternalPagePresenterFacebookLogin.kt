/*
 * Runs Facebook registration on the given coroutine context, then closes the current screen and
 * starts auto login with the returned user name and session token. Any thrown failure,
 * cancellation included, is caught and ends by hiding the presenter's progress view.
 */
package com.bralevo.unified.externalpage

import android.app.Activity
import android.os.Bundle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * External page facebook login runner.
 *
 * @property presenter owner presenter.
 * @property context to run on.
 * @property activity to start login within.
 */
class ExternalPagePresenterFacebookLogin(
    private val presenter: ExternalPagePresenter,
    private val context: CoroutineContext,
    private val activity: Activity
) {
    /**
     * Runs login.
     */
    suspend fun run() {
        try {
            // withContext suspends run until registration finishes on context, then resumes on the
            // caller's context for navigation.
            val loginByFacebookResult = withContext(context) {
                presenter.middleLayer.userService.facebookRegistration(activity)
            }
            // A null navigator or null registration result throws here and lands in the catch.
            presenter.navigator!!.closeCurrentScreen()

            // Password and temptoken stay empty, and the session token goes in as the external
            // token.
            presenter.navigator!!.showAutoLogin(
                username = loginByFacebookResult!!.userName,
                password = "",
                temptoken = "",
                externalToken = loginByFacebookResult.sessionToken,
                extras = Bundle()
            )
        } catch (exception: Throwable) {
            if (exception is CancellationException) {
                CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", exception)
            }
            presenter.view.hideProgressView()
        }
    }
}
