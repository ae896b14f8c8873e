/*
 * Coroutine body that sets the fragment title to the captured title string; the scope goes unused.
 */
package com.bralevo.unified.externalpage

import kotlinx.coroutines.CoroutineScope

internal class ExternalPageFragmentWebViewStateChangedListenerSetIframeTitle(private val fragment: ExternalPageFragment, private val title: String) {
    suspend operator fun invoke(_this: CoroutineScope) {
        fragment.setTitle(title)
    }
}
