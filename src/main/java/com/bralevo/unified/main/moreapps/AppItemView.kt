/*
 * A list row that shows an app's icon and title and, for apps that are not installed, mirrors the
 * state of that app's DownloadItem. update() binds an AppInfo, cancels earlier coroutines, loads
 * the matching DownloadItem on Dispatchers.IO and then refreshes the view. The item is also
 * registered with the DownloadManager singleton unless it is already Downloaded, so later
 * callbacks keep the progress bar current. onAttachedToWindow repeats that load, and
 * onDetachedFromWindow unregisters and cancels pending UI work. init() must run before update(),
 * and inflation must have finished, because moreAppsModel and the child views are force-unwrapped
 * or lateinit.
 */
package com.bralevo.unified.main.moreapps

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.downloadmanager.DownloadManager
import com.bralevo.middle.downloadmanager.DownloadService
import com.bralevo.middle.model.AppInfo
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.moreapps.MoreAppsModel
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.ProgressViewWithAnimation
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Child views are looked up in onFinishInflate, so instances must come from the
 * view_more_app_section_item layout, as newInstance does; built any other way, the lateinit fields
 * stay unset.
 */
class AppItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): RelativeLayout(context, attrs) {

    internal lateinit var progressView: ProgressViewWithAnimation
    private lateinit var appImageView: ImageView
    private var description: TextView? = null
    internal var app: AppInfo? = null
    internal var moreAppsModel: MoreAppsModel? = null
    /**
     * One scope is shared by the load coroutines and the listener callbacks, and cancelChildren()
     * clears them while leaving the scope usable for the next bind.
     */
    internal val uiScope = newUiScope
    private var onItemClickListener: OnItemClickListener? = null
    private lateinit var rippleView: View
    /**
     * Null until a load finishes; update() clears it so callbacks about the previous app's item
     * fail the equality checks below.
     */
    internal var downloadItem: DownloadItem? = null

    /**
     * Does nothing while no app or listener is set; downloadItem may still be null while its load
     * is running.
     */
    private val selfClickListener: View.OnClickListener = View.OnClickListener {
        app?.let { data ->
            onItemClickListener?.let {
                it.onItemClick(data, downloadItem)
            }
        }
    }

    internal val downloadServiceListener = object : DownloadService.DownloadServiceListener {
        override fun onProgress(itemProgress: DownloadItem, totalDownloaded: Long, totalSize: Long) {
            // Both sizes are cut to whole KiB by Long division before scaling, e.g. 512000 of
            // 1024000 bytes gives 500 * 100 / 1000 = 50.
            val progress = (totalDownloaded / 1024).toDouble() * 100 / (totalSize / 1024)
            Logger.d(MORE_APPS_ITEM,"onProgress "+itemProgress.id+" downloadedSize $totalDownloaded"+" totalSize $totalSize")
            // Only events for the item bound to this row change it.
            if (itemProgress == downloadItem) {
                // UI changes go through uiScope, so they are dropped once its children are
                // cancelled.
                uiScope.launch {
                    progressView.progress = progress.toInt()
                }
            }
        }

        override fun onFailed(itemProgress: DownloadItem, e: Exception?) {
            Logger.d(MORE_APPS_ITEM,"onFailed "+itemProgress.id+" exception $e")
            if (itemProgress == downloadItem) {
                uiScope.launch {
                    onDownloadStateChanged(itemProgress.state)
                }
            }
        }

        override fun stateChanged(itemProgress: DownloadItem) {
            Logger.d(MORE_APPS_ITEM,"stateChanged "+itemProgress.id+" state "+itemProgress.state)
            if (itemProgress == downloadItem) {
                uiScope.launch {
                    onDownloadStateChanged(itemProgress.state)
                }
            }
        }
    }

    /**
     * Called when state of download item is changed.
     */
    internal fun onDownloadStateChanged(itemProgress: DownloadItem.State?) {
        val itemState = itemProgress
        // The tiny addend keeps a zero totalSize from dividing by zero, e.g. 300 of 1200 bytes
        // gives about 25 and 0 of 0 gives 0. downloadItem must already be set, which both callers
        // do first.
        val progress = downloadItem!!.downloadedSize.toDouble() * 100 / (downloadItem!!.totalSize + 0.000001)
        Logger.d(MORE_APPS_ITEM,"onDownloadStateChanged, progress "+progress.toInt())
        when (itemState) {
            DownloadItem.State.InQueue -> {
                // A queued item shows the paused look with its progress only on Wi-Fi; otherwise
                // the row looks idle.
                if (AndroidUtils.hasWiFiConnection(context)) {
                    switchToPaused()
                    progressView.progress = progress.toInt()

                } else {
                    switchToDefault()
                }
            }
            DownloadItem.State.Paused -> {
                switchToPaused()
                progressView.progress = progress.toInt()
            }
            DownloadItem.State.Downloading -> {
                switchToDownloading()
                progressView.progress = progress.toInt()
            }
            DownloadItem.State.Downloaded -> {
                switchToDefault()
            }
            else -> {
                switchToDefault()
            }
        }
    }

    private fun switchToDefault(){
        progressView.visibility = View.GONE
        rippleView.visibility = View.VISIBLE

    }

    /**
     * Same visibility as the default look; used for installed apps.
     */
    private fun switchToDownloaded(){
        progressView.visibility = View.GONE
        rippleView.visibility = View.VISIBLE


    }

    private fun switchToDownloading(){
        progressView.visibility = View.VISIBLE
        rippleView.visibility = View.GONE


    }

    private fun switchToPaused(){
        progressView.visibility = View.VISIBLE
        rippleView.visibility = View.GONE


    }

    fun applyStyle(itemStyle: Style) {
          // description is force-unwrapped, so this must run after inflation; the progress bar is
          // styled only when its style key exists.
          val labelStyle = itemStyle.getContentStyle("label:title")
        StyleHelper.applyLabelStyle(description!!, labelStyle)
        val progressViewStyle = itemStyle.getContentStyle("loading_bar:progress_game_item_download")
        if (progressViewStyle != null) {
            progressView.applyStyle(progressViewStyle)
        }

       }

    fun init(moreAppsModel: MoreAppsModel, onItemClickListener: OnItemClickListener) {
        this.moreAppsModel = moreAppsModel
        this.onItemClickListener = onItemClickListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // update() must have bound an app before the view is attached.
        if (app!!.isInstalled) {
            switchToDownloaded()

        } else {
            val localApp = this.app
            // The new Job makes the IO block independent of the launching coroutine, so cancelling
            // uiScope does not stop the block itself; the bound-app check below discards a stale
            // result.
            val backgroundContext: CoroutineContext = Dispatchers.IO + Job()
            uiScope.launch {
                try {
                    val item = withContext(backgroundContext) {
                        // Reads the app property as it is when the block runs, not localApp.
                        moreAppsModel!!.downloadItemForApp(context, this@AppItemView.app!!)
                    }

                    // The view may have been rebound to another app while loading
                    if (this@AppItemView.app !== localApp) {
                        return@launch
                    }

                    downloadItem = item

                    Logger.d(MORE_APPS_ITEM,"downloadItem.getState() "+item.state)

                    if(item.state!= DownloadItem.State.Downloaded) {
                        DownloadManager.get().addListener(downloadServiceListener)
                    }

                    // This runs for every state, including Downloaded, so the view is reset to
                    // default, as in update().
                    onDownloadStateChanged(item.state)
                } catch (e: Throwable) {
                    // Cancellation is caught and logged instead of rethrown, wrapped with the
                    // class name taken two frames up the current stack.
                    val error = if (e is CancellationException) {
                        kotlinx.coroutines.CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                    } else {
                        e
                    }
                    Logger.e(error)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The view can be attached again; onAttachedToWindow then reloads the item and registers
        // the listener once more.
        DownloadManager.get().removeListener(downloadServiceListener)

        uiScope.cancelChildren()
    }

    /**
     * Looks up the child ids in the inflated layout; only the ripple view receives clicks.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        appImageView = findViewById(R.id.appIcon)
        progressView = findViewById(R.id.progressView)
        description = findViewById(R.id.appDescription)

        rippleView = findViewById(R.id.ripple_effect_button)
        rippleView.setOnClickListener(selfClickListener)
    }

    fun update(app: AppInfo) {
        this.app = app
        // Clearing the item and cancelling earlier loads stops results and callbacks for the
        // previous app from reaching the newly bound one.
        this.downloadItem = null
        uiScope.cancelChildren()

        Logger.d(MORE_APPS_ITEM,"update  app.isInstalled() "+app.isInstalled)

        // Installed apps skip the download lookup entirely and show the idle look.
        if (app.isInstalled) {
            switchToDownloaded()
        } else {
            val backgroundContext: CoroutineContext = Dispatchers.IO + Job()
            uiScope.launch {
                try {
                    val item = withContext(backgroundContext) {
                        // Uses the app parameter captured for this call, so the identity check
                        // below can compare against it.
                        moreAppsModel!!.downloadItemForApp(context, app)
                    }

                    // The view may have been rebound to another app while loading
                    if (this@AppItemView.app !== app) {
                        return@launch
                    }

                    downloadItem = item

                    Logger.d(MORE_APPS_ITEM,"downloadItem.getState() "+downloadItem!!.state)


                    // Only items that are not fully downloaded get the listener. Every item gets
                    // an initial state refresh.
                    if(downloadItem!!.state!= DownloadItem.State.Downloaded) {
                        DownloadManager.get().addListener(downloadServiceListener)
                    }

                    // Runs for every state, Downloaded included, to set the first visible look.
                    onDownloadStateChanged(downloadItem!!.state)
                } catch (e: Throwable) {
                    val error = if (e is CancellationException) {
                        kotlinx.coroutines.CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                    } else {
                        e
                    }
                    Logger.e(error)
                }
            }
        }

        // The placeholder comes from the lobby configuration, set before the icon request starts.
        val lobbyApplication = context.applicationContext as LobbyApplication
        val middleLayer = lobbyApplication.middleLayer
        val configs = middleLayer.repository.configs
        val uiCustomization = configs.layoutInfo
        AndroidUtils.setPlaceholder(appImageView, uiCustomization.placeholderImage)

        val imageProvider = GlideImageProvider()
        val uri = Uri.parse(app.iconImage)
        // The icon is requested from the app's iconImage string parsed as a URI.
        imageProvider.setImageURI(appImageView, uri)

        description!!.text = app.title
    }

    companion object {

        /**
         * Inflates without attaching; the caller adds the row to its parent.
         */
        fun newInstance(context: Context, parent: ViewGroup): AppItemView{
            val inflater = LayoutInflater.from(context)
            return inflater.inflate(R.layout.view_more_app_section_item, parent, false) as AppItemView
        }

        const val MORE_APPS_ITEM = "MoreAppsItem"

    }


    /**
     * This class only calls onItemClick, from the ripple view; onProgressClick is never invoked
     * here.
     */
    interface OnItemClickListener {
        fun onItemClick(item: AppInfo, downloadProgress: DownloadItem?)
        fun onProgressClick(item: DownloadItem)
    }


}
