package com.bralevo.unified.html.andserver.processor.generator

import android.content.Context
import com.bralevo.unified.html.webserver.BINGOServerConfig
import com.bralevo.unified.html.webserver.GPASServerConfig
import com.bralevo.unified.html.webserver.NGMServerConfig
import com.bralevo.unified.html.webserver.WebServer
import com.yanzhenjie.andserver.framework.config.Delegate
import com.yanzhenjie.andserver.framework.config.WebConfig
import com.yanzhenjie.andserver.register.OnRegister
import com.yanzhenjie.andserver.register.Register

/**
 * Registers the web server configs of the game module groups with AndServer.
 *
 * AndServer's ComponentRegister finds this class through the asset file
 * "com.bralevo.unified.html.andserver" and calls it when [WebServer] builds a server for a group
 * (the group is the modules directory name): the group's config adds its websites, which serve the
 * downloaded game files.
 */
class ConfigRegister : OnRegister {

    private val configs: Map<String, WebConfig> = mapOf(
        WebServer.NGM to NGMServerConfig(),
        WebServer.GPAS to GPASServerConfig(),
        WebServer.BINGO to BINGOServerConfig()
    )

    override fun onRegister(context: Context, group: String, register: Register) {
        val config = configs[group] ?: return
        val delegate = Delegate.newInstance()
        config.onConfig(context, delegate)
        delegate.websites?.forEach { register.addAdapter(it) }
        delegate.multipart?.let { register.setMultipart(it) }
    }
}
