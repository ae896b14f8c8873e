/*
 * Builds an ExternalPageFragment extension returning a DialogSupportChromeClient in which both
 * console callbacks feed one shared helper, so every message logs in the same format.
 */
package com.bralevo.unified.externalpage

import android.webkit.ConsoleMessage
import com.bralevo.unified.externalpage.ExternalPageFragment.DialogSupportChromeClient
import com.bralevo.unified.utils.Logger

// Chrome client for windows opened by the page; console output is forwarded to the log.
internal fun ExternalPageFragment.onCreateWindowChromeClient(): DialogSupportChromeClient = object : DialogSupportChromeClient() {

	// The older three-argument overload is routed to the same helper.
	override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
		onConsoleMessageRecieved(message, lineNumber, sourceID)
	}

	fun onConsoleMessageRecieved(message: String, lineNumber: Int, sourceID: String) {
		Logger.v("WebLoginFragment", "$message at $sourceID:$lineNumber")
	}

	override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
		val message: String = consoleMessage.message()
		val lineNumber: Int = consoleMessage.lineNumber()
		val sourceId: String = consoleMessage.sourceId()

		onConsoleMessageRecieved(message, lineNumber, sourceId)

		// Returning true reports the message as handled by this client.
		return true
	}
}
