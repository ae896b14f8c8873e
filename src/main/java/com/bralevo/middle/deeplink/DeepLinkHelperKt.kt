/*
 * Reads the external-source flag that DeepLinkHelper puts on intents, treating a missing extra as
 * true.
 */
@file:JvmName("DeepLinkHelperKt")

package com.bralevo.middle.deeplink

import android.content.Intent

fun Intent.isExternalDeepLinkSource() = getBooleanExtra(DeepLinkHelper.IS_EXTERNAL_DEEP_LINK_SOURCE, true)
