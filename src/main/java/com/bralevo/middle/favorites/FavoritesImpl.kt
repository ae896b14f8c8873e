/*
 * Keeps the player's favorite games in step between the local games repository and the server.
 * Adding or removing a favorite sends an analytics event, queues an action in the repository and
 * sends that action at once. Each LoggedIn event fetches the server's list, merges it into the
 * repository, then resends the queued actions, adds before removes. A queued action is removed
 * only after the server confirms it, so failed sends stay queued until a later login. Requests go
 * through a network manager that answers via registered reply handlers, and the service handle is
 * cached in a shared field on first use.
 */
package com.bralevo.middle.favorites

import com.bralevo.core.client.api.IEventHandler
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.model.favorites.FavoriteAction
import com.bralevo.middle.model.favorites.GameRecord
import com.bralevo.middle.network.Network
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.network.favorites.api.IFavoritesService
import com.bralevo.unified.network.types.favorites.ChangePlayerFavoritesErrorResponse
import com.bralevo.unified.network.types.favorites.ChangePlayerFavoritesResponse
import com.bralevo.unified.network.types.favorites.GetPlayerFavoritesErrorResponse
import com.bralevo.unified.network.types.favorites.GetPlayerFavoritesResponse
import com.bralevo.unified.utils.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import java.util.ArrayList
import com.bralevo.middle.favorites.Favorites.ChangeFavoritesAction
import com.bralevo.middle.favorites.Favorites.FavoritesException

class FavoritesImpl(private val network: Network,
                    private val userService: UserService,
                    private val gamesRepository: GamesRepository,
                    private val analytics: Analytics) : Favorites {
    /**
     * Created from the network manager on the first change or fetch request, then reused by both
     * kinds of request.
     */
    private var favoritesService: IFavoritesService? = null
    /**
     * Builds the filter the init block uses to pass only login events in the given state, compared
     * by reference.
     */
    private fun loginEventFilter(loginState: LoginState): Predicate<LoginEvent> {
        return Predicate { loginEvent: LoginEvent -> loginEvent.loginState === loginState }
    }

    private fun handleRemoteFavorites(games: List<String>) {
        // Subscribing starts the merge, and no result or error is handled here; the queued actions
        // are sent next.
        gamesRepository.mergeWithFavoritesFromServer(games).subscribe()
        sendFavoriteActions()
    }

    /**
     * Queued actions are split into one "add" batch and one "remove" batch, because each server
     * call carries a single action type. The "remove" batch is sent once the "add" batch is
     * answered, as a reply does not tell which request it answers.
     */
    private fun sendFavoriteActions() {
        // With queued actions A add, B remove and C add, the first call sends "add" for [A, C].
        // When that is answered, by success or by error, the queue is read again and "remove" is
        // sent for [B].
        changePlayerFavoritesFromActions(gamesRepository.getFavoriteActions().filter { favoriteAction: FavoriteAction -> favoriteAction.isFavorite }, "add") {
            changePlayerFavoritesFromActions(gamesRepository.getFavoriteActions().filter { favoriteAction: FavoriteAction -> !favoriteAction.isFavorite }, "remove")
        }
    }

    override val favorites: Observable<List<LobbyGameInfo>>
        get() {
            // Each time the repository emits its records, they are ordered newest change first and
            // turned into lobby games. Records with no id, or with no matching lobby game, are
            // dropped. Change dates 5, 9 and 7 come out as 9, 7, 5.
            return gamesRepository.getFavorites().flatMap { gameRecords: List<GameRecord> ->
                val games: MutableList<LobbyGameInfo> = ArrayList()
                for (record in gameRecords.sortedByDescending { it.favoritesChangeDate }) {
                    val gameInfo = record.gameId?.let { gamesRepository.getLobbyGame(it) }
                    if (gameInfo != null) {
                        games.add(gameInfo)
                    }
                }
                Observable.just(games)
            }
        }

    override fun addFavorite(gameInfo: GameInfo) {
        // The analytics event is sent before the action is queued, whatever the server later
        // answers.
        analytics.sendEvent(Events.just("game_add_to_favorites")
                .withPlaceholder("{gameId}", gameInfo.id))
        addFavoriteAction(gameInfo.id, true)
    }

    override fun removeFavorite(gameInfo: GameInfo) {
        analytics.sendEvent(Events.just("game_removed_from_favorites")
                .withPlaceholder("{gameId}", gameInfo.id))
        addFavoriteAction(gameInfo.id, false)
    }

    override fun isFavorite(gameInfo: GameInfo): Boolean {
        // Answers from the repository, with no server call.
        return gamesRepository.isFavorite(gameInfo.id)
    }

    private fun addFavoriteAction(gameId: String, isFavorite: Boolean) {
        // Queues the action, then sends what the repository returns straight away as an add or
        // remove request, without waiting for a login-time resend.
        changePlayerFavoritesFromActions(gamesRepository.addFavoriteAction(gameId, isFavorite), if (isFavorite) "add" else "remove")
    }

    /**
     * Collects the actions' game ids into one list, turning a null id into an empty string, and
     * sends them in a single request. On success the sent ids are removed from the queue; on
     * failure they stay queued. onAnswered runs in both cases, which lets sendFavoriteActions
     * chain its second batch.
     */
    private fun changePlayerFavoritesFromActions(actions: Observable<FavoriteAction>, @ChangeFavoritesAction action: String, onAnswered: () -> Unit = {}) {
        actions.map { favoriteAction: FavoriteAction -> favoriteAction.gameId ?: "" }
                .toList()
                .flatMap { games: List<String> -> changePlayerFavorites(games, action) }
                .subscribe(object : SingleObserver<List<String>> {
                    // The disposable is not kept, so the request cannot be cancelled from here.
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(games: List<String>) {
                        gamesRepository.removeFavoriteActions(games).subscribe()
                        onAnswered()
                    }

                    override fun onError(error: Throwable) {
                        error.printStackTrace()
                        onAnswered()
                    }
                })
    }

    private fun changePlayerFavorites(games: List<String>, @ChangeFavoritesAction action: String): Single<List<String>> {
        // An empty batch succeeds at once with no network call, so it still reaches onSuccess and
        // still triggers onAnswered.
        return if (games.isEmpty()) {
            Single.just(games)
        } else if (!userService.userState.isLoggedIn) {
            Single.error(FavoritesException(Favorites.Error.USER_IS_NOT_LOGGED_IN))
        } else {
            Single.create { subscriber ->
                val networkManager = network.networkManager ?: run {
                    if (!subscriber.isDisposed) {
                        subscriber.onError(FavoritesException(Favorites.Error.NO_CONNECTION))
                    }
                    return@create
                }
                if (favoritesService == null) {
                    favoritesService = networkManager.getServiceImplementation(IFavoritesService::class.java)
                }
                // Each handler clears the handlers for both reply types before it signals, so
                // whichever reply comes first ends this request and the other handler is no longer
                // registered.
                val changePlayerFavoritesHandler = IEventHandler<ChangePlayerFavoritesResponse> { responseMessage ->
                    networkManager.clearMessageHandlers(ChangePlayerFavoritesResponse::class.java)
                    networkManager.clearMessageHandlers(ChangePlayerFavoritesErrorResponse::class.java)
                    Logger.v(LOG_TAG, "ChangePlayerFavoritesResponse " + responseMessage.data!!.status)
                    if (!subscriber.isDisposed) {
                        // Emits the ids that were sent, not data from the reply, so the caller
                        // removes exactly those actions from the queue.
                        subscriber.onSuccess(games)
                    }
                }
                val changePlayerFavoritesErrorHandler = IEventHandler<ChangePlayerFavoritesErrorResponse> { responseMessage ->
                    networkManager.clearMessageHandlers(ChangePlayerFavoritesResponse::class.java)
                    networkManager.clearMessageHandlers(ChangePlayerFavoritesErrorResponse::class.java)
                    Logger.v(LOG_TAG, "ChangePlayerFavoritesErrorResponse " + responseMessage.data!!.errorMessage)
                    if (!subscriber.isDisposed) {
                        // Every error reply maps to UMS_ERROR; the server's message is only
                        // logged.
                        subscriber.onError(FavoritesException(Favorites.Error.UMS_ERROR))
                    }
                }
                // Handlers are registered before the request goes out, so a reply is not left
                // without a handler.
                networkManager.registerEventHandler(changePlayerFavoritesHandler, ChangePlayerFavoritesResponse::class.java)
                networkManager.registerEventHandler(changePlayerFavoritesErrorHandler, ChangePlayerFavoritesErrorResponse::class.java)
                favoritesService!!.changePlayerFavorites(action, games)
            }
        }
    }

    private fun getPlayerFavorites(): Single<List<String>> {
        if (!userService.userState.isLoggedIn) {
            Single.error<Any>(FavoritesException(Favorites.Error.USER_IS_NOT_LOGGED_IN))
        }
        Logger.v(LOG_TAG, "getPlayerFavorites")
        // Same handler pattern as changePlayerFavorites, except that success carries the favorite
        // game ids from the reply.
        return Single.create { subscriber ->
            val networkManager = network.networkManager ?: run {
                if (!subscriber.isDisposed) {
                    subscriber.onError(FavoritesException(Favorites.Error.NO_CONNECTION))
                }
                return@create
            }
            if (favoritesService == null) {
                favoritesService = networkManager.getServiceImplementation(IFavoritesService::class.java)
            }
            val getPlayerFavoritesHandler = IEventHandler<GetPlayerFavoritesResponse> { responseMessage ->
                networkManager.clearMessageHandlers(GetPlayerFavoritesResponse::class.java)
                networkManager.clearMessageHandlers(GetPlayerFavoritesErrorResponse::class.java)
                Logger.v(LOG_TAG, "GetPlayerFavoritesResponse " + responseMessage.data!!.favoriteGames)
                if (!subscriber.isDisposed) {
                    subscriber.onSuccess(responseMessage.data?.favoriteGames!!)
                }
            }
            val getPlayerFavoritesErrorHandler = IEventHandler<GetPlayerFavoritesErrorResponse> { responseMessage ->
                networkManager.clearMessageHandlers(GetPlayerFavoritesResponse::class.java)
                networkManager.clearMessageHandlers(GetPlayerFavoritesErrorResponse::class.java)
                Logger.v(LOG_TAG, "GetPlayerFavoritesResponse " + responseMessage.data!!.errorMessage)
                if (!subscriber.isDisposed) {
                    subscriber.onError(FavoritesException(Favorites.Error.UMS_ERROR))
                }
            }
            networkManager.registerEventHandler(getPlayerFavoritesHandler, GetPlayerFavoritesResponse::class.java)
            networkManager.registerEventHandler(getPlayerFavoritesErrorHandler, GetPlayerFavoritesErrorResponse::class.java)
            // Asks only for the category named by REQUESTED_FAVORITES.
            favoritesService!!.getPlayerFavorites(listOf(REQUESTED_FAVORITES))
        }
    }

    companion object {
        private const val REQUESTED_FAVORITES = "games"
        private const val LOG_TAG = "FavoritesImpl"
    }

    init {
        // Each LoggedIn event starts one fetch. A failed fetch is logged and replaced by an empty
        // stream, so it does not end this subscription and later logins still fetch. The
        // subscription is never disposed in this class.
        userService.loginEventObservable
                .filter(loginEventFilter(LoginState.LoggedIn))
                .flatMap { loginEvent: LoginEvent -> getPlayerFavorites().toObservable().doOnError { t: Throwable -> Logger.e(t) }.onErrorResumeNext(Observable.empty()) }
                .subscribe({ games: List<String> -> handleRemoteFavorites(games) }) { t: Throwable -> Logger.e(t) }
    }
}
