package com.bralevo.unified.favorites

import android.view.View
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.logIn
import com.bralevo.testing.logOut
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tapTile
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.gamedetails.GameDetailsFragment
import com.bralevo.unified.mygames.MyGamesFragment
import com.bralevo.unified.view.BaseGameItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class FavouritesTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    /** The favourite star of the shown game tile titled [title]. */
    private fun View.starOf(title: String): View {
        // first throws if no shown title has this exact text, so the tile must already be on
        // screen.
        var tile = shownViews(R.id.view_game_title).first { (it as TextView).text == title }
        // Climbs from the title to its enclosing tile, so the star found is that tile's and not
        // another tile's.
        while (tile !is BaseGameItemView) tile = tile.parent as View
        return tile.findViewById(R.id.view_game_icon_favourite)
    }

    /** The favourites tab of the shown My games screen (the ready-to-play tab is laid out beside it). */
    private fun MainActivity.favouritesTab(): View? = supportFragmentManager.fragments.filterIsInstance<MyGamesFragment>().firstOrNull()
        ?.childFragmentManager?.fragments?.filterIsInstance<FavoritesFragment>()?.firstOrNull()?.view

    /**
     * Reads under the same lock the tests take when they change the account, and copies the list
     * so the comparison works on a snapshot.
     */
    private fun serverFavourites(userName: String): List<String> =
        synchronized(standIns.data) { standIns.data.findAccount(userName).favoriteGames.toList() }

    @Test
    fun aStarredTileIsAFavouriteOnTheServerAndInMyGamesUntilItIsUnstarredThere() {
        val app = RuntimeEnvironment.getApplication() as LobbyApplication
        val main = standIns.startLobby(app)
        app.middleLayer.userService.login("bob", "hunter2", emptyMap())
        // The login finishes asynchronously, so the test waits for it before starring.
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })

        // The server stores a game id rather than a title: "Starfruit" is expected as "starfruit",
        // and "Lucky Sevens" as "lucky_sevens" in the next test.
        main.findViewById<View>(R.id.games_list).starOf("Starfruit").performClick()
        assertTrue(standIns.idleUntil { serverFavourites("bob") == listOf("starfruit") })

        main.goToMyGamesFragment(true)
        // favouritesTab is null until My games and its tab exist, so the safe calls give null and
        // the poll goes on.
        assertTrue(standIns.idleUntil { main.favouritesTab()?.shownTexts(R.id.view_game_title) == listOf("Starfruit") })

        main.favouritesTab()!!.starOf("Starfruit").performClick()
        assertTrue(standIns.idleUntil { serverFavourites("bob").isEmpty() })
        // The tab is polled until empty, then read once more after polling stops to confirm it
        // stays empty.
        assertTrue(standIns.idleUntil { main.favouritesTab()!!.shownTexts(R.id.view_game_title).isEmpty() })
        assertEquals(emptyList<String>(), main.favouritesTab()!!.shownTexts(R.id.view_game_title))
    }

    @Test
    fun aGuestsStarReachesTheServerAtLoginAndMyGamesAlsoListsTheServersFavourites() {
        val app = RuntimeEnvironment.getApplication() as LobbyApplication
        val main = standIns.startLobby(app)
        main.findViewById<View>(R.id.games_list).starOf("Lucky Sevens").performClick()
        // Lets time pass under a condition that never holds, and ignores the result, so a guest's
        // star has the chance to reach the server.
        standIns.idleUntil(2) { false }
        // alice's stored favourite is unchanged, so the guest's star has not reached her account
        // before login.
        assertEquals(listOf("starfruit"), serverFavourites("alice"))

        app.middleLayer.userService.login("alice", "secret", emptyMap())
        // Compared as sets, because the order in which the server stores the two ids is not
        // checked.
        assertTrue(standIns.idleUntil { serverFavourites("alice").toSet() == setOf("starfruit", "lucky_sevens") })

        main.goToMyGamesFragment(true)
        assertTrue(standIns.idleUntil { main.favouritesTab()?.shownTexts(R.id.view_game_title)?.toSet() == setOf("Starfruit", "Lucky Sevens") })

        // A favourite opens where the player taps its name.
        main.favouritesTab()!!.tapTile("Lucky Sevens", R.id.view_game_title)
        // Re-queried on each poll; lastOrNull takes the most recently added details screen.
        val details = { main.supportFragmentManager.fragments.filterIsInstance<GameDetailsFragment>().lastOrNull()?.view }
        assertTrue(standIns.idleUntil { details()?.shownTexts(R.id.game_title) == listOf("Lucky Sevens") })
    }

    @Test
    fun aGuestsStarThatAFailedFavouritesAnswerHeldBackReachesTheServerAtTheNextLogin() {
        val app = RuntimeEnvironment.getApplication() as LobbyApplication
        val main = standIns.startLobby(app)
        main.findViewById<View>(R.id.games_list).starOf("Lucky Sevens").performClick()

        // At alice's first login the favourites service fails.
        synchronized(standIns.data) { standIns.data.findAccount("alice").favoritesUnavailable = true }
        // The star was made as a guest and is pending when this login meets the failing favourites
        // service.
        standIns.logIn(main, "alice", "secret")
        standIns.idleUntil(2) { false }
        // The failed answer kept the star from being stored.
        assertEquals(listOf("starfruit"), serverFavourites("alice"))
        standIns.logOut(main)

        synchronized(standIns.data) { standIns.data.findAccount("alice").favoritesUnavailable = false }
        standIns.logIn(main, "alice", "secret")
        // With the service back, the held-back star is sent at this second login.
        assertTrue(standIns.idleUntil { serverFavourites("alice").toSet() == setOf("starfruit", "lucky_sevens") })
    }
}
