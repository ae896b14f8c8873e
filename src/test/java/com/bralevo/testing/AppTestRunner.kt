package com.bralevo.testing

import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowStorageManager
import org.robolectric.shadows.StorageVolumeBuilder
import standin.keystore.AndroidKeyStoreStandIn
import standin.webview.WebViewProviderStandIn
import java.io.File
import java.lang.reflect.Method

/**
 * Starts the app's process as a phone does before Application.onCreate: the manifest's content providers
 * (FirebaseInitProvider) are installed first, bound services are the manifest's own, and the device has its key
 * store, its WebView provider, a primary storage volume, its id (ANDROID_ID) and the HTTP user agent of its runtime (system property http.agent).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        System.setProperty("robolectric.bindRealServices", "true")
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        sandbox.bootstrappedClass<Any>(Device::class.java).getMethod("prepare").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    object Device {
        @JvmStatic
        fun prepare() {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})")
            AndroidKeyStoreStandIn.install()
            WebViewProviderStandIn.install()
            ShadowStorageManager().addStorageVolume(
                StorageVolumeBuilder("primary", File("target"), "Internal storage", Process.myUserHandle(), "mounted")
                    .setIsPrimary(true).setFsUuid(StorageManager.UUID_DEFAULT.toString()).build()
            )
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c0a7b3d9e21")
        }
    }
}
