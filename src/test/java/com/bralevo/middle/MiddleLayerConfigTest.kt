package com.bralevo.middle

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.bralevo.middle.configmanager.ConfigJsonParser
import com.bralevo.middle.downloadmanager.DownloadService
import com.bralevo.middle.frontend.multidomain.entity.MultiDomainResponse
import com.bralevo.middle.model.config.FiltersConfig
import com.bralevo.middle.model.config.GameContentConfig
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.unified.UnifiedLobby
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.main.gamelist.ContentManaging
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiddleLayerConfigTest {

    /** What a phone has and Robolectric lacks. */
    @Before
    fun prepareTheDevice() = AppTestRunner.Device.prepare()

    private val standIns = StandIns()
    private val cdn = standIns.cdn
    private val gameServer = standIns.gameServer

    @After
    fun tearDown() = standIns.close()

    /**
     * Runs the queued main-looper tasks and sleeps 20 ms between checks until done() is true or 30
     * seconds pass; it returns quietly on timeout, so callers must assert the condition
     * themselves.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Builds the middle layer as AppModule does and runs the splash's config load against the stand-ins. */
    private fun startMiddleLayer(standIns: StandIns = this.standIns): MiddleLayer {
        val app = RuntimeEnvironment.getApplication()
        // The phone is on Wi-Fi.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // What Android's bindService hands over: the running download service's binder.
        val downloadService = Robolectric.buildService(DownloadService::class.java).create().get()
        // Robolectric hands this binder to a bindService call for the DownloadService component.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DownloadService::class.java), downloadService.onBind(Intent()))
        val middle = MiddleLayer(app, UnifiedLobby(app))
        var error: Throwable? = null
        var done = false
        // The load runs on an IO thread so the test thread stays free to run the main looper's
        // tasks in idleUntil; error and done carry the outcome back.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                middle.loadInitialConfigs(false, standIns.cdn.baseUrl + "/load.php", "", Intent())
            } catch (e: Throwable) {
                error = e
            }
            done = true
        }
        idleUntil { done }
        // A failure inside the load is rethrown here on the test thread, so the test fails with
        // the load's own exception.
        error?.let { throw it }
        // done is still false only when idleUntil gave up after 30 seconds.
        assertTrue(done)
        return middle
    }

    @Test
    fun theConfigIsLoadedFromTheCdnMergedAndTheGameServerConnected() {
        val middle = startMiddleLayer()
        assertTrue(middle.network.isConnected)
        assertEquals("127.0.0.1", middle.repository.licenseeEnvironmentConfig.address)
        assertEquals(gameServer.port.toString(), middle.repository.licenseeEnvironmentConfig.port)
        assertTrue(middle.gamesRepository.getGames(true).isNotEmpty())
        assertTrue(I18N.get().isInitialized)
        // Expects a translated text back from the loaded localization, not the key itself.
        assertTrue(I18N["LOBBY_BUTTON_CLOSE"] != "LOBBY_BUTTON_CLOSE")
    }

    @Test
    fun theConfigIsLoadedWhenItsStylesLackAGroup() {
        // The operator's config has no "style:forms" among its Basic_Styles.
        StandIns.withCdnChanges("base/base.json" to ("\"style:forms\": {},\n" to "")).use { noForms ->
            val middle = startMiddleLayer(noForms)
            assertTrue(middle.network.isConnected)
            assertTrue(middle.gamesRepository.getGames(true).isNotEmpty())
        }
    }

    @Test
    fun aPlayerLogsInWithThePasswordTheServerHoldsAndThenSeesTheGamesForPlayers() {
        val middle = startMiddleLayer()
        fun lobbyGameIds() = middle.gamesRepository.getLobbyGames().map { it.id }
        // Before login the lobby list lacks vip_poker.
        assertFalse(lobbyGameIds().contains("vip_poker"))

        middle.userService.login("alice", "secret", emptyMap())
        // Waits up to 30 seconds for the state to turn logged in.
        idleUntil { middle.userService.userState.isLoggedIn }

        val state = middle.userService.userState
        assertTrue(state.isLoggedIn)
        assertEquals("alice", state.userName)
        // vip_poker's config filter shows it to logged-in players only.
        assertTrue(lobbyGameIds().contains("vip_poker"))
        assertTrue(lobbyGameIds().contains("roulette"))
    }

    @Test
    fun afterLoginTheHeadersBalanceIsTheOneTheServerHolds() {
        val middle = startMiddleLayer()
        middle.userService.login("alice", "secret", emptyMap())
        fun state() = middle.userService.userState
        // Waits for both the login and the filled button balances before reading them.
        idleUntil { state().isLoggedIn && state().buttonBalances.isNotEmpty() }

        val state = state()
        // The config's "casino" balance shows the default balance type in the header, the bonus only in the split.
        assertEquals("€1,000.00", state.getFormattedButtonBalance("casino"))
        // The split lists each balance in order: the €1,000.00 default balance, then the €25.00
        // bonus.
        assertEquals(listOf("€1,000.00", "€25.00"), state.splitBalances.map { it.formattedValue })
    }

    @Test
    fun aCategoryListsItsGamesAndTheBrandsListNarrowsAndOrdersTheLobby() {
        val middle = startMiddleLayer()
        val games = middle.gamesRepository
        // getCategory must find "table" in the loaded config, or the !! throws.
        fun tableGames() = games.getLobbyGames(games.getCategory("table")!!).map { it.id }
        // vip_poker is a table game for logged-in players only.
        assertEquals(listOf("roulette", "blackjack"), tableGames())

        val content = middle.repository.configs.gameContent
        // Adding names to the brand's games list makes the lobby show only those games, in that
        // order: roulette, then starfruit.
        content.gamesNames.addAll(listOf("roulette", "starfruit"))
        games.setGameContentConfig(content)

        assertEquals(listOf("roulette", "starfruit"), games.getLobbyGames().map { it.id })
        // The category list is narrowed the same way: of roulette and blackjack, only roulette is
        // on the brand's list.
        assertEquals(listOf("roulette"), tableGames())
        // A game off the brand's list is still found by its id.
        assertEquals("blackjack", games.getLobbyGame("blackjack", true)?.id)
    }

    @Test
    fun theLobbyListKeepsTheGamesOfTheChosenFiltersInTheChosenOrder() {
        val middle = startMiddleLayer()
        val parser = ConfigJsonParser()
        // Builds a one-section filters config, named type, with the given view and the two dynamic
        // filters new and hot.
        fun filtersConfig(view: String) = parser.fromJson("""{"home_filters:home_page_filters": {"0": {"string:name": "type",
            "string:view": "$view", "dynamicfilters:content": {"0": {"string:id": "new"}, "1": {"string:id": "hot"}}}}}""",
            FiltersConfig::class.java)
        // Per-filter game lists: new holds starfruit, roulette and blackjack, and hot holds
        // roulette, starfruit and lucky_sevens.
        val gameFilters = parser.fromJson("""{"game_filters": [
            {"string:ui_filter_id": "new", "game_list": ["starfruit", "roulette", "blackjack"]},
            {"string:ui_filter_id": "hot", "game_list": ["roulette", "starfruit", "lucky_sevens"]}]}""",
            GameContentConfig::class.java).filterData
        // Chooses both filters; the map's keys are ContentRules known only by their id.
        val both = listOf("new", "hot").associate { id -> ContentRule().also { it.id = id } to true }
        // Runs the lobby's filtering over all lobby games, with the chosen filters under the type
        // section and one chosen sorting.
        fun lobbyList(view: String, chosen: Map<ContentRule, Boolean>, sorting: String) = ContentManaging.getFilteredGames(
            middle.gamesRepository.getLobbyGames(), mapOf("type" to chosen), mapOf(sorting to true), gameFilters,
            middle.gameLayer.recentlyPlayed, filtersConfig(view)
        ).map { it.id }

        // A "list" section keeps the games in every chosen filter, any other section those in one of them; by name.
        assertEquals(listOf("roulette", "starfruit"), lobbyList("list", both, "az"))
        assertEquals(listOf("blackjack", "lucky_sevens", "roulette", "starfruit"), lobbyList("", both, "az"))

        // Most recently played first, never played last in lobby order.
        middle.gameLayer.recentlyPlayed.saveLastPlayedDate(GameInfo(id = "roulette"), Date(1_000))
        middle.gameLayer.recentlyPlayed.saveLastPlayedDate(GameInfo(id = "blackjack"), Date(2_000))
        // blackjack, played at 2,000 ms, comes before roulette at 1,000 ms. With no filter chosen,
        // every other lobby game follows in lobby order, and vip_poker is absent since nobody is
        // logged in.
        assertEquals(listOf("blackjack", "roulette", "starfruit", "lucky_sevens", "moon_reels", "lucky_wheel", "gold_temple", "dragon_dice", "gem_pop"),
            lobbyList("", emptyMap(), "recently"))
    }

    @Test
    fun aFrontEndDomainsAnswerWithoutSuperdomainsGivesNoDomains() {
        val response = Gson().fromJson("""{"qualifier": "com.pt.casino.multidomain", "correlationId": "corelationIdForMultidomain",
            "data": {"code": 0, "errorCode": 0, "message": "OK"}}""", MultiDomainResponse::class.java)
        // The answer's data has no superDomains key; it is expected to read as an empty list
        // rather than null.
        assertEquals(emptyList<String>(), response.getData().superDomains)
    }
}
