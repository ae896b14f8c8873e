/*
 * Puts up the lobby's dialogs, alerts, popups and toaster messages from one entry point, mostly by
 * filling an Alert builder with I18N text, a request id and button ids, then showing it on a
 * FragmentManager under a tag. The tag is the link between calls: isDialogShown, hideDialog,
 * closePopupMessage and the skip-if-duplicate check all look the dialog up by the tag it was shown
 * under. The one piece of shared state is showInLobbyQueue, which is filled by showMessageInLobby
 * when the caller is not a LobbyActivity. It is drained only by onLobbyResume, so queued messages
 * wait until that call. Some dialog kinds (broken game, GeoComply, phone verification, Slovakian
 * regulation, time limit, scope) are handed straight to their own classes' show methods.
 */
package com.bralevo.unified.dialogs

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.bralevo.middle.features.fragmentscope.FragmentScopeHelper
import com.bralevo.middle.features.phoneverification.PhoneVerificationHelper
import com.bralevo.unified.LobbyActivity
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.dialogs.AlertDialogConstants
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.dialogs.DialogType
import com.bralevo.unified.commons.dialogs.PopupContainerProvider
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.dialogs.alert.AlertDialogFragmentSupport
import com.bralevo.unified.dialogs.brokengame.BrokenGameDialog
import com.bralevo.unified.dialogs.geocomply.GeoComplyDialog
import com.bralevo.unified.dialogs.nickname.NicknameMessageDialog
import com.bralevo.unified.dialogs.phoneverification.PhoneVerificationProgressDialog
import com.bralevo.unified.dialogs.popupmessages.EngagementDialogSupport
import com.bralevo.unified.dialogs.scope.ScopeDialogFragment
import com.bralevo.unified.dialogs.slovakia.SlovakianRegulationDialog
import com.bralevo.unified.dialogs.toaster.dialog.ToasterMessageDialog
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import java.util.LinkedList
import java.util.Queue

class CommonDialogsImpl : CommonDialogs {

    /**
     * Snapshot of one showMessageInLobby request, kept so that onLobbyResume can replay it with
     * the same arguments later.
     */
    class DialogData(val tag: String?, val requestId: Int, val message: String, val extras: Bundle?, val withNegative: Boolean, val skipIfDuplicateTag: Boolean)

    // Messages requested outside the lobby, shown once the lobby resumes
    private val showInLobbyQueue: Queue<DialogData> = LinkedList()

    /**
     * Fluent builder returned by builder(); it is an inner class so that show() can reach the
     * outer showDialog. Every setter returns the same instance, and nothing is shown until show()
     * is called.
     */
    inner class BuilderImpl : CommonDialogs.Builder {
        /**
         * Defaults when a setter is never called: null tag, null message, plain text (isHtml
         * false), requestId 0 and no buttons or extras.
         */
        private var tag: String? = null
        private var message: String? = null

        /**
         * Picks how createAlertBuilder passes the message: as contentData when true, as message
         * when false.
         */
        private var isHtml = false
        private var requestId = 0

        /**
         * A null title means createAlertBuilder adds no positive button and no positive button id.
         */
        private var positiveButtonTitle: String? = null

        private var negativeButtonTitle: String? = null

        private var extras: Bundle? = null


        override fun tag(tag: String?): CommonDialogs.Builder {
            this.tag = tag
            return this
        }

        override fun message(message: String?): CommonDialogs.Builder {
            this.message = message
            return this
        }

        override fun html(isHtml: Boolean): CommonDialogs.Builder {
            this.isHtml = isHtml
            return this
        }

        override fun requestId(requestId: Int): CommonDialogs.Builder {
            this.requestId = requestId
            return this
        }

        override fun positiveButton(positiveButtonTitle: String?): CommonDialogs.Builder {
            this.positiveButtonTitle = positiveButtonTitle
            return this
        }

        override fun negativeButton(negativeButton: String?): CommonDialogs.Builder {
            negativeButtonTitle = negativeButton
            return this
        }

        override fun extras(extras: Bundle?): CommonDialogs.Builder {
            this.extras = extras
            return this
        }

        /**
         * Reads the fields at call time, so calling show() twice on one builder adds two dialogs
         * with the same settings.
         */
        override fun show(activity: FragmentActivity) {
            showDialog(activity.supportFragmentManager, message, isHtml, requestId, tag, positiveButtonTitle, negativeButtonTitle, extras)
        }
    }

    /**
     * Each call returns a fresh BuilderImpl, so settings never leak from one dialog to the next.
     */
    override fun builder(): CommonDialogs.Builder {
        return BuilderImpl()
    }

    override fun showNickNameMessage(fragmentManager: FragmentManager, withError: Boolean) {
        NicknameMessageDialog.show(fragmentManager, withError)
    }

    override fun showNickNameMessage(activity: FragmentActivity, withError: Boolean) {
        NicknameMessageDialog.show(activity, withError)
    }

    /**
     * The message string goes into the arguments under DIALOG_INFO_JSON, and dialogId doubles as
     * the fragment tag that closePopupMessage uses later.
     */
    override fun showPopupMessage(activity: FragmentActivity, message: String, dialogId: String, onCloseListener: CommonDialogs.OnCloseListener) {
        val dialog = EngagementDialogSupport()
        val args = Bundle()
        args.putString(DIALOG_INFO_JSON, message)
        dialog.arguments = args
        dialog.show(activity.supportFragmentManager, dialogId)
        // Set after show(); DialogFragment.show only commits a transaction, so the dialog is not
        // created yet when the listener is assigned.
        dialog.onCloseListener = onCloseListener
    }

    /**
     * Removes whatever fragment carries dialogId; an unknown id does nothing.
     */
    override fun closePopupMessage(activity: FragmentActivity, dialogId: String) {
        val fragment = activity.supportFragmentManager.findFragmentByTag(dialogId)
        if (fragment != null) {
            // commitAllowingStateLoss lets the close go through even after the activity has saved
            // its state, where a plain commit would throw.
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Shows messages in one shared toaster fragment placed in the activity's popup container, not
     * in a dialog window. Empty input, a non-resumed activity or an activity that is not a
     * PopupContainerProvider all return without showing anything, and those messages are dropped
     * rather than queued.
     */
    override fun showToasterMessageDialog(activity: FragmentActivity, messages: ArrayList<String>) {
        if (messages.isEmpty()) {
            return
        }
        // Both branches apply the same test: below RESUMED, the call logs an error and returns.
        if (activity is AppCompatActivity) {
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                Logger.e("ToasterDialog is skipped due to activity is not resumed")
                return
            }
        } else if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Logger.e("ToasterDialog is skipped due to activity is not resumed")
            return
        }
        // The whole list is stored under DIALOG_INFO_JSON, the same key showPopupMessage uses for
        // a single JSON string.
        val args = Bundle()
        args.putStringArrayList(DIALOG_INFO_JSON, messages)
        if (activity is PopupContainerProvider) {
            val provider = activity as PopupContainerProvider
            // The first call creates the toaster fragment; later calls reuse it while it stays
            // attached under TOASTER_FRAGMENT_TAG.
            if (provider.provideFragmentManager().findFragmentByTag(TOASTER_FRAGMENT_TAG) == null) {
                val toasterMessageDialog: Fragment = ToasterMessageDialog()
                toasterMessageDialog.arguments = args
                // A plain commit() throws IllegalStateException once the state has been saved, and
                // the resumed check above runs before it.
                provider.provideFragmentManager().beginTransaction().add(provider.popupFragmentContainerId, toasterMessageDialog, TOASTER_FRAGMENT_TAG).commit()
            } else {
                // The toaster is looked up again for each message, and the safe call skips a
                // message if the fragment is not found. For example, ["a","b"] leads to
                // showToaster("a") and then showToaster("b").
                for (message in messages) {
                    val toasterMessageDialog = provider.provideFragmentManager().findFragmentByTag(TOASTER_FRAGMENT_TAG) as ToasterMessageDialog?
                    toasterMessageDialog?.showToaster(message)
                }
            }
        }
    }

    /**
     * Counterpart of showToasterMessageDialog; it finds the fragment through the same tag constant
     * and removes it with state loss allowed.
     */
    override fun closeToasterMessageDialog(activity: FragmentActivity) {
        val fragment = activity.supportFragmentManager.findFragmentByTag(TOASTER_FRAGMENT_TAG)
        if (fragment != null) {
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    override fun showLogoutDialog(activity: FragmentActivity, tag: String?) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_LOGOUT)
        showAlert(activity, tag, builder
            .message(I18N.get("LOBBY_GAME_GAME_LOGOUT_CONFIRMATION_MESSAGE"))
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_MENU_LOGOUT"))
            .negativeButtonId(AlertDialogConstants.BUTTON_NEGATIVE_ID)
            .negativeButton(I18N.get("LOBBY_POPUP_NO")))
    }

    /**
     * The "don't show again" checkbox starts unchecked.
     */
    override fun showGameExitDialog(activity: FragmentActivity, tag: String) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_CLOSE_GAME)
        showAlert(activity, tag, builder
            .message(I18N.get("LOBBY_GAME_GAME_EXIT_CONFIRMINATION_MESSAGE"))
            .checkbox(I18N.get("LOBBY_GAME_GAME_EXIT_CONFIRMATION_DONT_SHOW_AGAIN"), false)
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_POPUP_YES"))
            .negativeButtonId(AlertDialogConstants.BUTTON_NEGATIVE_ID)
            .negativeButton(I18N.get("LOBBY_POPUP_NO")))
    }

    /**
     * isRealMode switches both the text and the positive label. With true, the dialog shows the
     * real-mode message and a deposit button; with false, the plain message and a yes button. The
     * negative button is "no" in both cases.
     */
    override fun showInsufficientBalanceDialog(activity: FragmentActivity, tag: String?, isRealMode: Boolean) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_INSUFFICIENT_BALANCE)
        showAlert(activity, tag, builder
            .message(I18N.get(if (isRealMode) "LOBBY_GAME_INSUFFICIENT_REAL_MODE_MESSAGE" else "LOBBY_GAME_INSUFFICIENT_MESSAGE"))
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get(if (isRealMode) "LOBBY_POPUP_DEPOSIT" else "LOBBY_POPUP_YES"))
            .negativeButtonId(AlertDialogConstants.BUTTON_NEGATIVE_ID)
            .negativeButton(I18N.get("LOBBY_POPUP_NO")))
    }

    /**
     * Goes through the five-argument showMessageDialog, so the dialog has only an OK button and no
     * extras.
     */
    override fun showConnectionLostDialog(activity: FragmentActivity, tag: String?) {
        showMessageDialog(activity, tag, AlertDialogConstants.ALERT_ID_CONNECTION_LOST, I18N.get("LOBBY_GAME_CONNECTION_LOST_MESSAGE"), null)
    }

    /**
     * Uses accept and decline button ids instead of positive and negative, so whoever handles the
     * result tells the choice apart by those ids, with the extras passed back alongside.
     */
    override fun showBonusMessageAcceptableDialog(activity: FragmentActivity, tag: String, message: String, extras: Bundle) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_BONUS_ACCEPTABLE_MESSAGE).message(message).extras(extras)
        showAlert(activity, tag, builder
            .positiveButtonId(AlertDialogConstants.BUTTON_ACCEPT_ID)
            .positiveButton(I18N.get("LOBBY_POPUP_ACCEPT"))
            .negativeButtonId(AlertDialogConstants.BUTTON_DECLINE_ID)
            .negativeButton(I18N.get("LOBBY_POPUP_DECLINE")))
    }

    /**
     * Overload for callers holding an activity; it also passes switchingFromFunToReal, which the
     * FragmentManager overload further down does not.
     */
    override fun showBrokenGameDialog(activity: FragmentActivity, games: List<String>, isForce: Boolean, switchingFromFunToReal: Boolean) {
        val supportFragmentManager = activity.supportFragmentManager
        BrokenGameDialog.show(supportFragmentManager, games, isForce, switchingFromFunToReal)
    }

    override fun showAgeVerificationDialog(activity: FragmentActivity) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_AGE_VERIFICATION)
        // Shares "ageVerificationDialogTag" with showConfirmAgeDialog, so isDialogShown or
        // hideDialog with that tag cannot tell the two dialogs apart.
        showAlert(activity, "ageVerificationDialogTag", builder
            .message(I18N.get("LOBBY_AGE_VERIFICATION_DIALOG_MESSAGE"))
            .messageGravity(Gravity.CENTER)
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_AGE_VERIFICATION_DIALOG_YES_BUTTON")))
    }

    override fun showUserPolicyDialog(activity: FragmentActivity) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_USER_POLICY)
        showAlert(activity, "userPolicyDialogTag", builder
            .message(I18N.get("LOBBY_USER_POLICY_DIALOG_MESSAGE"))
            .messageGravity(Gravity.CENTER)
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_BUTTON_OK")))
    }

    override fun showUserVerificationDialog(activity: FragmentActivity) {
        // No requestId is set on this builder, unlike most of the other alerts here.
        val builder = Alert.builder()
        showAlert(activity, "userVerificationDialogTag", builder
            .message(I18N.get("LOBBY_POPUP_BUSINESS_PHASE"))
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_POPUP_OK")))
    }

    override fun showConfirmAgeDialog(activity: FragmentActivity) {
        val builder = Alert.builder()
        // Here the requestId is set in the middle of the chain. Because the builder returns
        // itself, this has the same effect as setting it first.
        showAlert(activity, "ageVerificationDialogTag", builder
            .title(I18N.get("LOBBY_AGE_VERIFICATION_IN_DEMO_HEADER"))
            .requestId(AlertDialogConstants.ALERT_ID_CONFIRM_AGE)
            .message(I18N.get("LOBBY_AGE_VERIFICATION_IN_DEMO_MESSAGE"))
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_AGE_VERIFICATION_IN_DEMO_CONFIRMATION"))
            .negativeButtonId(AlertDialogConstants.BUTTON_NEGATIVE_ID)
            .negativeButton(I18N.get("LOBBY_AGE_VERIFICATION_IN_DEMO_DECLINE")))
    }

    /**
     * Only a positive title is set, with no positiveButtonId; the FragmentManager overload near
     * the end builds the same alert.
     */
    override fun showAfterLoginMessage(activity: FragmentActivity) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_AFTER_LOGIN_POPUP)
        showAlert(activity, "AFTER_LOGIN_DIALOG_TAG", builder
            .message(I18N.get("LOBBY_AFTER_LOGIN_MESSAGE"))
            .positiveButton(I18N.get("LOBBY_BUTTON_OK")))
    }

    /**
     * The activity and FragmentManager overloads build the same alert under the same tag,
     * "AFTER_KRISE_PENDING_TAG".
     */
    override fun showKRisePendingDialog(activity: FragmentActivity) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_KRISE_PENDING_POPUP)
        showAlert(activity, "AFTER_KRISE_PENDING_TAG", builder
            .message(I18N.get("LOBBY_KRISE_PENDING_MESSAGE"))
            .positiveButton(I18N.get("LOBBY_BUTTON_OK"))
            .negativeButton(I18N.get("LOBBY_BUTTON_LATER")))
    }

    override fun showKRisePendingDialog(fragmentManager: FragmentManager) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_KRISE_PENDING_POPUP)
        builder
            .message(I18N.get("LOBBY_KRISE_PENDING_MESSAGE"))
            .positiveButton(I18N.get("LOBBY_BUTTON_OK"))
            .negativeButton(I18N.get("LOBBY_BUTTON_LATER"))
            .show(fragmentManager, "AFTER_KRISE_PENDING_TAG")
    }

    /**
     * Only the positive button gets an id; the "no" button is added with a title alone.
     */
    override fun showLaunchGameConfirmationMessage(activity: FragmentActivity, extras: Bundle?) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_MULTIPLE_GAME_LAUNCH_GAME_CONFIRMATION)
        showAlert(activity, "showLaunchGameConfirmationMessage", builder
            .message(I18N.get("MULTI_GAME_LAUNCH_GAME_CONFIRMATION_MESSAGE"))
            .positiveButton(I18N.get("LOBBY_POPUP_YES"))
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .negativeButton(I18N.get("LOBBY_POPUP_NO"))
            .extras(extras))
    }

    /**
     * Joins the names with ", " and puts the singular or plural "unavailable" text after them. For
     * example, ["Alpha","Beta"] gives "Alpha, Beta " plus GAMES_UNAVAILABLE, while ["Alpha"] gives
     * "Alpha " plus GAME_UNAVAILABLE.
     */
    override fun showGamesNotAvailableMessage(activity: FragmentActivity, gameNames: List<String>) {
        val gameList = StringBuilder()
        var i = 0
        while (i < gameNames.size) {
            gameList.append(gameNames[i])
            // The separator is skipped after the last name, so the joined list never ends with ",
            // ".
            if (i + 1 != gameNames.size) gameList.append(", ")
            i++
        }
        // An empty list is not more than one, so it takes the singular key, and the message then
        // starts with a space.
        val msg = String.format("%1\$s %2\$s",
            gameList.toString(),
            if (gameNames.size > 1) I18N.get("GAMES_UNAVAILABLE") else I18N.get("GAME_UNAVAILABLE"))

        showAlert(activity, "showGamesNotAvailableMessage", Alert.builder()
            .message(msg).positiveButton(I18N.get("LOBBY_POPUP_OK")))
    }

    override fun showLocationProgressDialog(errors: String, supportFragmentManager: FragmentManager) {
        val fragment = GeoComplyDialog.getDialog(errors)
        fragment.show(supportFragmentManager, GeoComplyDialog.TAG)
    }

    override fun interruptProgressDialog() {
        GeoComplyDialog.close()
    }

    override fun showPhoneVerificationError(activity: FragmentActivity, message: String) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_PHONE_VERIFICATION_ERROR)
            .message(message)
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_BUTTON_OK"))
        // The tag is the simple name of PhoneVerificationHelper, which is a named class, so the
        // tag is "PhoneVerificationHelper".
        showAlert(activity, PhoneVerificationHelper::class.simpleName, builder)
    }

    /**
     * Shows the message now only if the caller is a LobbyActivity. Otherwise the request waits in
     * showInLobbyQueue until onLobbyResume runs. The queue keeps every entry, including repeats.
     */
    override fun showMessageInLobby(activity: FragmentActivity, tag: String?, requestId: Int, message: String, extras: Bundle?, withNegative: Boolean, skipIfDuplicateTag: Boolean) {
        if (activity is LobbyActivity) {
            showMessageDialog(activity, tag, requestId, message, extras, withNegative, skipIfDuplicateTag)
        } else {
            showInLobbyQueue.add(DialogData(tag, requestId, message, extras, withNegative, skipIfDuplicateTag))
        }
    }

    /**
     * Replays queued requests in insertion order on whatever activity is passed in.
     * showMessageDialog never writes to the queue, so iterating over it here is not disturbed. If
     * a show throws, clear() is never reached and the entries stay queued.
     */
    override fun onLobbyResume(activity: FragmentActivity) {
        // Each entry's duplicate check asks the fragment manager, and a dialog shown earlier in
        // this same loop may not be listed yet, since show() only commits a transaction.
        for (dialogData in showInLobbyQueue) {
            showMessageDialog(activity, dialogData.tag, dialogData.requestId, dialogData.message, dialogData.extras, dialogData.withNegative, dialogData.skipIfDuplicateTag)
        }
        showInLobbyQueue.clear()
    }

    override suspend fun showDepositAcknowledgmentMessage(activity: FragmentActivity) {
        val supportFragmentManager = activity.supportFragmentManager
        DepositAcknowledgmentDialog.show(supportFragmentManager)
    }

    /**
     * With skipIfDuplicate true, an existing fragment under the same tag suppresses the new
     * dialog. With false, the dialog is always added.
     */
    override fun showMessageDialog(activity: FragmentActivity, tag: String?, requestId: Int, message: String, extras: Bundle?, withNegative: Boolean, skipIfDuplicate: Boolean) {
        if (skipIfDuplicate && activity.supportFragmentManager.findFragmentByTag(tag) != null) return
        showMessageDialog(activity, tag, requestId, message, extras, withNegative)
    }

    /**
     * Returns true only when the fragment under the tag is an AlertDialogFragmentSupport, so a
     * fragment of any other class under that tag counts as not shown.
     */
    override fun isDialogShown(activity: FragmentActivity, tag: String): Boolean {
        return activity.supportFragmentManager.findFragmentByTag(tag) is AlertDialogFragmentSupport
    }

    override fun hideDialog(activity: FragmentActivity, tag: String) {
        hideDialog(activity.supportFragmentManager, tag)
    }

    /**
     * Turns the BuilderImpl fields into an Alert.Builder. Each button is added together with its
     * standard id only when its title is non-null, and extras are added only when non-null.
     */
    private fun createAlertBuilder(message: String?, isHtml: Boolean, requestId: Int, positiveButtonTitle: String?, negativeButtonTitle: String?, extras: Bundle?): Alert.Builder {
        val alertBuilder = Alert.builder()
            .requestId(requestId)
        // With isHtml true the text goes to contentData; otherwise it goes to message.
        if (isHtml) {
            alertBuilder.contentData(message)
        } else {
            alertBuilder.message(message)
        }

        if (positiveButtonTitle != null) {
            alertBuilder
                .positiveButton(positiveButtonTitle)
                .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
        }

        if (negativeButtonTitle != null) {
            alertBuilder
                .negativeButton(negativeButtonTitle)
                .negativeButtonId(AlertDialogConstants.BUTTON_NEGATIVE_ID)
        }

        if (extras != null) {
            alertBuilder.extras(extras)
        }
        return alertBuilder
    }

    /**
     * Shared final step for the activity-based alerts; it shows on the activity's
     * supportFragmentManager under the given tag.
     */
    private fun showAlert(activity: FragmentActivity, tag: String?, alertBuilder: Alert.Builder) {
        alertBuilder.show(activity.supportFragmentManager, tag)
    }

    private fun showDialog(fragmentManager: FragmentManager, message: String?, isHtml: Boolean, requestId: Int, tag: String?, positiveButtonTitle: String?, negativeButtonTitle: String?, extras: Bundle?) {
        createAlertBuilder(message, isHtml, requestId, positiveButtonTitle, negativeButtonTitle, extras)
            .show(fragmentManager, tag)
    }

    /**
     * Dismisses with state loss allowed, so it works after onSaveInstanceState. It does nothing
     * when there is no fragment under the tag or the fragment is not a DialogFragment.
     */
    override fun hideDialog(fragmentManager: FragmentManager, tag: String) {
        val alertDialogFragmentSupport = fragmentManager.findFragmentByTag(tag)
        if (alertDialogFragmentSupport is DialogFragment) {
            alertDialogFragmentSupport.dismissAllowingStateLoss()
        }
    }

    override suspend fun showPhoneVerificationProcess(activity: FragmentActivity): Boolean {
        return PhoneVerificationProgressDialog.show(activity)
    }

    override fun hidePhoneVerificationProcess(activity: FragmentActivity) {
        PhoneVerificationProgressDialog.hide(activity)
    }

    /**
     * Shown under the public SLOVAKIAN_REGULATION_DIALOG_TAG, so other code can look the dialog up
     * by that constant.
     */
    override fun showSlovakianRegulationPopup(fragmentManager: FragmentManager, continueButtonEnabledImmediately: Boolean, showLoadingIndicator: Boolean, isCancelable: Boolean) {
        val dialog = SlovakianRegulationDialog.getInstance(
            continueButtonEnabledImmediately,
            showLoadingIndicator,
            isCancelable
        )
        dialog.show(fragmentManager, SLOVAKIAN_REGULATION_DIALOG_TAG)
    }

    /**
     * Shown under "lastLoginDialogTag", the same tag showLastLoginDialog uses, so tag lookups
     * cannot tell these two dialogs apart.
     */
    override fun showRateMyAppDialog(fragmentManager: FragmentManager) {
        Alert.builder()
            .title(I18N.get("LOBBY_RATE_US_POPUP_TITLE"))
            .requestId(AlertDialogConstants.ALERT_ID_RATE_MY_APP)
            .message(I18N.get("LOBBY_RATE_US_POPUP_TEXT"))
            .messageGravity(Gravity.CENTER)
            .negativeButton(I18N.get("LOBBY_RATE_US_POPUP_CANCEL"))
            .positiveButton(I18N.get("LOBBY_RATE_US_POPUP_OK"))
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .show(fragmentManager, "lastLoginDialogTag")
    }

    override fun showEnablePermissionsDialog(activity: FragmentActivity, tag: String?, requestId: Int, message: String, positiveButtonTitle: String) {
        val builder = Alert.builder()
            .requestId(requestId)
        showAlert(activity, tag, builder
            .message(message)
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(positiveButtonTitle)
            .negativeButtonId(AlertDialogConstants.BUTTON_NEGATIVE_ID)
            .negativeButton(I18N.get("LOBBY_POPUP_CANCEL")))
    }

    override fun showBrokenGameDialog(fragmentManager: FragmentManager, games: List<String>, force: Boolean) {
        BrokenGameDialog.show(fragmentManager, games, force)
    }

    /**
     * The base message dialog, which always has an OK button. withNegative adds a cancel button
     * with the negative id. The overloads above and below funnel into it.
     */
    override fun showMessageDialog(activity: FragmentActivity, tag: String?, requestId: Int, message: String, extras: Bundle?, withNegative: Boolean) {
        val builder = Alert.builder()
            .requestId(requestId).message(message).extras(extras)
        val dialogBuilder = builder
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_POPUP_OK"))
        if (withNegative) {
            dialogBuilder.negativeButtonId(AlertDialogConstants.BUTTON_NEGATIVE_ID).negativeButton(I18N.get("LOBBY_POPUP_CANCEL"))
        }
        showAlert(activity, tag, dialogBuilder)
    }

    /**
     * Shorthand for the six-argument overload with no cancel button.
     */
    override fun showMessageDialog(activity: FragmentActivity, tag: String?, requestId: Int, message: String, extras: Bundle?) {
        showMessageDialog(activity, tag, requestId, message, extras, false)
    }

    override fun showAfterLoginMessage(fragmentManager: FragmentManager) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_AFTER_LOGIN_POPUP)
        builder
            .message(I18N.get("LOBBY_AFTER_LOGIN_MESSAGE"))
            .positiveButton(I18N.get("LOBBY_BUTTON_OK"))
            .show(fragmentManager, "AFTER_LOGIN_DIALOG_TAG")
    }

    /**
     * The content comes from contentUrl rather than a message. It is shown with a null tag, so it
     * cannot be found by tag or closed with hideDialog.
     */
    override fun showTermsAndConditionsDialog(url: String?, manager: FragmentManager, id: Int) {
        val builder = Alert.builder()
            .requestId(id)
        builder
            .title(I18N.get("LOBBY_TEXT_TERMS_AND_CONDITIONS"))
            .contentUrl(url)
            .positiveButton(I18N.get("LOBBY_POPUP_ACCEPT"))
            .negativeButton(I18N.get("LOBBY_POPUP_DECLINE"))
            .show(manager, null)
    }

    /**
     * The localized GDPR text goes in as contentData, the same route createAlertBuilder uses for
     * HTML, and the only button is accept.
     */
    override fun showGDPR(activity: FragmentActivity) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_GDPR)
        builder
            .title(I18N.get("LOBBY_TEXT_GDPR"))
            .contentData(I18N.get("LOBBY_POPUP_GDPR_CONTENT"))
            .positiveButton(I18N.get("LOBBY_POPUP_ACCEPT"))
            .show(activity.supportFragmentManager, GDPR_DIALOG_TAG)
    }

    override fun showShareDialog(activity: FragmentActivity, imageName: String) {
        // The image name is resolved to a URL through StyleHelper and used as a horizontally
        // centred alert icon.
        val url = StyleHelper.resolveImageUrl(activity, imageName)
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_SHARE_APPLICATION)
            .alertIcon(url)
            .alertIconGravity(Gravity.CENTER_HORIZONTAL)
        builder
            .message(I18N.get("SHARE_DIALOG_MESSAGE"))
            .title(I18N.get("SHARE_DIALOG_TITTLE"))
            .positiveButton(I18N.get("LOBBY_POPUP_SHARE"))
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .negativeButton(I18N.get("LOBBY_POPUP_CANCEL"))
            .show(activity.supportFragmentManager, FM_SHARE)
    }

    override fun showLastLoginDialog(fragmentManager: FragmentManager, userName: String, formattedLoginDate: String) {
        // Fills the {0} and {1} placeholders. String.replace changes every occurrence, and the
        // user name is inserted first. For a template "{0} - {1}" with "user1" and "08:00", the
        // message reads "user1 - 08:00"; a user name that itself contains "{1}" would also be
        // replaced by the date.
        val message = I18N.get("LOBBY_LAST_LOGIN_POPUP_MESSAGE")
            .replace("{0}", userName)
            .replace("{1}", formattedLoginDate)

        Alert.builder()
            .title(I18N.get("LOBBY_LAST_LOGIN_POPUP_TITLE"))
            .requestId(AlertDialogConstants.ALERT_ID_LAST_LOGIN_DIALOG)
            .message(message)
            .messageGravity(Gravity.LEFT)
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_POPUP_CONTINUE"))
            .show(fragmentManager, "lastLoginDialogTag")
    }

    override fun showTimeLimitDialog(fragmentManager: FragmentManager, message: String, times: List<String>, displayType: DialogType, showExtendButton: Boolean, listener: CommonDialogs.TimeLimitDialogListener) {
        TimeLimitDialog.show(fragmentManager, message, times, displayType, showExtendButton, listener)
    }

    override fun showLastLoginDialog(activity: FragmentActivity, userName: String, loginDate: String) {
        // Activity overload that forwards to the FragmentManager version using the activity's
        // supportFragmentManager.
        showLastLoginDialog(activity.supportFragmentManager, userName, loginDate)
    }

    override fun showLoginElsewhereDialog(activity: FragmentActivity) {
        val builder = Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_LOGIN_ELSEWHERE_DIALOG)
        showAlert(activity, "showLoginElsewhereDialog", builder
            .message(I18N.get("GAMEUI_SINGLE_SESSION_ERROR"))
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_POPUP_OK")))
    }


    override suspend fun showScopeDialogIfRequired(activity: FragmentActivity, fragmentScope: FragmentScope, clazz: Class<*>) {
        // The cast throws ClassCastException if the application is not a LobbyApplication. The
        // dialog is shown only when FragmentScopeHelper reports it is required for this scope and
        // class.
        val middleLayer = (activity.application as LobbyApplication).middleLayer
        if (FragmentScopeHelper.isRequired(fragmentScope, middleLayer, clazz)) {
            ScopeDialogFragment.show(activity.supportFragmentManager, fragmentScope)
        }
    }

    /**
     * A one-button alert shown under "pasMessageDialog"; the message text is the caller's, used
     * without I18N lookup.
     */
    override fun showPasMessageDialog(fragmentManager: FragmentManager, message: String) {
        Alert.builder()
            .requestId(AlertDialogConstants.ALERT_ID_PAS_LOGIN_MESSAGE)
            .message(message)
            .positiveButtonId(AlertDialogConstants.BUTTON_POSITIVE_ID)
            .positiveButton(I18N.get("LOBBY_BUTTON_OK"))
            .show(fragmentManager, "pasMessageDialog")
    }

    companion object {
        const val SLOVAKIAN_REGULATION_DIALOG_TAG = "SLOVAKIAN_REGULATION_DIALOG_TAG"
        private const val GDPR_DIALOG_TAG = "GDPR_DIALOG_TAG"
        private const val FM_SHARE = "DialogShare"
        /**
         * Used by both showToasterMessageDialog and closeToasterMessageDialog, so the two methods
         * only find each other's fragment while they share this value.
         */
        const val TOASTER_FRAGMENT_TAG = "taster_fragment"
        /**
         * Argument key shared by the popup (a single JSON string) and the toaster (a string list);
         * each receiving fragment reads it as its own type.
         */
        const val DIALOG_INFO_JSON = "DIALOG_INFO_JSON"
    }
}
