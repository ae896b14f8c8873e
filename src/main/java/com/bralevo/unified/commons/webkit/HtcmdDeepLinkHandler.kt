/*
 * Handler that turns a command into a Uri through Htcmd.toDeepLink and passes it to the Navigator
 * as a non-external source. When no Uri results, nothing is navigated.
 */
package com.bralevo.unified.commons.webkit

import android.net.Uri
import android.os.Bundle

class HtcmdDeepLinkHandler(val navigator: Navigator) : HtcmdCommandHandler {

    override fun onCommand(command: Htcmd) {
        Htcmd.toDeepLink(command)?.let { uri ->
            navigator.goTo(uri, isExternalDeepLinkSource = false, logCallback = {})
        }
    }

    interface Navigator {
        fun goTo(
            uri: Uri,
            externalSrcMetaMap: Bundle? = null,
            isExternalDeepLinkSource : Boolean,
            logCallback: () -> Unit,
        )
    }
}
