/*
 * Holds the previous and current widget stacks with an animation-end callback, and classifies how
 * the top-most widget moved between them.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

data class WidgetsData(
        val previous: DisplayWidgets?,
        val current: DisplayWidgets,
        val animationEndedCallback: () -> Unit
) {

    enum class StackTransition {
        TOP_TO_SECOND,
        TOP_TO_THIRD,
        NONE
    }

    fun defineTopMostWidgetTransition(): StackTransition {
        return when {
            // Without a previous second widget there is nothing to compare, so a null previous
            // stack also gives NONE.
            previous?.second == null -> StackTransition.NONE

            current.topMost?.leaderboardId == previous.topMost?.leaderboardId -> StackTransition.NONE

            // A new top that was previously second gives TOP_TO_SECOND; any other change falls
            // through to TOP_TO_THIRD.
            current.topMost?.leaderboardId == previous.second.leaderboardId -> StackTransition.TOP_TO_SECOND

            else -> StackTransition.TOP_TO_THIRD
        }
    }
}
