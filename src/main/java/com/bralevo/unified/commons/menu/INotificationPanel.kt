/*
 * Contract for a notification panel view: it shows text and exposes a flow of shown events.
 */
package com.bralevo.unified.commons.menu

import android.view.View
import kotlinx.coroutines.flow.Flow

public interface INotificationPanel {

	/**
	 * Raised when notification is shown
	 */
	fun notificationShown(): Flow<Boolean>

	fun collect(flow: Flow<Boolean>)

	fun show(text: String)

	val view: View
}
