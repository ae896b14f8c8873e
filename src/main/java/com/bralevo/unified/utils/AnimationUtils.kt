/*
 * Slides a view up from one display height below its place while fading it in, with a start delay
 * staggered by offset.
 */
package com.bralevo.unified.utils

import android.animation.Animator
import android.view.View
import android.view.animation.DecelerateInterpolator

object AnimationUtils {
    private const val BOTTOM_ANIMATION_START_DELAY_BASE = 200L
    private const val BOTTOM_ANIMATION_START_DELAY_OFFSET_FACTOR: Long = 30
    private const val BOTTOM_ANIMATION_DURATION: Long = 400
    private const val BOTTOM_ANIMATION_INTERPOLATOR_FACTOR = 3f

    val ALPHA_TRANSPARENT = 0f
    val ALPHA_OPAQUE = 1f

    @JvmOverloads
    fun animateViewFromBottom(
        view: View,
        offset: Int,
        animationListener: Animator.AnimatorListener? = null
    ) {
        view.translationY = view.context.resources.displayMetrics.heightPixels.toFloat()
        view.alpha = ALPHA_TRANSPARENT;

        view.animate()
            .translationY(0f)
            .alpha(ALPHA_OPAQUE)
            .setStartDelay(
                BOTTOM_ANIMATION_START_DELAY_BASE +
                        (offset * BOTTOM_ANIMATION_START_DELAY_OFFSET_FACTOR)
            )
            .setDuration(BOTTOM_ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator(BOTTOM_ANIMATION_INTERPOLATOR_FACTOR))
            .setListener(animationListener)
            .start();
    }
}
