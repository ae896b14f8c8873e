/*
 * Shows a non-cancelable, styled dialog and lets a coroutine wait until the dialog is hidden. The
 * companion's show adds the fragment on the main dispatcher under a fixed tag, then suspends and
 * stores the caller's continuation in a static field. hide removes the fragment by that same tag
 * and resumes the stored continuation with true. Calls must pair, since each show keeps waiting
 * until a later hide. The style is read from the middle layer's common styles once the view has
 * been inflated.
 */
package com.bralevo.unified.dialogs.connectionDialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.LoadingView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckInternetDialog : DialogFragment() {

    /**
     * Resolved on first access through the host activity's application, so it must not be read
     * before the fragment is attached.
     */
    val middleLayer: MiddleLayer by lazy { (requireActivity().application as LobbyApplication).middleLayer }

    /**
     * These lazy lookups read view. If first touched before onCreateView returns, they yield null,
     * and lazy keeps that null for the fragment's lifetime.
     */
    val rootLayer by lazy { view?.findViewById<LinearLayout>(R.id.root_layout) }
    val titleView by lazy { view?.findViewById<AppCompatTextView>(R.id.title_textview) }
    val loadingView by lazy { view?.findViewById<LoadingView>(R.id.loading_view) }

    val negativeButton by lazy { view?.findViewById<AppCompatButton>(R.id.negative_button) }
    val neutralButton by lazy { view?.findViewById<AppCompatButton>(R.id.neutral_button) }
    val positiveButton by lazy { view?.findViewById<AppCompatButton>(R.id.positive_button) }

    lateinit var screenStyle: Style

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.Theme_AlertDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_connect_dialog,
            container,
            false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This blocks back-press and outside-touch dismissal, so the dialog goes away only through
        // hide.
        isCancelable = false

        // The style has to be applied here, after inflation, because StyleHelper works on the
        // inflated view hierarchy.
        screenStyle = middleLayer.repository.commonStyles.requireConfigStyle("alert:alert_")
        StyleHelper.applyViewStyle(view, screenStyle)
    }

    companion object {
        /**
         * Holds one waiting caller at a time. A second show replaces the stored continuation with
         * its own.
         */
        private var resultContinuation: Continuation<Boolean>? = null

        suspend fun show(activity: Activity): Boolean {
            // A host that is not a FragmentActivity gets false straight away, with nothing shown
            // and no suspension.
            if (activity !is FragmentActivity) return false
            withContext(Dispatchers.Main) {
                if (activity is FragmentActivity) {
                    val dialog = CheckInternetDialog()
                    dialog.show(activity.supportFragmentManager, "CheckInternetDialog")
                }
            }

            // The caller stays suspended until hide resumes it, so the only value returned on this
            // path is true.
            return suspendCoroutine {
                resultContinuation = it
            }
        }

        fun hide(activity: Activity) {
            if (activity is FragmentActivity) {
                val dialog = activity.supportFragmentManager.findFragmentByTag("CheckInternetDialog") as? DialogFragment
                dialog?.dismissAllowingStateLoss()
            }
            // The field is cleared before resuming. A repeated hide then finds null and skips the
            // resume, which would otherwise throw on a continuation already resumed.
            val continuation = resultContinuation
            resultContinuation = null
            continuation?.resume(true)
        }
    }
}
