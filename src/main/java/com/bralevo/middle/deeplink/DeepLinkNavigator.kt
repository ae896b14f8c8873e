/*
 * Extends the HtcmdDeepLinkHandler navigator with a slot for a deferred deep link, and holds
 * string keys for deep links. In DeepLinkHelper, LAUNCH_APP and LAUNCH_GAME are compared with the
 * URI host. APP_ID and GAME_CODE are read there as query parameters. DEEP_LINK_OPEN_ACTION becomes
 * the action of the intent sent to the activity endpoint.
 */
package com.bralevo.middle.deeplink

import com.bralevo.unified.commons.webkit.HtcmdDeepLinkHandler

interface DeepLinkNavigator : HtcmdDeepLinkHandler.Navigator {
    /**
     * Holds a DeepLinkAction to handle later, or null when none is waiting. DeepLinkHelper
     * initialises it to null.
     */
    var pendingDeepLink: DeepLinkAction?

    companion object {
        const val LINK = "link"
        const val PAGES = "pages"
        const val URL = "url"
        // This query parameter carries the package name that is checked and launched for a
        // launchapp link.
        const val APP_ID = "appid"
        // A launchgame link counts as one only when this parameter is non-empty.
        const val GAME_CODE = "gamecode"
        const val LAUNCH_APP = "launchapp"
        const val LAUNCH_GAME = "launchgame"
        // This action is set on each intent that goTo sends to the activity endpoint.
        const val DEEP_LINK_OPEN_ACTION = "com.bralevo.unified.DEEP_LINK_OPEN"

        const val SEARCH = "search"
        const val PROMOTION_DETAIL = "promotiondetail"
        const val MY_GAMES = "mygames"
        const val FAVORITES = "favorites"
        const val VIEW = "view"
        const val LIST = "list"
        const val GRID = "grid"
        const val OPEN_OVER_PAGE = "openOverPage"
        const val WEB_PAGE = "webpage"
        const val DEPOSIT = "deposit"
        const val MORE_APPS = "moreapps"
        const val PROMOTIONS = "promotions"
        const val REGISTRATION = "registration"
        const val FORGOT_PASSWORD = "forgotPassword"
        const val RESPONSIBLE_GAMBLING = "responsibleGambling"
        const val ABOUT = "about"
        const val MY_ACCOUNT = "myAccount"
        const val SPORTS = "sports"
        const val CASINO = "casino"
        const val GAMES = "games"
        const val GAME_INFO = "gameinfo"
        const val CATEGORY = "category"
        const val SUB_PAGE = "subPage"
        const val GAME_MANAGEMENT = "gameManagement"
        const val LOGIN = "login"
        const val OPEN_IN = "openIn"
        const val LOGIN_IS_REQUIRED = "login_is_required"
    }
}
