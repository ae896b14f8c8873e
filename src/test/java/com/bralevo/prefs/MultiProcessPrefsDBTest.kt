/*
 * Checks that separate MultiProcessPrefsDB instances over one context share a single store. Values
 * committed through different instances are all visible to a fresh one. A later put replaces the
 * earlier value for the same key, and an absent key returns the caller's default.
 */
package com.bralevo.prefs

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiProcessPrefsDBTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun valuesWrittenByOneInstanceAreReadByAnotherAndReplacedPerKey() {
        // commit writes synchronously, so the next instance sees the value right away.
        MultiProcessPrefsDB(context).db.edit().putInt("launches", 1).commit()
        MultiProcessPrefsDB(context).db.edit().putInt("launches", 2).commit()
        MultiProcessPrefsDB(context).db.edit().putBoolean("firstLaunch", false).commit()

        val prefs = MultiProcessPrefsDB(context).db
        assertEquals(2, prefs.getInt("launches", 0))
        assertEquals(false, prefs.getBoolean("firstLaunch", true))
        assertEquals("none", prefs.getString("missing", "none"))
    }
}
