/*
 * Lifecycle callbacks a screen forwards to its presenter, plus navigator attachment and the
 * search-click action, all without return values.
 */
package com.bralevo.unified.ui

import android.os.Bundle

interface IPresenter {
    fun attachNavigator(navigator: INavigator)
    fun onCreate()
    fun onDestroy()
    fun onStart()
    fun onStop()
    fun onViewCreated()
    fun onActivityCreated(savedInstanceState: Bundle?)
    fun onPause()
    fun onResume()
    fun onSearchClicked()
}
