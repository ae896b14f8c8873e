/*
 * Declares callbacks reporting that a header view, which may be null, was attached or detached at
 * an adapter position.
 */
package com.bralevo.unified.recycler.stickyheaders.exposed

import android.view.View

interface StickyHeaderListener {
    fun headerAttached(headerView: View?, adapterPosition: Int)
    fun headerDetached(headerView: View?, adapterPosition: Int)
}
