package com.bralevo.unified

import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.virtualcard.VirtualCard
import com.bralevo.unified.dialogs.virtualcard.VirtualCardDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Fetches virtual card data on the injected context, then shows it in a dialog.
 */
class VirtualCardDialogRequest(
		private val context: CoroutineContext,
		private val activity: MainActivity
) {

	suspend fun run() {
		try {
			val virtualCardData = withContext(context) { VirtualCard().getVirtualCardData(activity.middleLayer) }

			VirtualCardDialog.newInstance(virtualCardData).show(activity.supportFragmentManager, "VirtualCardDialog")
		} catch (t: Throwable) {
			// Cancellation is wrapped and rethrown so it does not reach the error dialog.
			if (t is CancellationException) {
				throw CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", t)
			}
			// Any other failure shows the same localized error dialog.
			activity.showErrorDialog(I18N["LOBBY_VIRTUAL_CARD_ERROR"])
		}
	}
}
