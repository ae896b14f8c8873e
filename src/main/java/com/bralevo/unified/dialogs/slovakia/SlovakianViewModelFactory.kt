/*
 * Creates SlovakianViewModel with the middle layer and the continue button flag, whatever class is
 * requested.
 */
package com.bralevo.unified.dialogs.slovakia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bralevo.middle.MiddleLayer

class SlovakianViewModelFactory(
    private val middleLayer: MiddleLayer,
    private val continueButtonEnabledImmediately: Boolean
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SlovakianViewModel(middleLayer, continueButtonEnabledImmediately) as T
    }
}
