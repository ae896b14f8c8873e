/*
 * Shows one promotion entry: an image, a name, an optional description, a "more info" button and a
 * download progress bar for promotions that open an app. newInstance inflates the layout,
 * onFinishInflate binds the child views and click listeners, and update fills everything from a
 * PagePromotionInfo and, for uninstalled apps, starts tracking a DownloadItem. Download events
 * arrive through downloadServiceListener, are filtered against the current downloadItem and are
 * posted to handler before touching views. The listener is removed in onDetachedFromWindow, and
 * clicks are forwarded to the PromotionsCallback set with setCallback.
 */
package com.bralevo.unified.promotions

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.downloadmanager.DownloadService
import com.bralevo.middle.lobby.model.promotions.PagePromotionInfo
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.ProgressViewWithAnimation

class PromotionView : LinearLayout {
    /**
     * All child views stay null until onFinishInflate, so the many !! uses below assume the view
     * came from inflation.
     */
    private var progressView: ProgressViewWithAnimation? = null
    private var icon: ImageView? = null
    private var iconContainer: View? = null
    private var iconBackground: ImageView? = null
    private var nameText: TextView? = null
    private var detailedDescription: TextView? = null
    private var detailedDescriptionArea: View? = null
    private var morInfoText: TextView? = null
    private var moreInfoBtn: View? = null
    private var nextArrow: ImageView? = null
    private var detailedDescriptionDivider: View? = null
    private var moreInfoDivider: View? = null

    /**
     * Set by update; while null, clicks do nothing and onMeasure uses the plain ratio height.
     */
    private var pagePromotionInfo: PagePromotionInfo? = null
    /**
     * The only download whose events this view reacts to; update resets it, so events for an item
     * bound earlier are ignored.
     */
    internal var downloadItem: DownloadItem? = null
    /**
     * Handler() binds to the looper of the thread that constructs the view, which is where posted
     * progress updates run.
     */
    internal var handler: Handler = Handler()

    private var callback: PromotionsCallback? = null

    /**
     * Only constructors taking attributes exist, which matches creation through layout inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Requires downloadItem to be non-null; maps a download state onto the progress bar's
     * visibility and value.
     */
    private fun onDownloadStateChanged(state: DownloadItem.State) {
        // The 1e-6 keeps a zero totalSize from dividing by zero; e.g. 50 of 200 gives 5000 /
        // 200.000001, which truncates to 24, not 25.
        val progress = (100 * downloadItem!!.downloadedSize / (downloadItem!!.totalSize + 1e-6)).toInt()
        Logger.d("PromotionView", "state $state progress $progress")
        when (state) {
            DownloadItem.State.InQueue -> {
                // A queued item shows as paused only on WiFi; otherwise the bar is hidden.
                if (AndroidUtils.hasWiFiConnection(context)) {
                    switchToPaused()
                    progressView!!.progress = progress
                } else {
                    switchToDefault()
                }
            }
            // A finished download triggers the same action as a banner click, then hides the bar.
            DownloadItem.State.Downloaded -> {
                pagePromotionInfo?.let {
                    callback?.onBannerClicked(it)
                }
                switchToDefault()
            }
            DownloadItem.State.Paused -> {
                switchToPaused()
                progressView!!.progress = progress
            }
            DownloadItem.State.Downloading -> {
                switchToDownloading()
                progressView!!.progress = progress
            }
            else -> {
                switchToDefault()
            }
        }
    }

    /**
     * The default and downloaded looks both hide the bar, and the downloading and paused looks
     * both show it; these four only toggle visibility.
     */
    private fun switchToDefault() {
        progressView!!.visibility = View.GONE
    }

    private fun switchToDownloaded() {
        progressView!!.visibility = View.GONE
    }

    private fun switchToDownloading() {
        progressView!!.visibility = View.VISIBLE
    }

    private fun switchToPaused() {
        progressView!!.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Called even if update never registered the listener.
        DownloadManager.get().removeListener(downloadServiceListener)
    }

    /**
     * Binds children by id; the image reacts to clickListener and the more-info button to
     * onMoreClickListener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        progressView = findViewById(R.id.view_game_progress)
        iconContainer = findViewById(R.id.icon_container)
        icon = findViewById(R.id.view_promotion_icon)
        iconBackground = findViewById(R.id.placeholder_background)
        icon!!.setOnClickListener(clickListener)
        nameText = findViewById(R.id.promotion_name)
        detailedDescription = findViewById(R.id.promotion_detailed_description)
        morInfoText = findViewById(R.id.more_info_text)
        detailedDescriptionDivider = findViewById(R.id.detailed_description_divider)
        moreInfoDivider = findViewById(R.id.more_info_divider)
        detailedDescriptionArea = findViewById(R.id.detailed_description_area)
        moreInfoBtn = findViewById(R.id.more_info_btn)
        moreInfoBtn!!.setOnClickListener(onMoreClickListener)
        nextArrow = findViewById<View>(R.id.arrow_next) as ImageView
    }

    /**
     * Measures twice: the first pass supplies the icon's width, the height is derived from it and
     * ICON_RATIO, and the second pass applies that height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // E.g. a measured width of 655 plus 10 start and 10 end padding gives 675, so
        // heightNotPadded is 675 / 3.375 = 200.
        val width = icon!!.measuredWidth + ViewCompat.getPaddingStart(icon!!) + ViewCompat.getPaddingEnd(icon!!)
        val heightNotPadded = (width / ICON_RATIO).toInt()
        val defStyle = pagePromotionInfo?.style
        if (defStyle != null) {
            // With image borders in landscape, the container and placeholder fill the parent
            // height and only the icon gets the computed height.
            if (defStyle.hasImageBorders()!!) {
                if (AndroidUtils.isLandscape(context)) {
                    iconContainer!!.layoutParams.height = LayoutParams.MATCH_PARENT
                    iconBackground!!.layoutParams.height = LayoutParams.MATCH_PARENT
                    icon!!.layoutParams.height = heightNotPadded
                } else {
                    iconContainer!!.layoutParams.height = heightNotPadded
                }
            } else {
                iconContainer!!.layoutParams.height = heightNotPadded
            }
        } else {
            iconContainer!!.layoutParams.height = heightNotPadded
        }
        // Re-measures so the height changes made above take effect in this pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setCallback(callback: PromotionsCallback) {
        this.callback = callback
    }

    /**
     * Forwards to the callback only when both a promotion and a callback are set.
     */
    var clickListener: OnClickListener = OnClickListener {
        pagePromotionInfo?.let { callback?.onBannerClicked(it) }
    }

    /**
     * Falls back to the banner action when no more-info URL exists; otherwise passes the URL.
     */
    var onMoreClickListener = OnClickListener {
        pagePromotionInfo?.let {
            if (it.promotionItem.actionData?.moreInfoUrl.isNullOrEmpty()) {
                callback?.onBannerClicked(it)
            } else {
                callback?.onMoreInfoClicked(it.promotionItem.actionData!!.moreInfoUrl!!)
            }
        }
    }

    /**
     * Only events for the currently bound item are handled.
     */
    private var downloadServiceListener: DownloadService.DownloadServiceListener = object : DownloadService.DownloadServiceListener {
        override fun onFailed(downloadItem: DownloadItem, exception: Exception?) {
            Logger.d("Promotions", "onFailed ${downloadItem.id} exception $exception")
            if (downloadItem == this@PromotionView.downloadItem) {
                // The check is repeated inside the posted block because update may bind another
                // item before the block runs.
                handler.post { if (downloadItem == this@PromotionView.downloadItem) onDownloadStateChanged(downloadItem.state) }
            }
        }

        override fun onProgress(downloadItem: DownloadItem, downloadedSize: Long, totalSize: Long) {
            Logger.d("Promotions", "onProgress ${downloadItem.id} downloadedSize $downloadedSize totalSize $totalSize")
            if (downloadItem == this@PromotionView.downloadItem) {
                // Computes in whole KiB; e.g. 512000 of 1024000 bytes gives 500 / 1000, so 50.
                val progress = (100 * (downloadedSize / 1024).toDouble() / (totalSize / 1024)).toInt()
                handler.post { progressView!!.progress = progress }
            }
        }

        override fun stateChanged(downloadItem: DownloadItem) {
            Logger.d("Promotions", "stateChanged ${downloadItem.id} state ${downloadItem.state}")
            if (downloadItem == this@PromotionView.downloadItem) {
                handler.post { if (downloadItem == this@PromotionView.downloadItem) onDownloadStateChanged(downloadItem.state) }
            }
        }
    }

    /**
     * Must run after inflation; applies styles first, then content, then download tracking, and
     * ends with invalidate.
     */
    fun update(pagePromotionInfo: PagePromotionInfo) {
        this.pagePromotionInfo = pagePromotionInfo

        val data = pagePromotionInfo.promotionItem
        val defStyle = pagePromotionInfo.style

        // Apply Root view background style
        StyleHelper.applyViewStyle(this, defStyle)

        // Update promotion view with passed data
        StyleHelper.applyLabelStyle(nameText!!, defStyle.getContentStyle(PROMOTION_NAME_ID))
        StyleHelper.applyLabelStyle(detailedDescription!!, defStyle.getContentStyle(PROMOTION_DESCRIPTION_ID))
        StyleHelper.applyLabelStyle(morInfoText!!, defStyle.getContentStyle(MORE_INFO_ID))
        StyleHelper.applyImageStyle(nextArrow!!, defStyle.getContentStyle(NEXT_ARROW_ID))

        // apply installation progress view style if possible or just use defaults
        defStyle.getContentStyle("loading_bar:progress_game_item_download")?.let {
            it.cornerRadius = resources.getDimensionPixelOffset(R.dimen.promotion_screen_view_icon_conner_radius)
            progressView!!.applyStyle(it)
        }

        // Without a separator style both dividers keep their layout colours.
        val dividerStyle = defStyle.getContentStyle("separator:separator_")
        if (dividerStyle != null) {
            val dividerColor = dividerStyle.backgroundColor
            StyleHelper.setViewBackground(detailedDescriptionDivider!!, dividerColor)
            StyleHelper.setViewBackground(moreInfoDivider!!, dividerColor)
        }

        // The label only names this block of icon-area setup.
        upperArea@ run {
            val middleLayer = (context.applicationContext as LobbyApplication).middleLayer
            AndroidUtils.setPlaceholder(iconBackground!!, middleLayer.repository.configs.layoutInfo.placeholderImage)
            StyleHelper.applyGameIconBackgroundColor(iconBackground!!, null, middleLayer.repository.configs.layoutInfo.placeholderBgColor)
            // A null result counts as no borders here, so the margins and padding are left
            // untouched.
            if (defStyle.hasImageBorders() == true) {
                // no additional margins around
                val lp = iconContainer!!.layoutParams as ViewGroup.MarginLayoutParams
                // Top and start margins are always cleared; the bottom one only in landscape, the
                // end one only in portrait.
                lp.topMargin = 0
                MarginLayoutParamsCompat.setMarginStart(lp, 0)
                if (AndroidUtils.isLandscape(context)) {
                    lp.bottomMargin = 0
                } else {
                    MarginLayoutParamsCompat.setMarginEnd(lp, 0)
                }

                // Set borders for the image container
                val pixelOffset = resources.getDimensionPixelSize(R.dimen.promotion_screen_item_image_border)
                icon!!.setPadding(pixelOffset, pixelOffset, pixelOffset, pixelOffset)
                iconBackground!!.setPadding(pixelOffset, pixelOffset, pixelOffset, pixelOffset)

                // Asks for a new layout so onMeasure recomputes heights with the new padding.
                requestLayout()
            }
        }

        // Set promotion image
        icon?.let { imageView ->
            GlideImageProvider.ImageLoaderBuilder.forView(imageView).path(Uri.parse(StyleHelper.resolveImageUrlNoDpi(data.image)))
                .radius(context.resources.getDimension(R.dimen.phone_3dp_w).toInt())
                .build()
        }
        // Moves the icon to the end of its parent's child list so it draws over the placeholder
        // background.
        icon!!.bringToFront()


        // Set promotion name
        nameText!!.text = I18N.get(data.name)

        // Set description
        if (I18N.get(data.description).isNullOrBlank()) {
            // A blank localized description hides the whole description area.
            detailedDescriptionArea?.visibility = View.GONE
        } else {
            detailedDescription!!.text = I18N.get(data.description)
        }

        // The label text comes from a localization key, not from the promotion data.
        morInfoText!!.text = I18N.get("LOBBY_PROMOTIONS_SCREEN_MORE_INFO")
        // The more-info button is hidden when the style defines no look for its label.
        if (defStyle.getContentStyle(MORE_INFO_ID) == null) {
            moreInfoBtn!!.visibility = View.GONE
        }

        // Register for downloading update
        downloadItem = null
        // Only OpenApp promotions track downloads, and they require actionData and appPackageName
        // to be non-null.
        if (data.action == Action.OpenApp) {
            // An installed app needs no download, so the bar is hidden.
            if (AndroidUtils.isInstalled(context, data.actionData!!.appPackageName!!)) {
                switchToDownloaded()
            } else {
                downloadItem = Utils.getDownloadItemForPromotions(context, data)
                if (downloadItem!!.state != DownloadItem.State.Downloaded) {
                    // The listener is registered only for items not yet downloaded.
                    DownloadManager.get().addListener(downloadServiceListener)

                    // Initially trigger download state changed to update ui
                    onDownloadStateChanged(downloadItem!!.state)
                } else {
                    switchToDownloaded()
                }
            }
        } else {
            switchToDefault()
        }

        invalidate()
    }

    companion object {

        // width-to-height ratio of the promotion icon
        private const val ICON_RATIO = 3.375f

        // style content ids
        private const val PROMOTION_NAME_ID = "label:promotion_name"
        private const val PROMOTION_DESCRIPTION_ID = "label:promotion_description"
        /**
         * Also decides whether the more-info button is shown at all.
         */
        private const val MORE_INFO_ID = "label:more_info"
        private const val DESCRIPTION_DIVIDER_ID = "description_divider"
        private const val NEXT_ARROW_ID = "imageview:next_arrow"

        /**
         * Inflates without attaching, so the caller adds the view to parent; the cast requires the
         * layout root to be a PromotionView.
         */
        fun newInstance(context: Context, parent: ViewGroup): PromotionView {

            //inflate view from xml
            return LayoutInflater.from(context).inflate(R.layout.view_promotion_item, parent, false) as PromotionView
        }
    }
}
