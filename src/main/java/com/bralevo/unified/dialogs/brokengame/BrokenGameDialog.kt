/*
 * Shows a dialog that lists games looked up from the ids it is given, and lets the user resume the
 * selected game or dismiss the dialog. The two companion show overloads, one for the framework
 * FragmentManager and one for AndroidX, skip showing when a fragment with the shared tag already
 * exists. Otherwise they pack the de-duplicated ids and two flags into arguments and create the
 * native or support dialog. The instance methods mirror fragment lifecycle callbacks, and
 * onViewCreated must run before onSaveInstanceState because the adapter is created there. Both
 * buttons dismiss the dialog and report to the dialog's listener.
 */
package com.bralevo.unified.dialogs.brokengame

import android.app.FragmentManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.StyleHelper

class BrokenGameDialog(val dialog: BrokenGameDialogAbstract) {

    companion object {
        private const val gamesKey = "gamesKey"
        private const val isForceKey = "isForceKey"
        private const val KEY_SWITCHING_FROM_FUN_TO_DEMO = "switchingFromFunToDemo"

        private fun createDialogNative(args: Bundle) = BrokenGameDialogNative().apply {
            arguments = args
        }

        private fun createDialogSupport(args: Bundle) = BrokenGameDialogSupport().apply {
            arguments = args
        }

        /**
         * Checks the same tag that show uses, so a second show call while one dialog is attached
         * does nothing.
         */
        private fun isBrokenGameDialogShown(fragmentManager: FragmentManager): Boolean = fragmentManager.findFragmentByTag(
            "wbrokenGameDialogTag") != null

        private fun isBrokenGameDialogShown(fragmentManager: androidx.fragment.app.FragmentManager) : Boolean = fragmentManager.findFragmentByTag(
            "wbrokenGameDialogTag") != null

        /**
         * distinct() drops repeated ids, so ["x","y","x"] becomes ["x","y"] and each game is
         * listed once.
         */
        fun show(fragmentManager: FragmentManager, games: List<String>, isForce: Boolean, switchingFromFunToReal: Boolean = false) {
            if (!isBrokenGameDialogShown(fragmentManager)) {
                val args = Bundle()
                args.putBoolean(isForceKey, isForce)
                args.putStringArray(gamesKey, games.distinct().toTypedArray())
                args.putBoolean(KEY_SWITCHING_FROM_FUN_TO_DEMO, switchingFromFunToReal)
                createDialogNative(args).showAllowingStateLoss(fragmentManager,
                    "wbrokenGameDialogTag")
            }
        }

        /**
         * Same steps as the framework overload, but it builds BrokenGameDialogSupport for an
         * AndroidX FragmentManager.
         */
        fun show(fragmentManager: androidx.fragment.app.FragmentManager, games: List<String>, isForce: Boolean, switchingFromFunToReal: Boolean = false) {
            if (!isBrokenGameDialogShown(fragmentManager)) {
                val args = Bundle()
                args.putBoolean(isForceKey, isForce)
                args.putStringArray(gamesKey, games.distinct().toTypedArray())
                args.putBoolean(KEY_SWITCHING_FROM_FUN_TO_DEMO, switchingFromFunToReal)
                createDialogSupport(args).showAllowingStateLoss(fragmentManager,
                    "wbrokenGameDialogTag")
            }
        }
    }

    /**
     * Set only in onViewCreated; reading it earlier, as onSaveInstanceState does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BrokenGamesAdapter

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_broken_game, container, false);
    }

    fun onSaveInstanceState(bundle: Bundle) {
        adapter.onSaveInstanceState(bundle)
    }

    fun onViewCreated(view: View, savedInstanceState: Bundle?, arguments: Bundle?) {
        val app = dialog.dialogActivity.application as LobbyApplication
        val middleLayer = app.middleLayer
        val commonStyles = middleLayer.lobbyRepository.commonStyles
        val style = commonStyles.requireConfigStyle("alert:alert_")

        // info holds the force flag: when true, the title uses the force text and the later button
        // is hidden. Null arguments or a missing key give false.
        val info = arguments?.getBoolean(isForceKey) ?: false
        // The ids are required: null arguments or a missing games array throws here, so the dialog
        // must be built through show.
        val ids = arguments!!.getStringArray(gamesKey)!!
        val isFromFunToDemo = arguments.getBoolean(KEY_SWITCHING_FROM_FUN_TO_DEMO, false)
        val games = ArrayList<LobbyGameInfo>()
        // Ids with no matching lobby game are dropped, so games can be shorter than ids or even
        // empty.
        for (brokenGame in ids) {
            val game = middleLayer.gamesRepository.getLobbyGame(brokenGame)
            game?.let {
                games.add(game)
            }
        }

        val rootLayout = view.findViewById<ViewGroup>(R.id.rootLayout)
        val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
        val gamesView = view.findViewById<RecyclerView>(R.id.gamesListView)
        val negativeButton = view.findViewById<Button>(R.id.negativeButton)
        val positiveButton = view.findViewById<Button>(R.id.positiveButton)

        // Items scroll horizontally; the adapter receives both the normal item size and the
        // selected item size in pixels.
        gamesView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(gamesView.context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        val size = gamesView.context.resources.getDimensionPixelOffset(R.dimen.broken_game_item_size)
        val selectedSize = gamesView.context.resources.getDimensionPixelOffset(R.dimen.broken_game_selected_item_size)

        val placeholderUrl = middleLayer.repository.configs.layoutInfo.placeholderImage ?: ""

        adapter = BrokenGamesAdapter(size, selectedSize, games,
            middleLayer.repository.userInfo.isLoggedIn, style, placeholderUrl, middleLayer.repository.configs.layoutInfo.placeholderBgColor)
        gamesView.adapter = adapter
        // Restored only after the new adapter exists, so the state written by onSaveInstanceState
        // is put back into this adapter.
        if (savedInstanceState != null) {
            adapter.onRestoreInstanceState(savedInstanceState)
        }
        StyleHelper.applyViewStyle(rootLayout,
            style.getContentStyle("view:alert_content"))
        StyleHelper.applyLabelStyle(titleTextView,
            style.getContentStyle("label:alert_title"))
        titleTextView?.text = I18N.get(if (info) "LOBBY_BROKEN_GAME_DIALOG_TITLE_FORCE" else "LOBBY_BROKEN_GAME_DIALOG_TITLE")
        negativeButton?.visibility = if (info) View.GONE else View.VISIBLE

        positiveButton?.text = I18N.get("LOBBY_BUTTON_RESUME")
        val positiveButtonStyle =
            style.getContentStyle("button:alert_positive_button")
        // The button style and its generated background are applied only when the style defines
        // this entry; otherwise the layout defaults stay.
        positiveButtonStyle?.let {
            StyleHelper.applyButtonStyle(positiveButton, positiveButtonStyle)

            positiveButton?.background =
                StyleHelper.createButtonBackgroundDrawable(dialog.dialogActivity,
                    positiveButtonStyle,
                    false,
                    false,
                    true,
                    info)
        }

        negativeButton?.text = I18N.get("LOBBY_BUTTON_LATER")
        val negativeButtonStyle =
            style.getContentStyle("button:alert_negative_button")
        negativeButtonStyle?.let {
            StyleHelper.applyButtonStyle(negativeButton, negativeButtonStyle)

            negativeButton?.background =
                StyleHelper.createButtonBackgroundDrawable(dialog.dialogActivity,
                    negativeButtonStyle,
                    false,
                    false,
                    false,
                    true)
        }
        // Dismisses the dialog first, then reports the negative button with the switching flag
        // under "switchingFromFunToReal"; with no listener, nothing is reported.
        negativeButton.setOnClickListener {
            dialog.dismissDialog()
            dialog.listener?.onAlertButtonClicked(AlertDialogConstants.ALERT_ID_BROKEN_GAME,
                AlertDialogConstants.BUTTON_NEGATIVE_ID, bundleOf("switchingFromFunToReal" to isFromFunToDemo))
        }

        // Reports the positive button with the chosen game id under "brokenGameKey" and the same
        // switching flag as the negative button.
        positiveButton.setOnClickListener {
            dialog.dismissDialog()
            val args = Bundle().apply {
                // Reads the game at the adapter's selected index; if no listed id resolved, games
                // is empty and no game id is passed.
                putString("brokenGameKey", games.getOrNull(adapter.selectedItem)?.id)
                putBoolean("switchingFromFunToReal", isFromFunToDemo)
            }
            dialog.listener?.onAlertButtonClicked(AlertDialogConstants.ALERT_ID_BROKEN_GAME,
                AlertDialogConstants.BUTTON_POSITIVE_ID, args)
        }
    }
}
