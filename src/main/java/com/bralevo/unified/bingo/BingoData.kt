/*
 * Holds the bingo lobby's running games and the tabs that at least one of them belongs to, with a
 * flag marking the selected tab. setData and removeExpiredGames refresh the game list and then
 * refilter the tabs against it, and the tabs setter keeps or picks the selection. getFilteredGames
 * returns the selected tab's games, soonest ending first.
 */
package com.bralevo.unified.bingo

import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.middle.bingolobby.BingoTabModel

class BingoData(private val bingoGameTypeIcons: Map<String, List<String>>) {

    private fun filterTabs(newTabs: List<BingoTabModel>) {
        tabs = newTabs.filter { tab -> listOfGames.any { game -> game.tabs.contains(tab.id) } }
    }

    /**
     * Scans the entries in map iteration order, so the first key whose list holds gameType wins;
     * returns an empty string when no list does.
     */
    private fun findRelatedIcon(gameType: String):String {
        bingoGameTypeIcons.entries.forEach { entry ->
            if(entry.value.contains(gameType)) {
                return entry.key
            }
        }

        return ""
    }

    /**
     * Runs before filterTabs in both callers, since filterTabs reads listOfGames.
     */
    private fun updateListOfGames(value: MutableList<BingoGameDomain>) {
        listOfGames = value.filter { it.timeRemaining != 0L }.toMutableList()
        listOfGames.forEach { it.gameTypeIcon = findRelatedIcon(it.gameType)}
    }

    var listOfGames: MutableList<BingoGameDomain> = mutableListOf()
        private set
    var tabs: List<BingoTabModel> = listOf()
        // Keeps the previous selection if still present; otherwise falls back to the first tab
        // when the new list has no default-selected one.
        private set(value) {
            // Read before field changes, so this is the selection in the old list.
            val previousTab = getSelectedTab()
            val selected = value.firstOrNull { it.defaultSelectedTab == true }
            var reselect = false
            if (field.isNotEmpty() && (value.contains(previousTab) || selected == null)) {
                reselect = true
            }
            // Must come before selectTab, which flags entries of the tabs now stored.
            field = value
            when {
                reselect && previousTab != null && value.any { it.id == previousTab.id } -> selectTab(previousTab.id)
                selected == null && value.isNotEmpty() -> selectTab(value.first().id)
            }
        }

    fun getDelayTimeInMilliseconds(gameId: String): Long =
            listOfGames.firstOrNull { game -> game.gameId == gameId }?.timeRemaining ?: 0

    fun getFilteredGames(): List<BingoGameDomain> {
        val categoryId = this.getSelectedTab()?.id
        // With no selected tab, every game is returned.
        return this.listOfGames.filter { categoryId == null || it.tabs.contains(categoryId) }.sortedBy { it.timeRemaining }
    }

    fun getGame(id: String): BingoGameDomain? = listOfGames.firstOrNull { it.gameId == id }
    fun getSelectedTab(): BingoTabModel? = tabs.firstOrNull { it.defaultSelectedTab == true }

    fun removeExpiredGames(vararg ids: String) {
        this.updateListOfGames(this.listOfGames.filter { !ids.contains(it.gameId) }.toMutableList())
        this.filterTabs(this.tabs)
    }

    /**
     * Clears the flag on every other tab, so an unknown id leaves no tab selected.
     */
    fun selectTab(selectedCategoryId: Int) {
        for (domain in this.tabs) {
            domain.defaultSelectedTab = selectedCategoryId == domain.id
        }
    }

    fun setData(newTabs: List<BingoTabModel>, newListOfGames: MutableList<BingoGameDomain>) {
        this.updateListOfGames(newListOfGames)
        filterTabs(newTabs)
    }
}
