/*
 * Declares the contract between the sorting dialog view, which renders and refreshes a map of
 * option id to selected flag, and the presenter that receives the dialog's lifecycle and user
 * events.
 */
package com.bralevo.unified.main.gamelist.sort

interface OrderDialogContract {
    interface View {
        fun showSorting(sortState: Map<String, Boolean>)
        fun updateSorting(sortState: Map<String, Boolean>)

        fun disableExit(disable: Boolean)
    }

    interface Presenter {
        fun onViewCreated()
        fun onApply()
        fun onDismiss()
        fun onSortingStateChanged(name: String)

        fun onConfigurationChanged()
        fun onResume()
        fun onPause()
    }
}
