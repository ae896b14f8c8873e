/*
 * Checks the language choice on first start. setUp copies the CDN files into a temporary directory
 * and turns the brand's language selector on before StandIns is built over them, so the splash
 * screen leads to the selector. The test picks Polish, follows the selector through a second
 * splash screen to the main screen, and reads the choice back from the language manager, I18N and
 * the category titles. tearDown closes standIns before deleting the copied files.
 */
package com.bralevo.unified.language

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownText
import com.bralevo.testing.shownTexts
import com.bralevo.testing.shownViews
import com.bralevo.testing.tap
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.splashscreen.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

@RunWith(AppTestRunner::class)
class LanguageSelectorTest {

    private lateinit var cdnFiles: Path
    private lateinit var standIns: StandIns

    @Before
    fun setUp() {
        cdnFiles = Files.createTempDirectory("cdn")
        standIns = StandIns(cdnWithLanguageSelector(cdnFiles))
    }

    @After
    fun tearDown() {
        standIns.close()
        cdnFiles.toFile().deleteRecursively()
    }

    /** The stand-in CDN's files copied to [copy], the licensee having turned the language selector on. */
    private fun cdnWithLanguageSelector(copy: Path): Path {
        File("stubs/cdn").copyRecursively(copy.toFile())
        val brand = copy.resolve("brand/brand.json").toFile()
        // This is a plain text replace. If brand.json does not spell the setting with exactly this
        // spacing, the file stays unchanged and the selector stays off.
        brand.writeText(brand.readText().replace("\"language_selector_enabled\": false", "\"language_selector_enabled\": true"))
        return copy
    }

    @Test
    fun theFirstStartAsksForTheLanguageAndThePickedPolishIsTheLobbysLanguage() {
        val app = RuntimeEnvironment.getApplication() as LobbyApplication
        val selector = standIns.nextScreen(standIns.startSplash(app).get(), LanguageSelectorActivity::class.java)
        val languages = selector.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("English", "Polski"), languages.shownTexts(R.id.languageTitle))
        // A title whose text colour has zero alpha would be listed but invisible, so every title
        // must have alpha above zero.
        assertTrue(languages.shownViews(R.id.languageTitle).all { Color.alpha((it as TextView).currentTextColor) > 0 })
        // The screen serves no login or registration: its header offers neither.
        assertTrue(listOf("Log in", "Register").none { selector.findViewById<View>(R.id.header_view).shownText(it) != null })

        var polish = languages.shownViews(R.id.languageTitle).first { (it as TextView).text == "Polski" }
        // The click must reach the item view, not its title. The walk climbs parent by parent from
        // the TextView until a LanguageItemView, and the cast throws if the parent is not a View.
        while (polish !is LanguageItemView) polish = polish.parent as View
        polish.performClick()
        selector.window.decorView.tap(R.id.ok_btn, "OK")

        val main = standIns.nextScreen(standIns.nextScreen(selector, SplashScreenActivity::class.java), MainActivity::class.java)
        assertEquals("pl", app.middleLayer.languageManager.getLocalizedLanguage(app).isoCode)
        assertEquals("Automaty", I18N.get("LOBBY_CATEGORY_SLOTS"))
        // There are three category rows, with the slots title appearing twice, and all are in
        // Polish.
        assertEquals(listOf("Automaty", "Gry stołowe", "Automaty"), main.findViewById<View>(R.id.games_list).shownTexts(R.id.categoryTitle))
    }
}
