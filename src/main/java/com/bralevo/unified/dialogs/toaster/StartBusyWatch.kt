/*
 * Keeps isGameOpened in step with the game's busy state. An event counts as busy when either its
 * internet issue or its server issue is busy, and only changes of that result reach the toaster.
 */
package com.bralevo.unified.dialogs.toaster

import android.app.Activity

import com.bralevo.unified.commons.utils.corouatines.cancelSafely
import com.bralevo.unified.multiple.MultipleGamesActivity
import com.bralevo.unified.utils.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Throws ClassCastException unless the activity is a MultipleGamesActivity. Returns the new
 * watch's job, which the caller passes as gameOpenedJob on the next start.
 */
private fun ToasterDelegate.startBusyWatch(activity: Activity, gameOpenedJob: Job?): Job {
        // Cancelling the earlier job first stops two watches from writing isGameOpened at the same
        // time.
        gameOpenedJob?.cancelSafely()
        // The map step runs on Dispatchers.IO, while onEach and collection run in uiScope; catch
        // logs upstream errors, and the watch then ends.
        return (activity as MultipleGamesActivity).gameContextProvider.gameContext.gameBusyManager
            .busyFlow
            .map { it.internetIssue.isBusy || it.serverIssue.isBusy }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onEach { isGameOpened = it }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(uiScope)
    }
