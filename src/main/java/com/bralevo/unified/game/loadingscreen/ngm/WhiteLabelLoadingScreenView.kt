/*
 * Shows a game loading screen with a circular progress indicator, a banner image and a footer
 * brand image over a styled background. newInstance inflates the layout, records whether the
 * footer brand stays visible and applies an optional Style. The child views are bound in
 * onFinishInflate, which must run before any other method touches them. The last applied Style is
 * kept, so a configuration change can reapply it and then reset the top margins for the new
 * orientation. Several interface calls (game id, name, license text and icon, pause, resume) do
 * nothing here.
 */
package com.bralevo.unified.game.loadingscreen.ngm

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.game.IGameLoadingScreenView
import com.bralevo.unified.utils.CenterCropDrawable
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.ProgressView

class WhiteLabelLoadingScreenView : ConstraintLayout, IGameLoadingScreenView {

	/**
	 * Read only in onAttachedToWindow, so it must be set before the view is attached, as
	 * newInstance does.
	 */
	private var isShowWatermark: Boolean = true
	/**
	 * The lateinit views are bound in onFinishInflate; a view built from a constructor without
	 * inflation throws UninitializedPropertyAccessException on the first progress or scale call.
	 */
	private lateinit var progressView: ProgressView
	private lateinit var centeredView: View
	private var scaleFactor = 1f

	/**
	 * Kept so onConfigurationChangedPublic can reapply it; stays null when no style was supplied.
	 */
	private var style: Style? = null
	private var backgroundStyle: Style? = null
	private lateinit var banner: ImageView
	private lateinit var footerBrand: ImageView

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	override fun setGame(gameId: String) {

	}

	override fun setGameName(charSequence: CharSequence) {

	}

	override fun setIndeterminate(isIndeterminate: Boolean) {
		progressView.isIndeterminate = isIndeterminate
	}

	override fun setProgress(progress: Int) {
		progressView.progress = progress
	}

	override fun setProgressVisibility(isVisible: Boolean) {
		progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	override fun show() {
		Logger.d(TAG, "show")
		visibility = View.VISIBLE
	}

	override fun hide() {
		Logger.d(TAG, "hide")
		visibility = View.GONE
	}

	override fun onPause() {

	}

	override fun onResume() {

	}

	override fun isVisible(): Boolean {
		return visibility == View.VISIBLE
	}

	/**
	 * The style is reapplied first so the background can switch between its landscape and portrait
	 * images, then the margins follow the new orientation.
	 */
	public override fun onConfigurationChangedPublic(newConfig: Configuration) {
		if (style != null) {
			applyStyle(style!!)
		}
		applyOrientation(newConfig)
	}

	override fun onFinishInflate() {
		super.onFinishInflate()

		progressView = findViewById(R.id.gameLoadingProgressView) as ProgressView
		centeredView = findViewById(R.id.centered_view)
		progressView.setCircleBackgroundColor(Color.BLACK)
		banner = findViewById(R.id.bannerImageView) as ImageView
		footerBrand = findViewById(R.id.iv_footer_brand) as ImageView

		val configuration = resources.configuration
		applyOrientation(configuration)
	}

	public override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		if (!isShowWatermark) {
			hideWatermark()
		}
	}

	/**
	 * The base dimension is scaled and truncated toward zero, e.g. 100 px at scale 1.5 gives a 150
	 * px square.
	 */
	override fun setScaleFactor(scale: Float) {
		this.scaleFactor = scale
		val layoutParams = progressView.layoutParams
		val size = (resources.getDimensionPixelOffset(R.dimen.loading_screen_white_label_progress_size) * scale).toInt()
		layoutParams.width = size
		layoutParams.height = size
		progressView.layoutParams = layoutParams
	}

	override fun setGameLicenseIcon(resId: Int) {

	}

	override fun setLicenseText(text: String) {

	}

	/**
	 * With animation the view fades from opaque to transparent over 300 ms with an accelerating
	 * curve; in both cases visibility is set to GONE.
	 */
	override fun hide(withAnimation: Boolean) {
		if (withAnimation) {
			val anim = AlphaAnimation(1f, 0f)
			anim.interpolator = AccelerateInterpolator()
			anim.startOffset = 0
			anim.duration = 300
			this.animation = anim
			anim.start()
		}

		this.visibility = View.GONE
	}

	/**
	 * Landscape uses phone_48dp_h as the top margin of both the progress view and the centered
	 * view; any other orientation uses phone_105dp_h. The other three margins are always zeroed.
	 */
	private fun applyOrientation(newConfig: Configuration) {
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			val progressLayoutParams = progressView.layoutParams as MarginLayoutParams
			val context = context
			progressLayoutParams.setMargins(0, AndroidUtils.getResourceDimensionById(context, R.dimen.phone_48dp_h), 0, 0)
			progressView.requestLayout()
			val centeredViewLayoutParams = centeredView.layoutParams as MarginLayoutParams
			centeredViewLayoutParams.setMargins(0, AndroidUtils.getResourceDimensionById(context, R.dimen.phone_48dp_h), 0, 0)
			centeredView.requestLayout()
		} else {
			val progressLayoutParams = progressView.layoutParams as MarginLayoutParams
			val context = context
			progressLayoutParams.setMargins(0, AndroidUtils.getResourceDimensionById(context, R.dimen.phone_105dp_h), 0, 0)
			progressView.requestLayout()
			val centeredViewLayoutParams = centeredView.layoutParams as MarginLayoutParams
			centeredViewLayoutParams.setMargins(0, AndroidUtils.getResourceDimensionById(context, R.dimen.phone_105dp_h), 0, 0)
			centeredView.requestLayout()
		}
	}

	private fun applyStyle(style: Style) {
		this.style = style
		backgroundStyle = style.getContentStyle(STYLE_BACKGROUND)
		// The let block yields Unit, which is non-null, so the default background below is used
		// only when the style has no background entry.
		if (backgroundStyle?.let {
				// reset the current background before the styled one is applied
				background = null

				// A landscape image wins only in landscape; otherwise a portrait image is used
				// even in landscape, and the generic view style is the last choice.
				if (AndroidUtils.isLandscape(context) && it.backgroundImageLandscape != null) {
					StyleHelper.setBgImage(this, it.backgroundImageLandscape)
				} else if (it.backgroundImagePortrait != null) {
					StyleHelper.setBgImage(this, it.backgroundImagePortrait)
				} else {
					StyleHelper.applyViewStyle(this, it)
				}
			} == null) {
			background = CenterCropDrawable(resources.getDrawable(R.drawable.splash_screen_root_background, null))
		}

		val logoStyle = style.getContentStyle(STYLE_LOGO)
		if (logoStyle != null) {
			StyleHelper.applyImageStyle(banner, logoStyle)
		}

		val footerBrandStyle = style.getContentStyle(STYLE_FOOTER_BRAND)
		if(footerBrandStyle != null) {
			StyleHelper.applyImageStyle(footerBrand, footerBrandStyle)
		}

		// The progress style is passed as looked up, including null when the key is absent.
		progressView.applyStyle(style.getContentStyle("progress:progress_"))
	}

	private fun hideWatermark() {
		footerBrand.visibility = View.GONE
	}

	companion object {

		private val TAG = "WhiteLabelLoadingScreenView"

		private val STYLE_BACKGROUND = "view:background"

		private val STYLE_LOGO = "imageview:logo"

		private val STYLE_FOOTER_BRAND = "footer_brand"

		/**
		 * The view is inflated with attachToRoot set to false, so the caller must add it to the
		 * container. The cast needs the layout's root to be this class.
		 */
		fun newInstance(context: Context, container: ViewGroup, style: Style?, isShowWatermark: Boolean): WhiteLabelLoadingScreenView {
			val view = LayoutInflater
				.from(context)
				.inflate(R.layout.loading_screen_layout_white_label, container, false) as WhiteLabelLoadingScreenView

			view.isShowWatermark = isShowWatermark
			if (style != null) {
				view.applyStyle(style)
			}
			return view
		}
	}
}
