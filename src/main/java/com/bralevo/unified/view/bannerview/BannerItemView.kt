/*
 * Shows one promotion banner in a lobby list and, for promotions that open an app, tracks that
 * app's download. newInstance inflates a layout whose root is this class, then sets style and
 * middleLayer; onFinishInflate looks up the child views, and update binds a BannerInfo to them.
 * When the promotion's app is neither installed nor downloaded, update registers a download
 * listener. That listener's callbacks are matched against the current downloadItem and moved onto
 * uiScope before they change the progress view. Clicks and finished downloads both reach
 * bannerClickListener, and detaching the view unregisters the listener.
 */
package com.bralevo.unified.view.bannerview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.downloadmanager.DownloadService
import com.bralevo.middle.lobby.model.promotions.BannerInfo
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils
import com.bralevo.unified.view.ProgressViewWithAnimation

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BannerItemView : RelativeLayout, View.OnClickListener, GlideImageProvider.RecyclableView {

    companion object {
        /**
         * Keys passed to Style.getContentStyle in update to pick the button and label styles.
         */
        private const val JOIN_NOW = "button:join_now"
        private const val MORE_INFO = "label:more_info"

        private const val PROMOTION_DESCRIPTION = "promotion_description"
        private const val PROMOTION_NAME = "promotion_name"

        /**
         * Promotion3 and Promotion4 get their own layouts, and every other type shares
         * view_banner_item. The layout root must be a BannerItemView or the cast throws. Because
         * style and middleLayer are set only after inflation, onFinishInflate cannot use them.
         */
        fun newInstance(context: Context, parent: ViewGroup, viewType: BannerViewType, style: Style?, middleLayer: IMiddleLayer): BannerItemView {

            val layout = when (viewType) {
                BannerViewType.Promotion3 -> R.layout.view_banner_item_3
                BannerViewType.Promotion4 -> R.layout.view_banner_item_with_popup
                else -> R.layout.view_banner_item
            }

            val inflater = LayoutInflater.from(context)
            return (inflater.inflate(layout, parent, false) as BannerItemView).apply {
                this.style = style
                this.middleLayer = middleLayer
            }
        }
    }

    /**
     * update dereferences style with !!, so it must be non-null before update runs. newInstance
     * may set it to null.
     */
    var style : Style? = null
    var middleLayer: IMiddleLayer? = null
    var bannerClickListener: BannerViewListener? = null

    private var bannerInfo: BannerInfo? = null
    private var separator: View? = null

    internal var progressView: ProgressViewWithAnimation? = null
    private var clickableArea: View? = null
    private var image: ImageView? = null
    private var actionBtn: AppCompatButton? = null
    private var background: ImageView? = null
    private var promotionName: TextView? = null
    private var moreInfo: TextView? = null
    private var promotionDescription: TextView? = null
    private var backgroundLabel: TextView? = null
    /**
     * Coroutines launched here touch views. Blocking work inside them is moved to Dispatchers.IO
     * with withContext.
     */
    private val uiScope = newUiScope

    /**
     * Reset to null at the start of every update. Download callbacks are acted on only when their
     * item equals this field, so events for a previously bound promotion are ignored.
     */
    internal var downloadItem: DownloadItem? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Callbacks may come from outside the main thread. The equality check runs before launching
     * and, for state changes and failures, again inside the coroutine, because update may rebind
     * the view before the coroutine runs.
     */
    private var downloadServiceListener: DownloadService.DownloadServiceListener = object : DownloadService.DownloadServiceListener {
        override fun onFailed(item: DownloadItem, exception: Exception?) {
            Logger.d("Promotions", "onFailed ${item.id} exception $exception")
            if (item == downloadItem) {
                uiScope.launch {
                    if (item == downloadItem) onDownloadStateChanged(item.state)
                }
            }
        }

        override fun onProgress(item: DownloadItem, downloadedSize: Long, totalSize: Long) {
            Logger.d("Promotions", "onProgress ${item.id} downloadedSize ${downloadedSize} totalSize ${totalSize}")
            if (item == downloadItem) {
                // Sizes are cut to whole kilobytes before the percentage is taken. For example,
                // 512000 of 1024000 bytes gives 500 * 100 / 1000 = 50.
                val progress = ((downloadedSize / 1024).toDouble() * 100 / (totalSize / 1024)).toInt()
                uiScope.launch {
                    progressView!!.progress = progress
                }
            }
        }

        override fun stateChanged(item: DownloadItem) {
            Logger.d("Promotions", "stateChanged ${item.id} state ${item.state}")
            if (item == downloadItem) {
                uiScope.launch {
                    if (item == downloadItem) onDownloadStateChanged(item.state)
                }
            }
        }
    }

    /**
     * Called from update with the item's current state and from the listener on later changes. It
     * requires downloadItem to be non-null. A paused or downloading item shows the progress view
     * with the percentage. Other states hide it.
     */
    internal fun onDownloadStateChanged(state: DownloadItem.State) {
        // The tiny addend keeps the division off zero when totalSize is still 0. The quotient is a
        // percentage from 0 to 100, matching what onProgress sends.
        val progress = (downloadItem!!.downloadedSize * 100 / (downloadItem!!.totalSize + 0.000001)).toInt()
        when (state) {
            // A queued item looks paused only on Wi-Fi. Without Wi-Fi it is shown like a banner
            // with no download.
            DownloadItem.State.InQueue -> {
                if (AndroidUtils.hasWiFiConnection(context)) {
                    switchToPaused()
                    progressView?.progress = progress
                } else {
                    switchToDefault()
                }
            }
            DownloadItem.State.Paused -> {
                switchToPaused()
                progressView?.progress = progress
            }
            // A finished download sends the promotion to bannerSelected, the same as a click
            // would. Both bannerClickListener and bannerInfo must be set by then.
            DownloadItem.State.Downloaded -> {
                bannerClickListener!!.bannerSelected(bannerInfo!!.promotionItem)
                switchToDefault()
            }
            DownloadItem.State.Downloading -> {
                switchToDownloading()
                progressView?.progress = progress
            }
            else -> {
                switchToDefault()
            }
        }
    }

    /**
     * The four switch methods only toggle the progress view: default and downloaded hide it, while
     * downloading and paused show it.
     */
    private fun switchToDefault() {
        progressView?.visibility = GONE
    }

    private fun switchToDownloaded() {
        progressView?.visibility = GONE
    }

    private fun switchToDownloading() {
        progressView?.visibility = VISIBLE
    }

    private fun switchToPaused() {
        progressView?.visibility = VISIBLE
    }


    /**
     * Both the action button and the clickable area use this listener. Before the first update,
     * bannerInfo is null and a click does nothing.
     */
    override fun onClick(view: View) {
        bannerInfo?.let {
            bannerClickListener?.bannerSelected(it.promotionItem)
        }
    }


    /**
     * The listener is added only in update, so a view that is detached and attached again gets no
     * download events until it is updated again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DownloadManager.get().removeListener(downloadServiceListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // These two lookups use a hard cast, so every banner layout must contain
        // view_game_progress and action_button. The other lookups just leave their field null when
        // the id is missing.
        progressView = findViewById<View>(R.id.view_game_progress) as ProgressViewWithAnimation
        image = findViewById(R.id.promotion_image)
        actionBtn = findViewById<View>(R.id.action_button) as AppCompatButton
        // This is the default label. update replaces it when the promotion has its own button
        // text.
        actionBtn!!.text = I18N.get("LOBBY_PROMOTION_ACTION_BUTTON_TEXT_JOIN_NOW")
        actionBtn?.setOnClickListener(this)
        background = findViewById(R.id.placeholder_background)
        clickableArea = findViewById(R.id.clickable_area)
        clickableArea?.setOnClickListener(this)
        promotionName = findViewById(R.id.promotion_name)
        backgroundLabel = findViewById(R.id.background_label)
        moreInfo = findViewById(R.id.more_info)
        separator = findViewById(R.id.separator)
    }

    /**
     * Lets the image holder hand the ImageView back to GlideImageProvider when the view is
     * recycled.
     */
    override fun recycle() {
        image?.let {
            GlideImageProvider().recycleImage(it)
        }
    }

    /**
     * Rebinds the whole view to a promotion, so it must overwrite or reset anything an earlier
     * promotion set. It dereferences middleLayer, style, background, actionBtn, promotionName,
     * separator and moreInfo with !!, so all of them must be present.
     */
    fun update(bannerInfo: BannerInfo) {
        this.bannerInfo = bannerInfo
        val promoItem = bannerInfo.promotionItem
        val imageUrl = StyleHelper.resolveImageUrlNoDpi(promoItem.image)
        val parsedURL: Uri = Uri.parse(imageUrl)

        // The placeholder image and its background color come from the layout config and stay
        // underneath while Glide loads the banner image.
        AndroidUtils.setPlaceholder(background!!, middleLayer!!.repository.configs.layoutInfo.placeholderImage)
        background?.let {
            var defaultColor = middleLayer!!.repository.configs.layoutInfo.placeholderBgColor
            StyleHelper.applyGameIconBackgroundColor(it, style, defaultColor)
        }
        image?.let {
            GlideImageProvider.ImageLoaderBuilder.forView(it)
                    .path(parsedURL)
                    .radius(AndroidUtils.dpToPixels(context, style!!.cornerRadius!!))
                    .listener(object : RequestListener<Drawable> {
                        // This reports a failed load to analytics with the error message, the host
                        // and the host's resolved IP. The IP lookup runs on Dispatchers.IO because
                        // it blocks.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

                            val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

                            uiScope.launch {
                                try {
                                    // must run in background thread
                                    val targetHostIp = withContext(coroutineContext) { AndroidUtils.getIpAddress(parsedURL.host) }

                                    middleLayer?.let {
                                        middleLayer?.analytics?.let {
                                            it.sendEvent(Events.just("lobby_banner_display_failure")
                                                    .withPlaceholder("{details}", e!!.message)
                                                    .withPlaceholder("{targetHost}", parsedURL.host)
                                                    .withPlaceholder("{targetIp}", targetHostIp))
                                        }
                                    }
                                } catch (throwable: Throwable) {
                                    // Cancellation is wrapped in a new CancellationException that
                                    // names a class from the current stack, and any other error is
                                    // logged as it is.
                                    Logger.e(if (throwable is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", throwable) else throwable)
                                }
                            }

                            // Returning false lets Glide go on with its normal failure handling
                            // for the target.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {

                            // Success is reported only for images fetched over the network, so
                            // loads served from Glide's caches send no event.
                            if (dataSource === DataSource.REMOTE) {

                                val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

                                uiScope.launch {
                                    try {
                                        // must run in background thread
                                        val targetHostIp = withContext(coroutineContext) { AndroidUtils.getIpAddress(parsedURL.host) }

                                        middleLayer?.let {
                                            middleLayer?.analytics?.let {
                                                it.sendEvent(Events.just("lobby_banner_display_success")
                                                        .withPlaceholder("{targetHost}", parsedURL.host)
                                                        .withPlaceholder("{targetIp}", targetHostIp))

                                            }
                                        }
                                    } catch (throwable: Throwable) {
                                        Logger.e(if (throwable is CancellationException) CancellationException("Cancellation of ${Thread.currentThread().stackTrace[2].className}", throwable) else throwable)
                                    }
                                }
                            }
                            // Returning false lets Glide set the drawable on the ImageView itself.
                            return false
                        }
                    })
                    .build()
        }

        promotionName?.let {
            it.text = I18N.get(promoItem.name)
        }

        StyleHelper.applyViewStyle(this@BannerItemView, style)
        // The action button always takes the JOIN_NOW content style, whatever text it ends up
        // showing.
        StyleHelper.applyButtonStyle(actionBtn!!, style!!.getContentStyle(JOIN_NOW))

        // The progress bar reuses the banner's corner radius, so its style object is changed
        // before it is applied.
        style!!.getContentStyle("loading_bar:progress_game_item_download")?.let {
            it.cornerRadius = style!!.cornerRadius
            progressView?.applyStyle(it)
        }

        // An empty actionButtonText hides the button.
        if (!TextUtils.isEmpty(promoItem.actionButtonText)) {
            actionBtn?.text = I18N.get(promoItem.actionButtonText)
            actionBtn?.visibility = View.VISIBLE
        } else {
            // The button is hidden here and shown again when a later promotion has text.
            actionBtn?.visibility = View.GONE
        }

        backgroundLabel?.let {
            // The label keeps its previous background unless the style gives a color string, which
            // Color.parseColor must be able to read.
            if (!TextUtils.isEmpty(style!!.background_description_color)) {
                it.setBackgroundColor(Color.parseColor(style!!.background_description_color))
            }
        }

        promotionDescription?.let {
            StyleHelper.applyLabelStyle(it, style!!.getContentStyle(PROMOTION_DESCRIPTION))
            if (!TextUtils.isEmpty(promoItem.description)) {
                it.text = (I18N.get(promoItem.description))
            }
        }

        StyleHelper.applyLabelStyle(promotionName!!, style!!.getContentStyle(PROMOTION_NAME))
        StyleHelper.applyViewStyle(separator!!, style!!.getContentStyle("separator:separator_"))

        if (!promoItem.moreInfoText.isNullOrEmpty()) {
            moreInfo?.let {
                it.text = I18N.get(promoItem.moreInfoText)
            }
        }

        StyleHelper.applyLabelStyle(moreInfo!!, style!!.getContentStyle(MORE_INFO))
        // Blank URLs are skipped and no listener is attached; a listener set by an earlier binding
        // is cleared first.
        moreInfo?.setOnClickListener(null)
        // The URL is captured when the view is bound, and a click passes it to onMoreInfoClicked.
        promoItem.actionData?.moreInfoUrl?.takeIf { it.isNotBlank() }?.let { url ->
            moreInfo?.setOnClickListener {
                bannerClickListener?.onMoreInfoClicked(url)
            }
        }

        // This is cleared before the branches below, so a promotion without an app download drops
        // the previous item and any of its pending callbacks are ignored.
        downloadItem = null
        // Only OpenApp promotions with actionData are tracked, and their appPackageName must be
        // non-null.
        if (promoItem.actionData != null && Action.OpenApp == promoItem.action) {
            val packageName = promoItem.actionData?.appPackageName!!
            // An installed app needs no download, so the progress view is hidden.
            if (AndroidUtils.isInstalled(context, packageName)) {
                switchToDownloaded()
            } else {
                downloadItem = Utils.getDownloadItemForPromotions(context, promoItem)
                // The listener is registered only while the download is unfinished. The current
                // state is applied right away, so the progress view is correct before any callback
                // arrives.
                if (downloadItem!!.state !== DownloadItem.State.Downloaded) {
                    DownloadManager.get().addListener(downloadServiceListener)
                    onDownloadStateChanged(downloadItem!!.state)
                } else {
                    switchToDownloaded()
                }
            }
        } else {
            // Promotions without an app to open never show progress.
            switchToDefault()
        }

        // Accessibility
        contentDescription = bannerInfo.promotionItem.description
        clickableArea?.contentDescription = bannerInfo.promotionItem.description
    }
}
