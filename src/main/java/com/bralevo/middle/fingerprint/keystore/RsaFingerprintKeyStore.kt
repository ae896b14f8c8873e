/*
 * Keeps an RSA key pair in the Android keystore under one fixed alias and uses it to turn strings
 * into Base64 ciphertext and back. The constructor loads the keystore and creates the pair if it
 * is absent, but the pair is only created on Android M or later when hasFingerprints is true.
 * Encryption builds its cipher from the public key on each call. Decryption uses a cipher the
 * caller supplies, such as one from createDecryptCipher, and that cipher holds a private key that
 * needs user authentication. If loading either cipher reports the key as permanently invalidated,
 * the pair is deleted, recreated and the load retried once.
 */
package com.bralevo.middle.fingerprint.keystore

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64

import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class RsaFingerprintKeyStore(val hasFingerprints: Boolean) : FingerprintKeyStore {

    private val androidKeyStore = "AndroidKeyStore"
    private val keyAlias = "passwordKeyAlias"
    /**
     * The keystore key only accepts the OAEP padding and the digests it was generated with, so
     * this transformation must stay in step with generateKeyPair.
     */
    private val transformation = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
    private val base64Mode = Base64.NO_WRAP

    private val keyStore: KeyStore = KeyStore.getInstance(androidKeyStore)

    /**
     * The keystore must be loaded before containsAlias or any key lookup. load(null) passes no
     * stream or password, and the Android keystore needs neither.
     */
    init {
        keyStore.let { keyStore ->
            keyStore.load(null)
            if (!keyStore.containsAlias(keyAlias)) {
                generateKeyPair()
            }
        }
    }

    /**
     * Any failure is printed and leaves the result as the empty string, so an empty return means
     * nothing was encrypted. For example, with no key pair the certificate lookup gives null,
     * publicKey throws, createEncryptCipher returns null and the let block is skipped.
     */
    override fun encrypt(secretData : String): String {
        var encryptedData : String = ""
        try {
            createEncryptCipher()?.let {cipher ->
                encryptedData =
                        Base64.encodeToString(cipher.doFinal(secretData.toByteArray()), base64Mode) ?: ""
            }
        } catch (e : Exception){
            e.printStackTrace()
        }
        return encryptedData
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun createEncryptCipher() : Cipher? {
        var cipher : Cipher? = null
        try {
            cipher = loadEncryptedCipher()
        }catch (invalidatedException: KeyPermanentlyInvalidatedException) {
            reGenerateKeyPair()
            cipher = loadEncryptedCipher()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cipher
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun createDecryptCipher() : Cipher? {
        var cipher : Cipher? = null
        try {
            cipher = loadDecryptedCipher()
        } catch (invalidatedException: KeyPermanentlyInvalidatedException) {
            reGenerateKeyPair()
            cipher = loadDecryptedCipher()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cipher
    }

    /**
     * The cipher must already be set up for decryption with the stored private key. Bad Base64, a
     * wrong key or missing authentication is printed and gives null.
     */
    override fun decrypt(encryptedData : String, decryptCipher: Cipher) : String? {
        var decryptedData : String? = null
        try {
            decryptCipher.let {
                decryptedData = String(it.doFinal(Base64.decode(encryptedData, base64Mode)))
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return decryptedData
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun generateKeyPair() {
        // Below Android M, or without fingerprints, no key is created, so later cipher loads fail
        // and encrypt returns the empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasFingerprints) {
            try {
                val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, androidKeyStore)
                // Both purposes share one pair. Because user authentication is required, the
                // keystore refuses to use the private key until the user has authenticated, while
                // the public key stays usable.
                val builder = KeyGenParameterSpec.Builder(keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                        .setUserAuthenticationRequired(true)

                // From Android N, the key stays valid when new biometrics are enrolled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setInvalidatedByBiometricEnrollment(false)
                }
                keyPairGenerator.initialize(builder.build())
                keyPairGenerator.generateKeyPair()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The invalidated entry is dropped first so that generateKeyPair writes a fresh pair under the
     * same alias.
     */
    private fun reGenerateKeyPair() {
        keyStore.let { keyStore ->
            keyStore.load(null)
            keyStore.deleteEntry(keyAlias)
        }
        generateKeyPair()
    }

    private fun loadEncryptedCipher() : Cipher {
        // The public key is rebuilt from its X.509 encoding, so encryption runs with a plain
        // software key outside the keystore. OAEP uses SHA-256 as the main digest and SHA-1 inside
        // MGF1.
        val keyFactory = KeyFactory.getInstance(publicKey().algorithm)
        val keySpec = X509EncodedKeySpec(publicKey().encoded)
        val rebuiltKey = keyFactory.generatePublic(keySpec)
        val spec = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)

        return Cipher.getInstance(transformation).apply {
            init(Cipher.ENCRYPT_MODE, rebuiltKey, spec)
        }
    }

    private fun loadDecryptedCipher() : Cipher {
        return Cipher.getInstance(transformation).apply {
            init(Cipher.DECRYPT_MODE, privateKey())
        }
    }


    /**
     * This throws if the alias is missing, because the null result cannot be cast to PrivateKey.
     */
    private fun privateKey(): PrivateKey {
        return keyStore.getKey(keyAlias, null) as PrivateKey
    }

    /**
     * Android keystore key pairs expose their public key through the entry's certificate.
     */
    private fun publicKey(): PublicKey {
        val certificate: Certificate = keyStore.getCertificate(keyAlias)
        return certificate.publicKey
    }
}
