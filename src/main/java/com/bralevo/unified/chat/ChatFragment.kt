/*
 * Hosts a chat screen in which the presenter hands over a view that is placed full-size into a
 * container, while a loading overlay is shown or hidden and an error alert raised on request.
 * Styling from the lobby's common styles is applied once the layout exists. The presenter receives
 * the hosting activity as navigator and a flag telling whether the error alert is already
 * attached. Closing that alert is reported back to the presenter through onAlertButtonClicked.
 */
package com.bralevo.unified.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bralevo.unified.R
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.ui.BaseFragment
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.LoadingView

class ChatFragment : BaseFragment<ChatContract.Presenter, ChatContract.Navigator>(), ChatContract.View, AlertButtonListener {

    private var chatContainer: ViewGroup? = null
    private var loadingView: LoadingView? = null
    
    companion object {
        private const val FM_TAG_CHAT_ERROR = "ChatErrorAlert"
        /**
         * Request id that ties the alert's button callback back to this screen in
         * onAlertButtonClicked.
         */
        private const val ALERT_ID_CHAT_ERROR = 21000
        private const val STYLE_LOADING = "loading"

        fun newInstance(): Fragment {
            return ChatFragment().apply {
                arguments = Bundle()
            }
        }
    }
    

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chatContainer = findViewById(R.id.chat_container)
        loadingView = findViewById(R.id.loading_view)

        // The !! here and elsewhere assume fragment_chat contains both chat_container and
        // loading_view.
        loadingView!!.progressView.isIndeterminate = true
        
        // Apply style
        
        middle.lobbyRepository.commonStyles.getConfigStyle("screen_chat:chat")?.let { mainStyle ->
            StyleHelper.applyViewStyle(chatContainer!!, mainStyle)

            // The loading and progress styles are read only from inside the main style, so if
            // "screen_chat:chat" is missing neither is applied.
            mainStyle.getContentStyle(STYLE_LOADING)?.let { loadingStyle ->
                loadingView!!.background = null // remove background before applying the loading style
                StyleHelper.applyViewStyle(loadingView!!, loadingStyle)
            }
            
            mainStyle.getContentStyle("progress:progress_")?.let { progressStyle ->
                loadingView!!.progressView.applyStyle(progressStyle)
            }
        }
    }

    //region: ChatContract.View

    override fun showChat(webView: View?) {
        // Clearing first keeps at most one chat view in the container; detaching the view from any
        // former parent is needed because addView throws when the child already has a parent.
        chatContainer!!.removeAllViews()
        (webView?.parent as? ViewGroup)?.removeView(webView)
        chatContainer!!.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun showError() {
        Alert.builder()
            .requestId(ALERT_ID_CHAT_ERROR)
            .message(I18N.get("LOBBY_CHAT_ERROR"))
            .positiveButton(I18N.get("LOBBY_POPUP_OK"))
            .show(childFragmentManager, FM_TAG_CHAT_ERROR)
    }

    override fun showProgress() {
        loadingView!!.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        loadingView!!.visibility = View.GONE
    }

    override fun createPresenter(savedInstanceState: Bundle?): ChatContract.Presenter {
        return ChatPresenter(
            this, 
            lifecycleScope, 
            (activity as ChatContract.Navigator?)!!, 
            middle, 
            childFragmentManager.findFragmentByTag(FM_TAG_CHAT_ERROR) != null
        )
    }

    //endregion

    //region: from AlertButtonListener

    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        when (requestId) {
            
            // Only the chat-error request is handled, whatever button was pressed; other request
            // ids are ignored.
            ALERT_ID_CHAT_ERROR -> {
                presenter?.onErrorClosed()
            }
        }
    }

    //endregion
}
