/*
 * UI states: showing progress, an error with its cause, or closing, optionally marked failed.
 */
package com.bralevo.unified.dialogs.geocomply

sealed class GeoComplyUiState {
    object ShowProgress : GeoComplyUiState()
    class Error(val throwable: Throwable) : GeoComplyUiState()
    class Close(val failed: Boolean = false) : GeoComplyUiState()
}
