/*
 * Binds to DownloadService when constructed and forwards download commands to it once the binding
 * is up. Until onServiceConnected sets service, download, pause and cancel do nothing. Download
 * listeners added in that window are queued and handed to the service on connection. init must be
 * called before get, because the instance is a lateinit property that throws if read unset.
 */
package com.bralevo.middle.downloadmanager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.bralevo.unified.utils.Logger
import java.util.concurrent.CopyOnWriteArrayList

class DownloadManager(context: Context) {

    interface OnInitListener {
        fun onInit()
    }

    var service: DownloadService? = null

    /**
     * Holds listeners added before the binding completes. It is emptied once they are passed to
     * the service.
     */
    private val pendingServiceListeners = CopyOnWriteArrayList<DownloadService.DownloadServiceListener>()

    private val listeners = ArrayList<OnInitListener>()

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            Logger.d("onServiceConnected")
            if (iBinder is DownloadService.DownloadServiceBinder) {
                service = iBinder.service
            }
            pendingServiceListeners.forEach {
                service?.addListener(it)
            }
            pendingServiceListeners.clear()
            // Init listeners are notified on every connection and stay registered afterwards.
            listeners.forEach{ it.onInit() }
        }

        // service keeps its last value after a disconnect, so commands still go to that object.
        override fun onServiceDisconnected(componentName: ComponentName) {}
    }

    init {
        context.bindService(Intent(context, DownloadService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun addListener(listener: DownloadService.DownloadServiceListener) {
        if (service == null) {
            pendingServiceListeners.add(listener)
        } else {
            service?.addListener(listener)
        }
    }

    fun addOnInitListener(listener: OnInitListener) {
        listeners.add(listener)
    }

    fun cancelDownload(downloadItem: DownloadItem) {
        service?.cancelDownload(downloadItem)
    }

    fun cleanUp(downloadItem: DownloadItem) {
        // Works on the item directly rather than through the service, so it also runs before the
        // binding completes.
        downloadItem.reset()
        downloadItem.cleanUp()
    }

    fun download(downloadItem: DownloadItem) {
        service?.addDownload(downloadItem)
    }

    fun pauseDownload(downloadItem: DownloadItem) {
        service?.pause(downloadItem)
    }

    fun removeListener(listener: DownloadService.DownloadServiceListener) {
        // Removes from both places because the listener may still be queued or may already be
        // registered with the service.
        pendingServiceListeners.remove(listener)
        service?.removeListener(listener)
    }

    fun removeOnInitListener(listener: OnInitListener) {
        listeners.remove(listener)
    }

    companion object {
        private const val LOG_TAG = "DownloadManager"

        private lateinit var instance: DownloadManager

        fun init(context: Context) {
            instance = DownloadManager(context)
        }

        fun get(): DownloadManager {
            return instance
        }
    }
}
