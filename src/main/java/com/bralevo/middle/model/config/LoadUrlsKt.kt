/*
 * Declares a top-level constant, which Java sees as a static field on LoadUrlsKt.
 */
@file:JvmName("LoadUrlsKt")

package com.bralevo.middle.model.config

const val DEV_CDN = "dev_cdn"
