/*
 * Exercises SearchHistoryDb directly on a Realm database under a plain Application, so none of the
 * app's startup runs. save writes one entry and idles the main looper until the write reports
 * completion. lastSearched reads the stored history with a blocking call. The test checks that a
 * repeated search keeps one entry per game, ordered newest first, and that delete and deleteAll
 * remove entries.
 */
package com.bralevo.middle.search

import android.app.Application
import android.os.Looper
import com.bralevo.unified.commons.model.GameInfo
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryDbTest {

    private val history = SearchHistoryDb()

    @Before
    fun setUp() {
        Realm.init(RuntimeEnvironment.getApplication())
        // A default configuration must exist before SearchHistoryDb opens Realm. It is set again
        // before each test.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().schemaVersion(4).build())
    }

    /**
     * Idles the main looper until the save's completion callback has run, and fails after 5 s.
     */
    private fun save(gameId: String, time: Long) {
        var saved = false
        history.saveToHistory(GameInfo(id = gameId), Date(time)).subscribe { saved = true }
        val deadline = System.currentTimeMillis() + 5000
        while (!saved && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, saved)
    }

    private fun lastSearched() = history.lastSearchedGames.toBlocking().value().map { it.id }

    @Test
    fun searchedGamesAreKeptOncePerGameNewestFirstAndDeleted() {
        save("roulette", 1000)
        save("blackjack", 2000)
        save("roulette", 3000)

        // Saving roulette again at 3000 moves it ahead of blackjack at 2000 instead of adding a
        // second roulette entry.
        assertEquals(listOf("roulette", "blackjack"), lastSearched())

        // delete removes every entry for that game id, leaving only blackjack.
        history.delete("roulette").blockingAwait()
        assertEquals(listOf("blackjack"), lastSearched())

        history.deleteAll().blockingAwait()
        assertEquals(emptyList<String>(), lastSearched())
    }
}
