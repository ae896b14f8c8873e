/*
 * Declares the navigation presenters use to leave the current screen: opening other apps or the
 * browser, handling promotions, launching games in real or demo mode, and showing game details. It
 * also inherits header, deposit and external-page navigation.
 */
package com.bralevo.unified.common

import android.os.Bundle
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.webkit.DepositNavigator
import com.bralevo.unified.commons.webkit.ExternalPageNavigator
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView

interface ICommonNavigator : HeaderContract.Navigator, DepositNavigator, ExternalPageNavigator {

    fun openExternalApp(packageName: String)

    fun openUrlInBrowser(url: String)

    fun handlePromotionClick(promotionItem: PromotionItem)

    fun runGame(params: LaunchGameParams)

    fun runGameForDemo(gameInfo: GameInfo, options: Bundle?, analyticsParams : Map<String, String>?)

    /**
     * view defaults to null but gameSource has no default. Callers that omit view must therefore
     * pass gameSource by name, as BasePresenterWithGameItem does.
     */
    fun showGameDetails(
        gameInfo: LobbyGameInfo,
        view: IGameItemView? = null,
        gameSource: String
    )
}
