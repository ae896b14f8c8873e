/*
 * Shows a non-cancelable, config-styled dialog for a GeoComply check that switches between a
 * progress state and an error state with an optional retry button. onViewCreated reads the retry
 * allowance and screen style from the application's middle layer, draws either the error passed in
 * arguments or progress, then builds a GeoComplyViewModel and collects its UI state flow, routing
 * ShowProgress, Close and Error to drawProgress, close and drawFail. The close and retry buttons
 * forward to the view model. A companion-level shared flow lets outside code ask every dialog
 * instance still collecting it to cancel through its view model.
 */
package com.bralevo.unified.dialogs.geocomply

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.features.geocomply.GeoComplyException
import com.bralevo.middle.features.geocomply.GeoComplyHelper
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.multiple.MultipleGamesActivity
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.ProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.TimeoutException
import kotlin.properties.Delegates

class GeoComplyDialog : DialogFragment() {

    /**
     * Remaining retry offers, seeded from the helper's retryCount and decremented on each
     * drawFail.
     */
    private var count = 0
    /**
     * Delegates.notNull throws if read before it is assigned in onViewCreated, so drawFail and
     * drawProgress must only run after the style is loaded.
     */
    private var screenStyle: Style by Delegates.notNull()
    private var geoComplyHelper: GeoComplyHelper by Delegates.notNull()
    private var viewModel: GeoComplyViewModel by Delegates.notNull()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.Theme_AlertDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_geocomply, container, false)
    }

    @OptIn(InternalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressView = view.findViewById<ProgressView>(R.id.progressView)
        val rootLayout = view.findViewById<ViewGroup>(R.id.rootLayout)
        val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
        val descriptionTextView = view.findViewById<TextView>(R.id.description_text_view)
        val errorText = view.findViewById<AppCompatTextView>(R.id.error_text)
        val negativeButton = view.findViewById<AppCompatButton>(R.id.negativeButton)
        val positiveButton = view.findViewById<AppCompatButton>(R.id.positiveButton)
        progressView.isIndeterminate = true
        // Back press and outside taps cannot dismiss the dialog, so it goes away only through
        // close().
        isCancelable = false

        count = (requireActivity().application as LobbyApplication)
            .middleLayer.geoComplyHelper.retryCount

        screenStyle = (requireActivity().application as LobbyApplication)
            .middleLayer.repository.commonStyles.requireConfigStyle("alert_geocomply:alert_geocomply_")

        val progressStyle = screenStyle.getContentStyle("activity_indicator:activity_indicator_")
        if (progressStyle != null) {
            progressView.applyStyle(progressStyle)
        }
        StyleHelper.applyViewStyle(rootLayout, screenStyle)
        StyleHelper.applyLabelStyle(
            titleTextView, screenStyle.getContentStyle("label:title")
        )
        StyleHelper.applyLabelStyle(
            descriptionTextView, screenStyle.getContentStyle("label:text")
        )
        val errorStyle = screenStyle.getContentStyle("textview:geocomply_error_view")
        // The screen's corner radius is copied onto each content style before it is applied, so
        // the error view and both buttons match the dialog's rounding.
        errorStyle?.let { it.cornerRadius = screenStyle.cornerRadius }
        StyleHelper.applyButtonStyle(errorText, errorStyle)

        val closeStyle = screenStyle.getContentStyle("button:button_close")
        closeStyle?.let { it.cornerRadius = screenStyle.cornerRadius }
        StyleHelper.applyButtonStyle(negativeButton, closeStyle)

        val retryStyle = screenStyle.getContentStyle("button:button_retry")
        retryStyle?.let { it.cornerRadius = screenStyle.cornerRadius }
        StyleHelper.applyButtonStyle(positiveButton, retryStyle)

        negativeButton.setOnClickListener {
            viewModel.cancel()
        }
        positiveButton.setOnClickListener {
            viewModel.retry()
        }

        // A non-empty errors argument opens the dialog in its failure state, while an empty or
        // absent one shows progress. The same flag is passed to the view model.
        var isFail = false
        arguments?.let {
            val errors = it[ERRORS]
            if (errors != null) {
                isFail = (errors as String).isNotEmpty()
                if (isFail) {
                    drawFail(errors)
                }
            }
        }
        if (!isFail) {
            drawProgress()
        }

        geoComplyHelper = (requireActivity().application as LobbyApplication)
            .middleLayer.geoComplyHelper

        // The factory ignores modelClass and builds a GeoComplyViewModel. The provider returns an
        // existing instance from this fragment's store when there is one, so isFail only affects
        // the first creation.
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProviders.of(this,
            object : ViewModelProvider.NewInstanceFactory() {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return GeoComplyViewModel(geoComplyHelper, isFail) as T
                }
            }).get(GeoComplyViewModel::class.java)

        // Collected in the fragment's lifecycleScope, so collection stops when the fragment is
        // destroyed. catch logs upstream errors and ends the collection.
        viewModel.geoComplyUiStateFlow
            .onEach {
                when {
                    it == GeoComplyUiState.ShowProgress -> {
                        drawProgress()
                    }
                    it is GeoComplyUiState.Close -> {
                        close(it.failed)
                    }
                    it is GeoComplyUiState.Error -> {
                        val throwable = it.throwable
                        // GeoComplyException errors become a message built by the helper, and
                        // timeouts use a localized text. Any other error shows its own message,
                        // and nothing is drawn when that message is null.
                        when (throwable) {
                            is GeoComplyException -> {
                                drawFail(geoComplyHelper.transformErrorListToMessage(throwable.errors))
                            }
                            is TimeoutException -> {
                                drawFail(I18N.get("LOBBY_GEOCOMPLY_TIMEOUT_ERROR"))
                            }
                            else -> {
                                throwable.message?.let { message -> drawFail(message) }
                            }
                        }
                    }
                }
            }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(lifecycleScope)

        // An outside close request goes through viewModel.cancel rather than dismissing the dialog
        // directly.
        closeSubject
            .onEach {
                viewModel.cancel()
            }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(lifecycleScope)
    }

    private fun close(failed : Boolean) {
        // A failed close inside MultipleGamesActivity also force-closes that activity.
        if (failed && activity is MultipleGamesActivity) {
            (activity as MultipleGamesActivity).closeForce()
        }

        // The state-loss variant does not throw when the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    private fun drawFail(error: String) {
        view?.findViewById<View>(R.id.error_text)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.error_text)?.text = error
        view?.findViewById<View>(R.id.progressView)?.visibility = View.GONE
        val closeButton = view?.findViewById<AppCompatButton>(R.id.negativeButton)

        val closeStyle = screenStyle.getContentStyle("button:button_close")
        closeStyle?.let { it.cornerRadius = screenStyle.cornerRadius }
        StyleHelper.applyButtonStyle(closeButton, closeStyle)

        // The error is written back into arguments, so a recreated dialog opens again in the
        // failure state with the same text.
        arguments?.putString(ERRORS, error)
        // the retry button is offered while retries remain
        if (count-- > 0) {
            view?.findViewById<View>(R.id.positiveButton)?.visibility = View.VISIBLE
        }
        view?.invalidate()
    }

    private fun drawProgress() {
        view?.findViewById<View>(R.id.error_text)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progressView)?.visibility = View.VISIBLE
        val closeButton = view?.findViewById<AppCompatButton>(R.id.negativeButton)
        val closeStyle = screenStyle.getContentStyle("button:button_close")
        if (closeButton != null && closeStyle != null) {
            // In the progress state the close button's background is rebuilt from the close style,
            // unlike drawFail, which reapplies the whole button style.
            closeButton.background = StyleHelper.createButtonBackgroundDrawable(
                requireContext(),
                closeStyle, false,
                false, true, true)
        }

        // Retry is hidden while a check is running, and only drawFail can show it again.
        view?.findViewById<View>(R.id.positiveButton)?.visibility = View.GONE
    }

    companion object {
        val TAG: String = "GeoComplyDialog"
        val ERRORS = "errors"

        /**
         * Shared by all dialog instances. With the default MutableSharedFlow settings there is no
         * replay, so a close sent while no dialog is collecting is lost.
         */
        val closeSubject = MutableSharedFlow<Unit>()

        @OptIn(InternalCoroutinesApi::class)
        fun close() {
            closeSubject.onNext(Unit)
        }

        /**
         * Builds a dialog whose errors argument decides its starting state. An empty string starts
         * with progress.
         */
        fun getDialog(errors : String) : DialogFragment {
            val bundle = Bundle()
            bundle.putString(ERRORS, errors)
            val dialog = GeoComplyDialog()
            dialog.arguments = bundle

            return dialog
        }
    }
}
