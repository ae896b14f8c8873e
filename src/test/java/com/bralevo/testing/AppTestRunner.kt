/*
 * A Robolectric runner that runs Device.prepare inside the sandbox before each test and Device.end
 * after it. Device is loaded through the sandbox's class loader and called by reflection, so it
 * works on the sandbox's instrumented Android classes and static state. beforeTest keeps the
 * sandbox, because afterTest is not given it and must reach the same one.
 */
package com.bralevo.testing

import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import com.bralevo.unified.html.webserver.WebServer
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
 * The process ends with its test, as a phone's does: its local web server no longer holds its port.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    private lateinit var sandbox: Sandbox

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        this.sandbox = sandbox
        // Set before super.beforeTest, so it is in place when Robolectric sets up the test.
        System.setProperty("robolectric.bindRealServices", "true")
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // Looked up by name on the environment's runtime class and invoked with true.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // Runs before super.beforeTest, so the device is ready before the application is created.
        sandbox.bootstrappedClass<Any>(Device::class.java).getMethod("prepare").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // Runs before super.afterTest, while the sandbox's state is still intact.
        sandbox.bootstrappedClass<Any>(Device::class.java).getMethod("end").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }

    object Device {
        @JvmStatic
        fun prepare() {
            // The user agent is built from Robolectric's Build values.
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})")
            AndroidKeyStoreStandIn.install()
            WebViewProviderStandIn.install()
            // Registers a mounted primary volume rooted at the target directory with the default
            // UUID, so storage queries find an internal volume.
            ShadowStorageManager().addStorageVolume(
                StorageVolumeBuilder("primary", File("target"), "Internal storage", Process.myUserHandle(), "mounted")
                    .setIsPrimary(true).setFsUuid(StorageManager.UUID_DEFAULT.toString()).build()
            )
            // A fixed ANDROID_ID, so the device id is the same in every run.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c0a7b3d9e21")
        }

        /**
         * Ends the process: WebServer, one per process, outlives the test in the sandbox, so its server is shut down
         * and the next test's process starts with none, as a new process does.
         */
        @JvmStatic
        fun end() {
            // If no server was created, only the stored state is reset.
            WebServer.server?.let { server ->
                val deadline = System.currentTimeMillis() + 10_000
                // A server still starting up is shut down once it runs.
                while (WebServer.stateFlow.value == WebServer.STARTING && !server.isRunning && System.currentTimeMillis() < deadline) Thread.sleep(20)
                server.shutdown()
                // Waits for the shutdown within the same 10 s deadline the start-up wait used.
                while (server.isRunning && System.currentTimeMillis() < deadline) Thread.sleep(20)
            }
            // Cleared even if the deadline passed, so the next test always starts without a
            // server.
            WebServer.server = null
            WebServer.stateFlow.value = WebServer.STOPPED
        }
    }
}
