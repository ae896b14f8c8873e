/*
 * Tests GamesDatabase's favourites, recently played list and pending favourite changes on Realm.
 * Realm is configured with schema version 4 and DBMigration before the database is created. Work
 * that GamesDatabase posts to the main thread only takes effect once the test idles the main
 * looper, so every write is followed by an idle. A subscription made in setUp keeps the favourites
 * stream's latest list in latestFavorites. Each favourite change also stays pending until
 * removeFavoriteActions drops its game.
 */
package com.bralevo.middle.data.games

import android.app.Application
import android.os.Looper
import com.bralevo.middle.DBMigration
import com.bralevo.middle.model.favorites.GameRecord
import com.bralevo.unified.commons.model.GameInfo
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamesDatabaseTest {

    private lateinit var database: GamesDatabase
    /**
     * Holds the last list emitted by the favourites subscription.
     */
    private var latestFavorites: List<GameRecord> = emptyList()

    @Before
    fun setUp() {
        // As MiddleLayer.initRealm does.
        Realm.init(RuntimeEnvironment.getApplication())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().schemaVersion(4).migration(DBMigration()).build())
        database = GamesDatabase()
        // Subscribing before any write lets every later change reach latestFavorites; the idle
        // delivers whatever is already posted.
        database.favorites.subscribe { latestFavorites = it }
        idleMainLooper()
    }

    private fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs what GamesDatabase schedules on the main thread, which is this test's thread. */
    private fun <T : Any> onMain(single: Single<T>): T {
        // value stays null if the single has not emitted by the end of the idle, and the !! then
        // fails the test.
        var value: T? = null
        single.subscribe { result -> value = result }
        idleMainLooper()
        return value!!
    }

    private fun favorite(gameId: String, isFavorite: Boolean) {
        // blockingFirst waits for the action's first item; the idle then runs the main-thread work
        // that updates the favourites.
        database.addFavoriteAction(gameId, isFavorite).blockingFirst()
        idleMainLooper()
    }

    @Test
    fun favouritesAreStoredListedNewestFirstAndRemoved() {
        favorite("roulette", true)
        // The pause gives the two favourites different times, so newest-first has a single order.
        Thread.sleep(2)
        favorite("blackjack", true)

        assertTrue(database.isFavorite("roulette"))
        assertEquals(2, database.favoritesCount)
        assertEquals(listOf("blackjack", "roulette"), latestFavorites.map { it.gameId })

        favorite("roulette", false)

        assertFalse(database.isFavorite("roulette"))
        assertEquals(listOf("blackjack"), latestFavorites.map { it.gameId })
    }

    @Test
    fun theServersFavouritesReplaceLocalOnesExceptGamesWithPendingChanges() {
        // toSingleDefault turns the completion into a Single that onMain can run; 1000L is the
        // last-played time stored for slots.
        onMain(database.saveLastPlayedDate(GameInfo(id = "slots"), 1000L).toSingleDefault(Unit))
        favorite("poker", true)

        database.mergeWithFavoritesFromServer(listOf("slots", "keno")).blockingAwait()
        idleMainLooper()

        // "poker" has a local change not yet sent, so the server's list does not undo it.
        assertEquals(setOf("slots", "keno", "poker"), latestFavorites.map { it.gameId }.toSet())
        // Merging favourites leaves the recently played list alone, so slots stays its only entry.
        assertEquals(listOf("slots"), onMain(database.recentlyPlayed).map { it.gameId })
    }

    @Test
    fun onlyTheGamesTheServerAcceptedLeaveThePendingChanges() {
        favorite("poker", true)
        favorite("keno", false)
        // Reads the pending changes as a set of game ids, collected from the stream into a list
        // and awaited.
        fun pending() = database.getFavoriteActions().map { it.gameId }.toList().blockingGet().toSet()

        // An empty batch (no "remove" changes were pending) must not drop the "add" changes.
        database.removeFavoriteActions(emptyList()).blockingAwait()
        assertEquals(setOf("poker", "keno"), pending())

        // Only poker's change goes; keno's remove change stays pending.
        database.removeFavoriteActions(listOf("poker")).blockingAwait()
        assertEquals(setOf("keno"), pending())
    }
}
