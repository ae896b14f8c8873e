/*
 * Stores per-game state in the default Realm: the favorite flag, the last-played time and the bets
 * per line, plus FavoriteAction rows that mark local favorite changes. On construction it opens a
 * main-thread realm whose live favorites query feeds an in-memory id set (read by isFavorite and
 * favoritesCount) and a BehaviorSubject behind the favorites stream. addFavoriteAction writes an
 * action alongside the record, and mergeWithFavoritesFromServer applies a server list only to
 * games without such an action. removeFavoriteActions deletes actions for the given ids. Every
 * other method opens and closes its own realm instance on the main or io scheduler.
 */
package com.bralevo.middle.data.games

import android.text.TextUtils
import com.bralevo.middle.model.favorites.FavoriteAction
import com.bralevo.middle.model.favorites.GameRecord
import com.bralevo.unified.commons.model.GameInfo
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort

class GamesDatabase {

    companion object {
        /**
         * Used both to join bets when saving and to split them when reading, so both sides must
         * agree. For example, [1, 5, 10] is stored as "1,5,10".
         */
        private const val BET_PER_LINE_SEPARATOR = ","
    }

    /**
     * Carries the latest favorites list from the live query, and as a BehaviorSubject it replays
     * the last list to each new subscriber.
     */
    private val favoritesChangeSubject = BehaviorSubject.create<List<GameRecord>>()
    /**
     * Ids of favorite games, cleared and rebuilt on every change of the live query, so isFavorite
     * and favoritesCount never touch Realm.
     */
    private val favoritesSet: MutableSet<String?> = HashSet()

    val favoritesCount: Int
        get() = favoritesSet.size

    init {
        addInternalFavoritesListener()
    }

    private fun addInternalFavoritesListener() {
        // Runs on the main thread so the live results and their listener belong to that thread's
        // realm; the empty string only satisfies the Single type.
        Single.fromCallable<String> {
            // the realm stays open so the change listener keeps receiving updates
            val queryOnMainThread = Realm.getDefaultInstance()
            val favoriteGames = queryOnMainThread.where(GameRecord::class.java)
                    .equalTo("isFavorite", true)
                    .sort("favoritesChangeDate", Sort.DESCENDING)
                    .findAll()

            // Seeds the set and the subject right away, so subscribers get a list even before any
            // later change.
            updateFavoritesSet(favoriteGames)
            favoritesChangeSubject.onNext(favoriteGames)

            // Each change to the matched results, including commits made on the io scheduler
            // below, rebuilds the set and re-emits the list, newest favorite change first.
            favoriteGames.addChangeListener(RealmChangeListener<RealmResults<GameRecord>> { newGames ->
                updateFavoritesSet(newGames)
                favoritesChangeSubject.onNext(newGames)
            })
            ""
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    val recentlyPlayed: Single<List<GameRecord>>
        get() = Single.defer {
            Observable.fromIterable(getRecentlyPlayedRecords())
                    .toList()
        }
                .subscribeOn(AndroidSchedulers.mainThread())

    val favorites: Observable<List<GameRecord>>
        get() = favoritesChangeSubject.toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()

    private fun getRecentlyPlayedRecords(): RealmResults<GameRecord> {
        val queryOnMainThread = Realm.getDefaultInstance()

        val records = queryOnMainThread.where(GameRecord::class.java)
                .greaterThan("lastPlayedDate", 0)
                .sort("lastPlayedDate", Sort.ASCENDING)
                .findAll()
        queryOnMainThread.close()
        return records
    }

    private fun updateFavoritesSet(favoriteRecords: RealmResults<GameRecord>) {
        favoritesSet.clear()
        for (r in favoriteRecords) {
            favoritesSet.add(r.gameId)
        }
    }

    /**
     * Upserts the game's record with the given time, creating a non-favorite record when none
     * exists; copyToRealmOrUpdate matches on GameRecord's primary key.
     */
    fun saveLastPlayedDate(gameInfo: GameInfo, time: Long): Completable =
            Completable.defer {
                Completable.fromAction {
                    val queryOnMainThread = Realm.getDefaultInstance()
                    var record = queryOnMainThread.where(GameRecord::class.java)
                            .equalTo("gameId", gameInfo.id)
                            .findFirst()

                    // The record is found before the transaction but changed only after it begins,
                    // since a managed object can be modified only inside a transaction.
                    queryOnMainThread.beginTransaction()
                    if (record == null) {
                        record = GameRecord(gameInfo.id, false)
                    }
                    record.lastPlayedDate = time
                    queryOnMainThread.copyToRealmOrUpdate(record)
                    queryOnMainThread.commitTransaction()
                    queryOnMainThread.close()
                }
            }
                    .subscribeOn(AndroidSchedulers.mainThread())

    fun isFavorite(gameId: String?) = favoritesSet.contains(gameId)

    fun addFavoriteAction(gameId: String?, isFavorite: Boolean): Observable<FavoriteAction> =
            Observable.defer {
                // A null id throws here, before the realm is opened, so the error reaches the
                // subscriber.
                val favoriteAction = FavoriteAction(gameId!!, isFavorite)
                val queryOnIoThread = Realm.getDefaultInstance()
                // The action and the record change share one transaction, so the stored flag and
                // its pending action are committed together.
                queryOnIoThread.beginTransaction()
                var record = queryOnIoThread.where(GameRecord::class.java)
                        .equalTo("gameId", gameId)
                        .findFirst()

                if (record == null) {
                    record = GameRecord(gameId, isFavorite)
                } else {
                    record.isFavorite = isFavorite
                }

                // This timestamp orders the favorites stream, newest first, and sets the
                // processing order in mergeWithFavoritesFromServer.
                record.favoritesChangeDate = System.currentTimeMillis()

                // The stored action marks the game as changed locally, so
                // mergeWithFavoritesFromServer leaves its flag alone until removeFavoriteActions
                // deletes the action.
                queryOnIoThread.copyToRealmOrUpdate(favoriteAction)
                queryOnIoThread.copyToRealmOrUpdate(record)

                queryOnIoThread.commitTransaction()
                queryOnIoThread.close()

                Observable.just(favoriteAction)
            }
                    .subscribeOn(Schedulers.io())

    /**
     * For example, given server ids [a, b], a local non-favorite record a, and a favorite record c
     * with a pending action: a becomes a favorite, c is untouched, and b gets a new favorite
     * record.
     */
    fun mergeWithFavoritesFromServer(games: List<String>?): Completable =
            Completable.fromAction {
                val queryOnIoThread = Realm.getDefaultInstance()

                // A mutable copy, because ids are removed as local records are matched; whatever
                // remains has no local record.
                val favoriteGames = LinkedHashSet(games)

                queryOnIoThread.beginTransaction()

                val updatedRecords: MutableList<GameRecord> = ArrayList()
                updatedRecords.addAll(queryOnIoThread.where(GameRecord::class.java).findAll())
                // Records are walked in order of their last favorite change, so the fresh
                // timestamps taken in the loop follow that order.
                updatedRecords.sortBy { it.favoritesChangeDate }
                for (record in updatedRecords) {
                    val gameId = record.gameId

                    // record with mutations - skipping
                    if (queryOnIoThread.where(FavoriteAction::class.java)
                                    .equalTo("gameId", gameId)
                                    .findFirst() == null
                    ) {
                        val isFavoriteFromRemote = favoriteGames.contains(gameId)
                        // The record is managed, so this change inside the open transaction is
                        // saved on commit.
                        record.isFavorite = isFavoriteFromRemote
                        record.favoritesChangeDate = System.currentTimeMillis()
                    }

                    // removing remote favorites with local records
                    favoriteGames.remove(gameId)
                }

                // adding favorites from server that we don't have local records for them
                for (gameId in favoriteGames) {

                    // game with local mutations - skipping
                    if (queryOnIoThread.where(FavoriteAction::class.java)
                                    .equalTo("gameId", gameId)
                                    .findFirst() == null
                    ) {
                        // New records are unmanaged, so they are collected and written by the
                        // single copyToRealmOrUpdate call below, together with the managed ones.
                        val record = GameRecord(gameId, true)
                        record.favoritesChangeDate = System.currentTimeMillis()
                        updatedRecords.add(record)
                    }
                }
                queryOnIoThread.copyToRealmOrUpdate(updatedRecords)

                queryOnIoThread.commitTransaction()
                queryOnIoThread.close()
            }
                    .subscribeOn(Schedulers.io())

    /**
     * Keeps the record but hides it from recentlyPlayed, which needs a lastPlayedDate above 0.
     */
    fun removeLastPlayedDate(gameInfo: GameInfo) =
            saveLastPlayedDate(gameInfo, 0)


    fun saveBetsPerLine(gameId: String?, betsPerLine: LongArray?): Completable =
            Completable.fromAction {
                val queryOnMainThread = Realm.getDefaultInstance()
                var record = queryOnMainThread.where(GameRecord::class.java)
                        .equalTo("gameId", gameId)
                        .findFirst()

                queryOnMainThread.beginTransaction()
                if (record == null) {
                    record = GameRecord(gameId, false)
                }

                // bets are stored as a single separator-joined string
                var betsPerLineString: String? = null

                // Null or empty input leaves the string null, which clears any saved bets.
                if (betsPerLine != null && betsPerLine.isNotEmpty()) {
                    val sb = StringBuilder()

                    val size = betsPerLine.size
                    // Every value but the last is followed by the separator, and the last is
                    // appended alone, so there is no trailing separator.
                    for (i in 0 until size - 1) {
                        sb.append(betsPerLine[i])
                                .append(BET_PER_LINE_SEPARATOR) // just join elements via ',' sign
                    }
                    sb.append(betsPerLine[size - 1])
                    betsPerLineString = sb.toString()
                }

                record.betsPerLine = betsPerLineString

                queryOnMainThread.copyToRealmOrUpdate(record)
                queryOnMainThread.commitTransaction()

                queryOnMainThread.close()
            }
                    .subscribeOn(AndroidSchedulers.mainThread())

    /**
     * Reads the stored string on the main thread and parses it back into a LongArray.
     */
    fun getBetsPerLine(gameId: String?): Single<LongArray> =
            Single.fromCallable<String> {
                val queryOnMainThread = Realm.getDefaultInstance()
                val record = queryOnMainThread.where(GameRecord::class.java)
                        .equalTo("gameId", gameId)
                        .findFirst()
                val betsPerLine = record?.betsPerLine
                queryOnMainThread.close()
                betsPerLine
            }
                    .filter { s -> !TextUtils.isEmpty(s) }
                    .map { betsPerLine ->
                        // converting String to long[] back again
                        val betPerLineStrings = betsPerLine.split(BET_PER_LINE_SEPARATOR).toTypedArray()
                        val betPerLineLongs = LongArray(betPerLineStrings.size)
                        var i = 0
                        while (i < betPerLineStrings.size) {
                            betPerLineLongs[i] = betPerLineStrings[i].toLong()
                            i++
                        }
                        betPerLineLongs
                    }
                    .toSingle()
                    .subscribeOn(AndroidSchedulers.mainThread())

    /**
     * Emits each stored action as its own item on the io scheduler, reading them all when
     * subscribed.
     */
    fun getFavoriteActions(): Observable<FavoriteAction> {
        return Observable.defer {
            val queryOnIoThread = Realm.getDefaultInstance()
            val favoriteActions = queryOnIoThread.where(FavoriteAction::class.java).findAll()

            // The results are copied out before the realm is closed.
            return@defer try {
                Observable.fromIterable(queryOnIoThread.copyFromRealm(favoriteActions))
            } finally {
                queryOnIoThread.close()
            }
        }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Deletes the actions for the given ids in one transaction. For example, ["a", "b"] builds the
     * query gameId == "a" OR gameId == "b".
     */
    fun removeFavoriteActions(games: List<String>): Completable {
        return Completable.fromAction {
            val queryOnIoThread = Realm.getDefaultInstance()
            queryOnIoThread.beginTransaction()
            var query = queryOnIoThread.where(FavoriteAction::class.java)
            for ((index, gamesId) in games.withIndex()) {
                // match any of the given games
                if (index > 0) {
                    query = query.or()
                }
                query = query.equalTo("gameId", gamesId)
            }
            // A query with no condition matches every action; an empty list drops none.
            if (games.isNotEmpty()) query.findAll().deleteAllFromRealm()

            queryOnIoThread.commitTransaction()
            queryOnIoThread.close()
        }
                .subscribeOn(Schedulers.io())
    }
}
