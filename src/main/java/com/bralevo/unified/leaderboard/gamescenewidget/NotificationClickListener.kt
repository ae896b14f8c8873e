/*
 * Each click wraps the fragment and notification data in a NotificationClickAction and hands it to
 * postponeIfGameBusy.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import android.view.View

internal class NotificationClickListener(
    private val fragment: LeaderBoardFragment,
    private val notificationData: NotificationData
) : View.OnClickListener {

    override fun onClick(v: View) {

        fragment.postponeIfGameBusy(NotificationClickAction(fragment, notificationData))
    }
}
