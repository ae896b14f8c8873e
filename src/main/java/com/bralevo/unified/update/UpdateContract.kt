/*
 * Declares the three roles of the update screen: the presenter receives user and lifecycle events,
 * the view shows states and progress, and the navigator leaves the screen or opens a store page.
 */
package com.bralevo.unified.update

object UpdateContract {
    interface Presenter {
        fun onResume()
        fun onPause()
        fun onDownloadClicked()
        fun onContinueClicked()
        fun onBackPressed()
    }

    interface View {
        fun showForceUpdate()
        fun showOptionalUpdate()
        fun showUpdateDownloadProgress()
        fun setUpdateDownloadProgress(progress: Int)
        fun showError()
    }

    interface Navigator {
        fun navigateToGooglePlayAppPage()
        fun navigateToGooglePlayExternalPage(url: String)
        fun navigateBack()
    }
}
