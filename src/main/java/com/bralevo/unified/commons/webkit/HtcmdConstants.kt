/*
 * Defines string keys for Htcmd commands. HtcmdCommandManager matches handlers by an exact,
 * case-sensitive lookup of Htcmd.action, so the ACTION_ values must be used unchanged as
 * registerCommandHandler names. For example, "openURL" and "OpenUrlInBrowser" differ in casing and
 * are separate keys. PARAM_ values are keys read from Htcmd.params, or from the JSON object in the
 * message param when a key is absent there.
 */
package com.bralevo.unified.commons.webkit

object HtcmdConstants {
    const val ACTION_PORTAL_EVENT = "portalEvent"
    const val ACTION_LOADED = "loaded"
    const val ACTION_ACCOUNT_CREATED = "accountCreated"
    const val ACTION_LOGIN = "login"
    const val ACTION_LOGOUT = "logout"
    const val ACTION_DEEPLINK = "deeplink"
    const val ACTION_OPEN_CUSTOM_TAB = "openCustomTab"
    const val ACTION_PAGE_LOADED = "pageloaded"
    const val ACTION_REGISTRATION_SUCCESS = "registersuccess"
    /**
     * Has the same value as ACTION_LOGIN_SUCCESS, so a handler registered under either name
     * receives the same commands.
     */
    const val ACTION_LOGIN_BY_TOKEN = "loginsuccess"
    const val ACTION_LOGIN_SUCCESS = "loginsuccess"
    const val ACTION_AUTHENTICATION = "authentication"
    const val ACTION_LIVE_OPEN_URL = "liveOpenUrl"
    const val ACTION_OPEN_URL = "openURL"
    const val ACTION_OPEN_URL_IN_BROWSER = "OpenUrlInBrowser"
    const val ACTION_OPEN_WEB_PAGE = "openWebPage"
    const val ACTION_LAUNCH_APP = "launchApp"
    const val ACTION_GO_TO_CASHIER = "goToCashier"
    const val ACTION_GO_TO_LOBBY = "goToLobby"
    const val ACTION_GO_TO_HOME = "goToHomePage"
    const val ACTION_PLAY_FOR_REAL = "playForReal"
    const val ACTION_DISABLE_UI = "disableUI"
    const val ACTION_ENABLE_UI = "enableUI"
    const val ACTION_WEB_PAGE = "webpage"
    const val ACTION_OPEN_DEPOSIT = "openDeposit"
    const val ACTION_SWITCH_TO_GAME = "switchtogame"
    const val ACTION_FIRST_DEPOSIT = "madeFirstDeposit"
    const val ACTION_DEPOSIT = "madeDeposit"
    const val ACTION_REGISTRATION_COMPLETED = "registrationCompleted"
    const val ACTION_LEADERBOARD = "leaderboards"
    const val ACTION_COMMAND = "command"
    const val ACTION_CLOSE_SCENE = "closescene"
    const val ACTION_CHANGE_TITLE = "changeTitle"
    const val ACTION_TRANSACTION = "transaction"
    const val ACTION_WITHDRAWAL = "withdrawal"
    const val ACTION_CLOSE = "close"
    const val ACTION_GO_TO_EXTERNAL_PAGE = "goToExternalPage"

    /**
     * Htcmd.toDeepLink parses this param's value as the link and uses it before the command's own
     * action.
     */
    const val PARAM_ACTION = "action"
    const val PARAM_TOKEN = "token"
    const val PARAM_REAL_MODE = "realMode"
    const val PARAM_USERNAME = "username"
    const val PARAM_STAY_ON_PAGE = "stayOnPage"
    /**
     * Holds a JSON object. Htcmd.get parses it with Gson only when the requested key is missing
     * from params, and a missing key yields null.
     */
    const val PARAM_MESSAGE = "message"
    const val PARAM_NEW_WINDOW = "newwindow"
    const val PARAM_PAGE_URL = "pageUrl"
    const val PARAM_URL = "url"
    const val PARAM_CODE = "code"
    const val PARAM_TARGET = "target"
    const val PARAM_KEY = "key"
    const val PARAM_OPEN_GAME = "openGame"
    const val PARAM_PATH = "path"
    const val PARAM_ALLOWED_METHOD = "allowedMethods"
    const val PARAM_SESSION_TOKEN = "sessionToken"
    const val PARAM_PASSWORD = "password"
    const val PARAM_BACK_URL = "backUrl"
    const val PARAM_PIN = "pin"
    const val PARAM_REDIRECT_URL = "redirect_url"
    const val PARAM_PROMOCODE = "promoCode"
    const val PARAM_TITLE = "title"
    const val PARAM_CLOSE = "close"
    const val CUSTOM_HTCMD_DATA = "CUSTOM_HTCMD_DATA"
    const val CUSTOMER_ID = "customerID"
    const val USER_ID = "userId"
    /**
     * Equal to HtcmdMessage.FINGERPRINT_METHOD, the value that fingerprintPolicy looks for in
     * allowedMethods.
     */
    const val PARAM_ALLOWED_METHOD_FINGERPRINT = "Fingerprint"
    const val PARAM_ALLOWED_METHOD_TOUCH = "Touch"
    const val PARAM_SUCCESS = "success"

    const val PARAM_BLANK = "blank"
    const val PARAM_EXTERNAL = "external"
    const val PARAM_EVENT = "event"

    const val PATH_BIOMETRICS_ENABLED = "biometricsEnabled"
    const val PATH_ENABLE_BIOMETRICS = "enableBiometrics"
    const val PATH_RESET = "reset"
    const val PATH_PROCESS_BIOMETRIC_AUTHENTICATION = "processBiometricAuthentication"
    const val PARAM_SKIP_LOGIN = "skipLogin"
    const val PARAM_EXTERNAL_TOKEN = "ExternalToken2"
    const val PARAM_TEMPTOKEN = "temptoken"
}
