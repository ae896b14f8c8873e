/*
 * Supplies a single-row recycler section holding one banner view, built from the lobby style found
 * under styleId. Creating the holder passes the style, middle layer and analytics to the banner.
 * Binding only attaches the listener. Each attach to the window restarts the banner's updates,
 * using the style's scroll time when it has one.
 */
package com.bralevo.unified.main.promotion

import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.analytics.Analytics
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.view.bannerview.BannerView
import com.bralevo.unified.view.bannerview.BannerViewListener

class BannerSection(
    context: Context?,
    private val styleId: String,
    private val middleLayer: IMiddleLayer,
    private val callback: BannerViewListener,
    private val analytics: Analytics
) : SingleRowSection<BannerSection.ViewHolder>(context!!) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // Throws if the style is absent when the row is first created, while the later read in
        // onViewAttachedToWindow tolerates a missing style.
        val style = middleLayer.lobbyRepository.styles[styleId]!!
        val bannerView =
            BannerView.newInstance(parent, middleLayer, style, styleId, analytics)
        return ViewHolder(bannerView, callback)
    }

    inner class ViewHolder(
        private val bannerView: BannerView,
        private val callback: BannerViewListener
    ) : BaseViewHolder(bannerView) {
        override fun bind(position: Int) {
            bannerView.listener = callback
        }

        override fun onSaveInstanceState(): Parcelable? {
            return bannerView.onCustomSaveInstanceState()
        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            // Falls back to the banner's default update when either the style or its scrollTime is
            // null; a present scrollTime goes through toInt before use.
            middleLayer.lobbyRepository.styles[styleId]?.scrollTime?.let {
                bannerView.startUpdate(it.toInt())
            } ?: bannerView.startUpdate()
        }
    }
}
