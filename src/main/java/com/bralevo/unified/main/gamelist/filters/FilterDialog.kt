/*
 * Shows game filters as sections, each either a list of checkboxes or a paged grid of tiles, and
 * sends every toggle to a presenter, which pushes state back through the View contract methods.
 * The presenter and style are built lazily from the hosting application's middle layer, so the
 * fragment must be attached before either is read. onViewCreated wires and styles the buttons and
 * then calls presenter.onViewCreated. From then on, setFilterState either updates a section found
 * by its tag or appends a new one to the container. onStart places the window, and Apply runs
 * presenter.onApply, the caller's doOnApply and then dismissal, which also notifies the presenter.
 */
package com.bralevo.unified.main.gamelist.filters

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.AdjustableScrollView
import com.bralevo.unified.view.bannerview.IndicatorView

import java.math.BigDecimal
import java.math.RoundingMode

class FilterDialog : DialogFragment(), FilterDialogContract.View {

    /**
     * Built on first access from the activity's application; reading it while detached makes the
     * cast to LobbyApplication fail.
     */
    val presenter: FilterDialogContract.Presenter by lazy {
        val app = activity?.application as LobbyApplication
        FilterDialogPresenter(
            app.middleLayer,
            this,
            lifecycleScope
        )
    }
    val styleKey = "alert_game_filters:game_filters_dialog"
    /**
     * Filled in onViewCreated from the apply button style's text; while it is null, showGamesCount
     * and hideGamesCount leave the button text alone.
     */
    var buttonTextPattern: String? = null
    /**
     * Looked up once by styleKey; the !! throws if the common styles have no entry for that key.
     */
    val style: Style by lazy {
        val app = activity?.application as LobbyApplication
        val styles = app.middleLayer.repository.commonStyles
        styles[styleKey]!!
    }
    var suspendEvents = false
    /**
     * Called again each time adjustDialog needs it, so it resolves whatever view is current at
     * that moment rather than one captured at creation.
     */
    var anchor: () -> View? = { null }
    var doOnApply: () -> Unit = {}

    /**
     * Inflated against the container only for layout params (attachToRoot false); setFilterState
     * adds the result. The section is tagged with its name and each row with its ContentRule,
     * which is how the update methods find them later.
     */
    private fun createListSection(
        name: String,
        content: Map<ContentRule, Boolean>
    ): View {
        val view = LayoutInflater.from(
            activity
        ).inflate(R.layout.view_filter_section_list, this.view?.findViewById<ViewGroup>(R.id.container), false)
        view.tag = name
        view.findViewById<TextView>(R.id.title).text = I18N[name]
        StyleHelper.applyLabelStyle(
            view.findViewById<TextView>(R.id.title),
            style.getContentStyle(KEY_STYLE_SECTION_TITLE)
        )
        StyleHelper.applyViewStyle(view.findViewById<View>(R.id.title), style.getContentStyle(KEY_STYLE_SECTION_TITLE))
        content.entries.forEach { filter ->
            val item = LayoutInflater.from(
                activity
            ).inflate(R.layout.view_filter_list_item, view.findViewById<ViewGroup>(R.id.filters_list), false)
            item.tag = filter.key
            view.findViewById<LinearLayout>(R.id.filters_list).addView(item)
            val selection = item.findViewById<AppCompatCheckBox>(R.id.selection)
            // The row text is resolved through I18N using the rule's text as the key.
            item.findViewById<TextView>(R.id.name).text = I18N[filter.key.text]
            selection.isChecked = filter.value
            StyleHelper.applyLabelStyle(
                item.findViewById<TextView>(R.id.name),
                style.getContentStyle("label:list_checkbox_label")
            )
            StyleHelper.applyCheckBoxStyle(
                selection,
                style.getContentStyle("button:list_checkbox_button")
            )
            StyleHelper.applyViewStyle(item.findViewById<View>(R.id.divider), style.getContentStyle("separator:separator_view"))
            selection.scaleX = 0.9f
            selection.scaleY = 0.9f
            selection.setButtonDrawable(R.drawable.background_transparent)
            // Tapping anywhere on the row toggles the checkbox, which fires its change listener
            // below.
            item.setOnClickListener {
                selection.performClick()
            }
            // Only the row whose key equals the map's last key loses its divider, so no line is
            // drawn under the final entry.
            if (filter.key == content.keys.last()) {
                item.findViewById<View>(R.id.divider).visibility = View.GONE
            }
            // Only the section name and rule are reported, not the new checked value; the
            // presenter decides the resulting state and may push it back through setFilterState.
            selection.setOnCheckedChangeListener { _, _ ->
                presenter.onFilterStateChanged(name, filter.key)
            }
        }
        return view
    }

    /**
     * Only the exact type "list" gives checkboxes; any other value from the presenter produces a
     * tile section.
     */
    private fun createSection(name: String, content: Map<ContentRule, Boolean>): View {
        return when (presenter.getSectionType(name)) {
            "list" -> createListSection(name, content)
            else -> createTileSection(name, content)
        }
    }

    /**
     * Same tagging scheme as the list section, but the rules live in a TileAdapter. The adapter
     * holds a mutable copy of the map, so later changes reach it only through updateContent.
     */
    private fun createTileSection(name: String, content: Map<ContentRule, Boolean>): View {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_filter_section_tile, this.view?.findViewById<LinearLayout>(R.id.container), false)
        view.tag = name
        (view.findViewById<TextView>(R.id.title))?.let {
            StyleHelper.applyLabelStyle(
                it,
                style.getContentStyle(KEY_STYLE_SECTION_TITLE)
            )
            StyleHelper.applyViewStyle(it, style.getContentStyle(KEY_STYLE_SECTION_TITLE))
            it.text = I18N[name]
        }

        val pager: ViewPager = view.findViewById<WrapViewPager>(R.id.pager)
        pager.adapter =
            TileAdapter(content.toMutableMap(), requireActivity(), style) { rule: ContentRule ->
                presenter.onFilterStateChanged(name, rule)
            }
        // Keeps the dot indicator in step with the page the user swipes to.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                view.findViewById<IndicatorView>(R.id.dots).setSelected(position)
            }
        })

        val dots = view.findViewById<IndicatorView>(R.id.dots)
        style.content["button:page_indicator_button"]?.let {
            dots.setStyle(it)
        }

        // Number of pages, rounded up
        val pages =
            BigDecimal.valueOf(content.size.toDouble() / (pager.adapter as TileAdapter).TILES_PER_PAGE_COUNT)
                .setScale(0, RoundingMode.UP).toInt()
        // Pages are content size divided by tiles per page, rounded up. With 10 rules and 6 per
        // page, 1.67 rounds up to 2 and two dots show. With 6 or fewer rules there is a single
        // page, and an empty map gives 0; in both cases the dots are hidden.
        if (pages > 1) {
            dots.setBannersCount(pages)
            dots.setSelected(0)
        } else {
            dots.visibility = View.GONE
        }
        return view
    }

    /**
     * The listener is removed before isChecked is set and attached again afterwards. Without that,
     * a change pushed by the presenter would be reported back to it as if the user had toggled the
     * rule.
     */
    private fun updateSection(view: LinearLayout, sectionName: String, key: ContentRule, value: Boolean) {
        val filter = view.findViewWithTag<ViewGroup>(key).findViewById<AppCompatCheckBox>(R.id.selection)
        filter.setOnCheckedChangeListener(null)
        filter.isChecked = value
        filter.setOnCheckedChangeListener { _, _ ->
            presenter.onFilterStateChanged(sectionName, key)
        }
    }

    /**
     * Does nothing if the pager's adapter is not a TileAdapter.
     */
    private fun updateSection(view: ViewPager, key: ContentRule, value: Boolean) {
        (view.adapter as? TileAdapter)?.updateContent(key, value)
    }

    private fun updateSection(view: LinearLayout, sectionName: String, stateMap: Map<ContentRule, Boolean>) {
        stateMap.entries.forEach {
            updateSection(view, sectionName, it.key, it.value)
        }
    }

    private fun updateSection(view: ViewPager, stateMap: Map<ContentRule, Boolean>) {
        stateMap.entries.forEach {
            updateSection(view, it.key, it.value)
        }
    }

    /**
     * On tablets the window floats without dimming, at a fixed width from a dimension resource (0
     * if there is no context), centred over the anchor and sitting 16dp above it. On other devices
     * it uses the full width in portrait. In landscape its width equals the screen height, so a
     * 1920x1080 screen gives a window 1080 wide. Runs from onStart, when the dialog window exists.
     */
    fun adjustDialog() {
        dialog!!.window?.let { window ->
            if (AndroidUtils.isTablet(requireContext())) {
                window.setGravity(Gravity.START or Gravity.BOTTOM)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val width = (context?.resources?.getDimension(R.dimen.sorting_dialog_width_tablet))?.toInt() ?: 0
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                // With no anchor both coordinates stay 0 and anchorWidth is 0, so the dialog is placed
                // relative to the window's origin.
                val viewLocation = intArrayOf(0, 0)
                anchor()?.getLocationInWindow(viewLocation)
                val anchorWidth = anchor()?.width ?: 0
                val viewLocation2 = intArrayOf(0, 0)
                anchor()?.getLocationInWindow(viewLocation2)
                val metrics = DisplayMetrics()
                (anchor()?.context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(metrics)
                // Distance from the anchor's top edge to the bottom of the display. With BOTTOM
                // gravity, y is measured up from the bottom, so the dialog's lower edge ends 16dp
                // above the anchor. For example, a 1200px-high display with the anchor at y=1000
                // gives 200 plus 16dp.
                val heightDiff = metrics.heightPixels - viewLocation2[1]

                // Center the dialog horizontally over the anchor, just above it
                val wmlp = window.attributes
                // With START gravity, x is measured from the left. For an anchor at x=100 that is
                // 200 wide, and a 400-wide dialog, x = 100 - (400-200)/2 = 0.
                wmlp.x = viewLocation[0] - (width - anchorWidth) / 2
                wmlp.y = heightDiff + AndroidUtils.dpToPixels(requireContext(), 16)
                window.attributes = wmlp
            } else {
                val size = Point()
                window.windowManager.defaultDisplay.getSize(size)

                window.setGravity(if (AndroidUtils.isTablet(requireActivity())) Gravity.CENTER or Gravity.CENTER_HORIZONTAL else Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(
                    if (size.x < size.y) ViewGroup.LayoutParams.MATCH_PARENT else size.y,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        view?.invalidate()
        // Cancelling (back or an outside touch) also reports dismissal. The Apply path reports it
        // through the dismissAllowingStateLoss override instead.
        dialog!!.setOnCancelListener {
            presenter.onDismiss()
        }
    }

    companion object {
        private const val KEY_STYLE_SECTION_TITLE = "label:section_title"
        private const val TEXT_PLACEHOLDER_ESTIMATED_COUNT = "[estimated_count]"

        /**
         * The callbacks are kept in fields, not in the arguments bundle, so a fragment the system
         * recreates starts with the default anchor and an empty doOnApply.
         */
        fun getInstance(anchor: () -> View? = { null }, doOnApply: () -> Unit) = FilterDialog().also {
            it.doOnApply = doOnApply
            it.anchor = anchor
        }
    }

    /**
     * Changes only clickability, so the button keeps its enabled look but ignores taps.
     * disableExit changes the enabled state instead.
     */
    override fun allowExit(allow: Boolean) {
        view?.findViewById<View>(R.id.button_apply)?.isClickable = allow
    }

    override fun disableExit(disable: Boolean) {
        view?.findViewById<View>(R.id.button_apply)?.isEnabled = !disable
    }

    override fun disableReset(disable: Boolean) {
        view?.findViewById<View>(R.id.button_reset)?.isEnabled = !disable
    }

    /**
     * Overridden so that every programmatic dismissal, including the one after Apply, also tells
     * the presenter.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        presenter.onDismiss()
    }

    /**
     * Resolves the pattern through I18N and removes the placeholder, matching it
     * case-insensitively. If the resolved text were "Show [estimated_count]", the button would
     * read "Show ".
     */
    override fun hideGamesCount() {
        buttonTextPattern?.let { pattern ->
            view?.findViewById<AppCompatButton>(R.id.button_apply)?.text =
                I18N[pattern].replace(
                    TEXT_PLACEHOLDER_ESTIMATED_COUNT,
                    "",
                    true
                )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter.onConfigurationChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_filters, container, false)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * adjustDialog needs the dialog window, which is available once the dialog has started.
     */
    override fun onStart() {
        super.onStart()
        adjustDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the presenter applies first, then the caller's callback runs, then the
        // dialog closes.
        view.findViewById<View>(R.id.button_apply)?.setOnClickListener {
            presenter.onApply()
            doOnApply()
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.button_reset).setOnClickListener {
            presenter.reset()
        }

        // Limits the filter list to half the screen height in landscape and 70% otherwise.
        view.findViewById<AdjustableScrollView>(R.id.scroll).maxHeightPercent =
            if (AndroidUtils.isLandscape(requireContext())) .5f else .7f
        StyleHelper.applyViewStyle(view.findViewById<View>(R.id.background), style.getContentStyle("view:alert_content"))
        val titleStyle = style.getContentStyle("label:alert_title")
        view.findViewById<View>(R.id.label).apply {
            StyleHelper.applyButtonStyle(this, titleStyle)
        }

        val applyStyle = style.getContentStyle("button:alert_positive_button")
        view.findViewById<View>(R.id.button_apply).apply {
            StyleHelper.applyButtonStyle(this, applyStyle)
        }

        val resetStyle = style.getContentStyle("button:alert_reset_button")
        view.findViewById<View>(R.id.button_reset).apply {
            StyleHelper.applyButtonStyle(this, resetStyle)
        }
        // Read before presenter.onViewCreated so that a count pushed straight away can already be
        // formatted.
        buttonTextPattern = style.getContentStyle("button:alert_positive_button")?.text
        // Called last, once buttons and styles are in place, because the presenter responds by
        // pushing filter state into the container.
        presenter.onViewCreated()
    }

    /**
     * Scans every child of the container for a section tagged with sectionName and updates each
     * match. Child 1 of a section is taken as its content: a ViewPager means tiles, and anything
     * else is cast to LinearLayout. Appends a new section only when no child matched, including
     * when the container is empty.
     */
    override fun setFilterState(sectionName: String, stateMap: Map<ContentRule, Boolean>) {
        var found = false
        view?.findViewById<ViewGroup>(R.id.container)?.also { parent ->
            if (parent.childCount > 0) {
                var childIndex = 0
                // The do-while is entered only when childCount is above zero, so getChildAt(0)
                // always exists.
                do {
                    if (parent.getChildAt(childIndex).tag == sectionName) {
                        (parent.getChildAt(childIndex) as ViewGroup).also { section ->
                            when ((section.getChildAt(1))) {
                                is ViewPager -> updateSection((section.getChildAt(1)) as ViewPager, stateMap)
                                else -> updateSection((section.getChildAt(1)) as LinearLayout, sectionName, stateMap)
                            }
                        }
                        found = true
                    }
                } while (++childIndex < parent.childCount)
            }

            if (!found) {
                parent.apply {
                    addView(createSection(sectionName, stateMap))
                }
            }
        }
    }

    /**
     * Puts the count in parentheses in place of the placeholder, so with 12 games "Show
     * [estimated_count]" becomes "Show (12)".
     */
    override fun showGamesCount(count: Int) {
        buttonTextPattern?.let { pattern ->
            view?.findViewById<AppCompatButton>(R.id.button_apply)?.text =
                I18N[pattern].replace(TEXT_PLACEHOLDER_ESTIMATED_COUNT, "($count)", true)
        }
    }

    /**
     * Updates one rule in every section tagged sectionName. Unlike the map overload, it never
     * creates a section that is not there yet.
     */
    override fun setFilterState(sectionName: String, key: ContentRule, value: Boolean) {
        view?.findViewById<ViewGroup>(R.id.container)?.also { parent ->
            if (parent.childCount > 0) {
                var childIndex = 0
                do {
                    if (parent.getChildAt(childIndex).tag == sectionName) {
                        (parent.getChildAt(childIndex) as ViewGroup).also { section ->
                            when ((section.getChildAt(1))) {
                                is ViewPager -> updateSection((section.getChildAt(1)) as ViewPager, key, value)
                                else -> updateSection((section.getChildAt(1)) as LinearLayout, sectionName, key, value)
                            }
                        }
                    }
                } while (++childIndex < parent.childCount)
            }
        }
    }

    /**
     * Sections are handled in the map's iteration order, and that order decides where any new
     * sections are appended.
     */
    override fun setFilterState(stateMap: Map<String, Map<ContentRule, Boolean>>) {
        stateMap.entries.forEach {
            setFilterState(it.key, it.value)
        }
    }

}
