package com.bralevo.middle.fingerprint.keystore

import javax.crypto.Cipher

/**
 * Keeps the saved login secret encrypted under a key that only a fingerprint check unlocks.
 */
interface FingerprintKeyStore {
    /**
     * Encrypts [secretData] and returns it in a storable text form.
     */
    fun encrypt(secretData: String): String

    /**
     * Returns the cipher the biometric prompt unlocks, or null when the key cannot be used.
     */
    fun createDecryptCipher(): Cipher?

    /**
     * Decrypts text made by [encrypt] with the unlocked [decryptCipher]; null when that fails.
     */
    fun decrypt(encryptedData: String, decryptCipher: Cipher): String?
}
