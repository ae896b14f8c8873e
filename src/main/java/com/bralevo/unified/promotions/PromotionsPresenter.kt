/*
 * Drives the promotions screen. It asks the middle layer to reload external JSON when it is built,
 * and sends header, banner and more-info clicks to the view or the optional navigator. Each resume
 * collects the page-promotions flow in uiScope and shows either the list or an empty view. Pausing
 * stops the promotions refresher.
 */
package com.bralevo.unified.promotions

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.lobby.model.promotions.PagePromotionInfo
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.utils.Logger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

internal class PromotionsPresenter(
		view: PromotionsContract.View,
		navigator: PromotionsContract.Navigator?,
		private val middleLayer: IMiddleLayer,
		private val uiScope: CoroutineScope
) : HeaderPresenter<PromotionsContract.View, PromotionsContract.Navigator>(view, navigator), PromotionsContract.Presenter {

	init {
		//refresh the data
		middleLayer.reloadExternalJson()
	}

	override fun headerClicked() {
		view.scrollContentUp()
	}

	override fun onBannerClicked(promotionInfo: PagePromotionInfo) {
		navigator?.handlePromotionClick(promotionInfo.promotionItem)
	}

	override fun onMoreInfoClicked(url: String) {
		navigator?.openUrl(ExternalPageParams(url), false)
	}

	override fun onPause() {
		super.onPause()
        middleLayer.promotions.stopRefresher()
	}

    override fun onResume() {
		// A new flag is made on each resume, so the first list after every resume shows at once.
		val firstEmit = AtomicBoolean(true)

		// The transform and its delay run on IO because of flowOn, and onEach runs in uiScope; the
		// catch below it logs failures from both the source and the view calls.
		middleLayer.promotions.getPagePromotions()
                .transform {
					// first list is shown immediately, later updates are delayed by a second
					val delayTime = if(firstEmit.compareAndSet(true, false)) 0L else 1L

					// For example, the first emission waits 0 ms and each later one waits 1000 ms.
					delay(TimeUnit.SECONDS.toMillis(delayTime))
					emit(it)
                }
				.flowOn(Dispatchers.IO)
				.onEach {
					// A null list and an empty list both lead to the no-promotions view.
					if (it.isNullOrEmpty()) {
						view.showNoPromotionsView()
					} else {
						view.showPromotions(it)
					}
                }
                .onCompletion {
                }
                .catch { Logger.e(it) }
                .launchIn(uiScope)
	}
}
