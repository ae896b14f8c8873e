/*
 * Exposes a SharedFlow telling collectors whether any message is displayed.
 */
package com.bralevo.unified.commons

import kotlinx.coroutines.flow.SharedFlow

interface MessageCallback {
    val isAnyMessageOnScreenFlow: SharedFlow<Boolean>
}
