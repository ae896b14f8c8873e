/*
 * Gates decryption of a stored secret behind a strong-biometric prompt, through one process-wide
 * instance. encrypt passes data straight to the RSA key store. decrypt builds a decrypt cipher,
 * wraps it in a BiometricPrompt CryptoObject and shows the prompt on the main thread. Each prompt
 * callback becomes a DecryptResult sent on a callbackFlow. When the collector cancels, the
 * subscription is marked, and error and failure callbacks after that are dropped. Blocking is a
 * timestamp kept in Settings and compared with the current time. Below API 23, a fixed object
 * answers instead.
 */
package com.bralevo.middle.fingerprint

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import com.bralevo.middle.fingerprint.keystore.FingerprintKeyStore
import com.bralevo.middle.fingerprint.keystore.RsaFingerprintKeyStore
import com.bralevo.middle.settings.Settings
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.Logger
import java.util.Calendar
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

internal class FingerprintManagerImpl private constructor(
    context: Context,
    val settings: Settings
) : FingerprintManager {

    /**
     * Length of the block window. updateDisableFingerprintExpirationTime converts it to
     * milliseconds.
     */
    private val fingerprintBlockDurationInSeconds: Long = 30 // 30 sec
    private val biometricManager: BiometricManager = BiometricManager.from(context)

    /**
     * The getter is evaluated once, here, so the key store receives the enrolment state at
     * construction time.
     */
    private val keyStore: FingerprintKeyStore =
        RsaFingerprintKeyStore(isFingerprintSupportedAndEnrolled)

    /**
     * True while the stored expiry is later than now. With an expiry of 1,030,000 ms, now at
     * 1,010,000 gives true, and now at 1,030,000 gives false because the comparison is strict.
     */
    override val isFingerprintBlocked: Boolean
        get() = settings.fingerprintDisabledExpirationTimeInMillis > Calendar.getInstance().timeInMillis

    /**
     * Ties one decrypt flow to its CancellationSignal; isUnsubscribed lets the prompt callbacks
     * drop results that arrive after the collector has gone.
     */
    class DecryptSubscription(private val cancellationSignal: CancellationSignal) {
        var isUnsubscribed = false

        fun cancel() {
            isUnsubscribed = true
            // Skips cancel when the signal is already canceled, so calling cancel again only
            // resets the flag.
            if (!cancellationSignal.isCanceled) {
                cancellationSignal.cancel()
            }
        }
    }

    companion object {

        @Volatile
        private var instance: FingerprintManager? = null

        /**
         * Once an instance is stored, the volatile read returns it without locking; otherwise one
         * is created under the companion's lock and stored.
         */
        fun getInstance(context: Context, settings: Settings): FingerprintManager {
            return instance
                ?: synchronized(this) {
                    createInstance(context, settings).also { instance = it }
                }
        }

        private fun createInstance(context: Context, settings: Settings): FingerprintManager {
            // API 23 (M) and above get the real implementation.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.d("FingerprintManagerImpl is initialized")
                FingerprintManagerImpl(context, settings)
            } else {
                Logger.d("FingerPrintNotSupported is initialized")
                FingerPrintNotSupported
            }
        }

        /**
         * Used below API 23: decrypt yields exactly one Failed, encrypt returns its input
         * unchanged, and both flags read false.
         */
        object FingerPrintNotSupported : FingerprintManager {

            override fun decrypt(
                fragmentActivity: FragmentActivity,
                userName: String,
                encryptedData: String
            ): Flow<DecryptResult> = flowOf(Failed)

            override fun encrypt(secretData: String): String = secretData

            override val isFingerprintBlocked: Boolean
                get() = false
            override val isFingerprintSupportedAndEnrolled: Boolean
                get() = false
        }

    }

    override fun encrypt(secretData: String): String {
        return keyStore.encrypt(secretData)
    }

    override fun decrypt(fragmentActivity: FragmentActivity, userInfo: String, encryptedData: String): Flow<DecryptResult> {
        return callbackFlow {
            // A null cipher sends UnexpectedResult, then keeps the flow open until the collector
            // cancels.
            val cipher = keyStore.createDecryptCipher()
            if (cipher == null) {
                channel.send(UnexpectedResult)
                awaitClose()
            } else {
                val subscription = DecryptSubscription(CancellationSignal())
                val cryptoObject = BiometricPrompt.CryptoObject(cipher)
                val promptInfo = createPromptInfo(userInfo)
                val executor: Executor = ContextCompat.getMainExecutor(fragmentActivity)
                val callback = object : BiometricPrompt.AuthenticationCallback() {

                    // Callbacks run on the main executor, so results are sent from this IO scope,
                    // where the suspending channel.send can run.
                    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

                    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                        if (subscription.isUnsubscribed) {
                            return
                        }

                        // ERROR_NEGATIVE_BUTTON maps to Canceled; every other error code maps to
                        // Blocked.
                        emit(if (errMsgId == BiometricPrompt.ERROR_NEGATIVE_BUTTON) Canceled else Blocked)
                    }

                    override fun onAuthenticationFailed() {
                        if (subscription.isUnsubscribed) {
                            return
                        }

                        emit(Failed)
                    }

                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                    ) {
                        val password = keyStore.decrypt(encryptedData, cipher)
                        // run returns the Job from emit, which is never null, so UnexpectedResult
                        // is sent only when keyStore.decrypt returns null.
                        if (password?.run { emit(Success(password)) } == null) {
                            emit(UnexpectedResult)
                        }
                    }

                    fun getCoroutineScope() = coroutineScope

                    fun emit(result: DecryptResult): Job =
                        coroutineScope.launch {
                            channel.send(result)
                        }
                }

                // The prompt is created and started on the main thread.
                withContext(Dispatchers.Main) {
                    val biometricPrompt = BiometricPrompt(fragmentActivity, executor, callback)
                    biometricPrompt.authenticate(promptInfo, cryptoObject)
                }

                // Suspends until the collector cancels or the channel closes, then cancels the
                // subscription.
                awaitClose { subscription.cancel() }
            }
        }
    }

    /**
     * Both the "[userInfo]" and "[username]" placeholders take userInfo. No confirmation tap is
     * required, and only strong biometrics are accepted.
     */
    private fun createPromptInfo(userInfo: String): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(I18N[I18N.LOBBY_FINGERPRINT_LOGIN_DIALOG_TITLE])
            .setDescription(I18N[I18N.LOBBY_FINGERPRINT_LOGIN_DIALOG_MESSAGE]
                .replace("[userInfo]", userInfo)
                .replace("[username]", userInfo))
            .setConfirmationRequired(false)
            .setNegativeButtonText(I18N[I18N.LOBBY_FINGERPRINT_LOGIN_DIALOG_NEGATIVE_BUTTON])
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()
    }

    /**
     * Sets the expiry to now plus 30 seconds. With now at 1,000,000 ms it stores 1,030,000, and
     * isFingerprintBlocked reads true until then.
     */
    private fun updateDisableFingerprintExpirationTime() {
        val nowInMillis = Calendar.getInstance().timeInMillis
        val expirationTimeInMillis =
            nowInMillis + TimeUnit.SECONDS.toMillis(fingerprintBlockDurationInSeconds)
        settings.fingerprintDisabledExpirationTimeInMillis = expirationTimeInMillis
    }

    /**
     * True only when BiometricManager reports that strong biometric authentication can succeed
     * now.
     */
    override val isFingerprintSupportedAndEnrolled: Boolean
        get() = biometricManager.canAuthenticate(BIOMETRIC_STRONG) == BIOMETRIC_SUCCESS
}
