/*
 * Base type for one push SDK integration, holding a context and its SdkInfo. Subclasses implement
 * the lifecycle and identity hooks. getDataKey looks the key up in the SDK's pushDataKeys map and
 * gives null when the map or the key is absent.
 */
package com.bralevo.middle.push

import android.content.Context
import android.content.Intent
import androidx.annotation.StringDef
import com.bralevo.middle.model.sdk.SdkInfo
import kotlin.annotation.AnnotationRetention

abstract class PushService(val context: Context?, val sdkInfo: SdkInfo) {

    abstract fun activate()

    abstract fun updateUserIdentity(identity: String)

    abstract fun onNewIntent(intent: Intent, context: Context)

    abstract fun destroy()

    abstract fun onLogOut()

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(URL_KEY_TYPE)
    annotation class DataKeyType

    @DataKeyType
    fun getDataKey(keyType: String): String? {
        return sdkInfo.pushDataKeys?.get(keyType)
    }

    companion object {
        const val URL_KEY_TYPE = "url"
    }

}
