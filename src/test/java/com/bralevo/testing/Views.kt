/*
 * Finds, checks and taps views in a Robolectric window the way a player meets them. Lookups walk
 * the view tree by id or by text and keep only shown views. The visibility checks build on each
 * other: drawsItsText adds size and text colour to isShown, and isSeen adds lying wholly inside a
 * window that fits on the screen. Taps come in two kinds: performClick on the nearest clickable
 * ancestor, and tapWhereShown, which sends a touch to the window so that whichever view lies on
 * top at that point takes it. The colour helpers draw into bitmaps and need Robolectric's native
 * graphics mode.
 */
package com.bralevo.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.R
import com.bralevo.unified.externalpage.ExternalPageFragment
import com.bralevo.unified.view.BaseGameItemView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The views with [id] under this one (itself included) that are shown, in layout order. */
fun View.shownViews(@IdRes id: Int): List<View> {
    // isShown covers ancestors too, so a hidden group gives nothing below it.
    if (!isShown) return emptyList()
    val own = if (this.id == id) listOf(this) else emptyList()
    // A view's own match comes before its descendants', which gives layout order in pre-order.
    val children = (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shownViews(id) } }
    return own + children.orEmpty()
}

/**
 * Whether this view is shown, of a real size, and for a text view draws its text (and a field's hint) in a colour that
 * is not transparent.
 */
fun View.drawsItsText(): Boolean = isShown && width > 0 && height > 0 &&
    (this !is TextView || Color.alpha(currentTextColor) > 0 && (this !is EditText || Color.alpha(currentHintTextColor) > 0))

/** Whether the player sees this view: it [drawsItsText], wholly inside its window, whose window lies on the screen. */
fun View.isSeen(): Boolean {
    val inWindow = Rect()
    val screen = resources.displayMetrics
    // A clipped view's visible rect is smaller than the view: a 100 px row with 40 px cut off by
    // its list gives a 60 px tall rect, so it is not seen. The root must also fit within the
    // display's size.
    return drawsItsText() && getGlobalVisibleRect(inWindow) && inWindow.width() == width && inWindow.height() == height &&
        rootView.width <= screen.widthPixels && rootView.height <= screen.heightPixels
}

/** The texts of the shown text views with [id] under this view, in layout order. */
fun View.shownTexts(@IdRes id: Int): List<String> = shownViews(id).map { (it as TextView).text.toString() }

/** Taps the shown item holding the text view with [id] and [text]: its nearest ancestor that listens for taps. */
fun View.tap(@IdRes id: Int, text: String) {
    // first throws a NoSuchElementException when no shown text view has the text.
    var item: View = shownViews(id).first { (it as TextView).text.toString() == text }
    // Climbs from the text view to the first view with a click listener; reaching the top without
    // one ends in a failed cast.
    while (!item.hasOnClickListeners()) item = item.parent as View
    item.performClick()
}

/** A finger's tap on the middle of this view as drawn: the window hands the touch to whichever view takes it there. */
fun View.tapWhereShown() {
    val at = IntArray(2).also { getLocationInWindow(it) }
    // Window coordinates, as the root view's dispatchTouchEvent takes them: a 200×80 view at (10,
    // 300) is touched at (110, 340).
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    // Down at time 0 and up at 10 ms, at the same point, make a short press, which a clickable
    // view completes as a click on the up event.
    rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
    rootView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
}

/** Taps the shown game tile titled [title] as a finger does, on its picture (or on its view [on], such as its name). */
fun View.tapTile(title: String, @IdRes on: Int = R.id.view_game_icon) = gameTile(title).findViewById<View>(on).tapWhereShown()

/** The first web view under this view (itself included), or null. */
fun View.webView(): WebView? = this as? WebView
    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

/** The URL last loaded by the web view of the external page the activity shows, or null. */
fun FragmentActivity.loadedPageUrl(): String? = supportFragmentManager.fragments
    .filterIsInstance<ExternalPageFragment>().firstNotNullOfOrNull { it.view?.webView() }
    ?.let { shadowOf(it).lastLoadedUrl }

/** Runs the main looper one frame (16 ms) on, so that views which asked for a new layout get it. */
fun nextFrame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

/** The shown game tile titled [title] under this view. */
fun View.gameTile(title: String): BaseGameItemView {
    // Only a shown title view is matched; the climb then follows parents to the enclosing
    // BaseGameItemView.
    var tile = shownViews(R.id.view_game_title).first { (it as TextView).text == title }
    while (tile !is BaseGameItemView) tile = tile.parent as View
    return tile
}

/**
 * The colour this drawable draws at its middle, in its present state, drawn at its own size (a test drawing it runs in
 * Robolectric's native graphics mode); transparent when it has no size.
 */
fun Drawable.drawnColour(): Int {
    // A drawable with no intrinsic size, such as a plain colour drawable reporting -1, gives
    // transparent.
    if (intrinsicWidth <= 0 || intrinsicHeight <= 0) return Color.TRANSPARENT
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    // The bounds are saved and restored, so drawing at its own size does not move the drawable
    // where a view shows it.
    val shownBounds = copyBounds()
    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    draw(Canvas(bitmap))
    bounds = shownBounds
    // Samples the middle pixel: a 24×24 drawable is read at (12, 12).
    return bitmap.getPixel(intrinsicWidth / 2, intrinsicHeight / 2)
}

/**
 * The colour a view's text stands on: the one most of its area has as its window draws it (its own background, else
 * what lies behind it). The view lies wholly in its window ([isSeen]); a test drawing it runs in Robolectric's native
 * graphics mode.
 */
fun View.colourBehind(): Int {
    // The whole root view is drawn, so other views painted over or under this one count.
    val drawn = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888).also { rootView.draw(Canvas(it)) }
    val at = IntArray(2).also { getLocationInWindow(it) }
    // getPixels copies a width×height block at the view's window position with a stride of width;
    // a view reaching outside the bitmap throws, which is why it must lie wholly in its window.
    val area = IntArray(width * height).also { drawn.getPixels(it, 0, width, at[0], at[1], width, height) }
    // The most frequent colour wins, so text pixels, fewer than the background's, do not decide;
    // on a tie maxBy keeps the colour met first.
    return area.toList().groupingBy { it }.eachCount().maxBy { it.value }.key
}
