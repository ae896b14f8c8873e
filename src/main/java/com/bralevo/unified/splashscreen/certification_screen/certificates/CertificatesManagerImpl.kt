/*
 * Reads a JSON file of certificates, parses it with Gson into a map keyed by certificate name, and
 * stores the outcome in a LoadState that verifyCertificateId reads. A failure at any step is
 * stored as Error instead of thrown, so lookups then return the empty result.
 */
package com.bralevo.unified.splashscreen.certification_screen.certificates

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralevo.middle.configmanager.FilesLoader
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.splashscreen.configschooser.Certificate
import com.bralevo.unified.splashscreen.configschooser.CertificatesUi
import com.bralevo.unified.splashscreen.configschooser.CertificatesUi.CertificatesUiData
import com.bralevo.unified.splashscreen.configschooser.CertificatesUi.CertificatesUiEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CertificatesManagerImpl(private val filesLoader: FilesLoader) : CertificatesManager {

    private var loadState: LoadState<Map<String, CertificatesUi>> = LoadState.Idle

    override suspend fun fetchCertificateMap(application: Application) {
        // Only a call that arrives during Loading returns early; after Data or Error the map is
        // reloaded.
        if (loadState is LoadState.Loading) return
        withContext(Dispatchers.IO) {
            try {
                loadState = LoadState.Loading

                val certificatesDefaultValue = application.getString(R.string.certificates_json_path)
                // Looks up a resource named certificatesFromCI, with the bundled path string as
                // the default.
                val certificatesConfigName: String = AndroidUtils.getResourceValueByName(
                    context = application,
                    clazz = String::class.java,
                    name = "certificatesFromCI",
                    defaultValue = certificatesDefaultValue,
                )
                val certificatesFileContent = filesLoader.loadFile(certificatesConfigName)
                val typeToken = object : TypeToken<Map<String, Certificate>>() {}.type
                val certificatesMap: Map<String, Certificate> = Gson().fromJson(certificatesFileContent, typeToken)
                // Each entry keeps only confPath and envPath, so {"a":{confPath:"x",envPath:"y"}}
                // becomes "a" to CertificatesUiData("x","y").
                val uiMap = certificatesMap.map { (certificateName, certificate) ->
                    certificateName to CertificatesUiData(
                        confPath = certificate.confPath,
                        envPath = certificate.envPath
                    )

                }.toMap()

                loadState = LoadState.Data(data = uiMap)

            } catch (throwable: Throwable) {
                // Any Throwable from loading or parsing is kept here.
                loadState = LoadState.Error(throwable)
            }
        }
    }

    /**
     * Returns the matching entry only in the Data state. In Idle, Loading or Error, or for an id
     * that is not an exact key, it returns CertificatesUiEmpty.
     */
    override fun verifyCertificateId(id: String): CertificatesUi {
        var configMap: CertificatesUi = CertificatesUiEmpty
        loadState.doOn(
            data = { map -> configMap = map[id] ?: CertificatesUiEmpty }
        )
        return configMap
    }
}
