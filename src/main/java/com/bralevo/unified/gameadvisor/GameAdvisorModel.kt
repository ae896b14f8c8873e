/*
 * Builds a parcelable tree of advisor items from GameAdvisorData. create walks the top-level tabs,
 * and processDataTab recursively turns each tab into a games list, a web page or a nested tab
 * group. Selection state (isSelected, activeSubItemIndex) lives on each Item and stays mutable
 * after construction. create marks the first root item selected, and each TabsItem marks its first
 * child selected. similarGamesItem looks up one root entry by its fixed id.
 */
package com.bralevo.unified.gameadvisor

import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.IntDef
import com.bralevo.middle.lobby.LobbyRepository
import com.bralevo.middle.model.gameadvisor.GameAdvisorData
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
class GameAdvisorModel(val rootItemList: List<GameAdvisorModel.Item>) : Parcelable {

    private val SIMILAR_GAMES: String = "similarGames"

    @IntDef(ITEM_TYPE_TABS, ITEM_TYPE_WEB, ITEM_TYPE_GAMES)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ItemType

    @Parcelize
    open class Item(
        @ItemType val itemType: Int,
        open val name: String,
        open var id: String,
        open val subItemList: List<Item>?,
        open val url: String?,
        open val gameInfoList: List<LobbyGameInfo>?,
        var isSelected: Boolean = false,
        var activeSubItemIndex: Int = NONE_SELECTED_INDEX
    ) : Parcelable

    @Parcelize
    class TabsItem(
        override val name: String, override var id: String, override val subItemList: List<Item>
    ) : Item(ITEM_TYPE_TABS, name, id, subItemList, null, null) {
        init {
            // Only the isSelected flag is set here. activeSubItemIndex keeps NONE_SELECTED_INDEX,
            // so activeSubItem reads null until it is assigned.
            if (subItemList.isNotEmpty()) {
                subItemList[0].isSelected = true
            }
        }

        var activeSubItem: Item?
            get() = if (activeSubItemIndex != NONE_SELECTED_INDEX) subItemList[activeSubItemIndex] else null
            set(activeSubItem) {
                // indexOf relies on Item's equals, which this class does not override. A value not
                // in subItemList gives -1, which leaves every child deselected and makes the
                // getter return null.
                activeSubItemIndex = subItemList.indexOf(activeSubItem)
                // Selection is kept exclusive. Setting the item at index 2 of 4 leaves only index
                // 2 with isSelected true.
                subItemList.indices.forEach {
                    subItemList[it].isSelected = (it == activeSubItemIndex)
                }
            }
    }

    @Parcelize
    class WebItem(override val name: String, override var id: String, override val url: String?) :
        Item(ITEM_TYPE_WEB, name, id, null, url, null)

    @Parcelize
    class GamesItem(override val name: String, override var id: String, override val gameInfoList: List<LobbyGameInfo>?) :
        Item(ITEM_TYPE_GAMES, name, id, null, null, gameInfoList)

    /**
     * Returns a list holding at most one item: the first root item whose id equals SIMILAR_GAMES.
     * Nested items are not searched, and the list is empty when no root id matches.
     */
    val similarGamesItem: List<Item>
        get() {
            val servicesList = mutableListOf<Item>()
            for (item in rootItemList) {
                if (item.id == SIMILAR_GAMES) {
                    servicesList.add(item)
                    break
                }
            }
            return servicesList
        }

    companion object {
        const val ITEM_TYPE_TABS = 1
        const val ITEM_TYPE_WEB = 2
        const val ITEM_TYPE_GAMES = 3
        private const val KEY_TAB_NAME_PREFIX: String = "LOBBY_GAME_ADVISOR_TAB_"
        const val NONE_SELECTED_INDEX = -1

        private fun processDataTab(lobbyRepository: LobbyRepository, gameId: String, tab: GameAdvisorData.Tab, itemList: MutableList<Item>) {
            var tabName = KEY_TAB_NAME_PREFIX + tab.id
            var name = I18N.get(tabName)
            // No localization found: fall back to the tab's own name, then its id
            if (tabName == name) {
                name = if (!TextUtils.isEmpty(tab.name)) {
                    tab.name
                } else{
                    tab.id ?: ""
                }
            }
            // The checks are in priority order: a non-empty game list wins over url, and url wins
            // over nested tabs. A tab with none of these adds nothing to itemList.
            if (tab.gameList.isNullOrEmpty().not()) {
                val list = ArrayList<LobbyGameInfo>()
                tab.gameList.forEach {
                    // The current game is left out, and ids the repository cannot resolve are
                    // skipped. The GamesItem is still added even if its list ends up empty.
                    if (gameId != it.id) {
                        val info = lobbyRepository.getLobbyGame(it.id)
                        if (info != null) {
                            list.add(info)
                        }
                    }
                }
                itemList.add(GamesItem(name, tab.id, list))
            } else if (tab.url != null) {
                itemList.add(WebItem(name, tab.id, tab.url))
            } else if (tab.tabList.isNullOrEmpty().not()) {
                // Children are collected into a fresh list through the same recursion. A group is
                // added only if at least one child produced an item, so empty branches are pruned
                // at every level.
                val list = ArrayList<Item>(tab.tabList.size)
                tab.tabList.forEach {
                    processDataTab(lobbyRepository, gameId, it, list)
                }
                if (list.isEmpty().not()) {
                    itemList.add(TabsItem(name, tab.id, list))
                }
            }
        }

        fun create(lobbyRepository: LobbyRepository, gameId: String, data: GameAdvisorData): GameAdvisorModel {
            // A null tabList yields an empty model rather than failing.
            val itemList = ArrayList<Item>(if (data.tabList != null) data.tabList.size else 0)
            if (data.tabList != null) {
                data.tabList.forEach {
                    processDataTab(lobbyRepository, gameId, it, itemList)
                }
            }
            if (itemList.isNotEmpty()) {
                itemList[0].isSelected = true
            }

            return GameAdvisorModel(itemList)
        }
    }
}
