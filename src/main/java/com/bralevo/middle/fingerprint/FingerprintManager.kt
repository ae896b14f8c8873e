/*
 * Abstracts device fingerprint support, encryption of a secret, and decryption that emits results
 * as a Flow tied to an activity.
 */
package com.bralevo.middle.fingerprint

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow

interface FingerprintManager {
    val isFingerprintSupportedAndEnrolled: Boolean
    val isFingerprintBlocked: Boolean
    fun encrypt(secretData: String): String
    fun decrypt(
        fragmentActivity: FragmentActivity,
        userName: String,
        encryptedData: String
    ): Flow<DecryptResult>
}
