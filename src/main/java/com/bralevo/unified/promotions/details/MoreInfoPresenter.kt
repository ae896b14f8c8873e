/*
 * Fetches the promotion for the given id from the middle layer and pushes it to the view. Loading
 * starts on every onResume: the upstream fetch runs on the IO dispatcher, while results reach the
 * view in uiScope.
 */
package com.bralevo.unified.promotions.details

import com.bralevo.middle.IMiddleLayer
import com.bralevo.unified.header.HeaderPresenter
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class MoreInfoPresenter(
    view: MoreInfoContract.View,
    navigator: MoreInfoContract.Navigator,
    private val middleLayer: IMiddleLayer,
    private val promotionId: String,
    private val uiScope: CoroutineScope,
) : HeaderPresenter<MoreInfoContract.View, MoreInfoContract.Navigator>(view, navigator), MoreInfoContract.Presenter {

    override fun onResume() {
        super.onResume()

        // Because catch comes after onEach, it also covers a null promotion failing the !! there;
        // any error is logged rather than crashing, and no later emissions are delivered.
        middleLayer.promotions
            .getPagePromotionById(promotionId)
            .flowOn(Dispatchers.IO)
            .onEach { pagePromotion ->
                view.showPromotion(pagePromotion!!)
            }
            .onCompletion { _ -> }
            .catch { t ->
                Logger.e(t)
            }
            .launchIn(uiScope)
    }
}
