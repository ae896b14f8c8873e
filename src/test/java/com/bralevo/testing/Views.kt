package com.bralevo.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The views with [id] under this one (itself included) that are shown, in layout order. */
fun View.shownViews(@IdRes id: Int): List<View> {
    if (!isShown) return emptyList()
    val own = if (this.id == id) listOf(this) else emptyList()
    val children = (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shownViews(id) } }
    return own + children.orEmpty()
}

/** The texts of the shown text views with [id] under this view, in layout order. */
fun View.shownTexts(@IdRes id: Int): List<String> = shownViews(id).map { (it as TextView).text.toString() }

/** The shown text views under this view (itself included), in layout order. */
fun View.shownTextViews(): List<TextView> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTextViews() }
    else -> emptyList()
}

/** Runs the main looper one frame (16 ms) on, so that views which asked for a new layout get it. */
fun nextFrame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
