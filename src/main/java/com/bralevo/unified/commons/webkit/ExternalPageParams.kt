/*
 * Carries the settings for opening an external page; every field except url has a default, so
 * callers pass url plus only the flags they change, and copy() derives variants.
 */
package com.bralevo.unified.commons.webkit

import android.os.Bundle

data class ExternalPageParams(
    val url: String,
    val title: String? = null,
    val hideHeader: Boolean = false,
    val hideSubHeader: Boolean = false,
    val hideTimeStatusBar: Boolean = false,
    val openNewWindowUrlsInExternalBrowser: Boolean = false,
    val showBonusMessages: Boolean = true,
    val isBonusGame: Boolean = false,
    val urlParams: Bundle? = null,
    val isUsePostMessageWrapper: Boolean? = false,
    val noDeposit: Boolean? = false,
    val hideIMSEngagementMessages: Boolean = false
)
