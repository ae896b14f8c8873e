/*
 * Source of pages for CycledViewPager: a page count, and a view for each real position.
 */
package com.bralevo.unified.view.cycledviewpager

import android.content.Context
import android.view.View
import android.view.ViewGroup

interface PageAdapter {
    fun getPageCount(): Int
    fun createPage(context: Context, parent: ViewGroup, position: Int): View
}
