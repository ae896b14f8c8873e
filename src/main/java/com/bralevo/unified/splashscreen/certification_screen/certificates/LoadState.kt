/*
 * States of one load. States without data use Nothing, so covariance lets them fit any
 * LoadState<T>.
 */
package com.bralevo.unified.splashscreen.certification_screen.certificates

internal sealed class LoadState<out T> {
    object Idle : LoadState<Nothing>()
    object Loading : LoadState<Nothing>()
    class Data<out T>(val data: T) : LoadState<T>()
    class Error(val error: Throwable) : LoadState<Nothing>()
}
