/*
 * Function object that calls the fragment model's onClick with the fragment's child fragment
 * manager.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

private class ViewCreatedClickAction3(val fragment: LeaderBoardFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            model.onClick(childFragmentManager)
        }
    }
}
