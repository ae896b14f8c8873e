/*
 * Routes an incoming deep-link URI. A launchapp link opens another installed app's launcher
 * activity, and a launchgame link for a game already in the foreground is dropped. Every other
 * link is logged through the caller's callback and forwarded as an intent to the subclass's
 * activityEndpoint. This includes a launchapp link whose package is not installed. Subclasses
 * supply that endpoint, and pendingDeepLink is kept as plain state that starts at null.
 */
package com.bralevo.middle.deeplink

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.deeplink.DeepLinkNavigator.Companion.APP_ID
import com.bralevo.middle.deeplink.DeepLinkNavigator.Companion.DEEP_LINK_OPEN_ACTION
import com.bralevo.middle.deeplink.DeepLinkNavigator.Companion.GAME_CODE
import com.bralevo.middle.deeplink.DeepLinkNavigator.Companion.LAUNCH_APP
import com.bralevo.middle.deeplink.DeepLinkNavigator.Companion.LAUNCH_GAME
import com.bralevo.unified.utils.Logger

abstract class DeepLinkHelper(
    val applicationContext: Context,
    val middle: MiddleLayer
) : DeepLinkNavigator {

    private fun isGameInForeground(gameCode: String?) = middle.gameLayer.isGameInForeground(gameCode)

    abstract val activityEndpoint: Class<*>

    override var pendingDeepLink: DeepLinkAction? = null

    private fun isLaunchAppLink(uri: Uri) = uri.host == LAUNCH_APP && uri.getQueryParameter(APP_ID) != null

    private fun isLaunchGameLink(uri: Uri) = uri.host == LAUNCH_GAME && !uri.getQueryParameter(GAME_CODE).isNullOrEmpty()

    /**
     * Probes the package manager. A NameNotFoundException is logged and reported as false rather
     * than thrown.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        try {
            applicationContext.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(TAG, e.message)
        }
        return false
    }

    private fun launchApp(packageName: String?) {
        val pm = applicationContext.packageManager
        // orEmpty turns a null name into an empty string. When no launch intent is found, a toast
        // is shown instead.
        pm.getLaunchIntentForPackage(packageName.orEmpty())?.apply{
            // The activity is started only if at least one activity resolves with
            // MATCH_DEFAULT_ONLY. Because apply returns the non-null intent, a failed check shows
            // no toast and does nothing.
            if (pm.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY).size > 0) {
                applicationContext.startActivity(this)
            }
        } ?: Toast.makeText(applicationContext, "Application not found", Toast.LENGTH_LONG).show()
    }

    override fun goTo(uri: Uri, bundle: Bundle?, isExternalDeepLinkSource: Boolean, logCallback: () -> Unit) {
        // The non-null assertion holds because isLaunchAppLink already checked the appid
        // parameter, and && short-circuits so it is only reached for launch-app links.
        if (isLaunchAppLink(uri) && isPackageInstalled(uri.getQueryParameter(APP_ID)!!)) {
            launchApp(uri.getQueryParameter(APP_ID))
            return
        } else if (isLaunchGameLink(uri) && isGameInForeground(uri.getQueryParameter(GAME_CODE)))  {
            return
        }

        // This runs only for links that reach the activity endpoint.
        logCallback()

        applicationContext.startActivity(Intent(applicationContext, activityEndpoint).apply {
            action = DEEP_LINK_OPEN_ACTION
            // NEW_TASK is required because the activity is started from an application context.
            // CLEAR_TOP clears activities above an existing endpoint instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            data = uri
            bundle?.let { this.putExtras(it) }
            // The flag is always written, so Intent.isExternalDeepLinkSource reads this value
            // instead of its default of true.
            this.putExtra(IS_EXTERNAL_DEEP_LINK_SOURCE, isExternalDeepLinkSource)
        })
    }

    companion object {
        private const val TAG = "DeepLinkHelper"
        const val IS_EXTERNAL_DEEP_LINK_SOURCE = "isExternalDeepLinkSource"
        const val DEEPLINK_KEY = "deeplink"
        const val LINK_KEY = "url"
        const val FILE_SCHEME = "file:"
    }
}
