/*
 * A loading indicator drawn over the inherited gradient background. The init block copies styled
 * attributes into fields before inflate runs, because inflate reads them to build the child
 * layout. That layout gets a logo from the installer config, an optional animated image in place
 * of ProgressView, logo visibility, optional removal of the background, and a square progress
 * size. update rebuilds the children and can carry the text, its visibility and the indeterminate
 * flag over to the new views.
 */
package com.bralevo.unified.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.utils.StyleHelper

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : GradientBackgroundLayout(context, attrs, defStyle) {

    lateinit private var logo: ImageView
    lateinit private var textView: TextView
    private var withBackground = true
    lateinit var progressView: ProgressView
    lateinit private var progressViewAnimation: ImageView
    private var useCustomOnThisTime: Boolean = true
    /**
     * This raw resource is the animation used when no custom loader resource is given through
     * attributes.
     */
    private val baseCustomAnimation: Int = R.raw.download_animation_roulette
    private var withLogo = false
    private var isIndeterminate: Boolean = false
    private var pathCustomLoaderAnimation: Int = 0
    private var sizeLogo: Float = 0f

    init {
        // The TypedArray is read into fields and then recycled before inflate, so it is never used
        // after recycle.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyle, 0)
        // raw indices into R.styleable.LoadingView
        withLogo = attributes.getBoolean(5, false)
        withBackground = attributes.getBoolean(4, true)
        isIndeterminate = attributes.getBoolean(1, false)
        pathCustomLoaderAnimation =
            attributes.getResourceId(0, 0)
        useCustomOnThisTime =
            attributes.getBoolean(3, true)
        // getDimension returns pixels, and the value is later truncated with toInt to set the
        // progress view's width and height.
        sizeLogo =
            attributes.getDimension(2, context.resources.getDimension(R.dimen.loading_view_size))
        StyleHelper.applyDescription(this, context.getString(R.string.loader_description))
        attributes.recycle()
        inflate()
    }

    private fun inflate() {
        // Passing this as the root attaches the layout and returns this view, so the findViewById
        // calls inside apply search this view's children.
        LayoutInflater.from(context).inflate(R.layout.loading_view, this).apply {
            progressView = findViewById(R.id.progress_view)
            textView = findViewById(R.id.loading_view_text)
            logo = findViewById(R.id.loading_screen_logo)
            progressViewAnimation = findViewById(R.id.progress_view_giff)
            setImageToLogo()
            // The GIF is used only when the resource flag and the attribute both allow it, and
            // then ProgressView is hidden.
            if (context.resources.getBoolean(R.bool.giffLogo) && useCustomOnThisTime)
                setGiffToProgress()
            showLogo(withLogo)
            if (!withBackground) {
                // Setting the background to null clears the gradient that GradientBackgroundLayout
                // set during construction.
                background = null
            }
            progressView.isIndeterminate = isIndeterminate

            progressView.layoutParams.width = sizeLogo.toInt()
            progressView.layoutParams.height = sizeLogo.toInt()
        }
    }

    private fun setGiffToProgress() {
        progressView.visibility = View.GONE
        progressViewAnimation.visibility = View.VISIBLE
        var pathCustomAnimation = baseCustomAnimation
        // A resource id of 0 means the custom loader attribute was absent.
        if (pathCustomLoaderAnimation != 0) pathCustomAnimation = pathCustomLoaderAnimation
        Glide.with(context).load(pathCustomAnimation).into(progressViewAnimation)
    }

    private fun setImageToLogo() {
        // The layout's default logo stays unless the flag is set, the application is a
        // LobbyApplication, and the installer config has a non-null lobbyLogoURL.
        if (context.resources.getBoolean(R.bool.updateLogoFromInstaller)){
            if(context.applicationContext is LobbyApplication) {
                (context.applicationContext as LobbyApplication).middleLayer.repository.installerConfig?.data?.let { data ->
                    data.lobbyLogoURL?.let { url ->
                        val logoStyle = Style()
                        logoStyle.url = url
                        StyleHelper.applyImageStyle(logo, logoStyle)
                    }
                }
            }
        }
    }

    fun hideText() {
        textView.visibility = View.GONE
    }

    /**
     * The text view becomes visible even when text is null.
     */
    fun setText(text: String?) {
        textView.visibility = View.VISIBLE
        textView.text = text
    }

    fun showLogo(isShow: Boolean) {
        logo.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * We are using update to rebuild the whole view without losing current states, like text, its visibility and the indeterminate flag.
     *
     * @param withRestoringState Do we need to save&restore current view state?
     */
    fun update(withRestoringState: Boolean = false) {
        val isIndeterminated = if (withRestoringState) progressView.isIndeterminate else false
        val visibility = if (withRestoringState) textView.visibility else View.GONE
        val text= if (withRestoringState) textView.text else ""
        // inflate appends a new copy of the layout, so without this call the old children would
        // stay and findViewById could return the stale views.
        removeAllViews()
        inflate()
        progressView.isIndeterminate = isIndeterminated
        textView.apply{
            this.visibility = visibility
            this.text = text
        }
    }
}
