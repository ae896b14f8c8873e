/*
 * Shows a deposit acknowledgment dialog when the player's depositThresholdConfirmation tag is
 * "required", then writes confirmation tags back to the server. The check starts in two ways: a
 * tag fetch each time the user logs in, and tag changes pushed through playerTagsChangeSubject.
 * showMessage presents the dialog on the activity last passed to onResume. Once the dialog call
 * returns, makeOkRequest stores the confirmation and the current server time. No dialog appears
 * unless onResume has been called and onPause has not followed it.
 */
package com.bralevo.middle.features.depositacknowledgment

import android.annotation.SuppressLint
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bralevo.core.client.ums.info.GetPlayerTagsInfo
import com.bralevo.core.client.ums.info.PlayerTagData
import com.bralevo.core.client.ums.messages.GetPlayerTagsErrorResponse
import com.bralevo.core.client.ums.messages.GetPlayerTagsRequest
import com.bralevo.core.client.ums.messages.GetPlayerTagsResponse
import com.bralevo.core.client.ums.messages.SetPlayerTagsErrorResponse
import com.bralevo.core.client.ums.messages.SetPlayerTagsRequest
import com.bralevo.core.client.ums.messages.SetPlayerTagsResponse
import com.bralevo.middle.network.Network
import com.bralevo.middle.ums.UmsService
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.network.NCNetworkManager
import com.bralevo.unified.utils.Logger
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DepositAcknowledgmentHelper(
		val umsService: UmsService,
		userService: UserService,
		private val network: Network,
		val commonDialogs: CommonDialogs,
) {

	/**
	 * Holds the subscription of whichever request ran last; check and makeOkRequest each overwrite
	 * it, and logout disposes only that one.
	 */
	var disposable: Disposable? = null

	/**
	 * Set by onResume and cleared by onPause, so showMessage does nothing while it is null.
	 */
	private var lastActivity: FragmentActivity? = null

	init {
		// distinctUntilChanged makes check run once per switch to logged in, not on every user
		// state emission.
		userService.userStateObservable
			.map { it.isLoggedIn }
			.distinctUntilChanged()
			.subscribe({
				if (it) {
					check()
				} else {
					disposable?.dispose()
				}
			}, { Logger.e(it) })

		// A pushed tag change opens the dialog directly, without fetching tags again.
		userService.playerTagsChangeSubject
			.subscribe({
				if ("depositThresholdConfirmation" == it.getTag()
					&& "required" == it.getValue()
				) {
					showMessage()
				}
			}, {
				Logger.e(it)
			})
	}

	/**
	 * Built again on each access, so the date always reflects the moment of the request.
	 */
	private val confirmationTags: List<PlayerTagData>
		get() {
			val tags = ArrayList<PlayerTagData>()
			tags.add(getPlayerTagData(
				"depositThresholdConfirmation",
				"text",
				"confirmed"
			))
			tags.add(getPlayerTagData(
				"annualConfirmationDate",
				"date",
				formattedServerTime
			))
			return tags
		}

	private val formattedServerTime: String
		get() {
			val today = Date()
			// Subtracting the offset turns device time into server time; for example, an offset of
			// 3600000 ms moves the result one hour earlier.
			val serverTime = Date(
				today.time - umsService.serverTimeOffsetValue
					.offsetFromCurrentTimezone
			)
			@SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss"
			)
			return formatter.format(serverTime)
		}

	private fun getPlayerTagData(
			tagName: String,
			tagType: String, tagValue: String,
	): PlayerTagData {
		val tagsData = PlayerTagData()
		tagsData.name = tagName
		tagsData.type = tagType
		tagsData.value = tagValue
		return tagsData
	}

	fun check() {
		disposable = network.networkManager
			.apiCallRx(
				GetPlayerTagsResponse::class.java,
				GetPlayerTagsErrorResponse::class.java
			) { networkManager: NCNetworkManager ->
				val request = GetPlayerTagsRequest()
				networkManager.connector.write(request)
			}
			.subscribe({ response: GetPlayerTagsResponse ->
				val tagsInfo: GetPlayerTagsInfo = response.data
				val tags = tagsInfo.tags
				val requiredTagsList = ArrayList<PlayerTagData>()
				// Any one matching tag is enough to show the dialog; zero matches leave it hidden.
				for (tag in tags) {
					if (tag.name == "depositThresholdConfirmation" && tag.value == "required") {
						requiredTagsList.add(tag)
					}
				}
				if (!requiredTagsList.isEmpty()) {
					showMessage()
				}
			}, { Logger.e(it.message) })
	}

	@SuppressLint("CheckResult")
	fun makeOkRequest() {
		disposable = network.networkManager
			.apiCallRx(
				SetPlayerTagsResponse::class.java,
				SetPlayerTagsErrorResponse::class.java
			) { networkManager: NCNetworkManager ->
				val phoneValidationRequest = SetPlayerTagsRequest()
				phoneValidationRequest.tags = confirmationTags
				networkManager.connector.write(phoneValidationRequest)
			}
			.subscribe({ }, { Logger.e(it) })
	}

	fun onPause() {
		Logger.d("onPause")
		lastActivity = null
	}

	fun onResume(activity: Activity) {
		Logger.d("onResume")
		// Throws ClassCastException if the activity is not a FragmentActivity.
		lastActivity = activity as FragmentActivity
	}

	fun showMessage() {
		lastActivity?.let {
			// Tied to that activity's lifecycle, so the dialog coroutine is cancelled when the
			// activity is destroyed.
			it.lifecycleScope.launch(EmptyCoroutineContext) {
				try {
					withContext(Dispatchers.IO + Job()) {
						commonDialogs.showDepositAcknowledgmentMessage(it)
					}
					// Runs only if the dialog call returned without throwing; a failure or
					// cancellation skips the confirmation request.
					makeOkRequest()
				} catch (e: Throwable) {
					// Cancellations are logged with the calling class name attached
					val error = if (e is CancellationException) {
						// The original exception is kept as the cause, so its own stack trace
						// still reaches the log.
						CancellationException(
							"Cancellation of " + Thread.currentThread().stackTrace[2].className,
							e
						)
					} else {
						e
					}
					Logger.e(error)
				}
			}
		}
	}

}
