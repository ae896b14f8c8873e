/*
 * Coroutine body that asks the fragment to recheck its navigation buttons state; the scope goes
 * unused.
 */
package com.bralevo.unified.externalpage

import kotlinx.coroutines.CoroutineScope

internal class ExternalPageFragmentWebViewStateChangedListenerOnInterceptRequest(private val fragment: ExternalPageFragment) {
    suspend operator fun invoke(_this: CoroutineScope) {
        fragment.checkNavigationButtonsState()
    }
}
