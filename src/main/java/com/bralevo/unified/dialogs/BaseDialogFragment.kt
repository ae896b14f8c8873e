package com.bralevo.unified.dialogs

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment that inflates its own content view and looks its views up in it.
 */
open class BaseDialogFragment : DialogFragment() {

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    fun <T : View> findViewById(@IdRes id: Int): T = requireView().findViewById<T>(id)!!
}
