/*
 * Runs consistency checks over a GameContentConfig. The checks look for duplicate ids in the full
 * game list, in the brand names and in each filter; names missing between those lists; games
 * placed in filters that do not match their type; and titles that are empty or start with
 * whitespace. startTests pairs each check with its TestCase in a TestItem, keeps only the
 * requested ones and returns a cold flow. Collecting that flow runs each check and records its
 * line in resultsToSave. getTextToSave joins whatever has been recorded, so it reflects results
 * only after the flow has been collected.
 */
package com.bralevo.middle.data

import com.bralevo.middle.data.TestCase.DUPLICATES_IN_BRAND_GAMES
import com.bralevo.middle.data.TestCase.DUPLICATES_IN_FILTERS_GAMES
import com.bralevo.middle.data.TestCase.DUPLICATES_IN_FULL_GAMES
import com.bralevo.middle.data.TestCase.MISSED_GAMES_IN_FILTERS
import com.bralevo.middle.data.TestCase.UNEXPECTED_GAMES_BRAND_LIST
import com.bralevo.middle.data.TestCase.UNEXPECTED_GAMES_IN_FILTERS
import com.bralevo.middle.data.TestCase.UNEXPECTED_GAME_TYPES
import com.bralevo.middle.data.TestCase.VALIDATE_GAME_NAMES
import com.bralevo.middle.model.config.GameContentConfig
import com.bralevo.middle.model.config.filters.FilterData
import com.bralevo.unified.commons.model.GameInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map

class GamesRepositoryTesterImpl(private val gameContentConfig: GameContentConfig) : GamesRepositoryTester {

    /**
     * Shared by startTests and getTextToSave; it is filled only while the returned flow is
     * collected, with one entry per emitted result.
     */
    private val resultsToSave = mutableListOf<String>()

    override fun startTests(testCases: List<TestCase>): Flow<String> {
        // Cleared when startTests is called, not when the flow is collected, so collecting the
        // same flow twice records each result twice.
        resultsToSave.clear()
        val testsList = listOf(
            TestItem(DUPLICATES_IN_FULL_GAMES, ::noGamesDuplications),
            TestItem(DUPLICATES_IN_BRAND_GAMES, ::noBrandGamesDuplications),
            TestItem(DUPLICATES_IN_FILTERS_GAMES, ::noFiltersDuplications),
            TestItem(UNEXPECTED_GAMES_BRAND_LIST, ::getNoUnexpectedGamesInBrandListSuffix),
            TestItem(UNEXPECTED_GAMES_IN_FILTERS, ::getNoUnexpectedGamesInFiltersSuffix),
            TestItem(MISSED_GAMES_IN_FILTERS, ::getAllBrandGamesAreInFiltersSuffix),
            TestItem(VALIDATE_GAME_NAMES, ::getValidateAllGameNamesSuffix),
            TestItem(UNEXPECTED_GAME_TYPES, ::getUnexpectedGameTypesSuffix),
        )
        // Order follows testsList rather than the caller's list, and a case requested more than
        // once still runs once; each check runs lazily as its element is collected.
        return testsList.filter { testCases.contains(it.testCase) }.asFlow().map {
            it.invoke().also { resultsToSave.add(it) }
        }
    }

    override fun getTextToSave(): String {
        val builder = StringBuilder()
        // Each result is followed by a blank line, including the last one.
        resultsToSave.forEach { builder.append(it).append("\n\n") }
        return builder.toString()
    }

    /**
     * The union of every filter's ids with repeats removed, so it cannot reveal duplicates.
     */
    private fun getFilterGameIds() = gameContentConfig.filterData.map { it.gameIds }.flatten().distinct()

    private fun getGameIds() = gameContentConfig.games.map { it.id }

    private fun getNoDuplicationsTestSuffix(
        gameIds: List<String>,
        fail: String = ": FAIL (duplicates: ",
        success: String = ": PASS (no duplicates)",
        endOfFail: String = ")"
    ): String {
        // Example: [a, b, a, a] counts a=3 and b=1, which gives [a] and ": FAIL (duplicates:
        // [a])".
        val duplicates = gameIds
            .groupingBy { it }
            .eachCount()
            .filter { it.value > 1 }
            .map { it.key }
        return if (duplicates.isNotEmpty()) "$fail$duplicates$endOfFail" else success
    }

    private fun getNoUnexpectedGamesInFiltersSuffix(): String =
        getNoUnexpectedItems(getFilterGameIds(), gameContentConfig.gamesNames, "\"brand_game_list\"")

    private fun getNoUnexpectedGamesInBrandListSuffix(): String =
        getNoUnexpectedItems(gameContentConfig.gamesNames, getGameIds(), "\"full_game_list\"")

    private fun getAllBrandGamesAreInFiltersSuffix(): String =
        getNoUnexpectedItems(gameContentConfig.gamesNames, getFilterGameIds(), "\"game_filters\"")

    /**
     * Lists, in order, each subItems entry that is absent from items, repeated if it repeats. The
     * three wrappers above choose which list must contain which; for example, filter ids absent
     * from gamesNames are reported as missed in "brand_game_list".
     */
    private fun getNoUnexpectedItems(subItems: List<String>, items: List<String>, suffixPart: String): String {
        val nonExistingLobbyItems = subItems.filter { !items.contains(it) }
        return if (nonExistingLobbyItems.isNotEmpty()) ": FAIL (games are missed in $suffixPart : $nonExistingLobbyItems)" else ": PASS (all games available)"
    }

    // ------------------------- Tests ---------------------------------------------------------------------------------
    private fun noGamesDuplications() = getNoDuplicationsTestSuffix(getGameIds())

    private fun noBrandGamesDuplications() = getNoDuplicationsTestSuffix(gameContentConfig.gamesNames)

    private fun noFiltersDuplications(): String {
        // A passing filter adds the empty success text. A failing one adds text such as "slots" -
        // [a] followed by a comma and newline, and dropLast(2) removes the final comma and
        // newline.
        val failSuffix = gameContentConfig.filterData.fold("") { acc, filter ->
            acc + getNoDuplicationsTestSuffix(filter.gameIds, "\"${filter.filterId}\" - ", "", ",\n")
        }
        return if (failSuffix.isNotEmpty()) ": FAIL (duplicates :${failSuffix.dropLast(2)})"
        else ": PASS (no duplicates)"
    }

    private fun getUnexpectedGameTypesSuffix(): String {
        val failDescriptions = mutableListOf<String>()
        // Brand names with no matching entry in games are skipped without any message.
        gameContentConfig.gamesNames
            .mapNotNull { gameName -> gameContentConfig.games.find { it.id == gameName } }
            .forEach { game ->
                var isIdInFilters = false
                val filterMessages = mutableListOf<String>()
                for (filter in gameContentConfig.filterData) {
                    if (relatedToFilter(game, filter.filterId)) {
                        // Assigned rather than combined, so when several filters are related, the
                        // value comes from the last one visited.
                        isIdInFilters = filter.gameIds.contains(game.id)
                    } else if (filter.gameIds.contains(game.id)) {
                        filterMessages.add("Game  \"${game.id}\" with \"${game.gameType}\" type is incorrectly in \"${filter.filterId}\" filter")
                        // Ends the scan at the first unrelated filter holding the game; filters
                        // after it, related or not, are not examined for this game.
                        break
                    }
                }
                if (!isIdInFilters)
                    failDescriptions.add("\nGame \"${game.id}\" with \"${game.gameType}\" isn't in related filter")
                failDescriptions.addAll(filterMessages)
            }
        return if (failDescriptions.isNotEmpty()) ": FAIL ($failDescriptions)"
        else ": PASS (all brand games are in valid filters)"
    }

    private fun relatedToFilter(game: GameInfo, filterId: String): Boolean {
        // A game relates to the filter whose id equals its type, to "jackpot" when it has any
        // jackpot id, and to "table" when its type is card or roulette. A card game with jackpots
        // therefore relates to card, table and jackpot.
        return (game.gameType == filterId) ||
                (!game.jackpotIds.isNullOrEmpty() && filterId == "jackpot") || // games with jackpots belong to the jackpot filter
                (filterId == "table" && (game.gameType == "card" || game.gameType == "roulette"))
    }

    private fun getValidateAllGameNamesSuffix(): String {
        // Flags titles that are empty or whose first character is whitespace; the set keeps each
        // id once.
        val badNamesGameIds = gameContentConfig.games
            .filter { it.title.isEmpty() || it.title[0].isWhitespace() }
            .map { it.id }
            .toSet()

        return if (badNamesGameIds.isNotEmpty()) ": FAIL (game names are not valid : $badNamesGameIds)"
        else ": PASS (all names valid)"
    }

    class TestItem(val testCase: TestCase, val testFunction: () -> String) {
        /**
         * Prefixes the check's result with the case's value, producing one line per test.
         */
        operator fun invoke(): String = testCase.value + testFunction()
    }
}
