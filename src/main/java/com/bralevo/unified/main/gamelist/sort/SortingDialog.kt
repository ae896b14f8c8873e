/*
 * Shows a dialog that lists sort options, each with a selection mark, and forwards user actions to
 * a lazily created presenter that receives this view and the fragment's lifecycleScope.
 * showSorting rebuilds one row per map entry and tags each row with its option id. Tapping a row
 * sends that id to the presenter, and updateSorting later refreshes the marks by matching row tags
 * against a new map. onStart places the window on screen. The apply button notifies the presenter,
 * then runs the caller's callback, then closes the dialog.
 */
package com.bralevo.unified.main.gamelist.sort

import android.app.Activity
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.utils.StyleHelper

class SortingDialog : DialogFragment(), OrderDialogContract.View {
    companion object {
        /**
         * Both callbacks are set on the instance rather than passed as arguments. Because anchor
         * is a lambda, it is evaluated only when the dialog is laid out, so it can return a view
         * that exists by then.
         */
        fun getInstance(anchor: () -> View? = { null }, doOnApply: () -> Unit): SortingDialog {
            val instance = SortingDialog()
            instance.doOnApply = doOnApply
            instance.anchor = anchor
            return instance
        }
    }

    /**
     * Used to look up the style in commonStyles. The lazy style throws if the key is absent, and
     * it needs an attached activity whose application is a LobbyApplication.
     */
    private val styleKey = "alert_game_sorts:game_sorts_dialog"
    private val style: Style by lazy {
        (activity?.application as LobbyApplication)
            .middleLayer
            .repository
            .commonStyles[styleKey]!!
    }

    /**
     * Built on first access, which is onViewCreated at the latest, so it requires an attached
     * activity.
     */
    private val presenter: OrderDialogContract.Presenter by lazy {
        SortingDialogPresenter(
            (activity?.application as LobbyApplication).middleLayer,
            this,
            lifecycleScope
        )
    }

    var anchor: () -> View? = { null }

    /**
     * Scans the ordered sorting rules and returns the text of the first rule whose id matches. It
     * falls back to the id itself when there is no match or no rules, and the caller then passes
     * the result through I18N.
     */
    private fun getOrderName(id: String): String {
        ((activity?.application as LobbyApplication).middleLayer.repository.filtersConfig.sortingRules?.orderedContent)?.forEach {
            if (it.id == id) {
                return it.text
            }
        }
        return id
    }

    var doOnApply: () -> Unit = {}

    /**
     * Called from onStart, when the dialog already exists, since the dialog!! operator throws
     * otherwise.
     */
    fun adjustDialog() {
        val dialogLocal = dialog!!
        val dialogWindow = dialogLocal.window

        if (dialogWindow != null) {
            if (AndroidUtils.isTablet(requireContext())) {
                dialogWindow.setGravity(Gravity.BOTTOM or Gravity.START)

                dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The width falls back to 0 when no context is attached.
                val localWidth = context?.resources?.getDimension(R.dimen.sorting_dialog_width_tablet)?.toInt() ?: 0
                dialogWindow.setLayout(localWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                val viewLocation = intArrayOf(0, 0)
                anchor()?.getLocationInWindow(viewLocation)
                val anchorWidth = anchor()?.width ?: 0

                val viewLocation2 = intArrayOf(0, 0)
                anchor()?.getLocationInWindow(viewLocation2)

                // If the anchor is null or its context is not an Activity, the metrics stay zeroed
                // and heightPixels is 0.
                val metrics = DisplayMetrics()
                (anchor()?.context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(metrics)
                val mHeight = metrics.heightPixels

                // Distance from the screen bottom to the anchor's top edge. With a height of 1000
                // and an anchor top of 900, y is 100, and with BOTTOM gravity this offset counts
                // upward from the bottom edge.
                val y = mHeight - viewLocation2[1]

                // Place the dialog just above the anchor, horizontally centered on it
                val lp = dialogWindow.attributes
                // Centers the dialog over the anchor. An anchor at x 100 with width 200 and a
                // dialog width of 400 gives x = 100 - 100 = 0.
                lp.x = viewLocation[0] - (localWidth - anchorWidth) / 2
                lp.y = y + AndroidUtils.dpToPixels(requireContext(), 16)
                dialogWindow.attributes = lp
            } else {
                // Phone layout: the dialog sits at the bottom and takes full width in portrait. In
                // landscape its width equals the screen height, so a 1920x1080 screen gives a
                // width of 1080.
                val size = Point()
                dialogWindow.windowManager.defaultDisplay.getSize(size)

                dialogWindow.setGravity(
                    Gravity.CENTER_HORIZONTAL or
                            if (!AndroidUtils.isTablet(requireContext())) Gravity.BOTTOM else Gravity.CENTER_VERTICAL
                )
                dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialogWindow.setLayout(
                    if (size.x < size.y) ViewGroup.LayoutParams.MATCH_PARENT else size.y,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        // Fires only on cancel, such as back or an outside touch. The apply path dismisses without
        // triggering it.
        dialog!!.setOnCancelListener {
            presenter.onDismiss()
        }
    }

    /**
     * Does nothing until the view exists.
     */
    override fun disableExit(disable: Boolean) {
        view?.findViewById<AppCompatButton>(R.id.button_apply)?.run {
            isEnabled = !disable
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_sort, container, false)
    }

    override fun onStart() {
        super.onStart()
        adjustDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter handles apply before the caller's callback runs. Dismissing with state
        // loss allowed avoids an exception if the state has already been saved.
        view.findViewById<AppCompatButton>(R.id.button_apply).setOnClickListener {
            presenter.onApply()
            doOnApply()
            this.dismissAllowingStateLoss()
        }

        presenter.onViewCreated()

        StyleHelper.applyViewStyle(view.findViewById(R.id.background), style.getContentStyle("view:alert_content"))
        StyleHelper.applyButtonStyle(view.findViewById(R.id.label), style.getContentStyle("label:alert_title"))
        StyleHelper.applyButtonStyle(
            view.findViewById(R.id.button_apply),
            style.getContentStyle("button:alert_positive_button")
        )
    }

    override fun showSorting(sortState: Map<String, Boolean>) {
        // Clearing the container first keeps repeated calls from duplicating rows.
        view?.findViewById<LinearLayout>(R.id.container_sorting)?.removeAllViews()
        val layout = view?.findViewById<LinearLayout>(R.id.container_sorting)

        sortState.forEach {
            val itemView = LayoutInflater.from(activity).inflate(R.layout.view_order_item, layout, false)
            StyleHelper.applyLabelStyle(itemView.findViewById(R.id.name), style.getContentStyle("label:checkbox_text"))
            StyleHelper.applyButtonStyle(itemView.findViewById(R.id.selection), style.getContentStyle("button:checkbox"))

            StyleHelper.applyViewStyle(itemView.findViewById(R.id.divider), style.getContentStyle("separator:separator_view"))

            itemView.findViewById<TextView>(R.id.name).text = (I18N[getOrderName(it.key)])
            // Unselected marks here are INVISIBLE and keep their space, whereas updateSorting
            // hides them with GONE.
            itemView.findViewById<ImageView>(R.id.selection).visibility = if (it.value) View.VISIBLE else ImageView.INVISIBLE
            // The key stored in the tag is how updateSorting matches rows to map entries.
            itemView.tag = it.key
            view?.findViewById<LinearLayout>(R.id.container_sorting)?.addView(itemView)
            itemView.findViewById<ImageView>(R.id.selection).setOnClickListener { _ ->
                presenter.onSortingStateChanged(it.key)
            }

            // A tap anywhere on the row is routed through the mark's click handler, so both share
            // one code path.
            itemView.setOnClickListener {
                itemView.findViewById<ImageView>(R.id.selection).performClick()
            }
        }
        // Hides the last row's divider. With an empty map the index is -1, getChildAt returns
        // null, and nothing happens.
        layout?.getChildAt(sortState.keys.size - 1)?.findViewById<View>(R.id.divider)?.visibility = View.GONE
    }

    override fun updateSorting(sortState: Map<String, Boolean>) {
        view?.findViewById<LinearLayout>(R.id.container_sorting)?.children?.forEach {
            // A row whose tag is missing from the map, or maps to false, loses its mark.
            it.findViewById<View>(R.id.selection).visibility = if (sortState[it.tag] == true) View.VISIBLE else View.GONE
        }
    }
}
