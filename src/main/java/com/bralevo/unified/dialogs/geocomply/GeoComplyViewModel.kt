/*
 * Runs a geo-compliance check behind a dialog and publishes its progress as a state flow that
 * starts at ShowProgress and ends at Close or Error. Unless built in fail state, the view model
 * starts the helper's check on creation, on the IO dispatcher. It tells the helper the outcome
 * through setDialogResult: true after a check that returns normally, false on cancel. UI state
 * emissions go through launchCatching, so a failed emit is logged instead of thrown.
 */
package com.bralevo.unified.dialogs.geocomply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralevo.middle.features.geocomply.GeoComplyHelper
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * When isFailState is true, no check starts, so the flow stays at ShowProgress until retry or
 * check is called.
 */
class GeoComplyViewModel(
    private val geoComplyHelper: GeoComplyHelper,
    isFailState: Boolean,
) : ViewModel() {
    private val _geoComplyUiStateFlow: MutableStateFlow<GeoComplyUiState> =
        MutableStateFlow(GeoComplyUiState.ShowProgress)
    val geoComplyUiStateFlow: StateFlow<GeoComplyUiState> = _geoComplyUiStateFlow.asStateFlow()

    init {
        if (!isFailState) {
            check()
        }
    }

    fun cancel() {
        launchCatching {
            // Close(true) is emitted in its own coroutine, separate from the
            // setDialogResult(false) call below.
            _geoComplyUiStateFlow.emit(GeoComplyUiState.Close(true))
        }
        geoComplyHelper.setDialogResult(false)
    }

    fun check() {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO + Job()) {
                    _geoComplyUiStateFlow.emit(GeoComplyUiState.ShowProgress)
                    geoComplyHelper.check()
                }
                // Only reached when geoComplyHelper.check() returns without throwing.
                geoComplyHelper.setDialogResult(true)
                launchCatching {
                    _geoComplyUiStateFlow.emit(GeoComplyUiState.Close())
                }
            } catch (e: Throwable) {
                // A cancellation is wrapped in a new CancellationException that names the class
                // from stackTrace[2] and keeps the original as its cause, and then it is emitted
                // as an Error state.
                val error = if (e is CancellationException) {
                    CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
                } else {
                    e
                }
                launchCatching {
                    _geoComplyUiStateFlow.emit(GeoComplyUiState.Error(error))
                }
            }
        }
    }

    /**
     * Each retry emits ShowProgress again before the check runs.
     */
    fun retry() = check()

    // Runs the block in viewModelScope and logs any failure instead of propagating it
    private inline fun launchCatching(crossinline block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                Logger.e(
                    if (e is CancellationException) {
                        CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", e)
                    } else {
                        e
                    }
                )
            }
        }
    }
}
