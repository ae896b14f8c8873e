/*
 * Adds two websites to a web config delegate, both rooted at the same private app directory named
 * by dir, after logging that path.
 */
@file:JvmName("WebServerKt")

package com.bralevo.unified.html.webserver

import android.content.Context
import com.bralevo.unified.utils.Logger
import com.yanzhenjie.andserver.framework.config.WebConfig
import com.yanzhenjie.andserver.framework.website.AssetsWebsite
import com.yanzhenjie.andserver.framework.website.StorageWebsite

fun WebConfig.onConfig(context: Context, delegate: WebConfig.Delegate, dir: String) {
    Logger.e(context.getDir(dir, Context.MODE_PRIVATE).absolutePath)
    // The assets site and the storage site get the identical absolute path.
    delegate.addWebsite(AssetsWebsite(context, context.getDir(dir, Context.MODE_PRIVATE).absolutePath))
    delegate.addWebsite(StorageWebsite(context.getDir(dir, Context.MODE_PRIVATE).absolutePath))
}
