/*
 * Two search modes, each paired with its lowercase string, for example WITH_GAMES_PREVIEW with
 * "with_games_preview".
 */
package com.bralevo.middle.model.config.lobby

enum class SearchMode(val value: String) {
    DEFAULT("default"), WITH_GAMES_PREVIEW("with_games_preview")
}
