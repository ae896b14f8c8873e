/*
 * Custom FrameLayout that inflates a notification layout and slides its container horizontally.
 * show first moves the container one width to the right, makes it visible, then animates
 * translationX to 0 over 500 ms. hide animates translationX back to the container's width over 500
 * ms and leaves visibility unchanged.
 */
package com.bralevo.unified.leaderboard.customview

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bralevo.unified.R

/**
 * Leader board notification that slides in from and out to the right edge.
 */
class LeaderBoardNotification : FrameLayout {

    lateinit var notificationTitle:TextView
    lateinit var notificationMessage:TextView
    lateinit var notificationIcon:ImageView
    lateinit var  notificationContainer:View

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All three view references come from the inflated layout; the other constructors delegate
     * here, so every construction path initialises them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.leader_board_notification, this)
        notificationTitle =  findViewById(R.id.notification_title)
        notificationMessage =  findViewById(R.id.notification_message)
        notificationIcon =  findViewById(R.id.notification_icon)
        notificationContainer =  findViewById(R.id.notification_container)
    }

    fun hide(){
        // The width is read when hide is called. Before layout it is 0, so the container does not
        // move.
        val anim = ObjectAnimator.ofFloat(notificationContainer, "translationX", notificationContainer.width.toFloat());
        anim.duration = 500
        anim.start()
    }

    fun show(){
        // If the view has not been laid out yet, the width is 0, so the container appears in place
        // with no visible slide.
        notificationContainer.translationX = notificationContainer.width.toFloat()
        notificationContainer.visibility = View.VISIBLE
        var anim =ObjectAnimator.ofFloat(notificationContainer, "translationX", 0f)
        layoutAnimationListener
        anim.duration = 500
        anim.start()
    }
}
