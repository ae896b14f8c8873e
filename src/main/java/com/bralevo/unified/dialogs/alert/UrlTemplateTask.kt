/*
 * Implements the suspend function type as a class, so the task and its inputs can be handed to a
 * coroutine launcher as one value; invoke just forwards the stored values to urlClickCoroutine.
 */
package com.bralevo.unified.dialogs.alert

import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.utils.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine an alert launches for a tapped URL template: resolves the template on
 * workBackgroundContext, then hands the URL to the alert's URL click listener.
 */
internal class UrlTemplateTask(
    private val workBackgroundContext: CoroutineContext,
    private val logger: Logger,
    private val alert: Alert,
    private val application: LobbyApplication,
    private val urlTemplate: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        urlClickCoroutine(workBackgroundContext, logger, alert, application, urlTemplate)
    }
}
