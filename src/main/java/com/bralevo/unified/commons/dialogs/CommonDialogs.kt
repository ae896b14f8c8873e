/*
 * Declares the full set of dialog operations the app's screens call, without any implementation.
 * Most methods take either a FragmentActivity or a FragmentManager as host, and several come in
 * both forms. Tag strings are what hideDialog and isDialogShown take to name a dialog. Results
 * come back through the nested listener interfaces or, for the suspend methods, to the calling
 * coroutine. Builder offers a chained alternative to the showMessageDialog overloads.
 */
package com.bralevo.unified.commons.dialogs

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.bralevo.unified.commons.fragmentscope.FragmentScope

interface CommonDialogs {

    fun showConnectionLostDialog(activity: FragmentActivity, tag: String?)

    // show logout dialog
    fun showLogoutDialog(activity: FragmentActivity, tag: String?)

    /**
     * Both callbacks receive a nullable tag, so implementations must cope with null.
     */
    interface OnCloseListener {
        fun onClose(tag: String?)
        fun onActivityChange(tag: String?)
    }

    fun showPopupMessage(
        activity: FragmentActivity, message: String,
        dialogId: String,
        onCloseListener: OnCloseListener
    )

    fun closePopupMessage(activity: FragmentActivity, dialogId: String)

    fun showMessageDialog(
        activity: FragmentActivity, tag: String?, requestId: Int,
        message: String, extras: Bundle?
    )
    
    
    /**
     * Adds withNegative to the five-argument overload; the seven-argument overload further adds
     * skipIfDuplicate.
     */
    fun showMessageDialog(
        activity: FragmentActivity, tag: String?, requestId: Int,
        message: String, extras: Bundle?, withNegative: Boolean
    )    
       
    /**
     * Has the same seven parameters as the last showMessageDialog overload, but its final flag is
     * named skipIfDuplicateTag. The booleans are positional, so their order matters at each call
     * site.
     */
    fun showMessageInLobby(
        activity: FragmentActivity, tag: String?, requestId: Int,
        message: String, extras: Bundle?, withNegative: Boolean, skipIfDuplicateTag: Boolean
    )        
    
    
    fun showMessageDialog(
        activity: FragmentActivity, tag: String?, requestId: Int,
        message: String, extras: Bundle?, withNegative: Boolean, skipIfDuplicate: Boolean
    )

    /**
     * Returns a Builder whose setters each return Builder, so calls chain until the terminal
     * show(activity) call.
     */
    fun builder(): Builder

    fun showTermsAndConditionsDialog(
        url: String?,
        manager: FragmentManager, id: Int
    )


    fun showEnablePermissionsDialog(
        activity: FragmentActivity,
        tag: String?,
        requestId: Int,
        message: String,
        positiveButtonTitle: String
    )

    fun showAgeVerificationDialog(activity: FragmentActivity)

    fun onLobbyResume(activity: FragmentActivity)

    /**
     * All String and Bundle setters accept null, while html and requestId take non-null values.
     * show alone returns Unit, which ends the chain.
     */
    interface Builder {
        fun tag(tag: String?): Builder
        fun message(message: String?): Builder
        fun extras(extras: Bundle?): Builder
        fun positiveButton(positiveButtonTitle: String?): Builder
        fun negativeButton(negativeButton: String?): Builder
        fun html(isHtml: Boolean): Builder
        fun requestId(requestId: Int): Builder
        fun show(activity: FragmentActivity)
    }

    /**
     * Unlike most show methods, hideDialog takes a non-null tag.
     */
    fun hideDialog(fragmentManager: FragmentManager, tag: String)
    fun hideDialog(activity: FragmentActivity, tag: String)

    fun interruptProgressDialog()
    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun showScopeDialogIfRequired(
        activity: FragmentActivity,
        fragmentScope: FragmentScope,
        clazz: Class<*>
    )

    fun isDialogShown(activity: FragmentActivity, tag: String): Boolean

    fun showUserPolicyDialog(activity: FragmentActivity)
    fun showUserVerificationDialog(activity: FragmentActivity)
    fun showAfterLoginMessage(activity: FragmentActivity)
    fun showAfterLoginMessage(fragmentManager: FragmentManager)
    fun showLaunchGameConfirmationMessage(activity: FragmentActivity, extras: Bundle?)
    fun showGamesNotAvailableMessage(activity: FragmentActivity, gameNames: List<String>)
    fun showGDPR(activity: FragmentActivity)
    fun showLastLoginDialog(activity: FragmentActivity, userName: String, loginDate: String)
    fun showLastLoginDialog(
        fragmentManager: FragmentManager,
        userName: String,
        formattedLoginDate: String
    )
    fun showSlovakianRegulationPopup(
        fragmentManager: FragmentManager,
        continueButtonEnabledImmediately: Boolean,
        showLoadingIndicator: Boolean,
        isCancelable: Boolean
    )

    fun showLoginElsewhereDialog(activity: FragmentActivity)
    fun showKRisePendingDialog(activity: FragmentActivity)
    fun showKRisePendingDialog(fragmentManager: FragmentManager)
    fun hidePhoneVerificationProcess(activity: FragmentActivity)
    /**
     * Returns Boolean?, so callers get three outcomes (true, false or null) and must handle null
     * separately from false.
     */
    suspend fun showPhoneVerificationProcess(activity: FragmentActivity) :Boolean?
    fun showPasMessageDialog(fragmentManager: FragmentManager, message: String)
    fun showNickNameMessage(activity: FragmentActivity, withError: Boolean)
    fun showNickNameMessage(fragmentManager: FragmentManager, withError: Boolean)
    fun showLocationProgressDialog(errors: String, supportFragmentManager: FragmentManager)
    fun showBrokenGameDialog(
        activity: FragmentActivity,
        games: List<String>,
        isForce: Boolean,
        switchingFromFunToReal: Boolean
    )
    /**
     * This FragmentManager overload has no switchingFromFunToReal flag and names the boolean force
     * rather than isForce.
     */
    fun showBrokenGameDialog(fragmentManager: FragmentManager, games: List<String>, force: Boolean)
    fun showConfirmAgeDialog(activity: FragmentActivity)
    fun showToasterMessageDialog(activity: FragmentActivity, messages: ArrayList<String>)
    fun closeToasterMessageDialog(activity: FragmentActivity)
    fun showPhoneVerificationError(activity: FragmentActivity, message: String)
    fun showGameExitDialog(activity: FragmentActivity, tag: String)
    fun showInsufficientBalanceDialog(activity: FragmentActivity, tag: String?, isRealMode: Boolean)
    fun showRateMyAppDialog(fragmentManager: FragmentManager)
    fun showTimeLimitDialog(
        fragmentManager: FragmentManager, message: String,
        times: List<String>, displayType: DialogType, showExtendButton: Boolean,
        listener: TimeLimitDialogListener
    )
    /**
     * extend gets an Int, even though showTimeLimitDialog receives times as strings.
     */
    interface TimeLimitDialogListener {
        fun extend(time: Int)
        fun goToLobby()
    }
    fun showShareDialog(activity: FragmentActivity, imagePath: String)

    /**
     * Unlike showMessageDialog, tag and extras are non-null here.
     */
    fun showBonusMessageAcceptableDialog(
        activity: FragmentActivity, tag: String,
        message: String, extras: Bundle
    )

    /**
     * Suspending, like showScopeDialogIfRequired and showPhoneVerificationProcess, so it needs a
     * coroutine caller.
     */
    suspend fun showDepositAcknowledgmentMessage(activity: FragmentActivity)
}
