/*
 * Builds a TLS SSLContext for the local server from two BKS stores bundled as raw resources. The
 * key store supplies the server's own key managers, and the trust store supplies the trust
 * managers. Each listed checked exception is printed and swallowed, so callers must handle a null
 * result.
 */
package com.bralevo.unified.html.webserver

import android.content.Context
import com.bralevo.unified.html.R
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object ServerSSLContextUtils {
    private const val SERVER_BKS_PASSWORD = "<SERVER_BKS_PASSWORD>"
    private const val TRUSTSTORE_BKS_PASSWORD = "<TRUSTSTORE_BKS_PASSWORD>"
    private const val CERTIFICATE_FORMAT = "X509"
    private const val PROTOCOL_TYPE = "TLS"
    private const val KEYSTORE_TYPE = "BKS"

    /**
     * Returns null if loading fails before the context is created on the line that calls
     * SSLContext.getInstance.
     */
    fun obtainSSLContext(context: Context): SSLContext? {
        var sslContext: SSLContext? = null
        try {
            val keysStream = context.resources.openRawResource(R.raw.keys_store)
            val trustStream = context.resources.openRawResource(R.raw.server_truststore)
            val keyStore = KeyStore.getInstance(KEYSTORE_TYPE)
            val trustStore = KeyStore.getInstance(KEYSTORE_TYPE)
            // The same password opens the key store here and unlocks its private keys in
            // keyManagerFactory.init.
            keyStore.load(keysStream, SERVER_BKS_PASSWORD.toCharArray())
            trustStore.load(trustStream, TRUSTSTORE_BKS_PASSWORD.toCharArray())
            keysStream.close()
            trustStream.close()
            sslContext = SSLContext.getInstance(PROTOCOL_TYPE)
            // "X509" is passed as the algorithm name to both the trust and key manager factories.
            val trustManagerFactory = TrustManagerFactory.getInstance(CERTIFICATE_FORMAT)
            val keyManagerFactory = KeyManagerFactory.getInstance(CERTIFICATE_FORMAT)
            trustManagerFactory.init(trustStore)
            keyManagerFactory.init(keyStore, SERVER_BKS_PASSWORD.toCharArray())
            // The null third argument makes the context use the default SecureRandom.
            sslContext.init(
                keyManagerFactory.keyManagers,
                trustManagerFactory.trustManagers,
                null
            )
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }
        return sslContext
    }
}
