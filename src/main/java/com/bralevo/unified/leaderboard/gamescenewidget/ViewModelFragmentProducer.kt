/*
 * Function object that always returns the Fragment it was built with.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
