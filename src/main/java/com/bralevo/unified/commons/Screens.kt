/*
 * Defines string identifiers for lobby and game screens as top-level constants, so code compares
 * and passes these values instead of repeating literals. Each value is a lowercase snake_case
 * word, and values need not match their constant names.
 */
package com.bralevo.unified.commons

const val SCREEN_HOME = "home"

const val SCREEN_FAVOURITES = "favourites"

const val SCREEN_MY_GAMES = "my_games"

const val SCREEN_GAMES_CATEGORY_LIST = "games_category_list"

const val SCREEN_GAMES_CATEGORY_GRID = "games_category_grid"

const val SCREEN_SEARCH = "search"

const val SCREEN_MORE = "more"

const val SCREEN_GAME_GAME_OPENED = "game_opened"

const val SCREEN_IN_GAME_LOBBY = "in_game_lobby"

const val SCREEN_GAME_INFO = "game_info"

/**
 * The value is on_sign_in rather than a word matching the constant name, so stored or logged
 * screen ids will carry that text.
 */
const val SCREEN_LOGIN = "on_sign_in"

const val SCREEN_FORGOT_PASSWORD = "forgot_password"

const val SCREEN_GAME_LOADING = "game_loading"

const val SCREEN_SUBMENU = "submenu"

const val SCREEN_DEPOSIT = "deposit"

const val SCREEN_WEB_PAGE = "web_page"

const val SCREEN_GAME_ADVISOR = "game_advisor"

const val SCREEN_SETTINGS = "settings"

const val SCREEN_APP_LAUNCH = "app_launch"

const val SCREEN_MORE_APPS = "more_apps"

/** just opens a More screen */
const val SCREEN_OPEN_MORE = "open_more"

const val SCREEN_SPORTS = "sports"

const val SCREEN_PROMOTIONS = "promotions"

const val SCREEN_GAME_MANAGEMENT = "game_management"

const val SCREEN_ABOUT = "about"
