/*
 * Accepts only TabItem children through these addView overloads and silently drops any other view,
 * such as a non-tab view declared inside the layout in XML. Accepted TabItems are handed on to
 * TabLayout's own handling.
 */
package com.bralevo.unified.view.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.tabs.TabItem
import com.google.android.material.tabs.TabLayout

// Only TabItem children are accepted
open class SafeTabLayout : TabLayout {
    /**
     * These constructors mirror TabLayout's, so the view can be created both from code and from
     * inflated XML with attributes.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context, attributeSet, defStyle
    )
    
    override fun addView(child: View?, width: Int, height: Int) {
        if (child is TabItem) {
            super.addView(child, width, height)
        }
    }
    
    override fun addView(child: View?, width: Int) {
        if (child is TabItem) {
            super.addView(child, width, height)
        }
    }
    
    override fun addView(child: View?) {
        if (child is TabItem) {
            super.addView(child, width, height)
        }
    }
}
