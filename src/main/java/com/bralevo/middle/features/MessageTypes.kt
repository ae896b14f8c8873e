/*
 * Holds the type names and action strings used to tell incoming messages apart and to tag the
 * dialog button actions they carry. Most are fully qualified type identifiers. One is a short
 * braced token instead.
 */
package com.bralevo.middle.features

class MessageTypes {
    /**
     * The companion is named Action, so the constants are reachable as MessageTypes.X or
     * MessageTypes.Action.X.
     */
    companion object Action {
        const val COM_PT_CASINO_GAME_SUITE_CLOSE =
            "com.pt.casino.client.integration.gamesuite.CloseGameSuiteClientNotification"

        const val COM_PT_CASINO_GAME_OPEN_GAME =
            "com.pt.casino.client.integration.gamesuite.OpenGameNotification"

        /**
         * A braced token rather than a qualified type name, so matching on it is by exact string.
         */
        const val COM_PT_CASINO_CLOSE_CP_IFRAME =
            "{close-cp-iframe}"

        const val COM_PT_CASINO_PLATFORM_PLAYERMESSAGE_DIALOG_BUTTON_ACTION_OPEN_SHOP =
            "com.pt.casino.platform.playermessage.DialogButtonActionOpenGameFeatureShop"

        const val COM_PT_CASINO_PLATFORM_PLAYERMESSAGE_DIALOG_BUTTON_ACTION_OPEN_GAME =
            "com.pt.casino.platform.playermessage.DialogButtonActionOpenGame"

        const val COM_PT_CASINO_PLATFORM_PLAYERMESSAGE_DIALOG_BUTTON_ACTION_OPEN_CASHIER =
            "com.pt.casino.platform.playermessage.DialogButtonActionOpenCashier"

        const val COM_PT_CASINO_PLATFORM_PLAYERMESSAGE_DIALOG_BUTTON_ACTION_OPEN_URL =
            "com.pt.casino.platform.playermessage.DialogButtonActionOpenUrl"

        const val COM_PT_CASINO_PLATFORM_PLAYERMESSAGE_DIALOG_BUTTON_ACTION_OPEN_MAP =
            "com.pt.casino.platform.playermessage.DialogButtonActionOpenGameSuiteMap"

        /**
         * Paired with the response type below as a request and its reply for the client options.
         */
        const val COM_PT_CASINO_GAME_SUITE_OPTIONS_REQUEST =
            "com.pt.casino.client.integration.gamesuite.options.GetClientOptionsRequest"

        const val COM_PT_CASINO_GAME_SUITE_OPTIONS_RESPONSE =
            "com.pt.casino.client.integration.gamesuite.options.GetClientOptionsResponse"
    }
}
