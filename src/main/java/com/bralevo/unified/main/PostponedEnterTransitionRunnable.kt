/*
 * Runnable that starts the held fragment's postponed enter transition each time it runs.
 */
package com.bralevo.unified.main

import android.view.View

internal class PostponedEnterTransitionRunnable(
    private val view: View,
    private val fragment: MainScreenFragment,
) : Runnable {

    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
