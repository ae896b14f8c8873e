/*
 * Shows and removes the fingerprint dialogs under one shared fragment tag, so any of them can be
 * found, checked or dismissed without knowing which kind is on screen. Each show method returns
 * silently once the FragmentManager has saved its state, because committing a show at that point
 * would throw IllegalStateException.
 */
package com.bralevo.unified.dialogs.fingerprint

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.unified.dialogs.fingerprint.login.common.CommonFingerprintLoginDialog
import com.bralevo.unified.dialogs.fingerprint.login.web.WebFingerprintLoginDialog
import com.bralevo.unified.dialogs.fingerprint.setup.FingerprintEnabledDialog
import com.bralevo.unified.dialogs.fingerprint.setup.SetupFingerprintDialog

/**
 * Helper object which shows and dismisses fingerprint dialogs under a single fragment tag
 */
object FingerprintDialogs {

    /** The tag Fingerprint dialog. */
    private const val FINGERPRINT_DIALOG_TAG = "fingerprint_dialog_tag"

    /**
     * Dismisses only when the tagged fragment is a FingerprintDialog, while hideFingerprintDialog
     * accepts any DialogFragment under the tag.
     */
    fun dismissDialog(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(FINGERPRINT_DIALOG_TAG) as? FingerprintDialog)?.dismissAllowingStateLoss()
    }

    fun hideFingerprintDialog(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(FINGERPRINT_DIALOG_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * True for any fragment under the tag, whichever dialog kind it is.
     */
    fun isDialogShow(fragmentManager: FragmentManager): Boolean {
        return fragmentManager.findFragmentByTag(FINGERPRINT_DIALOG_TAG) != null
    }

    fun showCommonLoginDialog(
        loginAction: AfterLoginAction,
        closeLoginAfterFingerprintDialogCancel: Boolean,
        fragmentManager: FragmentManager,
        selectBottomNavigationItem: Boolean = false
    ) {
        // Skips showing rather than risk a state-loss exception, and the caller gets no sign that
        // nothing was shown.
        if (fragmentManager.isStateSaved) {
            return
        }
        // selectBottomNavigationItem defaults to false and is passed straight to newInstance.
        CommonFingerprintLoginDialog.newInstance(loginAction, closeLoginAfterFingerprintDialogCancel, selectBottomNavigationItem).show(fragmentManager, FINGERPRINT_DIALOG_TAG)
    }

    fun showFingerprintEnabledDialog(isEnabled: Boolean, fragmentManager: FragmentManager) {
        if (fragmentManager.isStateSaved) {
            return
        }

        FingerprintEnabledDialog.newInstance(isEnabled).show(fragmentManager, FINGERPRINT_DIALOG_TAG)
    }

    /**
     * Show dialog with fingerprint setup
     */
    fun showSetupDialog(fragmentManager: FragmentManager) {
        if (fragmentManager.isStateSaved) {
            return
        }

        SetupFingerprintDialog.newInstance().show(fragmentManager, FINGERPRINT_DIALOG_TAG)
    }

    /**
     * Show login dialog for web
     */
    fun showWebLoginDialog(fragmentManager: FragmentManager, loginAction: AfterLoginAction?) {
        if (fragmentManager.isStateSaved) {
            return
        }

        // loginAction may be null here, unlike in showCommonLoginDialog.
        WebFingerprintLoginDialog.newInstance(loginAction).show(fragmentManager, FINGERPRINT_DIALOG_TAG)
    }

    /**
     * Overload for the platform android.app.FragmentManager; it looks up the same tag.
     */
    fun hideFingerprintDialog(fragmentManager: android.app.FragmentManager) {
        (fragmentManager.findFragmentByTag(FINGERPRINT_DIALOG_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

}
