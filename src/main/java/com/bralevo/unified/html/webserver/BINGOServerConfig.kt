/*
 * AndServer web configuration that passes its directory name, "modulesdir_bingo" by default, to a
 * shared three-argument onConfig.
 */
package com.bralevo.unified.html.webserver

import android.content.Context
import com.yanzhenjie.andserver.framework.config.WebConfig

@Suppress("UNUSED")
class BINGOServerConfig(val dir: String = "modulesdir_bingo") : WebConfig {
    override fun onConfig(context: Context, delegate: WebConfig.Delegate) {
        onConfig(context, delegate, dir)
    }
}
