/*
 * Turns a game-download failure into a localized alert dialog. createDialogFragment starts an
 * Alert builder tagged with the request id, then picks one private configure function by the
 * error's type; I/O errors are further split by message text and HTTP errors by status code. It
 * then builds the fragment. Each configure function only sets texts and buttons on the shared
 * builder. Only the games-limit and Wi-Fi alerts set a positive-button id, and the Wi-Fi alert
 * also carries the GameInfo under GAME_INFO.
 */
package com.bralevo.unified.game.download

import android.os.Bundle

import com.bralevo.game.GameLayer
import com.bralevo.middle.downloadmanager.HttpException
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.dialogs.alert.AlertDialogFragmentSupport

import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

object GameDownloadErrorHelper {

    /**
     * Bundle key under which the Wi-Fi alert stores the GameInfo, so whoever handles its positive
     * button can read the game back.
     */
    val GAME_INFO = "gameInfo"
    /**
     * Positive-button ids that tell the games-limit and Wi-Fi alerts apart; the other alerts set
     * none.
     */
    val BUTTON_ID_GAME_MANAGEMENT = 1000
    val BUTTON_ID_CONTINUE_DOWNLOAD = 1001

    /**
     * Lowercase fragments searched for in an IOException message to detect a full disk.
     */
    private const val TEXT_NO_SPACE_LEFT = "no space left"
    private const val TEXT_NOT_ENOUGH_SPACE = "not enough space"

    private fun configureGamesLimitReachedAlert(builder: Alert.Builder) {
        builder
            .title(I18N.get("LOBBY_GAMES_LIMIT_REACHED_MESSAGE_TITLE"))
            .message(I18N.get("LOBBY_GAMES_LIMIT_REACHED_MESSAGE_TEXT"))
            .positiveButtonId(BUTTON_ID_GAME_MANAGEMENT)
            .positiveButton(I18N.get("LOBBY_GAMES_LIMIT_REACHED_GAME_MANAGEMENT_TEXT"))
            .negativeButton(I18N.get("LOBBY_GAMES_LIMIT_REACHED_DONT_DOWNLOAD_TEXT"))
    }

    private fun configureNoInternetAlert(builder: Alert.Builder) {
        builder
            .message(I18N.get("LOBBY_NO_INTERNET_MESSAGE"))
            .positiveButton(I18N.get("LOBBY_GAME_DOWNLOAD_ERROR_OK"))
    }

    private fun configureNotEnoughSpaceAlert(builder: Alert.Builder) {
        builder
            .message(I18N.get("LOBBY_NOT_ENOUGH_SPACE_MESSAGE"))
            .positiveButton(I18N.get("LOBBY_GAME_DOWNLOAD_ERROR_OK"))
    }

    private fun configureServerIsNotAvailableAlert(builder: Alert.Builder) {
        builder
            .message(I18N.get("LOBBY_SERVER_IS_NOT_AVAILABLE_MESSAGE"))
            .positiveButton(I18N.get("LOBBY_GAME_DOWNLOAD_ERROR_OK"))
    }

    private fun configureSomethingWentWrongAlert(builder: Alert.Builder) {
        builder
            .message(I18N.get("LOBBY_SOMETHING_WENT_WRONG_MESSAGE"))
            .positiveButton(I18N.get("LOBBY_GAME_DOWNLOAD_ERROR_OK"))
    }

    private fun configureUpdateOnWifiOnlyAlert(builder: Alert.Builder, gameInfo: GameInfo) {
        val bundle = Bundle()
        bundle.putParcelable(GAME_INFO, gameInfo)

        builder
            .message(I18N.get("LOBBY_UPDATE_ON_WIFI_MESSAGE"))
            .extras(bundle)
            .negativeButton(I18N.get("LOBBY_POPUP_NO"))
            .positiveButtonId(BUTTON_ID_CONTINUE_DOWNLOAD)
            .positiveButton(I18N.get("LOBBY_POPUP_YES"))
    }

    fun createDialogFragment(requestId: Int, error: Throwable?): AlertDialogFragmentSupport {
        val builder = Alert
            .builder()
            .requestId(requestId)

        if (error == null) {
            configureSomethingWentWrongAlert(builder)
        }

        when (error) {
            is GameLayer.NoInternetException -> {
                configureNoInternetAlert(builder)
            }
            is GameLayer.OnlyWifiException -> {
                configureUpdateOnWifiOnlyAlert(builder, error.gameInfo)
            }
            is GameLayer.GameLimitReachedException -> {
                configureGamesLimitReachedAlert(builder)
            }
            is TimeoutException, is UnknownHostException -> {
                configureServerIsNotAvailableAlert(builder)
            }
            is IOException -> {
                // Lowercasing makes the match case-insensitive, so "No space left on device"
                // matches; a null message falls to the generic alert.
                val message = error.message?.lowercase()
                if (message != null && (message.contains(TEXT_NO_SPACE_LEFT) || message.contains(TEXT_NOT_ENOUGH_SPACE))) {
                    configureNotEnoughSpaceAlert(builder)
                } else {
                    configureSomethingWentWrongAlert(builder)
                }
            }
            is HttpException -> {
                // Only status 404 is reported as server unavailable; any other code gets the
                // generic alert.
                if (error.errorCode == 404) {
                    configureServerIsNotAvailableAlert(builder)
                } else {
                    configureSomethingWentWrongAlert(builder)
                }
            }
            else -> {
                configureSomethingWentWrongAlert(builder)
            }
        }

        return builder.build()
    }
}
