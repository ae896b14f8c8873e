/*
 * AndServer web configuration that passes its directory name, "modulesdir_html" by default, to a
 * shared three-argument onConfig.
 */
package com.bralevo.unified.html.webserver

import android.content.Context
import com.yanzhenjie.andserver.framework.config.WebConfig

@Suppress("UNUSED")
class NGMServerConfig(val dir: String = "modulesdir_html") : WebConfig {
    override fun onConfig(context: Context, delegate: WebConfig.Delegate) {
        onConfig(context, delegate, dir)
    }
}
