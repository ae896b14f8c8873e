/*
 * Adds to the game tile callback a sub-tab selection event that carries the parent tabs item and
 * the chosen sub-item.
 */
package com.bralevo.unified.gameadvisor.adapter

import com.bralevo.unified.gameadvisor.GameAdvisorModel
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView

import kotlinx.coroutines.ObsoleteCoroutinesApi

@ObsoleteCoroutinesApi
interface GameAdvisorAdapterCallback : IGameItemView.ICallback {
    fun onSubTabClicked(tabsItem: GameAdvisorModel.TabsItem?, subItem: GameAdvisorModel.Item?)
}
