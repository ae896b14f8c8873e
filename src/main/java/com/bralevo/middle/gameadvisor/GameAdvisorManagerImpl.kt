/*
 * Fetches advisor data for a game from umsService, prunes tabs that hold no games or fail the
 * licensee category setting, and caches the pruned result per game id. hasGameAdvisorData always
 * refetches, which refreshes the cache. It then searches the tab tree for a tab whose id contains
 * "similarGames" and lists the game itself.
 */
package com.bralevo.middle.gameadvisor

import android.text.TextUtils
import com.bralevo.middle.data.Repository
import com.bralevo.middle.model.gameadvisor.GameAdvisorData
import com.bralevo.middle.ums.UmsService
import com.bralevo.unified.utils.Logger
import java.util.Collections

class GameAdvisorManagerImpl(
    private val repository: Repository,
    private val umsService: UmsService
) : GameAdvisorManager {

    /**
     * Keyed by game id and holds only pruned data; the synchronized wrapper makes each single map
     * call atomic.
     */
    private val cacheMap = Collections.synchronizedMap(HashMap<String, GameAdvisorData>())

    /**
     * An empty or null category setting keeps every tab; otherwise a tab passes only when its id
     * matches the setting, ignoring case.
     */
    private fun filterTab(tab: GameAdvisorData.Tab): Boolean {
        val category = repository.licenseeSettings.gameAdviser.simplifiedCategory
        return TextUtils.isEmpty(category) || category.equals(tab.id, ignoreCase = true)
    }

    /**
     * Searches depth-first. A tab counts when any nested tab counts, or when its own id contains
     * "similarGames" and its game list includes gameId. Null or empty lists give false.
     */
    private fun haveSimilar(tabs: List<GameAdvisorData.Tab>?, gameId: String): Boolean {
        if (!tabs.isNullOrEmpty()) {
            for (tab in tabs) {
                if (haveSimilar(tab.tabList, gameId) ||
                    tab.id.contains("similarGames") && tab.gameList.any { it.id == gameId }) {
                    return true
                }
            }
        }
        return false
    }

    private fun hideEmptyTabs(gameAdvisorData: GameAdvisorData): GameAdvisorData {
        return GameAdvisorData(hideEmptyTabsFromList(gameAdvisorData.tabList))
    }

    /**
     * Prunes bottom-up, children first. A tab survives if it passes filterTab and has games of its
     * own, or if any pruned child survives, even when its own games are empty. For example, a
     * gameless tab with one child holding games is kept with only that child. Survivors are
     * rebuilt as new Tab objects, so the input tree is not altered.
     */
    private fun hideEmptyTabsFromList(tabList: List<GameAdvisorData.Tab>?): List<GameAdvisorData.Tab> {
        val result = mutableListOf<GameAdvisorData.Tab>()
        if (!tabList.isNullOrEmpty()) {
            for (tab in tabList) {
                val innerTabs = hideEmptyTabsFromList(tab.tabList)
                if (filterTab(tab) && tab.gameList.isNotEmpty() || innerTabs.isNotEmpty()) {
                    result.add(
                        GameAdvisorData.Tab(tab.id, tab.name, tab.url, tab.gameList, innerTabs)
                    )
                }
            }
        }
        return result
    }

    override suspend fun getGameAdvisorData(
        gameId: String,
        canUseCache: Boolean
    ): GameAdvisorData {
        // With canUseCache false, the service is always called and the fresh result replaces any
        // cached entry.
        return if (canUseCache && cacheMap.containsKey(gameId)) {
            cacheMap[gameId]!!
        } else {
            hideEmptyTabs(umsService.getGameAdvisorData(gameId)).also {
                cacheMap[gameId] = it
            }
        }
    }

    override suspend fun hasGameAdvisorData(gameId: String): Boolean {
        // When the licensee setting disables the advisor, this returns false without any service
        // call.
        if (!repository.licenseeSettings.gameAdviser.isEnabled) {
            return false
        }
        return try {
            // Bypasses the cache; any failure of the fetch is logged and reported as false.
            haveSimilar(getGameAdvisorData(gameId, false).tabList, gameId)
        } catch (e: Exception) {
            Logger.e(e)
            false
        }
    }

    override fun removeFromCache(gameId: String?) {
        cacheMap.remove(gameId)
    }
}
