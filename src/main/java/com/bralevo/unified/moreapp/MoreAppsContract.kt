/*
 * Defines the contract for the more-apps screen. The view shows app lists and can scroll back to
 * the top, and the presenter handles taps on app items and on download progress.
 */
package com.bralevo.unified.moreapp

import android.content.Context
import com.bralevo.middle.downloadmanager.DownloadItem
import com.bralevo.middle.model.AppInfo
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

interface MoreAppsContract {
    interface View : IView {
        fun getContext(): Context
        fun scrollContentUp()
        fun showApps(appModels: List<AppInfo>)
    }

    interface Navigator : ICommonNavigator

    interface Presenter : HeaderContract.Presenter {
        /**
         * downloadItem may be null and is passed on exactly as the list section reports it.
         */
        fun onItemClick(appModel: AppInfo, downloadItem: DownloadItem?)
        fun onProgressClick(downloadItem: DownloadItem)
    }
}
