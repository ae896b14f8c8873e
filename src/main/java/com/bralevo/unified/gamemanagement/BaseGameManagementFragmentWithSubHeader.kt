/*
 * Base fragment for game-management screens: it inflates a shared layout with a storage bar and
 * four label/value rows, styles it from configStyle, and fills it when setSizes is called.
 * onViewCreated binds the views to the lateinit fields, so setSizes, animateProgress and
 * setDependFooterView may only run after it. Subclasses supply configStyle and the presenter and
 * navigator types used by HeaderFragment. Style entries are looked up with the keys in the
 * companion object. The bar's colours are reused, in the same order, for the swatches beside the
 * four labels.
 */
package com.bralevo.unified.gamemanagement

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.footer.FooterCoordinatorLayout
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.utils.StyleHelper.applyLabelStyle
import com.bralevo.unified.utils.StyleHelper.applyViewStyle
import com.bralevo.unified.view.LoadingView
import com.bralevo.unified.view.MultipleProgressView

/**
 * Implements game management common layout and functionality
 */
abstract class BaseGameManagementFragmentWithSubHeader<P : HeaderContract.Presenter, N : HeaderContract.Navigator> :
    HeaderFragment<P, N>(), BaseGameManagementView {

    /**
     * Assigned in onViewCreated; reading any lateinit field before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressView: MultipleProgressView
    lateinit var textViewValue1: TextView
    lateinit var textViewValue2: TextView
    lateinit var textViewValue3: TextView
    lateinit var textViewValue4: TextView
    lateinit var storageGroup3: View
    lateinit var guideline3: Guideline
    /**
     * Nullable, but onViewCreated dereferences it with !!, so the layout must contain
     * R.id.loadingView.
     */
    var loadingView: LoadingView? = null
    var controls: View? = null
    lateinit var footerCoordinatorLayout: FooterCoordinatorLayout
    lateinit var appBarLayout: AppBarLayout

    /**
     * Read once during onViewCreated, so it must already be available when the view is created.
     */
    abstract val configStyle: Style

    /**
     * Runs both animators together for 600 ms. openPosition goes from its current value to 1.0,
     * and alphaCustom goes from 0 to 1. ObjectAnimator finds these properties by name through
     * reflection, so MultipleProgressView must keep matching setters, and a getter for
     * openPosition.
     */
    override fun animateProgress() {
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(progressView, "openPosition", 1.0f)).with(
                ObjectAnimator.ofFloat(
                    progressView,
                    "alphaCustom",
                    0.0f,
                    1.0f
                )
            )
            duration = 600
            start()
        }
    }

    /**
     * The view is not attached to the container. Any layout used here must keep every id that
     * onViewCreated looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
        R.layout.fragment_game_manager_base,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressView =
            view.findViewById(R.id.multipleProgressView)
        textViewValue1 = view.findViewById(R.id.textView1Value)
        textViewValue2 =
            view.findViewById(R.id.textView2Value)
        textViewValue3 =
            view.findViewById(R.id.textView3Value)
        textViewValue4 =
            view.findViewById(R.id.textView4Value)
        storageGroup3 = view.findViewById(R.id.group3)
        guideline3 = view.findViewById(R.id.guideline3)

        val headerView = headerView
        val root = view
        headerView.setTitle(I18N.get("LOBBY_GAME_MANAGEMENT_SCREEN_TITLE"))

        val configStyle = configStyle
        // If the memory bar style is missing, the whole block is skipped: the bar, swatches and
        // labels keep their layout defaults, and no label text is set.
        val multiProgressStyle = configStyle.getContentStyle(MEMORY_BAR_MEMORYBAR)
        multiProgressStyle?.let {
            val color1 = it.color1
            val color2 = it.color2
            val color3 = it.color3
            val color4 = it.color4
            // Color.parseColor throws on a malformed string, so each of the four colours must be a
            // valid colour string such as "#RRGGBB".
            progressView.setBackgroundColor(Color.parseColor(color4))

            progressView.setColors(
                Color.parseColor(color1),
                Color.parseColor(color2),
                Color.parseColor(color3)
            )

            // cornerRadius must be non-null. It is given in dp and converted to pixels for the
            // current display.
            progressView.setCornerRadius(AndroidUtils.dpToPixels(context, it.cornerRadius!!))

            val textView1 =
                findViewById<TextView>(R.id.textView1)
            val textView2 =
                findViewById<TextView>(R.id.textView2)
            val textView3 =
                findViewById<TextView>(R.id.textView3)
            val textView4 =
                findViewById<TextView>(R.id.textView4)

            val view1 = findViewById<View>(R.id.view1)
            val view2 = findViewById<View>(R.id.view2)
            val view3 = findViewById<View>(R.id.view3)
            val view4 = findViewById<View>(R.id.view4)

            // Each swatch takes the colour of the matching bar section. For example, the "games"
            // row shows color2, the same colour the bar uses for the games section.
            view1!!.setBackgroundColor(Color.parseColor(color1))
            view2!!.setBackgroundColor(Color.parseColor(color2))
            view3!!.setBackgroundColor(Color.parseColor(color3))
            view4!!.setBackgroundColor(Color.parseColor(color4))

            textView1!!.text = I18N.get("LOBBY_GAME_MANAGEMENT_STORAGE")
            textView2!!.text = I18N.get("LOBBY_GAME_MANAGEMENT_GAMES")
            textView3!!.text = I18N.get("LOBBY_GAME_MANAGEMENT_MARKED")
            textView4!!.text = I18N.get("LOBBY_GAME_MANAGEMENT_FREE_SPACE")

            // If the memory bar style exists, the disk usage style must also exist, because !!
            // throws otherwise.
            val style = configStyle.getContentStyle(DISK_USAGE_DISKUSAGE)!!.getContentStyle(MEMORY_TEXT)
            applyLabelStyle(textView1, style)
            applyLabelStyle(textView2, style)
            applyLabelStyle(textView3, style)
            applyLabelStyle(textView4, style)

            val valueStyle = configStyle.getContentStyle(
                DISK_USAGE_DISKUSAGE
            )!!.getContentStyle(MEMORY_VALUE)

            applyLabelStyle(textViewValue1, valueStyle)
            applyLabelStyle(textViewValue2, valueStyle)
            applyLabelStyle(textViewValue3, valueStyle)
            applyLabelStyle(textViewValue4, valueStyle)
        }

        loadingView = findViewById(R.id.loadingView)
        controls = findViewById(R.id.storage_bar)
        footerCoordinatorLayout = root.findViewById(R.id.footer_coordinator_layout)
        appBarLayout = root.findViewById(R.id.main_appbar)
        // The loading indicator spins without a known progress value.
        loadingView!!.progressView.isIndeterminate = true
        val rootView = requireView()
        // Applies the screen-level style to the whole root view after all child views are bound.
        applyViewStyle(rootView, configStyle)

        // The progress style is optional; without it the indicator keeps its default look.
        configStyle.getContentStyle(PROGRESS_PROGRESS)?.let {
            loadingView!!.progressView.applyStyle(it)
        }
    }

    /**
     * Links the footer's behaviour to the app bar. It relies on fields set in onViewCreated, so it
     * must be called afterwards.
     */
    fun setDependFooterView(view: View) {
        footerCoordinatorLayout.setDependantChildView(view)
        footerCoordinatorLayout.setDependency(appBarLayout)
    }

    /**
     * The labels show the actual byte counts, formatted by readableFileSize. The bar is sized by
     * totalSpace and given three sections: other apps, visual games space and marked space.
     * freeSpace appears only in the fourth label, and totalSpace is never shown as text.
     */
    override fun setSizes(
        totalSpace: Long,
        usedByOtherApps: Long,
        gamesSpace: Long,
        visualGamesSpace: Long,
        markedSpace: Long,
        freeSpace: Long
    ) {
        progressView.setTotal(totalSpace)
        textViewValue1.text = AndroidUtils.readableFileSize(usedByOtherApps)
        textViewValue2.text = AndroidUtils.readableFileSize(gamesSpace)
        textViewValue3.text = AndroidUtils.readableFileSize(markedSpace)
        textViewValue4.text = AndroidUtils.readableFileSize(freeSpace)
        // the bar shows the visual games size, the label the real one
        progressView.setSections(usedByOtherApps, visualGamesSpace, markedSpace)
    }

    companion object {

        /**
         * Keys have the form "type:name", so this one is "disk_usage:diskusage". MEMORY_TEXT and
         * MEMORY_VALUE are looked up inside this style, while the other keys are looked up
         * directly on configStyle.
         */
        const val DISK_USAGE_DISKUSAGE = "disk_usage" + ":diskusage"

        const val MEMORY_TEXT = "label" + ":memory_text"
        const val MEMORY_VALUE = "label" + ":memory_value"
        const val MEMORY_BAR_MEMORYBAR = "memory_bar" + ":memorybar"
        const val PROGRESS_PROGRESS = "progress" + ":progress"
    }
}
