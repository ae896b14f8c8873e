/*
 * Runs a bound Android service that queues download items and feeds them to a fixed pool of worker
 * threads, which claim each item, download it in buffered parts and report progress and state
 * changes to registered listeners. Clients reach the service through the binder, then add, pause
 * or cancel items. Pause and cancel raise the waitForRemoving flag, which makes a worker wait on
 * cancelLock before it claims an item it has taken from the queue. Workers claim items while
 * holding cancelLock and then queueLock. Paused items stay in a separate list until they are
 * re-added or canceled.
 */
package com.bralevo.middle.downloadmanager

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.bralevo.game.download.GameDownloadInfoProvider
import com.bralevo.game.download.GameState
import com.bralevo.unified.utils.Logger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class DownloadService : Service() {
    internal inner class DownloadServiceBinder : Binder() {
        val service: DownloadService
            get() = this@DownloadService
    }

    private val binder = DownloadServiceBinder()
    /**
     * Sized to the worker count; each worker started in onCreate loops forever, so this pool size
     * caps the number of concurrent downloads.
     */
    private val executor = Executors.newFixedThreadPool(PARALLEL_DOWNLOADS)
    /**
     * Runs reset and cleanUp for canceled items that no worker holds, off the caller's thread.
     */
    private val cancelationExecutor = Executors.newFixedThreadPool(3)
    /**
     * FIFO queue: addDownload appends, and getItem takes index 0.
     */
    private val downloadItems = CopyOnWriteArrayList<DownloadItem>()
    /**
     * Items a worker has claimed and moved to Downloading; isDownloading checks this list and the
     * queue.
     */
    private val currentDownloads = CopyOnWriteArrayList<DownloadItem>()
    private val pausedItems = ArrayList<DownloadItem>()
    private val queueLock = Object()
    private val cancelLock = Object()
    /**
     * True while pause or cancelDownload is changing the lists; checkCancelation blocks on it.
     */
    private val waitForRemoving = AtomicBoolean()
    private val listeners = CopyOnWriteArrayList<DownloadServiceListener>()

    // Blocks while a pause or cancel is removing items from the queues
    private fun checkCancelation() {
        synchronized(cancelLock) {
            // The flag is rechecked after every wakeup because notifyAll wakes all waiters; an
            // interrupt is logged and the wait resumes.
            while (waitForRemoving.get()) {
                try {
                    cancelLock.wait()
                } catch (e: InterruptedException) {
                    Logger.e(e)
                }
            }
        }
    }

    private fun fireFailed(downloadItem: DownloadItem, exception: Exception?) {
        for (serviceListener in listeners) {
            serviceListener.onFailed(downloadItem, exception)
        }
    }

    private fun fireProgress(downloadItem: DownloadItem) {
        for (serviceListener in listeners) {
            serviceListener.onProgress(downloadItem, downloadItem.downloadedSize, downloadItem.totalSize)
        }
    }

    private fun fireStateChanged(downloadItem: DownloadItem) {
        for (serviceListener in listeners) {
            serviceListener.stateChanged(downloadItem)
        }
    }

    /**
     * Blocks the calling worker until addDownload signals queueLock, then removes the head, e.g. a
     * queue of [A, B] returns A and leaves [B].
     */
    private fun getItem(): DownloadItem {
        synchronized(queueLock) {
            while (downloadItems.isEmpty()) {
                try {
                    queueLock.wait()
                } catch (e: InterruptedException) {
                    Logger.e(e)
                }
            }
            return downloadItems.removeAt(0)
        }
    }

    /**
     * When the client owns cleanup, only stateChanged fires and the item keeps the state its
     * caller set; otherwise the item is reset and cleaned before onFailed fires.
     */
    private fun handleFailed(downloadItem: DownloadItem, exception: Exception?) {
        if (downloadItem.isCleanUpWillBeHandledByClient) {
                Logger.d(LOG_TAG, "fire state changed with Failed")
                fireStateChanged(downloadItem)
        } else {
            downloadItem.reset()
            downloadItem.cleanUp()
            Logger.d(LOG_TAG, "fire failed")
            fireFailed(downloadItem, exception)
        }
    }

    private fun notifyCancelation() {
        synchronized(cancelLock) {
            cancelLock.notifyAll()
        }
    }

    /**
     * Holds the service's monitor as well as queueLock while waking every worker waiting in
     * getItem.
     */
    @Synchronized
    private fun notifyDownloader() {
        synchronized(queueLock) { queueLock.notifyAll() }
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        // Each worker blocks in getItem until an item is queued.
        for (i in 0 until PARALLEL_DOWNLOADS) {
            executor.execute(DownloadWorker("worker $i"))
        }
    }

    internal fun addListener(listener: DownloadServiceListener ){
        listeners.add(listener)
    }

    internal fun removeListener(listener: DownloadServiceListener){
        listeners.remove(listener)
    }

    internal fun cancelDownload(downloadItem: DownloadItem) {
        waitForRemoving.set(true)
        synchronized(cancelLock) {
            downloadItem.cancel()
            if (pausedItems.contains(downloadItem)) {
                pausedItems.remove(downloadItem)
                fireStateChanged(downloadItem)
                // Reset and clean-up of a paused or queued item run off the calling thread; a
                // running item is only dropped from the lists here, and it stops once its worker
                // sees the Canceled state.
                cancelationExecutor.execute {
                    downloadItem.reset()
                    downloadItem.cleanUp()
                }
            } else {
                if (downloadItems.remove(downloadItem)) {
                    fireStateChanged(downloadItem)
                    cancelationExecutor.execute {
                        downloadItem.reset()
                        downloadItem.cleanUp()
                    }
                }
                // A running item is removed here, so isDownloading turns false at once; the
                // worker's own later remove does nothing.
                currentDownloads.remove(downloadItem)
            }
            // Cleared before notifying, so woken workers leave their wait loop.
            waitForRemoving.set(false)
            notifyCancelation()
        }
    }
    /**
     * Re-adding a paused item moves it out of the paused list and back into the queue with InQueue
     * state.
     */
    internal fun addDownload(downloadItem: DownloadItem) {
        if (pausedItems.contains(downloadItem)) {
            pausedItems.remove(downloadItem)
        }
        downloadItem.state = DownloadItem.State.InQueue
        downloadItems.add(downloadItem)
        fireStateChanged(downloadItem)
        notifyDownloader()
    }
    /**
     * True for queued or claimed items, false for paused ones.
     */
    fun isDownloading(downloadItem: DownloadItem): Boolean {
        return downloadItems.contains(downloadItem) || currentDownloads.contains(
            downloadItem
        )
    }
    internal fun pause(downloadItem: DownloadItem) {
        waitForRemoving.set(true)
        // Holding queueLock keeps a worker from claiming the item between the pause call and its
        // removal from the lists.
        synchronized(queueLock) {
            downloadItem.pause()
            if (isDownloading(downloadItem)) {
                downloadItems.remove(downloadItem)
                currentDownloads.remove(downloadItem)
            }
            // Added whether or not the item was queued or running.
            pausedItems.add(downloadItem)
            waitForRemoving.set(false)
        }
        // Called after queueLock is released, waking workers blocked in checkCancelation.
        notifyCancelation()
    }

    inner class DownloadWorker(private val name: String) :
        Runnable {
        /**
         * States that end the part-download loop in run.
         */
        private fun stopDownloading(item: DownloadItem): Boolean {
            val state = item.state
            return  (state == DownloadItem.State.Failed || state == DownloadItem.State.Downloaded
                    || state == DownloadItem.State.Canceled || state == DownloadItem.State.Paused)
        }

        override fun run() {
            // One buffer per worker, reused for every part of every item.
            val buffer = ByteArray(
                BUFFER_SIZE
            )
            while (true) {
                var item: DownloadItem? = null
                try {
                    item = getItem()
                    val id = DownloadItemProvider.gameIdForDownloadItem(item)
                    val downloadInfo = GameDownloadInfoProvider.getGameDownloadInfo(id)
                    var isGameUpdate = false
                    if(downloadInfo != null) {
                        // For updates, the failed-files check after the download is skipped.
                        isGameUpdate = GameState.isUpdate(downloadInfo.state)
                    }
                    Logger.d("downloads size ${downloadItems.size}")
                    Logger.d("$name checkCancelation")
                    Logger.d("DownloadWorker, gameId =  " + id + " isGameUpdate -  " + isGameUpdate)
                    checkCancelation()
                    // Both locks are held so neither pause (queueLock) nor cancel (cancelLock) can
                    // run between the state check and the add to currentDownloads.
                    val stopped = synchronized(cancelLock) {
                        synchronized(queueLock) {
                            val s = item.state
                            val halted = s == DownloadItem.State.Paused || s == DownloadItem.State.Canceled
                            if (!halted) {
                                currentDownloads.add(item)
                                item.state = DownloadItem.State.Downloading
                            }
                            halted
                        }
                    }
                    // The item was paused or canceled after leaving the queue; canceled items are
                    // cleaned here, paused ones are only reported.
                    if (stopped) {
                        if (item.state == DownloadItem.State.Canceled) {
                            item.reset()
                            item.cleanUp()
                        }
                        fireStateChanged(item)
                        continue
                    }
                    fireStateChanged(item)

                    // prepare runs once per item; progress is reported before it and after it.
                    if (!item.isPrepared) {
                        fireProgress(item)
                        item.prepare()
                    }

                    fireProgress(item)
                    // Each downloadPart call fills the buffer and may change the item's state; the
                    // loop ends on Failed, Downloaded, Canceled or Paused.
                    while (!stopDownloading(item)) {
                        item.downloadPart(buffer)
                        fireProgress(item)
                    }

                    if(!isGameUpdate) {
                        if (item.getFailedFiles().isNotEmpty()) {
                            item.state = DownloadItem.State.Failed
                        }
                    }

                    // Failures go through handleFailed; any other end state, including Paused, is
                    // only reported.
                    if (item.isFailed()) {
                        handleFailed(item, item.exception)
                    } else {
                        if (item.state == DownloadItem.State.Canceled) {
                            item.reset()
                            item.cleanUp()
                        }
                        fireStateChanged(item)
                    }
                    // Runs for every outcome, so a finished or paused item no longer counts as
                    // downloading.
                    currentDownloads.remove(item)
                } catch (e: Exception) {
                    Logger.d(LOG_TAG, "$name crashed\n${e.message}")
                    if (item != null) {
                        item.state = DownloadItem.State.Failed
                        handleFailed(item, e)
                        currentDownloads.remove(item)
                    }
                }
            }
        }
    }

    /**
     * Callbacks run on the worker thread that handles the item, or on the caller's thread for
     * addDownload and cancelDownload.
     */
    interface DownloadServiceListener {
        fun onProgress(downloadItem: DownloadItem, downloadedSize: Long, totalSize: Long)
        fun stateChanged(downloadItem: DownloadItem)
        fun onFailed(downloadItem: DownloadItem, exception: Exception?)
    }

    /**
     * Empty implementations, so subclasses override only the callbacks they need.
     */
    abstract class DownloadServiceListenerAdapter : DownloadServiceListener {
        override fun onProgress(downloadItem: DownloadItem, downloadedSize: Long, totalSize: Long) {}
        override fun stateChanged(downloadItem: DownloadItem) {}
        override fun onFailed(downloadItem: DownloadItem, exception: Exception?) {}
    }

    companion object {
        /**
         * Number of workers and so of downloads that can run at once.
         */
        private const val PARALLEL_DOWNLOADS =
            5
        private const val LOG_TAG = "DownloadService"
        private const val BUFFER_SIZE = 32 * 1024 // 32 KiB
    }
}
