/*
 * Immutable holder that carries a single deep-link Uri as an event.
 */
package com.bralevo.unified.deeplink

import android.net.Uri

class DeepLinkEvent(val uri: Uri)
