/*
 * Removes the lobby games for the given ids, skipping ids with no lobby game.
 */
package com.bralevo.unified.splashscreen

internal suspend fun SplashScreenPresenter.removeGamesInit(listUnregisteredIds: List<String>) {
    middleLayer.gameManagement.removeGames(listUnregisteredIds.mapNotNull { middleLayer.lobbyRepository.getLobbyGame(it) })
}
