/*
 * Shows a full-screen transition dialog for the casino or sports scope, styled from the lobby
 * config, with a countdown that dismisses the dialog when it finishes. The companion show()
 * suspends its caller: it first shows the fragment on the main thread, then parks the continuation
 * in a shared static emitter that onDestroy resumes and clears. The timer's remaining time and
 * progress are written in onSaveInstanceState and read back in onViewCreated, so a recreated
 * dialog carries on the same countdown. Back presses are blocked, so the timer is the dialog's own
 * way to close.
 */
package com.bralevo.unified.dialogs.scope

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.ext.blockBackPress
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.complete
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.TimerProgressView

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ScopeDialogFragment : DialogFragment() {

    companion object {
        const val SCOPE_TEXT = "text"
        const val LOGO_STYLE = "imageview:logo"
        const val SCOPE_DIALOG_STYLE = "popup_license_info:casino_sports_transition_dialog"
        const val CASINO_LABEL_STYLE = "label:casino_label"
        const val SPORTS_LABEL_STYLE = "label:sports_label"
        const val PROGRESS_STYLE = "activity_indicator_circle_timer:timer"

        const val KEY_TIME_DIFF: String = "timeDiff"
        const val KEY_TIME_PROGRESS: String = "timeProgress"

        /**
         * The scope is stored as its ordinal and read back by index into FragmentScope.values() in
         * the lazy scope property.
         */
        fun create(scope: FragmentScope): DialogFragment {
            return ScopeDialogFragment().apply {
                val arguments = Bundle()
                arguments.putInt(SCOPE_TEXT, scope.ordinal)
                setArguments(arguments)
            }
        }

        // Shows the dialog and suspends until it is destroyed.
        suspend fun show(fragmentManager: FragmentManager, fragmentScope: FragmentScope) {
            // Passing a new Job() means this block's job is not a child of the caller's job.
            withContext(Dispatchers.Main + Job()) {
                create(fragmentScope).show(fragmentManager, "fragment_scope_tag")
            }
            withContext(Dispatchers.Unconfined) {
                // Only one waiting caller is held. A second show() before the first dialog is
                // destroyed replaces the stored continuation.
                suspendCoroutine<Unit> { emitter = it }
            }
        }

        // Resumed in onDestroy to release the pending show() call.
        private var emitter: Continuation<Unit>? = null

    }

    /**
     * Read lazily after the fragment is attached. The !! throws if the lobby config has no entry
     * for SCOPE_DIALOG_STYLE.
     */
    val style: Style by lazy {
        val middleLayer = (requireActivity().application as LobbyApplication).middleLayer
        middleLayer.repository.configs.lobbyCommon[SCOPE_DIALOG_STYLE]!!
    }

    val scope: FragmentScope by lazy {
        FragmentScope.values()[requireArguments().getInt(SCOPE_TEXT)]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scope_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StyleHelper.applyLabelStyle(
            view.findViewById<TextView>(R.id.text),
            style.content[if (scope == FragmentScope.CASINO) CASINO_LABEL_STYLE else SPORTS_LABEL_STYLE]
        )

        StyleHelper.applyImageStyle(view.findViewById<ImageView>(R.id.logo), style.content[LOGO_STYLE])

        view.findViewById<TimerProgressView>(R.id.progress).applyStyle(style.content[PROGRESS_STYLE])
        view.findViewById<TimerProgressView>(R.id.progress).timeFormatOutputText = { "s" }
        // Dismissing on finish leads to onDestroy, which releases the suspended show() call.
        view.findViewById<TimerProgressView>(R.id.progress).setListener(object : TimerProgressView.TimerListener {
            override fun onTimerFinish() {
                dismissAllowingStateLoss()
            }
        })
        // Without saved state the defaults are -1 and 0, which start a fresh countdown. A saved
        // timeDiff of 2500, for example, resumes the timer to end 2500 ms from now with the stored
        // progress.
        val (timeDiff, timeProgress) = Pair(
            savedInstanceState?.getInt(KEY_TIME_DIFF, -1) ?: -1,
            savedInstanceState?.getInt(KEY_TIME_PROGRESS, 0) ?: 0
        )
        if (timeDiff > 0) {
            drawProgress(timeDiff, timeProgress)
        } else {
            drawProgress()
        }
        talkBackInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field after completing it keeps a later onDestroy from resuming the same
        // continuation twice.
        emitter?.complete()
        emitter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the view is already gone, nothing is saved and the next creation starts a fresh
        // countdown.
        val progressView = view?.findViewById<TimerProgressView>(R.id.progress)
        if (progressView != null) {
            outState.putInt(KEY_TIME_DIFF, progressView.getTimeDiff().toInt())
            outState.putInt(KEY_TIME_PROGRESS, progressView.progress)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // blockBackPress is applied to the ComponentDialog so back cannot close it early.
        val dialog = ComponentDialog(requireActivity(), theme)
        dialog.blockBackPress()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so the full-screen layout and the
        // style's background colour are applied here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(StyleHelper.parseColor(style.backgroundColor)))
    }

    private fun talkBackInit() {
        view?.findViewById<View>(R.id.logo)?.let {
            StyleHelper.applyDescription(
                it,
                if (scope == FragmentScope.CASINO)
                    I18N.get("LOBBY_LICENSE_PAGE_CASINO_DESCRIPTION")
                else
                    I18N.get("LOBBY_LICENSE_PAGE_SPORTS_DESCRIPTION")
            )
        }
    }

    /**
     * The default end time is (duration + 1) * 1000 ms after now. For example, a duration of 3
     * gives 4000 ms. Both !! operators throw if the licensee dialog or its duration is missing.
     */
    private fun drawProgress(
            time: Int = ((requireActivity().application as LobbyApplication).middleLayer
                    .repository.licenseeSettings.licenseeDialog!!.duration!! + 1) * 1000,
            storedProgress: Int = 0
    ) {
        view?.findViewById<TimerProgressView>(R.id.progress)?.startTimer(System.currentTimeMillis() + time, storedProgress)
    }

}
