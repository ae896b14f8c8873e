/*
 * Holds a deep-link command URI together with a flag saying whether login should be shown.
 */
package com.bralevo.middle.deeplink

import android.net.Uri

data class DeepLinkAction(val showLogin: Boolean, val command: Uri)
