/*
 * Suspending action that stores a widget id as a text player tag through the UMS service, running
 * the network call on the given context. It then records the primary leaderboard id taken from the
 * response and republishes leaderboard state through the helper's flows. Any failure is logged,
 * not rethrown.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.core.client.ums.info.PlayerTagData
import com.bralevo.core.client.ums.messages.SetPlayerTagsErrorResponse
import com.bralevo.core.client.ums.messages.SetPlayerTagsResponse
import com.bralevo.core.client.ums.proxy.api.IUmsService
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class SendSetPrimaryWidgetRequestExecute(private val context: CoroutineContext,
                                                  private val logger: Logger,
                                                  private val helper: LeaderboardHelper,
                                                  private val leaderboardId: Long,
                                                  private val widgetId: Long) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		try {
			val setPlayerTagsResponse: SetPlayerTagsResponse = withContext(context) {
				helper.networkManager.apiCall(
					SetPlayerTagsResponse::class.java,
					SetPlayerTagsErrorResponse::class.java
				) {
					val tagData = PlayerTagData()
					tagData.name = helper.TAG_NAME
					// The tag value is the helper's template with widgetId appended as text, so a
					// widget id of 42 adds "42" to the end.
					tagData.value = helper.ID_VALUE_TEMPLATE + widgetId
					tagData.type = "text"
					it.getServiceImplementation(IUmsService::class.java).setPlayerTags(mutableListOf(tagData),
						emptyList(), "sdfsf", 0)
				}
			}
			// The primary id is set before either flow is notified, so observers reading the
			// helper see the new value.
			helper.leaderBoardPrimaryId = with(helper) { setPlayerTagsResponse.getLeaderBoardId() }
			val leaderboardInfo = helper.leaderboardDetailsList.find { it.leaderboardId == leaderboardId }

			// The pair holds the same info twice; if the leaderboard is missing from the details
			// list, only the list flow below is updated.
			if (leaderboardInfo != null)
				helper.leaderBoardStateChangedSharedFlow.onNext(Pair(leaderboardInfo, leaderboardInfo))
			helper.leaderboardsStateFlow.onNext(helper.leaderboardDetailsList)
		} catch (t: Throwable) {
			// Errors, including cancellation, are logged instead of rethrown
			var error = t
			if (error is CancellationException)
				// Cancellation is wrapped in a new exception whose message names a class from the
				// current thread's stack trace.
				error = CancellationException("Cancellation of " +
						Thread.currentThread().stackTrace[2].className, error)
			logger.e(error)
		}
	}
}
