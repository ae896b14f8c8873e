/*
 * Groups the view, presenter, navigator and model interfaces of the about screen; the view
 * receives the app's about info plus a name-to-version map to display.
 */
package com.bralevo.unified.about

import com.bralevo.middle.lobby.model.AboutInfo
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

interface AboutContract {

    interface View : IView {
        fun showInfo(aboutInfo: AboutInfo, gamesVersions: Map<String, String>)
    }

    interface Presenter : HeaderContract.Presenter

    interface Navigator : ICommonNavigator

    interface Model
}
