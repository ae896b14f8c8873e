package com.bralevo.middle.favorites

import androidx.annotation.StringDef
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import io.reactivex.Observable

/**
 * Provides ability to get list of favorite games and manipulate with it.
 */
interface Favorites {

    /**
     * Stream of the lists of favorite games.
     */
    val favorites: Observable<List<LobbyGameInfo>>

    /**
     * Only the string values declared in the companion object are meant for parameters marked with
     * this annotation, and the lint check is the only enforcement. SOURCE retention keeps it out
     * of the compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(ADD_ACTION, REMOVE_ACTION)
    annotation class ChangeFavoritesAction

    enum class Error {
        NO_CONNECTION, UMS_ERROR, USER_IS_NOT_LOGGED_IN
    }

    /**
     * The error name becomes the base message, but message is overridden to add a
     * "FavoritesException: " prefix.
     */
    class FavoritesException(val error: Error) : Throwable(error.name) {
        override val message: String
            get() = "FavoritesException: $error"
    }

    /**
     * Test function which tells that requested game is already marked as favorite or not.
     */
    fun isFavorite(gameInfo: GameInfo): Boolean

    /**
     * Adds game to the list of favorites.
     */
    fun addFavorite(gameInfo: GameInfo)

    /**
     * Removes game from the list of favorites.
     */
    fun removeFavorite(gameInfo: GameInfo)

    /**
     * Each of these constants must also be listed in the StringDef above.
     */
    companion object {
        const val ADD_ACTION = "add"
        const val REMOVE_ACTION = "remove"
    }
}
