/*
 * Runs the phone verification flow against the server gateway. When player info arrives,
 * processPlayerInfo decides whether verification is needed. If it is, it starts verification and
 * waits on a progress dialog, and logs the user out when the outcome is false. The user's code
 * goes through verify, which on success starts a PIN reset in the background without waiting for
 * it. Dialogs need a host activity, which onResume and onPause set and clear in lastActivity.
 * Config values are read lazily and kept from the first access on.
 */
package com.bralevo.middle.features.phoneverification

import androidx.fragment.app.FragmentActivity

import com.bralevo.middle.data.Repository
import com.bralevo.middle.network.Network
import com.bralevo.middle.ums.message.data.GetPlayerInfoData
import com.bralevo.middle.userservice.UserService
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ResetAuthenticationPinErrorResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ResetAuthenticationPinRequest
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ResetAuthenticationPinResponse
import com.bralevo.ums.gateway.registration.messages.UMSGW_StartMobilePhoneVerificationErrorResponse
import com.bralevo.ums.gateway.registration.messages.UMSGW_StartMobilePhoneVerificationRequest
import com.bralevo.ums.gateway.registration.messages.UMSGW_StartMobilePhoneVerificationResponse
import com.bralevo.ums.gateway.registration.messages.UMSGW_VerifyMobilePhoneErrorResponse
import com.bralevo.ums.gateway.registration.messages.UMSGW_VerifyMobilePhoneRequest
import com.bralevo.ums.gateway.registration.messages.UMSGW_VerifyMobilePhoneResponse
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneVerificationHelper(
    private val repository: Repository,
    val network: Network,
    val commonDialogs: CommonDialogs,
    val userService: UserService
) {
    private val uiScope = newUiScope
    /**
     * Non-null only between onResume and onPause. The flow methods read it to find a dialog host
     * and skip or fail the dialog step when it is null.
     */
    private var lastActivity: FragmentActivity? = null
    /**
     * Converts the configured seconds to milliseconds, so 30 becomes 30000. Because the value is
     * lazy, config changes after the first read are not seen.
     */
    val timerDelay: Int by lazy {
        repository.configs.phoneVerificationConfig.resendButtonTimerSec * 1000
    }

    val resetEnabled: Boolean by lazy {
        repository.configs.phoneVerificationConfig.resendButtonEnabled
    }

    val showPhone: Boolean by lazy {
        repository.configs.phoneVerificationConfig.displayPhoneNumberOnPopup
    }

    private val enabled: Boolean by lazy {
        repository.licenseeSettings.isPhoneVerificationEnabled
    }


    /**
     * Runs on the UI scope without being awaited. Failures are only logged, so callers never learn
     * whether the reset succeeded.
     */
    private fun resetAuthPin() {
        uiScope.launch {
            try {
                // The explicit Job() in the context detaches this IO block from the launching
                // coroutine's job.
                withContext(Dispatchers.IO + Job()) {
                    network.networkManager.apiCall(UMSGW_ResetAuthenticationPinResponse::class.java, UMSGW_ResetAuthenticationPinErrorResponse::class.java) {
                        it.connector.write(UMSGW_ResetAuthenticationPinRequest())
                    }
                }
            } catch (e: Throwable) {
                // Cancellations are rewrapped so the log names the calling class
                Logger.e(
                    if (e is CancellationException) {
                        CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
                    } else {
                        e
                    }
                )
            }
        }
    }

    internal fun showErrorDialog(activity: FragmentActivity, message: String) {
        commonDialogs.showPhoneVerificationError(activity, message)
    }

    /**
     * A null result from the dialog counts as false, which processPlayerInfo treats as not
     * verified.
     */
    private suspend fun showProgressDialog(activity: FragmentActivity): Boolean {
        return commonDialogs.showPhoneVerificationProcess(activity) ?: false
    }

    val formatCellPhone: String
        get() {
            // Without player info or a phone number, this returns the four-letter text null rather
            // than a Kotlin null.
            val phoneStr = repository.userInfo.playerInfoData?.phone_number ?: return "null"
            return if (repository.configs.phoneVerificationConfig.securePhoneNumbers) {
                val left = repository.configs.phoneVerificationConfig.displayedDigitsFromBeginningOfNumber
                val right = repository.configs.phoneVerificationConfig.displayedDigitsFromEndOfNumber

                val buffer = StringBuilder()

                // Keeps left digits, stars the middle and keeps right digits. For example,
                // 123456789 with left 2 and right 3 gives 12****789.
                buffer.append(phoneStr.substring(0, left))

                for (i in left until phoneStr.length - right) {
                    buffer.append("*")
                }

                buffer.append(phoneStr.substring(phoneStr.length - right))

                buffer.toString()
            } else {
                phoneStr
            }
        }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun interruptVerificationDialog() {
        lastActivity?.let {
            commonDialogs.hidePhoneVerificationProcess(it)
        }
    }

    fun onPause() {
        Logger.d("onPause")
        lastActivity = null
    }

    fun onResume(activity: FragmentActivity) {
        Logger.d("onResume")
        lastActivity = activity
    }

    suspend fun processPlayerInfo(userInfo: GetPlayerInfoData) {
        val activity = lastActivity
        // Any failure counts as not verified and leads to logout
        val isVerified = try {
            // Verification is needed only when the feature is enabled and the flag is exactly "0".
            // Any other value counts as verified.
            if (isEnabled() && userInfo.mobilePhoneVerified == "0") {
                if (activity != null) {
                    try {
                        // The request must succeed before the dialog opens. If it throws, the
                        // support error is shown on the main thread and the result is false.
                        requestVerification()
                        showProgressDialog(activity)
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            showErrorDialog(activity, I18N.get("PHONE_VERIFICATION_ALERT_MESSAGE_CALL_SUPPORT_2"))
                        }
                        false
                    }
                } else {
                    // With no resumed activity there is nowhere to show the dialog, so the player
                    // is treated as unverified.
                    false
                }
            } else {
                true
            }
        } catch (e: Exception) {
            false
        }
        if (!isVerified) {
            userService.logout()
        }
    }

    suspend fun requestVerification(): UMSGW_StartMobilePhoneVerificationResponse {
        val response = network.networkManager.apiCall(UMSGW_StartMobilePhoneVerificationResponse::class.java, UMSGW_StartMobilePhoneVerificationErrorResponse::class.java) {
            it.connector.write(UMSGW_StartMobilePhoneVerificationRequest())
        }
        return response
    }

    /**
     * Every failure is thrown with a localized message, so callers can show it as the input hint.
     */
    suspend fun verify(code: String?) {
        // A null or empty code is rejected before any network call is made.
        if (code.isNullOrEmpty()) {
            throw Exception(I18N.get("PHONE_VERIFICATION_ALERT_INPUT_HINT_EMPTY_CODE"))
        }
        val response: UMSGW_VerifyMobilePhoneResponse = try {
            network.networkManager.apiCall(UMSGW_VerifyMobilePhoneResponse::class.java, UMSGW_VerifyMobilePhoneErrorResponse::class.java) {
                it.connector.write(UMSGW_VerifyMobilePhoneRequest().apply {
                    setCode(code)
                })
            }
        } catch (e: Exception) {
            // Network failures show the call-support dialog when an activity is present, then
            // rethrow so the caller still sees the error.
            lastActivity?.let { showErrorDialog(it, I18N.get("PHONE_VERIFICATION_ALERT_MESSAGE_CALL_SUPPORT_1")) }
            throw e
        }
        // Any status other than exactly "success" is treated as a wrong code.
        if (response.data.status != "success") {
            throw Exception(I18N.get("PHONE_VERIFICATION_ALERT_INPUT_HINT_WRONG_CODE"))
        }
        resetAuthPin()
    }

    fun getTimerFormat(time: Int): String {
        // Picks a pattern by threshold: 75 gives "mm:ss" and 45 gives "s".
        return if (time >= 60) "mm:ss" else "s"
    }
}
