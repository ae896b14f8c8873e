/*
 * Exposes a read-only StateFlow telling whether a message is shown.
 */
package com.bralevo.unified.commons.dialogs

import kotlinx.coroutines.flow.StateFlow

interface MessageStateInterface {
    val isShown: StateFlow<Boolean>
}
