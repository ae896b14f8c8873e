/*
 * Loading screen that plays a bundled raw video once and lets itself be hidden only after that
 * video ends. Inflation triggers show(), which starts playback. The completion listener then
 * reveals an indeterminate progress view, marks the video finished and replays any hide that
 * arrived earlier. hide(withAnimation) either hides at once or records the request, so callers may
 * hide at any time without cutting the video short. Pause and resume keep the playback position.
 */
package com.bralevo.unified.game.loadingscreen.ngm

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bralevo.unified.R
import com.bralevo.unified.commons.game.IGameLoadingScreenView
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.view.ProgressView

class SkywindLoadingScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), IGameLoadingScreenView {

    private lateinit var videoView: VideoView
    private lateinit var progressView: ProgressView
    /**
     * Set when hide arrives before the video finishes, and read by the completion listener.
     */
    private var hideRequested: Boolean = false
    private var isPlaying: Boolean = false
    private var isFinished: Boolean = false
    /**
     * Remembers the last requested animation flag so that a deferred hide uses it.
     */
    private var withAnimation = false
    private val TAG = "SkywindLoadingScreenView"
    /**
     * Playback position saved in onPause, where 0 means there is nothing to restore.
     */
    private var mCurrentPosition: Int = 0

    override fun hide() {
        hide(false)
    }

    override fun isVisible(): Boolean {
        return this.visibility == View.VISIBLE
    }

    override fun onConfigurationChangedPublic(newConfig: Configuration) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        videoView = findViewById(R.id.videoView)
        progressView = findViewById(R.id.gameLoadingProgressView)
        progressView.visibility = GONE
        progressView.isIndeterminate = true
        // Puts the video surface above the window, and is reset to false when the view hides.
        videoView.setZOrderOnTop(true)
        Logger.d(TAG, "onFinishInflate")
        // Playback starts as soon as the layout is inflated, before any outside call to show.
        show()
    }

    override fun onPause() {
        Logger.d(TAG, "onPause")
        mCurrentPosition = videoView.currentPosition
        videoView.pause()
    }

    override fun onResume() {
        Logger.d(TAG, "onResume")
        // A saved position of 0 is skipped, so nothing is restarted here in that case.
        if (mCurrentPosition > 0) {
            videoView.seekTo(mCurrentPosition)
            videoView.start()
        }
    }

    override fun setGame(gameId: String) {
    }

    override fun setGameLicenseIcon(resId: Int) {
    }

    override fun setGameName(charSequence: CharSequence) {

    }

    override fun setIndeterminate(isIndeterminate: Boolean) {

    }

    override fun setLicenseText(text: String) {

    }

    override fun setProgress(progress: Int) {

    }

    override fun setProgressVisibility(isVisible: Boolean) {
        progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setScaleFactor(scale: Float) {
    }

    override fun show() {
        Logger.d(TAG, "show")
        visibility = VISIBLE
        // Guards against restarting: a later show during or after playback only makes the view
        // visible again.
        if (!isPlaying && !isFinished) {
            videoView.setVideoURI(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.loading))
            videoView.start()
            // The listener is attached after start, turns the progress view on and completes any
            // pending hide.
            videoView.setOnCompletionListener {
                Logger.d(TAG, "onComplete")
                progressView.visibility = View.VISIBLE
                isPlaying = false
                isFinished = true
                if (hideRequested) {
                    // Uses the flag stored by the most recent hide call.
                    hide(withAnimation)
                }
            }
            isPlaying = true
        }
    }

    override fun hide(withAnimation: Boolean) {
        Logger.d(TAG, "hide withAnimation : $withAnimation")
        this@SkywindLoadingScreenView.withAnimation = withAnimation
        // Hiding requires the video to have finished, otherwise the request is deferred until
        // completion.
        if (!isPlaying && isFinished) {
            val animation = AlphaAnimation(1f, 0f)
            animation.interpolator = AccelerateInterpolator()
            animation.startOffset = 0
            animation.duration = 300L
            // A 300 ms fade from opaque to clear is assigned, but it is only started when
            // withAnimation is true.
            setAnimation(animation)
            if (withAnimation) {
                animation.start()
            }
            visibility = GONE
            videoView.visibility = GONE
            videoView.setZOrderOnTop(false)
        } else {
            // Nothing is hidden now, and the completion listener checks this flag later.
            hideRequested = true
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, container: ViewGroup): SkywindLoadingScreenView {
            return LayoutInflater.from(context).inflate(R.layout.loading_screen_layout_skywind, container, false) as SkywindLoadingScreenView
        }
    }
}
