/*
 * Shows the common fingerprint login dialog and routes its button and alert clicks to a
 * CommonFingerprintLoginPresenter. newInstance packs the after-login action and two flags into
 * arguments. createPresenter reads the flags back into fields and builds the presenter with the
 * navigator, popup manager and lifecycle scope. The presenter drives the view through
 * showTermsAndConditions and showError, whose alerts carry fixed request ids that
 * onAlertButtonClicked uses to pass the answer back to the presenter.
 */
package com.bralevo.unified.dialogs.fingerprint.login.common

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.userservice.AfterLoginAction
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.dialogs.fingerprint.login.BaseFingerprintLoginDialog
import com.bralevo.unified.dialogs.fingerprint.login.BaseFingerprintLoginDialogContract
import com.bralevo.unified.login.BaseLoginContract

class CommonFingerprintLoginDialog : BaseFingerprintLoginDialog<CommonFingerprintLoginContract.Presenter>(),
	CommonFingerprintLoginContract.View, AlertButtonListener {

	/**
	 * Read from arguments in createPresenter and false until then, so closeLoginIfNeed does
	 * nothing if it is called before createPresenter has run.
	 */
	private var closeLoginAfterFingerprintDialogCancel = false
	private var selectBottomNavigationItem = false

	/**
	 * Finishes the hosting activity only when the flag is set; with no activity attached the call
	 * is skipped.
	 */
	private fun closeLoginIfNeed() {
		if (closeLoginAfterFingerprintDialogCancel) {
			activity?.finish()
		}
	}

	/**
	 * Every alert click goes to loginPopupsManager first, and only the two ids below then reach
	 * the presenter; a positive click on the terms alert gives acceptTermsAndConditions(true), and
	 * any other button on it gives false.
	 */
	override fun onAlertButtonClicked(requestId: Int, buttonType: Int, data: Bundle?) {
		loginPopupsManager.onLoginPopupButtonPressed(requestId, buttonType, data)
		when (requestId) {
			alertIdTermsAndConditions -> presenter.acceptTermsAndConditions(buttonType == Alert.BUTTON_TYPE_POSITIVE)
			alertIdError -> presenter.onErrorButtonOkClicked()
		}
	}

	/**
	 * Only buttonType decides the action and requestId is ignored: 2 may finish the activity, 0
	 * asks for standard login, and other values do nothing.
	 */
	override fun onButtonClick(requestId: Int, buttonType: Int) {
		when (buttonType) {
			2 -> closeLoginIfNeed()
			0 -> presenter.onShowStandardLoginClick()
			else -> Unit
		}
	}

	override fun showError(message: String) {
		Alert.builder()
			.requestId(alertIdError)
			.message(message)
			.positiveButton(I18N.get("LOBBY_BUTTON_OK"))
			.show(childFragmentManager, null)
	}

	override fun showTermsAndConditions(url: String) {
		(requireActivity().application as LobbyApplication).middleLayer.lobby.getCommonDialogs().showTermsAndConditionsDialog(
			url,
			childFragmentManager,
			alertIdTermsAndConditions
		)
	}

	override fun createPresenter(
		middle: MiddleLayer,
		model: BaseFingerprintLoginDialogContract.Model
	): CommonFingerprintLoginContract.Presenter {
		closeLoginAfterFingerprintDialogCancel = arguments?.getBoolean(KEY_CLOSE_LOGIN_AFTER_FINGERPRINT_DIALOG_CANCEL) ?: false
		selectBottomNavigationItem = arguments?.getBoolean(KEY_SELECT_BOTTOM_NAVIGATION_ITEM) ?: false
		// The navigator is the parent fragment when it implements BaseLoginContract.Navigator,
		// otherwise the activity, otherwise null.
		return CommonFingerprintLoginPresenter(
			this,
			model,
			(parentFragment as? BaseLoginContract.Navigator) ?: activity as? BaseLoginContract.Navigator,
			arguments?.getParcelable(AFTER_LOGIN_ACTION),
			middle,
			loginPopupsManager,
			selectBottomNavigationItem,
			lifecycleScope,
		)
	}

	companion object {
		private const val KEY_CLOSE_LOGIN_AFTER_FINGERPRINT_DIALOG_CANCEL = "closeLoginAfterFingerprintCancel"
		private const val KEY_SELECT_BOTTOM_NAVIGATION_ITEM = "selectBottomNavigationItem"
		/**
		 * Public key; WebFingerprintLoginDialog writes its after-login action under the same
		 * string.
		 */
		const val AFTER_LOGIN_ACTION = "AFTER_LOGIN_ACTION"
		/**
		 * Distinct ids let onAlertButtonClicked tell the terms reply apart from the error reply.
		 */
		private const val alertIdTermsAndConditions = 1000
		private const val alertIdError = 1001

		fun newInstance(
			action: AfterLoginAction?,
			closeLoginAfterFingerprintDialogCancel: Boolean,
			selectBottomNavigationItem: Boolean = false
		): CommonFingerprintLoginDialog {
			val args = createArguments()
			args.putParcelable(AFTER_LOGIN_ACTION, action)
			args.putBoolean(KEY_CLOSE_LOGIN_AFTER_FINGERPRINT_DIALOG_CANCEL, closeLoginAfterFingerprintDialogCancel)
			args.putBoolean(KEY_SELECT_BOTTOM_NAVIGATION_ITEM, selectBottomNavigationItem)
			return CommonFingerprintLoginDialog().apply { arguments = args }
		}
	}
}
