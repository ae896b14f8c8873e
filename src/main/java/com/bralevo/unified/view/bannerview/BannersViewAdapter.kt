/*
 * Supplies banner pages to the cycled pager. It builds one page per BannerInfo with the shared
 * view type, style and middle layer, fills it from its banner and wires it to the listener.
 */
package com.bralevo.unified.view.bannerview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.lobby.model.promotions.BannerInfo
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.view.cycledviewpager.PageAdapter

class BannersViewAdapter(
    private val banners: List<BannerInfo>,
    private val listener: BannerViewListener,
    private val viewType: BannerViewType,
    private val style: Style?,
    private val middleLayer: IMiddleLayer
) : PageAdapter {


    override fun getPageCount(): Int {
        return banners.size
    }

    override fun createPage(context: Context, parent: ViewGroup, position: Int): View {
        // A new view is built on every call. The cycling adapter passes only real positions in 0
        // until banners.size, and asks for no pages when the list is empty, so the index stays in
        // range.
        val invoke = BannerItemView.newInstance(context, parent, viewType, style, middleLayer)
        invoke.update(banners[position])
        invoke.bannerClickListener = listener
        return invoke
    }
}
