/*
 * Declares a contract that supplies a list of sections, each typed to some BaseViewHolder subtype.
 */
package com.bralevo.unified.recycler.stickyheaders.exposed

import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.Section

interface StickyHeaderHandler {
    fun getAdapterData(): List<Section<out BaseViewHolder>>
}
