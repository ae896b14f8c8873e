/*
 * Reorders the games of the lobby's category-grid sections. A game shown near the start of one
 * section is moved behind the other games in each later section. rearrangeGames rebuilds
 * sectionGamesMap. It keeps the primary section, which is recently played if present and otherwise
 * the first, in its own order. Every other section is then repartitioned against all sections
 * stored before it. getCategoryGames serves the reordered list for stored categories and otherwise
 * falls back to GameLayer. Both methods ignore the map when the licensee disables auto
 * rearranging.
 */
package com.bralevo.unified.main

import com.bralevo.game.GameLayer
import com.bralevo.middle.model.Category
import com.bralevo.middle.model.config.lobby.OpenedCategorySection
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.unified.commons.model.LicenseeSettings
import com.bralevo.unified.commons.model.LobbyGameInfo

class AutoRearranging(private val gameLayer: GameLayer, private val licenseeSettings: LicenseeSettings) {

    companion object {
        /**
         * Only this many leading games of a section count as visible when pushing duplicates back
         * in other sections.
         */
        private const val NUMBER_OF_REARRANGED_GAMES = 8
    }

    /**
     * Holds a section's working game list and the ids of its leading games; updateVisibleGames
     * must run after every change to games to keep the two in step.
     */
    class SectionGames {
        val games = ArrayList<LobbyGameInfo>()
        val visibleGames = HashSet<String>()

        internal fun updateVisibleGames() {
            visibleGames.clear()
            // With 5 games visibleNumber is 5, and with 20 games it is 8; games whose id is null
            // are never marked visible.
            val visibleNumber = minOf(games.size, NUMBER_OF_REARRANGED_GAMES)
            if (visibleNumber > 0) {
                for (i in 0 until visibleNumber) {
                    val id = games[i].id
                    if (id != null) {
                        visibleGames.add(id)
                    }
                }
            }
        }
    }

    /**
     * Insertion order puts the primary section first, so each later section is compared against
     * every section stored before it.
     */
    private val sectionGamesMap = LinkedHashMap<String?, SectionGames>()

    private fun findPrimarySection(sections: List<OpenedCategorySection>): OpenedCategorySection? {
        if (sections.isEmpty()) {
            return null
        }
        for (section in sections) {
            // Matched ignoring case, and the first match wins even if several sections share this
            // id.
            if (section.categoryId.equals("recently_played", ignoreCase = true)) {
                return section
            }
        }
        return sections[0]
    }

    private fun getOpenedCategorySections(sections: List<Section>): List<OpenedCategorySection> {
        val licensedSections = ArrayList<OpenedCategorySection>()
        for (section in sections) {
            if (section.type == "category_grid") {
                // The cast assumes every category_grid section is an OpenedCategorySection; any
                // other class with that type throws ClassCastException.
                licensedSections.add(section as OpenedCategorySection)
            }
        }
        return licensedSections
    }

    private fun getSectionGames(section: OpenedCategorySection): List<LobbyGameInfo> {
        val category = gameLayer.getCategory(section.categoryId)
                ?: return emptyList()
        return gameLayer.getLobbyGames(category)
    }

    private fun initSectionGames(games: List<LobbyGameInfo>): SectionGames {
        val sectionGames = SectionGames()
        sectionGames.games.addAll(games)
        sectionGames.updateVisibleGames()
        return sectionGames
    }

    /**
     * A stable partition that keeps the relative order of both halves. For example, games A,B,C,D
     * with B and D visible in rearrangedSection become A,C,B,D.
     */
    private fun rearrangeSection(rearrangedSection: SectionGames, sectionToRearrange: SectionGames) {
        val notAffectedGames = ArrayList<LobbyGameInfo>()
        val affectedGames = ArrayList<LobbyGameInfo>()
        for (game in sectionToRearrange.games) {
            if (rearrangedSection.visibleGames.contains(game.id)) {
                affectedGames.add(game)
            } else {
                notAffectedGames.add(game)
            }
        }

        sectionToRearrange.games.clear()
        sectionToRearrange.games.addAll(notAffectedGames)
        sectionToRearrange.games.addAll(affectedGames)
        // Refreshed so that the next comparison and the sections processed later see the new
        // leading games.
        sectionToRearrange.updateVisibleGames()
    }

    fun getCategoryGames(category: Category): List<LobbyGameInfo> {
        // When rearranging is disabled, rearrangeGames returns before clearing the map, so old
        // entries may remain; this check makes sure they are ignored.
        return if (!licenseeSettings.isGamesAutoRearrangingDisabled && sectionGamesMap.containsKey(category.id)) {
                sectionGamesMap[category.id]?.games!!
            } else gameLayer.getLobbyGames(category)
    }

    fun rearrangeGames(sections: List<Section>) {
        if (licenseeSettings.isGamesAutoRearrangingDisabled) {
            return
        }
        sectionGamesMap.clear()
        val openedCategorySections = getOpenedCategorySections(sections)
        if (openedCategorySections.isEmpty()) {
            return
        }
        val primarySection = findPrimarySection(openedCategorySections) ?: return
        // init primary section
        val primarySectionGames = initSectionGames(getSectionGames(primarySection))
        sectionGamesMap[primarySection.categoryId] = primarySectionGames

        for (section in openedCategorySections) {
            // Compared by identity, so a second section with the same category id is still
            // processed and overwrites the earlier map entry.
            if (section !== primarySection) {
                val sectionGames = initSectionGames(getSectionGames(section))
                // Each pass repartitions the whole list, so games moved back by an earlier pass
                // can be moved again against a later stored section.
                for (value in sectionGamesMap.values) {
                    rearrangeSection(value, sectionGames)
                }
                sectionGamesMap[section.categoryId] = sectionGames
            }
        }
    }
}
