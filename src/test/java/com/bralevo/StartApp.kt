/*
 * Runs the app under Robolectric with native graphics and drives it from the splash into the
 * lobby. StandIns opens the splash for the real LobbyApplication, and the test then waits for the
 * MainActivity that the splash leads to. It advances the main looper's clock, and show dumps each
 * screen. show walks the decor view twice: once to collect the visible TextView texts, and once to
 * end view animations before drawing the view into a bitmap saved as a PNG. The splash must exist
 * before nextScreen is asked for the lobby.
 */
package com.bralevo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn test -Dtest=StartApp`): starts the stand-in CDN and game server, then the real
 * LobbyApplication and the manifest's launcher activity, and drives the app from the splash into the lobby. For each
 * screen it prints the activity and its visible texts and writes a PNG under target/screens.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // use closes the StandIns when the block ends, also when a wait or step inside it throws.
        StandIns().use { standIns ->
            val app = RuntimeEnvironment.getApplication() as LobbyApplication
            val splash = standIns.startSplash(app).get()
            show(splash, "1-splash")
            val lobby = standIns.nextScreen(splash, MainActivity::class.java)
            // Five seconds of the screen's time (its fragments' animations run on the looper's clock).
            repeat(50) {
                // Fifty steps of 100 ms on the looper's clock make up the five seconds. The 20 ms
                // sleeps give work on other threads real time to post results back to the main
                // looper.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            show(lobby, "2-lobby")
        }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.name}")
        texts(root).forEach { println("   $it") }
        // A window not yet laid out has a width or height of zero, which createBitmap rejects, so
        // each side is at least one pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // No frames are drawn here, so the screen's view animations (a list's layout animation) never leave their
        // first frame: the picture shows them ended.
        endAnimations(root)
        root.draw(Canvas(bitmap))
        // mkdirs creates target/screens on first use; the relative path resolves against the test
        // run's working directory.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (picture: $file)")
    }

    private fun endAnimations(view: View) {
        view.clearAnimation()
        if (view is ViewGroup) {
            // Clearing the controller stops the layout animation from being applied to the
            // children again when they are drawn.
            view.layoutAnimation = null
            (0 until view.childCount).forEach { endAnimations(view.getChildAt(it)) }
        }
    }

    /**
     * Collects the trimmed, non-empty texts of shown TextViews, buttons included, in depth-first
     * child order. A view that is not shown drops its whole subtree, since isShown is also false
     * for its descendants.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
