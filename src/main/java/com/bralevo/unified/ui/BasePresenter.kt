package com.bralevo.unified.ui

import android.os.Bundle

/*
 * Lifecycle callbacks below do nothing by default; subclasses override the ones they need.
 */
open class BasePresenter<V : IView, N : INavigator>(
    val view: V,
    var navigator: N?
) : IPresenter {



    // Keeps the new navigator if none is set or the current navigator's class is assignable to its class
    override fun attachNavigator(navigator: INavigator) {
        // A null current navigator accepts the new one.
        val current = this.navigator
        if (current == null || navigator.javaClass.isAssignableFrom(current.javaClass)) {
            this.navigator = navigator as N
        } else {
            this.navigator = null
        }
    }

    override fun onViewCreated() {}

    override fun onCreate() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {
    }

    override fun onSearchClicked() {
        // Throws if no navigator is attached or the last attach cleared it.
        navigator!!.showSearch()
    }
}
