/*
 * Lists game-data validation checks: duplicates in full, brand and filter lists, unexpected or
 * missed games, game names and game types.
 */
package com.bralevo.middle.data

/**
 * value holds readable text, distinct from the constant name.
 */
enum class TestCase(val value: String) {
    DUPLICATES_IN_FULL_GAMES("Duplicates in full games list"),
    DUPLICATES_IN_BRAND_GAMES("Duplicates in brand games list"),
    DUPLICATES_IN_FILTERS_GAMES("Duplicates in filters list"),
    UNEXPECTED_GAMES_BRAND_LIST("Unexpected games in brand games list"),
    UNEXPECTED_GAMES_IN_FILTERS("Unexpected games in filters"),
    MISSED_GAMES_IN_FILTERS("Missed games in filters"),
    VALIDATE_GAME_NAMES("Validate game names"),
    UNEXPECTED_GAME_TYPES("Unexpected game types in filters")
}
