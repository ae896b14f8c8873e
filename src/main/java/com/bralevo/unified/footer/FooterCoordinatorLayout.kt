/*
 * Keeps a list footer pinned to the bottom of a screen with a collapsing app bar, and controls
 * whether the app bar can be dragged. Before each draw, the pre-draw listener checks the dependant
 * child. For a RecyclerView whose first item and trailing FooterBarLayout are both fully visible,
 * it translates the footer down toward the list's bottom edge. For a NestedScrollView it enables
 * app bar dragging only when the footer extends below the screen or the bar is fully collapsed.
 * setDependency installs a drag callback on the app bar's behavior that reads the same
 * enableScroll flag, so each layout pass directly changes what dragging allows.
 */
package com.bralevo.unified.footer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.unified.R
import java.util.Objects

class FooterCoordinatorLayout : CoordinatorLayout {
    private var childViewPrepared = false
    /**
     * Read by the app bar's drag callback; reset() turns it on, and the NestedScrollView pass
     * recomputes it whenever a footer is found.
     */
    private var enableScroll: Boolean = false
    /**
     * Display height in pixels, compared against screen coordinates from getLocationOnScreen.
     */
    private var screenHeight: Int = 0
    /**
     * Subtracted from the footer's target translation, so a larger value leaves the footer higher
     * above the list's bottom edge.
     */
    private var additionBottomPadding: Int = 0
    private var dependantChildView: View? = null
    private var dependency: AppBarLayout? = null
    private val listener: OnPreDrawListener = OnPreDrawListener()
    /**
     * Default behavior used when the app bar carries none; its topAndBottomOffset is negated in
     * layoutChildren to get how far the bar has scrolled.
     */
    private var dependencyBehavior = AppBarLayout.Behavior()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Bottom edge in screen coordinates: a view at y=1500 with height 100 gives 1600.
     */
    private fun getViewBottomPositionY(view: View): Int {
        val intArray = IntArray(2)
        view.getLocationOnScreen(intArray)
        return intArray[1] + view.height
    }

    /**
     * True only when adapter position 0 is completely visible; layout managers other than Grid or
     * Linear yield -1 and so false.
     */
    private fun isFirstViewVisible(recyclerView: RecyclerView): Boolean {
        val firstCompletelyVisibleItemPosition = when {
            GridLayoutManager::class.java.isInstance(recyclerView.layoutManager) -> {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager?
                layoutManager!!.findFirstCompletelyVisibleItemPosition()
            }
            GridLayoutManager::class.java.isInstance(recyclerView.layoutManager) -> {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager?
                layoutManager!!.findFirstVisibleItemPosition()
            }
            LinearLayoutManager::class.java.isInstance(recyclerView.layoutManager) -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                layoutManager!!.findFirstCompletelyVisibleItemPosition()
            }
            else -> {
                -1
            }
        }
        return firstCompletelyVisibleItemPosition == 0
    }

    private fun isFooterFullVisible(recyclerView: RecyclerView): Boolean {
        val lastCompletelyVisibleItemPosition = when {
            GridLayoutManager::class.java.isInstance(recyclerView.layoutManager) -> {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager?
                layoutManager!!.findLastCompletelyVisibleItemPosition()
            }
            GridLayoutManager::class.java.isInstance(recyclerView.layoutManager) -> {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager?
                layoutManager!!.findLastVisibleItemPosition()
            }
            LinearLayoutManager::class.java.isInstance(recyclerView.layoutManager) -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                layoutManager!!.findLastCompletelyVisibleItemPosition()
            }
            else -> {
                -1
            }
        }
        // The adapter position is used as a child index, which matches only because layoutChildren
        // first requires position 0 to be visible, putting it at child 0.
        return if (lastCompletelyVisibleItemPosition == -1) false else FooterBarLayout::class.java.isInstance(recyclerView.getChildAt(lastCompletelyVisibleItemPosition))
    }

    private fun layoutChildren(child: NestedScrollView, dependency: View) {
        val viewFooter = child.findViewById<View?>(R.id.footer)
        if (viewFooter != null) {
            // Dragging is allowed when the footer's bottom is below the screen, or when the app
            // bar is fully collapsed (|top| equals its height). Without a footer view,
            // enableScroll keeps its previous value.
            enableScroll = getViewBottomPositionY(viewFooter) > screenHeight || Math.abs(dependency.top) == dependency.height
        }
    }

    /**
     * Re-enables dragging and clears the prepared flag until the next pre-draw pass recomputes
     * them.
     */
    private fun reset() {
        childViewPrepared = false
        enableScroll = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(listener)
        // Screen height is captured once per attach.
        val systemService = context.getSystemService("window")
        Objects.requireNonNull(systemService, "null cannot be cast to non-null type android.view.WindowManager")
        screenHeight = (systemService as WindowManager).defaultDisplay.height
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(listener)
    }

    fun setAdditionBottomPadding(additionPadding: Int) {
        additionBottomPadding = additionPadding
    }

    fun setDependantChildView(dependantChildView: View) {
        this.dependantChildView = dependantChildView
        reset()
    }

    /**
     * Reuses the app bar's own AppBarLayout.Behavior if present, otherwise installs the default
     * one, so the drag callback and the offset read in layoutChildren come from the same instance.
     * The casts throw if the app bar is not laid out by a CoordinatorLayout or has another
     * behavior type.
     */
    fun setDependency(dependency: AppBarLayout) {
        this.dependency = dependency
        val appbarParams = dependency.layoutParams
        Objects.requireNonNull(appbarParams, "null cannot be cast to non-null type androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams")
        val layoutParams: LayoutParams = appbarParams as LayoutParams
        val appBarLayoutBehavior = layoutParams.behavior as AppBarLayout.Behavior?
        if (appBarLayoutBehavior != null) {
            dependencyBehavior = appBarLayoutBehavior
        }
        // canDrag reads enableScroll at drag time, so later changes take effect without
        // reinstalling the callback.
        dependencyBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return enableScroll
            }
        })
        layoutParams.behavior = dependencyBehavior
        reset()
    }

    private fun layoutChildren(recycler: RecyclerView) {
        if (isFirstViewVisible(recycler) && isFooterFullVisible(recycler)) {
            val childCount = recycler.childCount
            // Only a FooterBarLayout that is the last attached child gets moved.
            val lastChild = recycler.getChildAt(childCount - 1)
            if (lastChild is FooterBarLayout) {
                val bottomY = getViewBottomPositionY(lastChild)
                childViewPrepared = true
                val translation = lastChild.translationY
                val recyclerBottomY = getViewBottomPositionY(recycler)

                // The footer already reaches past the list's bottom without any translation, so
                // the content overflows and no shift is applied.
                if (bottomY > recyclerBottomY && translation == 0F) {
                    return
                }
                // Grows from 0 as the app bar collapses; a topAndBottomOffset of -150 gives 150.
                val offset = -dependencyBehavior.topAndBottomOffset
                val diff = bottomY - translation + offset

                // When the untranslated footer bottom plus the app bar scroll equals the screen
                // height exactly, the footer follows the app bar offset alone.
                if (diff == screenHeight.toFloat()) {
                    lastChild.translationY = offset.toFloat()
                    return
                }
                // Move the footer down so its bottom lines up with the bottom of the list
                val targetTranslation = recyclerBottomY - (bottomY + additionBottomPadding - translation)
                // Example: list bottom 2000, footer bottom 1700, translation 0, padding 50 gives
                // 2000 - 1750 = 250. Negative results clamp to 0, so this step never moves the
                // footer up.
                lastChild.translationY = Math.max(0, targetTranslation.toInt()).toFloat()
            }
        }
    }

    /**
     * Attached only while the layout is in a window. It does nothing until both the dependant
     * child and the app bar are set, and it returns true so every frame proceeds.
     */
    inner class OnPreDrawListener : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (dependantChildView != null && dependency != null) {
                if (dependantChildView is RecyclerView) {
                    val view = dependantChildView
                    Objects.requireNonNull(view, "null cannot be cast to non-null type androidx.recyclerview.widget.RecyclerView")
                    layoutChildren(view as RecyclerView)
                } else if (dependantChildView is NestedScrollView) {
                    val view = dependantChildView
                    Objects.requireNonNull(view, "null cannot be cast to non-null type androidx.core.widget.NestedScrollView")
                    layoutChildren(view as NestedScrollView, dependency!!)
                }
            }
            return true
        }
    }
}
