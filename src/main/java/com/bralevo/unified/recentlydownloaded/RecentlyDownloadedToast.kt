/*
 * Shows a banner when a game finishes downloading: it fades in, holds, then fades out, and a tap
 * on it launches that game while the close button dismisses it. init reads the style, the enable
 * flag and the login state from the MiddleLayer. It must run before onGameDownloaded, because the
 * enable flag starts false and nothing is shown until init sets it. onGameDownloaded fills in the
 * text and icon and starts the fade-in, and the end of that fade posts hideRunnable on
 * hideHandler. Taps, close and detach each cancel that pending hide, and SavedState carries
 * visibility and the current game across recreation.
 */
package com.bralevo.unified.recentlydownloaded

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import com.bralevo.game.GameLayer
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.StyleHelper

class RecentlyDownloadedToast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Timings are in milliseconds, so one toast takes 300 ms to fade in, holds for 3000 ms, then
     * fades out over 900 ms, about 4.2 s from onGameDownloaded until GONE.
     */
    private val visibleDuration = 3000L
    private val hideDuration = 900L
    private val showDuration = 300L
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so
     * delayed hides run on that thread.
     */
    private val hideHandler = Handler()
    /**
     * This is the game the toast currently shows, set on show or restore and read by the tap
     * handler; hiding never clears it.
     */
    private var gameInfo: LobbyGameInfo? = null
    // Kept as a single Runnable instance so removeCallbacks can cancel the pending hide
    private val hideRunnable = Runnable {
        animate()
            .alpha(0f)
            .setDuration(hideDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The view goes GONE only after the fade ends, so isVisible stays true during
                    // the fade-out and a download arriving then is ignored.
                    visibility = View.GONE
                }
            })
            .start()
    }
    private var isLoggedIn = false
    private var style: Style? = null
    private var isEnabledByConfig = false
    private var navigator: Navigator? = null

    fun init(navigator: Navigator, middleLayer: MiddleLayer) {
        this.navigator = navigator
        val commonStyles = middleLayer.lobbyRepository.commonStyles
        style = commonStyles.requireConfigStyle("toast:recently_downloaded_toast")
        StyleHelper.applyViewStyle(findViewById<View>(R.id.root), style)
        StyleHelper.applyLabelStyle(findViewById<TextView>(R.id.game_downloaded_message), style?.getContentStyle("label:message"))
        StyleHelper.applyLabelStyle(findViewById<TextView>(R.id.click_to_play), style?.getContentStyle("label:click_to_play"))
        StyleHelper.applyButtonStyle(findViewById<View>(R.id.close), style?.getContentStyle("button:close"))

        findViewById<TextView>(R.id.click_to_play).text = I18N.get("LOBBY_RECENTLY_DOWNLOADED_TOAST_CLICK_TO_PLAY")
        // The setting and login state are captured once here, and later changes are not seen
        // unless init runs again.
        isEnabledByConfig = middleLayer.repository.licenseeSettings.toasts.isToastOnDownloadedCompleteEnabled
        isLoggedIn = middleLayer.userService.userState.isLoggedIn
    }

    val isVisible: Boolean
        get() = visibility == View.VISIBLE

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This drops only the queued hide so it cannot run on a detached view; a fade already in
        // progress is left as it is.
        hideHandler.removeCallbacks(hideRunnable)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflating into this view creates the children that every findViewById here and in init
        // relies on, so init must follow inflation.
        inflate(context, R.layout.view_recently_downloaded_toast, this)
        visibility = View.GONE
        setOnClickListener {
            // The pending fade-out is cancelled first so it cannot fire on a hidden toast, and
            // hiding here is immediate with no animation.
            hideHandler.removeCallbacks(hideRunnable)
            visibility = View.GONE
            // A game is launched only when one has been shown and init supplied a navigator;
            // otherwise the tap just dismisses.
            gameInfo?.let {
                navigator?.runGame(LaunchGameParams(it.id, gameInfo,
                    analyticsParams = GameLayer.Helper.analyticsParams("Recently Downloaded Toast", "recently_downloaded_toast")))
            }
        }
        findViewById<Button>(R.id.close).setOnClickListener {
            hideHandler.removeCallbacks(hideRunnable)
            visibility = View.GONE
        }
    }

    fun onGameDownloaded(gameInfo: LobbyGameInfo) {
        if (!isEnabledByConfig) return
        // While a toast is visible, including during its fade-out, a new download is dropped
        // rather than queued.
        if (!isVisible) {
            this.gameInfo = gameInfo
            // The {0} placeholder in the localized message is replaced with the game name.
            findViewById<TextView>(R.id.game_downloaded_message).text = I18N.get("LOBBY_RECENTLY_DOWNLOADED_TOAST_MESSAGE")
                .replace("{0}", gameInfo.name)

            // Without a style, both icon flags default to true and the corner radius to 0 dp.
            val iconUrl = gameInfo.getImageIcon("10x10", style?.gameIconWithBackground ?: true, style?.gameIconWithName ?: true, isLoggedIn)

            val radius = AndroidUtils.dpToPixels(context, style?.cornerRadius ?: 0)
            GlideImageProvider.ImageLoaderBuilder.forView(findViewById<ImageView>(R.id.icon)).path(iconUrl).radius(radius).build()

            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setDuration(showDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The hold timer starts only after the fade-in completes, so the 3000 ms
                        // counts from full opacity.
                        hideHandler.postDelayed(hideRunnable, visibleDuration)
                    }
                })
                .start()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        visibility = if (savedState.visible) View.VISIBLE else View.GONE
        if (isVisible) {
            // A restored visible toast gets a fresh full hold with no fade-in, and the usual
            // fade-out follows.
            hideHandler.postDelayed(hideRunnable, visibleDuration)
        }
        if (savedState.gameInfo != null) {
            gameInfo = savedState.gameInfo
            findViewById<TextView>(R.id.game_downloaded_message).text = I18N.get("LOBBY_RECENTLY_DOWNLOADED_TOAST_MESSAGE")
                .replace("{0}", savedState.gameInfo.name)
            // If restore runs before init, style is still null and isLoggedIn false, so the icon
            // uses the default flags; this path also sets no corner radius.
            val iconUrl = savedState.gameInfo.getImageIcon("10x10", style?.gameIconWithBackground ?: true, style?.gameIconWithName ?: true, isLoggedIn)
            GlideImageProvider().setImageURI(findViewById<ImageView>(R.id.icon), iconUrl)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, isVisible, gameInfo)
    }

    class SavedState : BaseSavedState {
        val visible: Boolean
        val gameInfo: LobbyGameInfo?

        constructor(superState: Parcelable?, visible: Boolean, gameInfo: LobbyGameInfo?) : super(superState) {
            this.visible = visible
            this.gameInfo = gameInfo
        }

        constructor(source: Parcel) : super(source) {
            // Fields are read in the order writeToParcel writes them, visibility as an int where
            // non-zero means visible and then the game, so both methods must change together.
            visible = source.readInt() != 0
            gameInfo = source.readParcelable<LobbyGameInfo>(LobbyGameInfo::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (visible) 1 else 0)
            out.writeParcelable(gameInfo, 0)
        }

        /**
         * The companion is named CREATOR so Parcelable unmarshalling finds it as the static
         * creator field.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Supplied through init, it performs the actual game launch when the toast is tapped.
     */
    interface Navigator {
        fun runGame(params: LaunchGameParams)
    }
}
