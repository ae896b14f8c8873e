/*
 * Supplies the rows of a list of other apps, each showing a title, a description, cover and icon
 * images, and a download button or progress bar that follows the app's download state. The section
 * inflates one holder per row and hands it the click listener and style. On bind, a holder that is
 * not installed looks up a download item for the app's link and registers a listener with the
 * shared download manager. That listener ignores events for other items and posts UI changes
 * through the holder's handler. Detaching the holder removes that listener, and a download that
 * reaches Downloaded calls the click listener as if the button were tapped.
 */
package com.bralevo.unified.moreapp

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Priority
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.downloadmanager.DownloadItemProvider
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.downloadmanager.DownloadService
import com.bralevo.middle.model.AppInfo
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.ViewHolderWithData
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.ProgressViewWithAnimation
import java.io.File

/**
 * Extends [ArraySection] to use [AppInfo] as model
 */
class MoreAppsSection(context: Context, data: List<AppInfo>, private val listener: OnItemClickListener, private val style: Style) : ArraySection<AppInfo, MoreAppsSection.AppsViewHolder>(context, data.toMutableList()) {

    /**
     * Creates ViewHolder
     *
     * @param parent parent view
     *
     * @return [AppsViewHolder]
     */
    override fun createViewHolder(parent: ViewGroup): AppsViewHolder {
        // The row is inflated without attaching, since the recycler attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_app_item, parent, false)
        return AppsViewHolder(view, listener, style)
    }

    /**
     * RecyclerView item ViewHolder
     *
     * @param itemView item View
     */
    class AppsViewHolder(itemView: View, private val onItemClickListener: OnItemClickListener, style: Style) : ViewHolderWithData<AppInfo>(itemView) {

        private var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private var tv_Description: TextView = itemView.findViewById(R.id.tv_description)
        private var svCoverImage: ImageView = itemView.findViewById(R.id.app_cover_image)
        private var svIconImage: ImageView? = itemView.findViewById(R.id.app_icon_image)
        private var iconPlaceholderBackground: ImageView? = itemView.findViewById<View>(R.id.placeholder_background) as ImageView
        private var coverImagePlaceholderBackground: ImageView = itemView.findViewById(R.id.app_cover_icon_placeholder_background)
        private var btnPlayOrDownload: TextView = itemView.findViewById(R.id.btn_download)
        private var progressView: ProgressViewWithAnimation = itemView.findViewById(R.id.view_game_progress)

        private val context: Context = itemView.context
        var downloadItem: DownloadItem? = null
        private var appModel: AppInfo? = null

        var handler: Handler

        init {
            handler = Handler()
            // Styles are looked up once per holder by the content keys in the companion object,
            // not on every bind.
            StyleHelper.applyLabelStyle(tvTitle, style.getContentStyle(STYLE_TITLE))
            StyleHelper.applyLabelStyle(tv_Description, style.getContentStyle(STYLE_DESCRIPTION))
            StyleHelper.applyButtonStyle(btnPlayOrDownload, style.getContentStyle(STYLE_DOWNLOAD), true)
            style.getContentStyle("loading_bar:progress_game_item_download")?.let { contentStyle ->
                contentStyle.cornerRadius = context.resources.getDimensionPixelSize(R.dimen.more_apps_round_corner_radius)
                progressView.applyStyle(contentStyle)
            }
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            // This undoes the addListener call in bindItem, so a detached row stops getting
            // download events.
            DownloadManager.get()!!.removeListener(downloadServiceListener)
        }

        /**
         * The manager calls this one listener for every download, so each callback compares the
         * item against this holder's own item and drops the rest.
         */
        var downloadServiceListener: DownloadService.DownloadServiceListener = object : DownloadService.DownloadServiceListener {
            override fun onProgress(downloadItem: DownloadItem, downloadedSize: Long, totalSize: Long) {
                // Both sizes are cut to whole kilobytes before dividing, for example 512000 of
                // 1024000 bytes gives 500 / 1000, which is 50.
                val progress = (100 * (downloadedSize / 1024).toDouble() / (totalSize / 1024)).toInt()
                Logger.d("MoreApps", "onProgress ${downloadItem.id} downloadedSize $downloadedSize totalSize $totalSize")
                if (downloadItem == this@AppsViewHolder.downloadItem) {
                    // Callbacks may arrive off the thread that built the holder, so the view
                    // change is posted to its handler.
                    handler.post { progressView.progress = progress }
                }
            }

            override fun stateChanged(downloadItem: DownloadItem) {
                Logger.d("MoreApps", "stateChanged ${downloadItem.id} state ${downloadItem.state}")
                if (downloadItem == this@AppsViewHolder.downloadItem) {
                    handler.post { onDownloadStateChanged(downloadItem.state) }
                }
            }

            override fun onFailed(downloadItem: DownloadItem, exception: Exception?) {
                Logger.d("MoreApps", "onFailed ${downloadItem.id} exception $exception")
                if (downloadItem == this@AppsViewHolder.downloadItem) {
                    // A failure is shown through the item's current state, in the same way as a
                    // state change.
                    handler.post { onDownloadStateChanged(downloadItem.state) }
                }
            }
        }

        private fun onDownloadStateChanged(state: DownloadItem.State) {
            downloadItem?.let {
                // The tiny term keeps a zero total from dividing by zero, and the result is
                // truncated, so 300 of 600 bytes gives 49, not 50.
                val progress = (100 * it.downloadedSize / (it.totalSize + 1E-6)).toInt()
                when (state) {
                    DownloadItem.State.Paused -> {
                        switchToPaused()
                        progressView.progress = progress
                    }
                    DownloadItem.State.Downloading -> {
                        switchToDownloading()
                        progressView.progress = progress
                    }
                    DownloadItem.State.InQueue -> {
                        // A queued item with Wi-Fi looks paused with its progress; without Wi-Fi
                        // it goes back to the download button.
                        if (AndroidUtils.hasWiFiConnection(itemView.context)) {
                            switchToPaused()
                            progressView.progress = progress
                        } else {
                            switchToDefault()
                        }
                    }
                    DownloadItem.State.Downloaded -> {
                        // Reaching Downloaded hands the row to the click listener straight away,
                        // and appModel is set in bindItem before any listener is added.
                        onItemClickListener.onItemClick(appModel!!, it)
                        switchToDownloaded()
                    }
                    else -> switchToDefault()
                }
            }
        }

        private fun switchToDefault() {
            progressView.visibility = View.GONE
            btnPlayOrDownload.text = I18N.get("LOBBY_MORE_APPS_DOWNLOAD_BUTTON")
            btnPlayOrDownload.visibility = View.VISIBLE
        }

        private fun switchToDownloaded() {
            progressView.visibility = View.GONE
            btnPlayOrDownload.text = I18N.get("LOBBY_MORE_APPS_PLAY_BUTTON")
            btnPlayOrDownload.visibility = View.VISIBLE
        }

        /**
         * The downloading and paused looks are the same: only the progress bar shows.
         */
        private fun switchToDownloading() {
            progressView.visibility = View.VISIBLE
            btnPlayOrDownload.visibility = View.GONE
        }

        private fun switchToPaused() {
            progressView.visibility = View.VISIBLE
            btnPlayOrDownload.visibility = View.GONE
        }

        /**
         * Binds a row as installed, downloaded or still to download, then sets text, click
         * handling and images.
         */
        override fun bindItem(appModel: AppInfo, position: Int) {
            this.appModel = appModel
            if (appModel.isInstalled) {
                switchToDownloaded()
            } else {
                val uri: Uri = Uri.parse(appModel.googlePlayLink)
                // The link must be non-null and have a path segment, because its last segment
                // names the local file, for example a link ending in game.apk gives
                // MoreApps/game.apk under the app's files directory.
                val fileName: String = uri.lastPathSegment!!
                val destinationUri = MoreAppsSection.DESTINATION_PATH + fileName
                val destinationFile = File(context.filesDir, destinationUri)

                // The provider returns the download item for this URL and target file, and its
                // state picks the row's look.
                downloadItem = DownloadItemProvider.get().forSimpleUrl(appModel.googlePlayLink!!, destinationFile)

                if (downloadItem!!.state != DownloadItem.State.Downloaded) {
                    // The listener is added only for items not yet downloaded, and it stays until
                    // the row detaches.
                    DownloadManager.get()!!.addListener(downloadServiceListener)
                    onDownloadStateChanged(downloadItem!!.state)
                } else {
                    switchToDownloaded()
                }
            }
            tvTitle.text = I18N.get(appModel.title)
            tv_Description.text = I18N.get(appModel.description)

            // The button text is set again after the state handling, so installed or downloaded
            // rows read as play and every other row reads as download.
            val btnTitle = if (appModel.isInstalled || downloadItem?.state == DownloadItem.State.Downloaded) "LOBBY_MORE_APPS_PLAY_BUTTON" else "LOBBY_MORE_APPS_DOWNLOAD_BUTTON"
            btnPlayOrDownload.text = I18N.get(btnTitle)

            // An installed app has no download item of its own: its tap opens the app.
            btnPlayOrDownload.setOnClickListener { onItemClickListener.onItemClick(appModel, downloadItem) }
            // These Style objects only carry an image URL for the placeholder and image calls
            // below.
            val imageStyle = Style()
            val iconStyle = Style()

            var coverImageUrl: String? = appModel.coverImage
            // A landscape tablet uses the tablet cover when one is given and falls back to the
            // normal cover otherwise.
            if (AndroidUtils.isTablet(itemView.context) && AndroidUtils.isLandscape(itemView.context)) {
                if (!TextUtils.isEmpty(appModel.coverImageTabLand)) {
                    coverImageUrl = appModel.coverImageTabLand
                }
            }
            imageStyle.url = coverImageUrl
            iconStyle.url = appModel.iconImage

            val context = context.applicationContext
            // The application context must be a LobbyApplication, or this cast throws.
            val layer = (context as LobbyApplication).middleLayer
            val placeholderBgColor = layer.repository.configs.layoutInfo.placeholderBgColor
            StyleHelper.applyGameIconBackgroundColor(coverImagePlaceholderBackground, imageStyle, placeholderBgColor)
            AndroidUtils.setPlaceholder(svCoverImage, layer.repository.configs.layoutInfo.placeholderImage)
            if (!TextUtils.isEmpty(coverImageUrl)) {
                // The cover image is raised above its placeholder background before loading.
                svCoverImage.bringToFront()
                GlideImageProvider.ImageLoaderBuilder
                    .forView(svCoverImage)
                    .priority(Priority.IMMEDIATE)
                    .path(Uri.parse(StyleHelper.resolveImageUrlNoDpi(coverImageUrl!!))).radius(this.context.resources.getDimension(R.dimen.phone_3dp_w).toInt())
                    .build()
            }
            iconPlaceholderBackground?.apply {
                StyleHelper.applyGameIconBackgroundColor(this, iconStyle, placeholderBgColor)
                // All four corners of the icon background are rounded with the given radius value.
                StyleHelper.setCorners(drawable, true, true, true, true, 2.1311657E9f)
            }
            svIconImage?.let {
                // The icon loads from the app's icon URL with no empty check, unlike the cover.
                AndroidUtils.setPlaceholder(it, layer.repository.configs.layoutInfo.placeholderImage)
                it.bringToFront()

                GlideImageProvider.ImageLoaderBuilder
                    .forView(it)
                    .priority(Priority.IMMEDIATE)
                    .path(Uri.parse(iconStyle.url))
                    .build()
            }
            // The progress bar goes last so that it stays above the images raised earlier in this
            // method.
            progressView.bringToFront()
        }
    }

    /**
     * Item click listener definition
     */
    interface OnItemClickListener {
        fun onProgressClick(item: DownloadItem)
        /**
         * Called both on button taps and when a bound download finishes; downloadItem is the item
         * bound to that row (an installed app's row may have none).
         */
        fun onItemClick(item: AppInfo, downloadItem: DownloadItem?)
    }

    companion object {
        /**
         * These keys select the content styles applied in the holder's init block.
         */
        private const val STYLE_TITLE: String = "label:game_title"
        private const val STYLE_DESCRIPTION: String = "label:game_description"
        private const val STYLE_DOWNLOAD = "button:download"
        private const val DESTINATION_PATH_PREFIX = "Android/data/"
        private const val DESTINATION_PATH_SUFFIX = "/files/"
        /**
         * This subfolder, under the app's files directory, holds each downloaded file.
         */
        private const val DESTINATION_PATH = "/MoreApps/"
    }
}
