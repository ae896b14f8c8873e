package com.bralevo.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import com.bralevo.unified.R
import com.bralevo.unified.view.BaseGameItemView

/** The views with [id] under this one (itself included) that are shown, in layout order. */
fun View.shownViews(@IdRes id: Int): List<View> {
    if (!isShown) return emptyList()
    val own = if (this.id == id) listOf(this) else emptyList()
    val children = (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shownViews(id) } }
    return own + children.orEmpty()
}

/** The texts of the shown text views with [id] under this view, in layout order. */
fun View.shownTexts(@IdRes id: Int): List<String> = shownViews(id).map { (it as TextView).text.toString() }

/** Taps the shown item holding the text view with [id] and [text]: its nearest ancestor that listens for taps. */
fun View.tap(@IdRes id: Int, text: String) {
    var item: View = shownViews(id).first { (it as TextView).text.toString() == text }
    while (!item.hasOnClickListeners()) item = item.parent as View
    item.performClick()
}

/** The texts of all shown text views (buttons included) under this view, in layout order. */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** Taps the shown game tile titled [title] where a player taps it, on its picture. */
fun View.tapTile(title: String) {
    gameTile(title).findViewById<View>(R.id.ripple_effect_button).performClick()
}

/** The shown game tile titled [title] under this view. */
fun View.gameTile(title: String): BaseGameItemView {
    var tile = shownViews(R.id.view_game_title).first { (it as TextView).text == title }
    while (tile !is BaseGameItemView) tile = tile.parent as View
    return tile
}
