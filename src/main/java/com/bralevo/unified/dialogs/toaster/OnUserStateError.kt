package com.bralevo.unified.dialogs.toaster

import com.bralevo.unified.commons.model.UserState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion handler for the user state flow; ignores the cause and emits nothing.
 */
private fun FlowCollector<UserState>.onUserStateError(e: Throwable?) {
        // Nothing to do on completion
    }
